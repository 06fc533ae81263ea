/*
 * Holds one order's money amounts, status flags and timestamps, per-step titles, places and driver
 * details as plain fields behind getters and setters. Only isNotInStorePickup and
 * getStatusIfOnTheWay compute anything, both from the stored flags. Boxed types such as Double,
 * Long, Integer and Boolean can stay null until set, while primitive fields read 0, 0.0 or false
 * instead. Java serialization of an order also walks its items, schedule, workflow details and
 * delivery address, so those types need to be serializable as well.
 */
package com.dravirel.module.pojos.services;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import com.dravirel.module.pojos.AddressObject;
import com.dravirel.module.ui.model.ServicesModel;

/**
 * An order as the server sends it (getOrderDetails, cancelOrder, getOrderHistory): prices, status flags, workflow texts, places and driver.
 */
public class PurchaseOrderObject implements Serializable {
    /**
     * getUid reads this field. storeId, providerUid and serviceSlug below are separate fields, and
     * nothing here keeps them in step.
     */
    private String uid;
    private String storeId;
    private String serviceSlug;
    private String providerUid;
    private String providerName;
    private String serviceType;
    private ArrayList<PurchaseOrderItemObject> items;
    /**
     * Primitive, so an unset amount reads 0.0 and looks the same as a real zero; amountDue below
     * is boxed and can stay null instead.
     */
    private double subTotal;
    private double total;
    private Double amountDue;
    private double deliveryCharge;
    private String deliveryChargeLabel;
    /**
     * The tax amounts and percent are boxed and stay null when unset, so a caller must tell null
     * apart from 0.0 before showing them.
     */
    private Double deliveryVat;
    private Double itemsVat;
    private Double itemsVatPercent;
    /**
     * Boxed like the tax fields, so null means no value, which is distinct from a tip of 0.0.
     */
    private Double tips;
    /**
     * Primitive, so an order without a discount reads 0.0 here.
     */
    private double discountAmount;
    private String discountType;
    /**
     * Holds one of SUBTOTAL, DELIVERY or TOTAL from PromocodeApplication, or null when unset.
     */
    private PromocodeApplication appliedOn;
    private Double deductionFromWallet;
    /**
     * The type is declared inside ServicesModel; the field is null when unset.
     */
    private ServicesModel.WalletApplicationType walletApplicationType;
    private double minimumChargeFee;
    private String minimumChargeLabel;
    /**
     * The currency code, symbol and decimals flag are kept as three separate fields.
     * PurchaseOrderItemObject builds its Currency from its own fields, not from these.
     */
    private String currency;
    private String currencySymbol;
    /**
     * Boxed, so it can be null; getHideDecimals returns it boxed, and unboxing a null into a
     * boolean throws NullPointerException.
     */
    private Boolean hideDecimals;
    private String countryIso;
    /**
     * createdOn is a primitive long and reads 0 when unset, while the later step times are boxed
     * and stay null until set.
     */
    private long createdOn;
    /**
     * confirmedOn, pickedUpOn, deliveredOn and returnedOn are only stored; completedOn alone feeds
     * getStatusIfOnTheWay.
     */
    private Long confirmedOn;
    private Long pickedUpOn;
    private Long deliveredOn;
    private Long returnedOn;
    /**
     * getStatusIfOnTheWay treats any non-null value here as finished, whatever the flags say.
     */
    private Long completedOn;
    /**
     * Kept as text, so it cannot be compared with the timestamps without parsing.
     */
    private String eta;
    private List<ServiceScheduleBean> schedule;
    /**
     * Each status flag is false until set. getStatusIfOnTheWay reads statusCanceled,
     * pickupComplete, deliveryComplete and deliveryFailed, and none of the other flags.
     */
    private boolean statusCanceled;
    private boolean confirmComplete;
    private boolean pickupComplete;
    /**
     * Failure flags sit beside completion flags, and nothing here stops both from being true for
     * the same step.
     */
    private boolean pickupFailed;
    private boolean deliveryComplete;
    private boolean deliveryFailed;
    private boolean returnComplete;
    private boolean returnFailed;
    /**
     * Stored only; no method here derives it from the status flags.
     */
    private boolean canCancelOrder;
    private boolean showFeedback;
    /**
     * hasDelivery, hasPickup, hasReturn and inStorePickup are independent flags; only
     * inStorePickup feeds a method here, isNotInStorePickup.
     */
    private boolean hasDelivery;
    private boolean hasPickup;
    private boolean hasReturn;
    private boolean inStorePickup;
    /**
     * Title and subtitle pairs for each order step, stored as given and read through their
     * getters; nothing here picks one by status.
     */
    private String orderSubmittedTitle;
    private String orderSubmittedSubtitle;
    private String confirmedTitle;
    private String confirmedSubtitle;
    private String pickupTitle;
    private String pickupSubtitle;
    private String deliverTitle;
    private String deliverSubtitle;
    private String returnTitle;
    private String returnSubtitle;
    private String canceledTitle;
    private String canceledSubtitle;
    /**
     * Stored with no logic here; showWorkflowStateDetail is a separate flag that neither clears
     * nor fills this list.
     */
    private ArrayList<WorkFlowStateDetail> workFlowStateDetail;
    private boolean showWorkflowStateDetail;
    /**
     * The coordinates are boxed, so a missing point stays null rather than reading as 0.0, 0.0.
     */
    private Double pickupLat;
    private Double pickupLon;
    private Double deliveryLat;
    private Double deliveryLon;
    /**
     * The address object is kept apart from deliveryLat and deliveryLon, and nothing here keeps
     * them in step.
     */
    private AddressObject delivery;
    private String notes;
    /**
     * The phone numbers are plain strings, stored and returned without formatting or checks.
     */
    private String servicePhoneNumber;
    private String workerUid;
    private String workerName;
    private String workerPhoneNumber;
    private String workerVehicleImage;
    private String workerVehicleColor;
    /**
     * fetchDriverLocation is a primitive flag, while both timer values are boxed and stay null
     * when unset, so callers need a default before using them.
     */
    private boolean fetchDriverLocation;
    private Integer fetchDriverLocationTimerSecs;
    private Integer statusTimerSecs;
    /**
     * Both are kept as strings; createdOnString is stored separately from createdOn, and nothing
     * here derives one from the other.
     */
    private String sequenceNumber;
    private String createdOnString;

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getStoreId() { return storeId; }
    public void setStoreId(String storeId) { this.storeId = storeId; }
    public String getServiceSlug() { return serviceSlug; }
    public void setServiceSlug(String serviceSlug) { this.serviceSlug = serviceSlug; }
    public String getProviderUid() { return providerUid; }
    public void setProviderUid(String providerUid) { this.providerUid = providerUid; }
    public String getProviderName() { return providerName; }
    public void setProviderName(String providerName) { this.providerName = providerName; }
    public String getServiceType() { return serviceType; }
    public void setServiceType(String serviceType) { this.serviceType = serviceType; }
    /**
     * Returns the stored list itself, so adding or removing lines through it changes this order.
     */
    public ArrayList<PurchaseOrderItemObject> getItems() { return items; }
    public void setItems(ArrayList<PurchaseOrderItemObject> items) { this.items = items; }
    public double getSubTotal() { return subTotal; }
    public void setSubTotal(double subTotal) { this.subTotal = subTotal; }
    public double getTotal() { return total; }
    public void setTotal(double total) { this.total = total; }
    public Double getAmountDue() { return amountDue; }
    public void setAmountDue(Double amountDue) { this.amountDue = amountDue; }
    public double getDeliveryCharge() { return deliveryCharge; }
    public void setDeliveryCharge(double deliveryCharge) { this.deliveryCharge = deliveryCharge; }
    public String getDeliveryChargeLabel() { return deliveryChargeLabel; }
    public void setDeliveryChargeLabel(String deliveryChargeLabel) { this.deliveryChargeLabel = deliveryChargeLabel; }
    public Double getDeliveryVat() { return deliveryVat; }
    public void setDeliveryVat(Double deliveryVat) { this.deliveryVat = deliveryVat; }
    public Double getItemsVat() { return itemsVat; }
    public void setItemsVat(Double itemsVat) { this.itemsVat = itemsVat; }
    public Double getItemsVatPercent() { return itemsVatPercent; }
    public void setItemsVatPercent(Double itemsVatPercent) { this.itemsVatPercent = itemsVatPercent; }
    public Double getTips() { return tips; }
    public void setTips(Double tips) { this.tips = tips; }
    public double getDiscountAmount() { return discountAmount; }
    public void setDiscountAmount(double discountAmount) { this.discountAmount = discountAmount; }
    public String getDiscountType() { return discountType; }
    public void setDiscountType(String discountType) { this.discountType = discountType; }
    public PromocodeApplication getAppliedOn() { return appliedOn; }
    public void setAppliedOn(PromocodeApplication appliedOn) { this.appliedOn = appliedOn; }
    public Double getDeductionFromWallet() { return deductionFromWallet; }
    public void setDeductionFromWallet(Double deductionFromWallet) { this.deductionFromWallet = deductionFromWallet; }
    public ServicesModel.WalletApplicationType getWalletApplicationType() { return walletApplicationType; }
    public void setWalletApplicationType(ServicesModel.WalletApplicationType walletApplicationType) { this.walletApplicationType = walletApplicationType; }
    public double getMinimumChargeFee() { return minimumChargeFee; }
    public void setMinimumChargeFee(double minimumChargeFee) { this.minimumChargeFee = minimumChargeFee; }
    public String getMinimumChargeLabel() { return minimumChargeLabel; }
    public void setMinimumChargeLabel(String minimumChargeLabel) { this.minimumChargeLabel = minimumChargeLabel; }
    public String getCurrency() { return currency; }
    public void setCurrency(String currency) { this.currency = currency; }
    public String getCurrencySymbol() { return currencySymbol; }
    public void setCurrencySymbol(String currencySymbol) { this.currencySymbol = currencySymbol; }
    public Boolean getHideDecimals() { return hideDecimals; }
    public void setHideDecimals(Boolean hideDecimals) { this.hideDecimals = hideDecimals; }
    public String getCountryIso() { return countryIso; }
    public void setCountryIso(String countryIso) { this.countryIso = countryIso; }
    public long getCreatedOn() { return createdOn; }
    /**
     * The setter takes a primitive, so createdOn can never be cleared back to unset; only the
     * boxed step times accept null.
     */
    public void setCreatedOn(long createdOn) { this.createdOn = createdOn; }
    public Long getConfirmedOn() { return confirmedOn; }
    public void setConfirmedOn(Long confirmedOn) { this.confirmedOn = confirmedOn; }
    public Long getPickedUpOn() { return pickedUpOn; }
    public void setPickedUpOn(Long pickedUpOn) { this.pickedUpOn = pickedUpOn; }
    public Long getDeliveredOn() { return deliveredOn; }
    public void setDeliveredOn(Long deliveredOn) { this.deliveredOn = deliveredOn; }
    public Long getReturnedOn() { return returnedOn; }
    public void setReturnedOn(Long returnedOn) { this.returnedOn = returnedOn; }
    public Long getCompletedOn() { return completedOn; }
    public void setCompletedOn(Long completedOn) { this.completedOn = completedOn; }
    public String getEta() { return eta; }
    public void setEta(String eta) { this.eta = eta; }
    public List<ServiceScheduleBean> getSchedule() { return schedule; }
    public void setSchedule(List<ServiceScheduleBean> schedule) { this.schedule = schedule; }
    public boolean getStatusCanceled() { return statusCanceled; }
    public void setStatusCanceled(boolean statusCanceled) { this.statusCanceled = statusCanceled; }
    public boolean getConfirmComplete() { return confirmComplete; }
    public void setConfirmComplete(boolean confirmComplete) { this.confirmComplete = confirmComplete; }
    public boolean getPickupComplete() { return pickupComplete; }
    public void setPickupComplete(boolean pickupComplete) { this.pickupComplete = pickupComplete; }
    public boolean getPickupFailed() { return pickupFailed; }
    public void setPickupFailed(boolean pickupFailed) { this.pickupFailed = pickupFailed; }
    public boolean getDeliveryComplete() { return deliveryComplete; }
    public void setDeliveryComplete(boolean deliveryComplete) { this.deliveryComplete = deliveryComplete; }
    public boolean getDeliveryFailed() { return deliveryFailed; }
    public void setDeliveryFailed(boolean deliveryFailed) { this.deliveryFailed = deliveryFailed; }
    public boolean getReturnComplete() { return returnComplete; }
    public void setReturnComplete(boolean returnComplete) { this.returnComplete = returnComplete; }
    public boolean getReturnFailed() { return returnFailed; }
    public void setReturnFailed(boolean returnFailed) { this.returnFailed = returnFailed; }
    public boolean getCanCancelOrder() { return canCancelOrder; }
    public void setCanCancelOrder(boolean canCancelOrder) { this.canCancelOrder = canCancelOrder; }
    public boolean getShowFeedback() { return showFeedback; }
    public void setShowFeedback(boolean showFeedback) { this.showFeedback = showFeedback; }
    public boolean getHasDelivery() { return hasDelivery; }
    public void setHasDelivery(boolean hasDelivery) { this.hasDelivery = hasDelivery; }
    public boolean getHasPickup() { return hasPickup; }
    public void setHasPickup(boolean hasPickup) { this.hasPickup = hasPickup; }
    public boolean getHasReturn() { return hasReturn; }
    public void setHasReturn(boolean hasReturn) { this.hasReturn = hasReturn; }
    public boolean getInStorePickup() { return inStorePickup; }
    public void setInStorePickup(boolean inStorePickup) { this.inStorePickup = inStorePickup; }
    public String getOrderSubmittedTitle() { return orderSubmittedTitle; }
    public void setOrderSubmittedTitle(String orderSubmittedTitle) { this.orderSubmittedTitle = orderSubmittedTitle; }
    public String getOrderSubmittedSubtitle() { return orderSubmittedSubtitle; }
    public void setOrderSubmittedSubtitle(String orderSubmittedSubtitle) { this.orderSubmittedSubtitle = orderSubmittedSubtitle; }
    public String getConfirmedTitle() { return confirmedTitle; }
    public void setConfirmedTitle(String confirmedTitle) { this.confirmedTitle = confirmedTitle; }
    public String getConfirmedSubtitle() { return confirmedSubtitle; }
    public void setConfirmedSubtitle(String confirmedSubtitle) { this.confirmedSubtitle = confirmedSubtitle; }
    public String getPickupTitle() { return pickupTitle; }
    public void setPickupTitle(String pickupTitle) { this.pickupTitle = pickupTitle; }
    public String getPickupSubtitle() { return pickupSubtitle; }
    public void setPickupSubtitle(String pickupSubtitle) { this.pickupSubtitle = pickupSubtitle; }
    public String getDeliverTitle() { return deliverTitle; }
    public void setDeliverTitle(String deliverTitle) { this.deliverTitle = deliverTitle; }
    public String getDeliverSubtitle() { return deliverSubtitle; }
    public void setDeliverSubtitle(String deliverSubtitle) { this.deliverSubtitle = deliverSubtitle; }
    public String getReturnTitle() { return returnTitle; }
    public void setReturnTitle(String returnTitle) { this.returnTitle = returnTitle; }
    public String getReturnSubtitle() { return returnSubtitle; }
    public void setReturnSubtitle(String returnSubtitle) { this.returnSubtitle = returnSubtitle; }
    public String getCanceledTitle() { return canceledTitle; }
    public void setCanceledTitle(String canceledTitle) { this.canceledTitle = canceledTitle; }
    public String getCanceledSubtitle() { return canceledSubtitle; }
    public void setCanceledSubtitle(String canceledSubtitle) { this.canceledSubtitle = canceledSubtitle; }
    public ArrayList<WorkFlowStateDetail> getWorkFlowStateDetail() { return workFlowStateDetail; }
    public void setWorkFlowStateDetail(ArrayList<WorkFlowStateDetail> workFlowStateDetail) { this.workFlowStateDetail = workFlowStateDetail; }
    public boolean getShowWorkflowStateDetail() { return showWorkflowStateDetail; }
    public void setShowWorkflowStateDetail(boolean showWorkflowStateDetail) { this.showWorkflowStateDetail = showWorkflowStateDetail; }
    public Double getPickupLat() { return pickupLat; }
    public void setPickupLat(Double pickupLat) { this.pickupLat = pickupLat; }
    public Double getPickupLon() { return pickupLon; }
    public void setPickupLon(Double pickupLon) { this.pickupLon = pickupLon; }
    public Double getDeliveryLat() { return deliveryLat; }
    public void setDeliveryLat(Double deliveryLat) { this.deliveryLat = deliveryLat; }
    public Double getDeliveryLon() { return deliveryLon; }
    public void setDeliveryLon(Double deliveryLon) { this.deliveryLon = deliveryLon; }
    public AddressObject getDelivery() { return delivery; }
    public void setDelivery(AddressObject delivery) { this.delivery = delivery; }
    public String getNotes() { return notes; }
    public void setNotes(String notes) { this.notes = notes; }
    public String getServicePhoneNumber() { return servicePhoneNumber; }
    public void setServicePhoneNumber(String servicePhoneNumber) { this.servicePhoneNumber = servicePhoneNumber; }
    public String getWorkerUid() { return workerUid; }
    public void setWorkerUid(String workerUid) { this.workerUid = workerUid; }
    public String getWorkerName() { return workerName; }
    public void setWorkerName(String workerName) { this.workerName = workerName; }
    public String getWorkerPhoneNumber() { return workerPhoneNumber; }
    public void setWorkerPhoneNumber(String workerPhoneNumber) { this.workerPhoneNumber = workerPhoneNumber; }
    public String getWorkerVehicleImage() { return workerVehicleImage; }
    public void setWorkerVehicleImage(String workerVehicleImage) { this.workerVehicleImage = workerVehicleImage; }
    public String getWorkerVehicleColor() { return workerVehicleColor; }
    public void setWorkerVehicleColor(String workerVehicleColor) { this.workerVehicleColor = workerVehicleColor; }
    public boolean getFetchDriverLocation() { return fetchDriverLocation; }
    public void setFetchDriverLocation(boolean fetchDriverLocation) { this.fetchDriverLocation = fetchDriverLocation; }
    public Integer getFetchDriverLocationTimerSecs() { return fetchDriverLocationTimerSecs; }
    public void setFetchDriverLocationTimerSecs(Integer fetchDriverLocationTimerSecs) { this.fetchDriverLocationTimerSecs = fetchDriverLocationTimerSecs; }
    public Integer getStatusTimerSecs() { return statusTimerSecs; }
    public void setStatusTimerSecs(Integer statusTimerSecs) { this.statusTimerSecs = statusTimerSecs; }
    public String getSequenceNumber() { return sequenceNumber; }
    public void setSequenceNumber(String sequenceNumber) { this.sequenceNumber = sequenceNumber; }
    public String getCreatedOnString() { return createdOnString; }
    public void setCreatedOnString(String createdOnString) { this.createdOnString = createdOnString; }

    /** True unless the customer collects the order in the store. */
    public boolean isNotInStorePickup() { return !inStorePickup; }

    /** True while the order is on its way: picked up, not yet delivered, failed or cancelled. */
    public boolean getStatusIfOnTheWay(android.content.Context context) {
        // Example: picked up, not delivered, not failed, not cancelled and with completedOn null
        // gives true; setting completedOn to any time, or setting deliveryFailed, gives false.
        // pickupFailed is not read, so a pickup marked both complete and failed can still count as
        // on the way.
        return pickupComplete && !deliveryComplete && !deliveryFailed && !statusCanceled && completedOn == null;
    }
}
