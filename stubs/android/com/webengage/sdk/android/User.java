// Stand-in for the WebEngage SDK (com.webengage:android-sdk): the registry does not serve it and
// its servers cannot be reached here. It keeps the user profile and the pushes it was given.
package com.webengage.sdk.android;

/** The identified user and the profile fields set for them. */
public class User {
    private String cuid;
    private String email;
    private String firstName;
    private String phoneNumber;

    public void login(String cuid) { this.cuid = cuid; }
    public void logout() { cuid = null; email = null; firstName = null; phoneNumber = null; }
    public void setEmail(String email) { this.email = email; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }

    public String getCuid() { return cuid; }
    public String getEmail() { return email; }
    public String getFirstName() { return firstName; }
    public String getPhoneNumber() { return phoneNumber; }
}
