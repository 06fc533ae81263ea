/*
 * Holds an address while it is being edited: a map position plus its text details. It can be built
 * empty, from a bare position, from a geocoder result, from a saved AddressObject, or as a copy of
 * another Address. Both the copy constructor and clone give an independent object, because every
 * field is a primitive, String, Boolean or enum. validate is the check before saving: it returns
 * the message of the first rule that fails, or null.
 */
package com.dravirel.module.pojos;

import android.content.Context;
import java.io.Serializable;

/**
 * An address being created or edited (pin position and the details the user types); saved with saveAddress.
 */
public class Address implements Serializable, Cloneable {

    public enum AddressType {
        HOME,
        WORK,
        OTHER
    }

    public Address() {
    }

    public Address(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    /** An address at the pin with the details a geocoder found there. */
    public Address(android.location.Address location, double lat, double lon) {
        this(lat, lon);
        // A null geocoder result leaves only the position set and every text field null, so
        // validate will then ask for the area.
        if (location != null) {
            // The area prefers the sub-locality. Without one, locality and city both get the
            // locality: a locality of "Riverside" gives locality "Riverside" and city "Riverside".
            locality = location.getSubLocality() != null ? location.getSubLocality() : location.getLocality();
            street = location.getThoroughfare();
            building = location.getSubThoroughfare();
            postalCode = location.getPostalCode();
            country = location.getCountryName();
            city = location.getLocality();
        }
    }

    /** An editable copy of a saved address. */
    public Address(AddressObject address) {
        // address must not be null, because its getters are called at once. Its label and
        // default-location flag have no field here and are dropped.
        this(address.getLat(), address.getLon());
        code = address.getCode();
        // Both codes take the saved code, so converting back with new AddressObject(Address),
        // which reads dravirelCode first, yields the same code.
        dravirelCode = address.getCode();
        locality = address.getLocality();
        street = address.getStreet();
        building = address.getBuilding();
        unit = address.getUnit();
        notes = address.getNotes();
        postalCode = address.getPostalCode();
        country = address.getCountry();
        city = address.getCity();
        otherTypeAddress = address.getOtherTypeAddress();
        addressType = address.getAddressType();
        isPinned = address.getIsPinned();
    }

    /** A copy of other to edit. */
    public Address(Address other) {
        // Copies field by field with the same result as clone(); other must not be null.
        code = other.code;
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
        dravirelCode = other.dravirelCode;
        isPinned = other.isPinned;
    }

    /**
     * code and dravirelCode are separate fields. AddressObject(Address) uses dravirelCode and
     * falls back to code only when dravirelCode is null.
     */
    private String code;
    private double lat;
    private double lon;
    private String locality;
    private String street;
    private String building;
    private String unit;
    private String notes;
    private String postalCode;
    private String country;
    private String city;
    private String otherTypeAddress;
    private AddressType addressType;
    private String dravirelCode;
    /** Whether the user confirmed the pin's position on the map. */
    private Boolean isPinned;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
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
    public AddressType getAddressType() { return addressType; }
    public void setAddressType(AddressType addressType) { this.addressType = addressType; }
    public String getDravirelCode() { return dravirelCode; }
    public void setDravirelCode(String dravirelCode) { this.dravirelCode = dravirelCode; }
    public Boolean getIsPinned() { return isPinned; }
    public void setIsPinned(Boolean isPinned) { this.isPinned = isPinned; }

    @Override
    public Address clone() {
        try {
            // Object.clone copies every field, and the copy shares only immutable values, so
            // editing it never changes this object.
            return (Address) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this catch is never reached. Wrapping the
            // exception in AssertionError avoids declaring the checked exception.
            throw new AssertionError(e);
        }
    }

    /** Null when the address can be saved, else the reason it cannot. */
    public String validate(Context context) {
        // An exact 0.0/0.0, the default of the primitive fields, counts as no pin placed, so a pin
        // at exactly that point also fails. Checks run in order, so a missing pin is reported
        // before a missing area.
        if (lat == 0.0 && lon == 0.0) return "Please pick the location on the map";
        // An area of only whitespace counts as empty: "  " returns the area message.
        if (locality == null || locality.trim().isEmpty()) return "Please enter the area";
        return null;
    }
}
