/*
 * Describes one entry of a security list, combining ticket, company, facility and scheduling
 * values that Gson reads from JSON by their @SerializedName keys. The keys mix camelCase and
 * snake_case, so each annotation string, not the Java field name, must match the payload exactly.
 * A separate long id sits outside the JSON mapping. A nested Builder stages all nineteen values
 * with chained setters, and the private constructor copies them into a new object through the
 * public setters. The getters and setters only store and return references, without validation or
 * defaults.
 */
package com.calrivo.scangunapplication.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SecurityListOverViewData implements Serializable {

    private long id;

    /**
     * The key is gauge_sysid, all lower case, while the field is the camelCase gaugeSysId;
     * renaming the field is harmless, but editing the annotation string changes which key is read.
     */
    @Expose
    @SerializedName("gauge_sysid")
    private String gaugeSysId;

    @Expose
    @SerializedName("ticketNumber")
    private String ticketNumber;
    @Expose
    @SerializedName("companyName")
    private String companyName;
    @Expose
    @SerializedName("companySysId")
    private String companySysId;
    @Expose
    @SerializedName("companyCity")
    private String companyCity;
    @Expose
    @SerializedName("companyState")
    private String companyState;
    /**
     * allowVariance is text rather than a boolean; Gson turns a JSON true or false into the string
     * "true" or "false", so callers have to compare strings.
     */
    @Expose
    @SerializedName("allowVariance")
    private String allowVariance;
    /**
     * fac_city, fac_state, customer_type and redemption_center keep their snake_case keys as field
     * and accessor names, while companyCity and companyState use camelCase keys.
     */
    @Expose
    @SerializedName("fac_city")
    private String fac_city;
    @Expose
    @SerializedName("fac_state")
    private String fac_state;
    @Expose
    @SerializedName("customer_type")
    private String customer_type;

    @Expose
    @SerializedName("securitylogSysId")
    private String securitylogSysId;

    @Expose
    @SerializedName("ticketSysId")
    private String ticketSysId;

    @Expose
    @SerializedName("facilitySysId")
    private String facilitySysId;

    @Expose
    @SerializedName("notes")
    private String notes;

    /**
     * state and stateDisplay are separate keys read independently, and nothing here derives one
     * from the other or keeps them consistent.
     */
    @Expose
    @SerializedName("state")
    private String state;

    /**
     * dateScheduled stays the raw JSON string, with no parsing or format check in this class.
     */
    @Expose
    @SerializedName("dateScheduled")
    private String dateScheduled;

    @Expose
    @SerializedName("stateDisplay")
    private String stateDisplay;

    @Expose
    @SerializedName("redemption_center")
    private String redemption_center;

    public String getGaugeSysId() {
        return gaugeSysId;
    }

    public void setGaugeSysId(String gaugeSysId) {
        this.gaugeSysId = gaugeSysId;
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanySysId() {
        return companySysId;
    }

    public void setCompanySysId(String companySysId) {
        this.companySysId = companySysId;
    }

    public String getCompanyCity() {
        return companyCity;
    }

    public void setCompanyCity(String companyCity) {
        this.companyCity = companyCity;
    }

    public String getCompanyState() {
        return companyState;
    }

    public void setCompanyState(String companyState) {
        this.companyState = companyState;
    }

    public String getAllowVariance() {
        return allowVariance;
    }

    public void setAllowVariance(String allowVariance) {
        this.allowVariance = allowVariance;
    }

    public String getFac_city() {
        return fac_city;
    }

    public void setFac_city(String fac_city) {
        this.fac_city = fac_city;
    }

    public String getFac_state() {
        return fac_state;
    }

    public void setFac_state(String fac_state) {
        this.fac_state = fac_state;
    }

    public String getCustomer_type() {
        return customer_type;
    }

    public void setCustomer_type(String customer_type) {
        this.customer_type = customer_type;
    }

    public String getSecuritylogSysId() {
        return securitylogSysId;
    }

    public void setSecuritylogSysId(String securitylogSysId) {
        this.securitylogSysId = securitylogSysId;
    }

    public String getTicketSysId() {
        return ticketSysId;
    }

    public void setTicketSysId(String ticketSysId) {
        this.ticketSysId = ticketSysId;
    }

    public String getFacilitySysId() {
        return facilitySysId;
    }

    public void setFacilitySysId(String facilitySysId) {
        this.facilitySysId = facilitySysId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDateScheduled() {
        return dateScheduled;
    }

    public void setDateScheduled(String dateScheduled) {
        this.dateScheduled = dateScheduled;
    }

    public String getStateDisplay() {
        return stateDisplay;
    }

    public void setStateDisplay(String stateDisplay) {
        this.stateDisplay = stateDisplay;
    }

    public String getRedemption_center() {
        return redemption_center;
    }

    public void setRedemption_center(String redemption_center) {
        this.redemption_center = redemption_center;
    }

    /**
     * Copies every one of the nineteen builder fields, including id and gaugeSysId, through the
     * public setters, so anything a setter does on assignment also happens while building.
     * Declaring this constructor also removes the implicit no-argument one, so Gson creates
     * instances without running a constructor.
     */
    private SecurityListOverViewData(Builder builder) {

        setId(builder.id);
        setTicketNumber(builder.ticketNumber);
        setCompanyName(builder.companyName);
        setCompanySysId(builder.companySysId);
        setCompanyCity(builder.companyCity);
        setCompanyState(builder.companyState);
        setAllowVariance(builder.allowVariance);
        setFac_city(builder.fac_city);
        setFac_state(builder.fac_state);
        setCustomer_type(builder.customer_type);
        setSecuritylogSysId(builder.securitylogSysId);
        setTicketSysId(builder.ticketSysId);
        setFacilitySysId(builder.facilitySysId);
        setNotes(builder.notes);
        setState(builder.state);
        setDateScheduled(builder.dateScheduled);
        setStateDisplay(builder.stateDisplay);
        setRedemption_center(builder.redemption_center);
        setGaugeSysId(builder.gaugeSysId);
    }


    /**
     * Stages values for a SecurityListOverViewData. Every setter overwrites its field and returns
     * the same builder, so calls chain and the last call for a field wins, while fields never set
     * stay null, or 0 for id.
     */
    public static final class Builder {

        /**
         * Mirrors the outer class's fields one for one, nineteen in all, so each value set here
         * maps to exactly one setter call in the private constructor.
         */
        private long id;
        private String ticketNumber;
        private String companyName;
        private String companySysId;
        private String companyCity;
        private String companyState;
        private String allowVariance;
        private String fac_city;
        private String fac_state;
        private String customer_type;
        private String securitylogSysId;
        private String ticketSysId;
        private String facilitySysId;
        private String notes;
        private String state;
        private String dateScheduled;
        private String stateDisplay;
        private String redemption_center;
        private String gaugeSysId;


        /**
         * Being private, it lets only code inside SecurityListOverViewData, this nested class
         * included, create a Builder.
         */
        private Builder() {
        }

        public Builder setGaugeSysId(String gaugeSysId) {
            this.gaugeSysId = gaugeSysId;
            return this;
        }

        /**
         * id is the one staged value with no JSON counterpart, so this is a way for a built object
         * to get a non-zero id.
         */
        public Builder setId(long id) {
            this.id = id;
            return this;
        }

        public Builder setTicketNumber(String ticketNumber) {
            this.ticketNumber = ticketNumber;
            return this;
        }

        public Builder setCompanyName(String companyName) {
            this.companyName = companyName;
            return this;
        }

        public Builder setCompanySysId(String companySysId) {
            this.companySysId = companySysId;
            return this;
        }

        public Builder setCompanyCity(String companyCity) {
            this.companyCity = companyCity;
            return this;
        }

        public Builder setCompanyState(String companyState) {
            this.companyState = companyState;
            return this;
        }

        public Builder setAllowVariance(String allowVariance) {
            this.allowVariance = allowVariance;
            return this;
        }

        public Builder setFac_city(String fac_city) {
            this.fac_city = fac_city;
            return this;
        }

        public Builder setFac_state(String fac_state) {
            this.fac_state = fac_state;
            return this;
        }

        public Builder setCustomer_type(String customer_type) {
            this.customer_type = customer_type;
            return this;
        }

        public Builder setSecuritylogSysId(String securitylogSysId) {
            this.securitylogSysId = securitylogSysId;
            return this;
        }

        public Builder setTicketSysId(String ticketSysId) {
            this.ticketSysId = ticketSysId;
            return this;
        }

        public Builder setFacilitySysId(String facilitySysId) {
            this.facilitySysId = facilitySysId;
            return this;
        }

        public Builder setNotes(String notes) {
            this.notes = notes;
            return this;
        }

        public Builder setState(String state) {
            this.state = state;
            return this;
        }

        public Builder setDateScheduled(String dateScheduled) {
            this.dateScheduled = dateScheduled;
            return this;
        }

        public Builder setStateDisplay(String stateDisplay) {
            this.stateDisplay = stateDisplay;
            return this;
        }

        public Builder setRedemption_center(String redemption_center) {
            this.redemption_center = redemption_center;
            return this;
        }
    }
}
