package com.dravirel.module.ui.model;

/**
 * One tip choice on the checkout screen: the amount, its shown label and whether it is picked.
 */
public final class TipOption {
    private final double tipValue;
    private final String tipLabel;
    private boolean selected;

    public TipOption(double tipValue, String tipLabel) {
        this.tipValue = tipValue;
        this.tipLabel = tipLabel;
    }

    public double getTipValue() {
        return tipValue;
    }

    public String getTipLabel() {
        return tipLabel;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
