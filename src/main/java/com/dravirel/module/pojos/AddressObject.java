/*
 * Represents a saved address or a picked place in lists. The IListItem methods supply its
 * identifier, label, description and tag, and the IDiffItem methods let a list compare old and new
 * entries. It converts both ways with Address: the Address constructor builds it from an edited
 * address, and clone returns a new editable Address. update merges newer data into an existing
 * object, and isValidAddress tells a saved, positioned address apart from a default location or an
 * empty one.
 */
package com.dravirel.module.pojos;

import android.content.Context;
import com.dravirel.module.components.IDiffItem;
import com.dravirel.module.ui.model.IListItem;
import com.google.android.gms.maps.model.LatLng;
import java.io.Serializable;

/**
 * A saved address of the user (credibility userStapCodeReserveBean, saveAddress answers) or a place picked on the map; code identifies a saved one.
 */
public class AddressObject implements IListItem, Serializable {

    public AddressObject() {
    }

    /** The saved form of an address as the server returned it. */
    public AddressObject(Address address) {
        // dravirelCode wins when it is set; otherwise code is used. label stays null, isPinned is
        // not copied, and isDefaultLocation starts false.
        code = address.getDravirelCode() != null ? address.getDravirelCode() : address.getCode();
        otherTypeAddress = address.getOtherTypeAddress();
        lat = address.getLat();
        lon = address.getLon();
        locality = address.getLocality();
        street = address.getStreet();
        building = address.getBuilding();
        unit = address.getUnit();
        notes = address.getNotes();
        postalCode = address.getPostalCode();
        country = address.getCountry();
        city = address.getCity();
        addressType = address.getAddressType();
    }

    private String code;
    private String label;
    /**
     * lat and lon are public, so they can change without the setters; getIdentifier, getLocation
     * and isValidAddress read the fields directly.
     */
    public double lat;
    public double lon;
    private String locality;
    private String street;
    private String building;
    private String unit;
    private String notes;
    private String postalCode;
    private String country;
    private String city;
    private String otherTypeAddress;
    private Address.AddressType addressType;
    private Boolean isPinned;
    /**
     * A primitive flag that is false until setDefaultLocation(true) is called.
     */
    private boolean isDefaultLocation;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public double getLat() { return lat; }
    public void setLat(double lat) { this.lat = lat; }
    public double getLon() { return lon; }
    public void setLon(double lon) { this.lon = lon; }
    public String getLocality() { return locality; }
    public void setLocality(String locality) { this.locality = locality; }
    public String getStreet() { return street; }
    public void setStreet(String street) { this.street = street; }
    public String getBuilding() { return building; }
    public void setBuilding(String building) { this.building = building; }
    public String getUnit() { return unit; }
    public void setUnit(String unit) { this.unit = unit; }
    public String getNotes() { return notes; }
    public void setNotes(String notes) { this.notes = notes; }
    public String getPostalCode() { return postalCode; }
    public void setPostalCode(String postalCode) { this.postalCode = postalCode; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getOtherTypeAddress() { return otherTypeAddress; }
    public void setOtherTypeAddress(String otherTypeAddress) { this.otherTypeAddress = otherTypeAddress; }
    public Address.AddressType getAddressType() { return addressType; }
    public void setAddressType(Address.AddressType addressType) { this.addressType = addressType; }
    public Boolean getIsPinned() { return isPinned; }
    public void setIsPinned(Boolean isPinned) { this.isPinned = isPinned; }
    /** A market default location, not an address of the user. */
    public boolean isDefaultLocation() { return isDefaultLocation; }
    public void setDefaultLocation(boolean defaultLocation) { this.isDefaultLocation = defaultLocation; }

    /** Takes over every value of other (the same saved address, newer data). */
    public void update(AddressObject other) {
        // A null incoming code keeps the current one, so the object stays identifiable. Every
        // other field is overwritten, nulls included, and isDefaultLocation is left unchanged.
        if (other.code != null) code = other.code;
        label = other.label;
        lat = other.lat;
        lon = other.lon;
        locality = other.locality;
        street = other.street;
        building = other.building;
        unit = other.unit;
        notes = other.notes;
        postalCode = other.postalCode;
        country = other.country;
        city = other.city;
        otherTypeAddress = other.otherTypeAddress;
        addressType = other.addressType;
        isPinned = other.isPinned;
    }

    /** An editable copy (as an Address) of this saved address. */
    @Override
    public Address clone() {
        // The return type is Address, not AddressObject. The copy is built through
        // Address(AddressObject) rather than Object.clone, so no Cloneable is needed. label and
        // isDefaultLocation do not carry over.
        return new Address(this);
    }

    public android.location.Location getLocation() {
        // Only latitude and longitude are set; accuracy, time and the other Location values are
        // left unset.
        android.location.Location location = new android.location.Location("");
        location.setLatitude(lat);
        location.setLongitude(lon);
        return location;
    }

    /** A saved address with a position (not a default location). */
    public boolean isValidAddress() {
        // All four conditions must hold. Code "A1" at 0.0/0.0 is invalid, and so is any default
        // location, even one with a code.
        return code != null && !code.isEmpty() && !isDefaultLocation && !(lat == 0.0 && lon == 0.0);
    }

    /** Street, building, unit, area and postal code on one line. */
    public String getAddressDetails() {
        StringBuilder sb = new StringBuilder();
        // Parts go in a fixed order, blank ones are skipped, and the separator appears only
        // between kept parts. Street "Main St", building null, unit " ", area "Old Town" and
        // postal code "1000" give "Main St, Old Town, 1000".
        for (String part : new String[]{street, building, unit, locality, postalCode}) {
            if (part == null || part.trim().isEmpty()) continue;
            if (sb.length() > 0) sb.append(", ");
            sb.append(part);
        }
        return sb.toString();
    }

    /**
     * Without a code, the position string is the identifier: 41.5 and 2.0 give "41.5,2.0". Two
     * unsaved places at the same spot share that identifier.
     */
    @Override public String getIdentifier() { return code != null ? code : lat + "," + lon; }
    /**
     * Never null: it falls back from locality to label to "", so isSameContent can call equals on
     * the result.
     */
    @Override public String getItemLabel() { return locality != null ? locality : (label != null ? label : ""); }
    @Override public String getItemDescription() { return getAddressDetails(); }
    /**
     * The enum constant's name, such as "HOME", or null when no type is set.
     */
    @Override public String getItemTag() { return addressType == null ? null : addressType.name(); }
    @Override public boolean getColorizeIcon() { return true; }

    @Override
    public boolean isSameContent(IDiffItem object) {
        if (!(object instanceof AddressObject)) return false;
        AddressObject o = (AddressObject) object;
        // Only the code and the displayed label and details are compared. A change in notes,
        // country, city, position, type or pin state alone still counts as the same content.
        return java.util.Objects.equals(code, o.code) && getItemLabel().equals(o.getItemLabel()) && getAddressDetails().equals(o.getAddressDetails());
    }

    @Override
    public boolean areItemsTheSame(IDiffItem object) {
        // null is never the same item. Matching is by identifier, so saved addresses match by code
        // and unsaved ones by position.
        return object != null && getIdentifier().equals(object.getIdentifier());
    }
}
