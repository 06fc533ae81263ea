/*
 * Holds one recent order for a diffed list and reads its free-text status into three exclusive
 * states: cancelled, done, or active when neither matches. getStatus maps the same states to a
 * string resource. The diff checks identity by order uid and content by status, eta and total
 * only.
 */
package com.dravirel.module.pojos;

import com.dravirel.module.components.IDiffItem;

/**
 * A recent order as listed on the home and orders screens (orders/recent/{limit}).
 */
public class RecentOrdersDto implements IDiffItem {
    private String orderUid;
    private String storeId;
    private String storeName;
    private String merchantName;
    private String addressName;
    private String createdOnLabel;
    private String eta;
    /** Minutes until the order is expected. */
    private long etaMin;
    private int numberOfItems;
    private double subtotal;
    private double total;
    private String description;
    private String sequence;
    private String currencyIso;
    private boolean currencyHideDecimals;
    private String vehicleImageUrl;
    /** Server status: SUBMITTED, CONFIRMED, PICKED_UP, ON_THE_WAY, DELIVERED, COMPLETED, CANCELED... */
    private String status;
    private boolean hasZeroPriceItems;

    public String getOrderUid() { return orderUid; }
    public void setOrderUid(String orderUid) { this.orderUid = orderUid; }
    public String getStoreId() { return storeId; }
    public void setStoreId(String storeId) { this.storeId = storeId; }
    public String getStoreName() { return storeName; }
    public void setStoreName(String storeName) { this.storeName = storeName; }
    public String getMerchantName() { return merchantName; }
    public void setMerchantName(String merchantName) { this.merchantName = merchantName; }
    public String getAddressName() { return addressName; }
    public void setAddressName(String addressName) { this.addressName = addressName; }
    public String getCreatedOnLabel() { return createdOnLabel; }
    public void setCreatedOnLabel(String createdOnLabel) { this.createdOnLabel = createdOnLabel; }
    public String getEta() { return eta; }
    public long getEtaMin() { return etaMin; }
    public void setEtaMin(long etaMin) { this.etaMin = etaMin; }
    public void setEta(String eta) { this.eta = eta; }
    public int getNumberOfItems() { return numberOfItems; }
    public void setNumberOfItems(int numberOfItems) { this.numberOfItems = numberOfItems; }
    public double getSubtotal() { return subtotal; }
    public void setSubtotal(double subtotal) { this.subtotal = subtotal; }
    public double getTotal() { return total; }
    public void setTotal(double total) { this.total = total; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getSequence() { return sequence; }
    public void setSequence(String sequence) { this.sequence = sequence; }
    public String getCurrencyIso() { return currencyIso; }
    public void setCurrencyIso(String currencyIso) { this.currencyIso = currencyIso; }
    public boolean getCurrencyHideDecimals() { return currencyHideDecimals; }
    public void setCurrencyHideDecimals(boolean currencyHideDecimals) { this.currencyHideDecimals = currencyHideDecimals; }
    public String getVehicleImageUrl() { return vehicleImageUrl; }
    public void setVehicleImageUrl(String vehicleImageUrl) { this.vehicleImageUrl = vehicleImageUrl; }

    public boolean hasZeroPriceItems() { return hasZeroPriceItems; }

    /** Cancelled (or rejected) by the store or the customer. */
    public boolean isCancelled() {
        // Matches by prefix and suffix, so "CANCELED", "CANCELLED_BY_STORE" and "PAYMENT_FAILED"
        // all count; a null status is never cancelled.
        return status != null && (status.startsWith("CANCEL") || status.equals("REJECTED") || status.endsWith("FAILED"));
    }

    /** Delivered or otherwise completed. */
    public boolean isDone() {
        // Only exact matches count, and "RETURNED" is done too; a null status is neither done nor
        // cancelled.
        return status != null && (status.equals("DELIVERED") || status.equals("COMPLETED") || status.equals("RETURNED"));
    }

    /** Still in progress. */
    public boolean isActive() {
        // Everything not cancelled or done, including a null or unknown status, so a status value
        // not listed here shows as in progress.
        return !isCancelled() && !isDone();
    }

    /** The text resource for the status. */
    public int getStatus() {
        // Cancelled is tested first; the track_order fallback covers every active status, null
        // included.
        if (isCancelled()) return uk.co.dranora.R.string.cancel;
        if (isDone()) return uk.co.dranora.R.string.delivered;
        return uk.co.dranora.R.string.track_order;
    }

    @Override
    public String getIdentifier() { return orderUid == null ? "" : orderUid; }

    @Override
    public boolean isSameContent(IDiffItem object) {
        if (!(object instanceof RecentOrdersDto)) return false;
        RecentOrdersDto o = (RecentOrdersDto) object;
        // Only status, eta and total are compared, so a change to any other field, such as etaMin,
        // numberOfItems or the labels, does not count as new content.
        return java.util.Objects.equals(status, o.status) && java.util.Objects.equals(eta, o.eta) && total == o.total;
    }

    @Override
    public boolean areItemsTheSame(IDiffItem object) {
        // Compares against the other item's identifier, so any IDiffItem kind with the same id
        // counts as the same item; a null object gives false.
        return object != null && getIdentifier().equals(object.getIdentifier());
    }
}
