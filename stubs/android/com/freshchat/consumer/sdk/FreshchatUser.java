// Stand-in for the Freshchat SDK (com.freshchat:freshchat-sdk): the registry does not serve it and
// its chat servers cannot be reached here. Conversations are kept in memory on this device.
package com.freshchat.consumer.sdk;

/** The user the conversations belong to. */
public class FreshchatUser {
    private String firstName;
    private String lastName;
    private String email;
    private String phoneCountryCode;
    private String phone;
    private String externalId;
    private String restoreId;

    public String getFirstName() { return firstName; }
    public FreshchatUser setFirstName(String firstName) { this.firstName = firstName; return this; }
    public String getLastName() { return lastName; }
    public FreshchatUser setLastName(String lastName) { this.lastName = lastName; return this; }
    public String getEmail() { return email; }
    public FreshchatUser setEmail(String email) { this.email = email; return this; }
    public String getPhoneCountryCode() { return phoneCountryCode; }
    public String getPhone() { return phone; }
    public FreshchatUser setPhone(String countryCode, String phone) { this.phoneCountryCode = countryCode; this.phone = phone; return this; }
    public String getExternalId() { return externalId; }
    public String getRestoreId() { return restoreId; }
    FreshchatUser setIds(String externalId, String restoreId) { this.externalId = externalId; this.restoreId = restoreId; return this; }
}
