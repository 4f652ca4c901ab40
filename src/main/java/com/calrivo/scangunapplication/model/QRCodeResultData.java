/*
 * A flat record of text fields that Gson fills from one JSON object holding a scanned code's
 * pallet, ticket, customer and location details. Each field is bound to its JSON key by
 * @SerializedName, so the key's spelling and case decide what is read, while the Java name can
 * change freely. Every value, even counts and palletUnits, is kept as a String and returned
 * unchanged, and a key missing from the JSON leaves its field null.
 */
package com.calrivo.scangunapplication.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QRCodeResultData {
    @Expose
    @SerializedName("palletUnits")
    private String palletUnits;
    @Expose
    @SerializedName("palletNumber")
    private String palletNumber;
    @Expose
    @SerializedName("ticketNumber")
    private String ticketNumber;
    @Expose
    @SerializedName("counterGauger")
    private String counterGauger;
    @Expose
    @SerializedName("dateReceived")
    private String dateReceived;
    /**
     * The JSON key is spelled prodcutCategory, the same as the field, so correcting the spelling
     * in the annotation alone would stop the value from being read.
     */
    @Expose
    @SerializedName("prodcutCategory")
    private String prodcutCategory;
    @Expose
    @SerializedName("shortDescription")
    private String shortDescription;
    @Expose
    @SerializedName("customerName")
    private String customerName;
    @Expose
    @SerializedName("containerType")
    private String containerType;
    /**
     * counts is stored as text, so any comparison or arithmetic on it needs the caller to parse it
     * first.
     */
    @Expose
    @SerializedName("counts")
    private String counts;
    /**
     * The key starts with a capital L, unlike its neighbours, and Gson matches names
     * case-sensitively, so a lower-case "location" in the JSON would be ignored.
     */
    @Expose
    @SerializedName("Location")
    private String Location;

    /**
     * The field name ticketState differs from its snake_case key ticket_state, which is the name
     * Gson looks up.
     */
    @Expose
    @SerializedName("ticket_state")
    private String ticketState;

    @Expose
    @SerializedName("state")
    private String state;

    /**
     * sys_id keeps the JSON key's underscore in the field and in its accessor names, getSys_id and
     * setSys_id.
     */
    @Expose
    @SerializedName("sys_id")
    private String sys_id;

    public String getPalletUnits() {
        return palletUnits;
    }

    public void setPalletUnits(String palletUnits) {
        this.palletUnits = palletUnits;
    }

    public String getPalletNumber() {
        return palletNumber;
    }

    public void setPalletNumber(String palletNumber) {
        this.palletNumber = palletNumber;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public String getCounterGauger() {
        return counterGauger;
    }

    public void setCounterGauger(String counterGauger) {
        this.counterGauger = counterGauger;
    }

    public String getDateReceived() {
        return dateReceived;
    }

    public void setDateReceived(String dateReceived) {
        this.dateReceived = dateReceived;
    }

    public String getProdcutCategory() {
        return prodcutCategory;
    }

    public void setProdcutCategory(String prodcutCategory) {
        this.prodcutCategory = prodcutCategory;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getContainerType() {
        return containerType;
    }

    public void setContainerType(String containerType) {
        this.containerType = containerType;
    }

    public String getCounts() {
        return counts;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

    public String getLocation() {
        return Location;
    }

    /**
     * Assigns the capitalised field directly, with no this qualifier, because the parameter name
     * differs from it only in case.
     */
    public void setLocation(String location) {
        Location = location;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSys_id() {
        return sys_id;
    }

    public void setSys_id(String sys_id) {
        this.sys_id = sys_id;
    }

    public String getTicketState() {
        return ticketState;
    }

    public void setTicketState(String ticketState) {
        this.ticketState = ticketState;
    }
}
