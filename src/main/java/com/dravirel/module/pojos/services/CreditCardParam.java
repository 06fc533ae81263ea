/*
 * Carries card details as a mutable Java bean. The no-argument constructor leaves every field null
 * for a card built up through setters, while the four-argument one fills only uid, email, gateway
 * and card token, the fields that point at a card already saved. Expiry month and year are boxed
 * Integers, so an unknown value stays null instead of 0.
 */
package com.dravirel.module.pojos.services;

import java.io.Serializable;

/**
 * A card to save (`addCreditCard`) or to pay with (uid and token of a saved card).
 */
public class CreditCardParam implements Serializable {
    private String uid;
    private String name;
    private String email;
    private String cardNumber;
    private Integer expiryMonth;
    private Integer expiryYear;
    private String cvv;
    private String brand;
    private String paymentGateway;
    /**
     * paymentToken and cardToken are separate fields; the short constructor sets only cardToken
     * and leaves this one null.
     */
    private String paymentToken;
    private String cardToken;

    public CreditCardParam() {
    }

    /**
     * Leaves name, card number, expiry, cvv, brand and payment token null; PaymentOption holds one
     * of these as its creditCard and reads its uid for the row identifier.
     */
    public CreditCardParam(String uid, String email, String paymentGateway, String cardToken) {
        this.uid = uid;
        this.email = email;
        this.paymentGateway = paymentGateway;
        this.cardToken = cardToken;
    }

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getCardNumber() { return cardNumber; }
    public void setCardNumber(String cardNumber) { this.cardNumber = cardNumber; }
    public Integer getExpiryMonth() { return expiryMonth; }
    public void setExpiryMonth(Integer expiryMonth) { this.expiryMonth = expiryMonth; }
    public Integer getExpiryYear() { return expiryYear; }
    public void setExpiryYear(Integer expiryYear) { this.expiryYear = expiryYear; }
    public String getCvv() { return cvv; }
    public void setCvv(String cvv) { this.cvv = cvv; }
    public String getBrand() { return brand; }
    public void setBrand(String brand) { this.brand = brand; }
    public String getPaymentGateway() { return paymentGateway; }
    public void setPaymentGateway(String paymentGateway) { this.paymentGateway = paymentGateway; }
    public String getPaymentToken() { return paymentToken; }
    public void setPaymentToken(String paymentToken) { this.paymentToken = paymentToken; }
    public String getCardToken() { return cardToken; }
    public void setCardToken(String cardToken) { this.cardToken = cardToken; }
}
