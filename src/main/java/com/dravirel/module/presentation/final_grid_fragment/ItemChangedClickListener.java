package com.dravirel.module.presentation.final_grid_fragment;

import androidx.recyclerview.widget.RecyclerView;

import app.search.ItemClickListener;
import pr.x_2;

public final class ItemChangedClickListener implements ItemClickListener<Object> {

    public final PageObjectFragment fragment;
    public final Integer position;

    public ItemChangedClickListener(PageObjectFragment pageObjectFragment, Integer num) {
        this.fragment = pageObjectFragment;
        this.position = num;
    }

    @Override // app.search.ItemClickListener
    public final void click(Object item) {
        RecyclerView.Adapter<?> adapter = this.fragment.adapter;
        x_2.j(adapter);
        Integer num = this.position;
        x_2.j(num);
        adapter.notifyItemChanged(num.intValue());
    }
}
