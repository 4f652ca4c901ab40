/*
 * Holds one user-role record as Gson maps it from JSON, where most values come in pairs of a raw
 * field and a matching "_Display" field, plus two local fields, syncDirty and id, that carry no
 * JSON annotations. Records are built either by Gson or through DataBuilder: newDataBuilder() or
 * DataBuilder.aData() returns an empty builder, its chained setters fill it, and build() hands it
 * to the private constructor, which copies all eighteen builder values onto the new object. After
 * that every field stays open to change through plain getters and setters.
 */
package com.calrivo.scangunapplication.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Mutable holder: every setter is a plain assignment with no checks, so null or empty strings are
 * stored exactly as given.
 */
public class UserRole {
    @SerializedName("job_role")
    @Expose
    private String jobRole;
    /**
     * Each _Display field is mapped from its own key, separate from the raw value above it, so
     * neither is derived from the other and the two are never kept in step by this class.
     */
    @SerializedName("job_role_Display")
    @Expose
    private String jobRoleDisplay;
    @SerializedName("active")
    @Expose
    private String active;
    @SerializedName("active_Display")
    @Expose
    private String activeDisplay;
    @SerializedName("sys_updated_on")
    @Expose
    private String sysUpdatedOn;
    @SerializedName("sys_updated_on_Display")
    @Expose
    private String sysUpdatedOnDisplay;
    @SerializedName("sys_id")
    @Expose
    private String sysId;
    @SerializedName("sys_id_Display")
    @Expose
    private String sysIdDisplay;
    @SerializedName("sys_created_on")
    @Expose
    private String sysCreatedOn;
    @SerializedName("sys_created_on_Display")
    @Expose
    private String sysCreatedOnDisplay;
    @SerializedName("u_sys_user")
    @Expose
    private String uSysUser;
    @SerializedName("u_sys_user_Display")
    @Expose
    private String uSysUserDisplay;
    @SerializedName("facility")
    @Expose
    private String facility;
    @SerializedName("facility_Display")
    @Expose
    private String facilityDisplay;
    /**
     * Unlike the paired fields, these two keys are camelCase and have no _Display companion; both
     * are kept as single strings.
     */
    @SerializedName("supportRoles")
    @Expose
    private String supportRoles;
    @SerializedName("supportPermissions")
    @Expose
    private String supportPermissions;


    private int syncDirty;

    /**
     * The -1 default never survives DataBuilder: the builder's id starts at 0 and the constructor
     * always copies it, so a built object holds 0 unless setId was called on the builder.
     */
    private long id = -1;

    /**
     * Reached only through DataBuilder.build(); it copies every builder field, so the new object
     * starts with the builder's values, including null for any string never set.
     */
    private UserRole(DataBuilder dataBuilder){
        setId(dataBuilder.id);
        setJobRole(dataBuilder.jobRole);
        setJobRoleDisplay(dataBuilder.jobRoleDisplay);
        setActive(dataBuilder.active);
        setActiveDisplay(dataBuilder.activeDisplay);
        setSysUpdatedOn(dataBuilder.sysUpdatedOn);
        setSysUpdatedOnDisplay(dataBuilder.sysUpdatedOnDisplay);
        setSysId(dataBuilder.sysId);
        setSysIdDisplay(dataBuilder.sysIdDisplay);
        setSysCreatedOn(dataBuilder.sysCreatedOn);
        setSysCreatedOnDisplay(dataBuilder.sysCreatedOnDisplay);
        // Direct assignment here has the same effect as setUSysUser and setUSysUserDisplay, which
        // only store the value.
        this.uSysUser = dataBuilder.uSysUser;
        this.uSysUserDisplay = dataBuilder.uSysUserDisplay;
        setFacility(dataBuilder.facility);
        setFacilityDisplay(dataBuilder.facilityDisplay);
        setSyncDirty(dataBuilder.syncDirty);
        setSupportRoles(dataBuilder.supportRoles);
        setSupportPermissions(dataBuilder.supportPermissions);
    }

    public String getSupportRoles() {
        return supportRoles;
    }

    public String getSupportPermissions (){
        return  supportPermissions;
    }

    public void setSupportPermissions(String supportPermissions) {
        this.supportPermissions = supportPermissions;
    }

    public void setSupportRoles(String supportRoles) {
        this.supportRoles = supportRoles;
    }

    /**
     * Returns a new, empty builder on each call, the same as DataBuilder.aData(); the two entry
     * points are interchangeable.
     */
    public static DataBuilder newDataBuilder(){
        return new DataBuilder();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getSyncDirty() {
        return syncDirty;
    }

    public void setSyncDirty(int syncDirty) {
        this.syncDirty = syncDirty;
    }



    public String getJobRole() {
        return jobRole;
    }

    public void setJobRole(String jobRole) {
        this.jobRole = jobRole;
    }

    public String getJobRoleDisplay() {
        return jobRoleDisplay;
    }

    public void setJobRoleDisplay(String jobRoleDisplay) {
        this.jobRoleDisplay = jobRoleDisplay;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getActiveDisplay() {
        return activeDisplay;
    }

    public void setActiveDisplay(String activeDisplay) {
        this.activeDisplay = activeDisplay;
    }

    public String getSysUpdatedOn() {
        return sysUpdatedOn;
    }

    public void setSysUpdatedOn(String sysUpdatedOn) {
        this.sysUpdatedOn = sysUpdatedOn;
    }

    public String getSysUpdatedOnDisplay() {
        return sysUpdatedOnDisplay;
    }

    public void setSysUpdatedOnDisplay(String sysUpdatedOnDisplay) {
        this.sysUpdatedOnDisplay = sysUpdatedOnDisplay;
    }

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public String getSysIdDisplay() {
        return sysIdDisplay;
    }

    public void setSysIdDisplay(String sysIdDisplay) {
        this.sysIdDisplay = sysIdDisplay;
    }

    public String getSysCreatedOn() {
        return sysCreatedOn;
    }

    public void setSysCreatedOn(String sysCreatedOn) {
        this.sysCreatedOn = sysCreatedOn;
    }

    public String getSysCreatedOnDisplay() {
        return sysCreatedOnDisplay;
    }

    public void setSysCreatedOnDisplay(String sysCreatedOnDisplay) {
        this.sysCreatedOnDisplay = sysCreatedOnDisplay;
    }

    public String getUSysUser() {
        return uSysUser;
    }

    public void setUSysUser(String uSysUser) {
        this.uSysUser = uSysUser;
    }

    public String getUSysUserDisplay() {
        return uSysUserDisplay;
    }

    public void setUSysUserDisplay(String uSysUserDisplay) {
        this.uSysUserDisplay = uSysUserDisplay;
    }



    public String getFacility() {
        return facility;
    }

    public void setFacility(String facility) {
        this.facility = facility;
    }

    public String getFacilityDisplay() {
        return facilityDisplay;
    }

    public void setFacilityDisplay(String facilityDisplay) {
        this.facilityDisplay = facilityDisplay;
    }


    /**
     * Fluent builder: every setter stores one value and returns this, so calls chain, e.g.
     * newDataBuilder().setJobRole(r).setFacility(f).build(). Unset strings stay null and unset
     * numbers stay 0.
     */
    public static final class DataBuilder {
        private String jobRole;
        private String jobRoleDisplay;
        private String active;
        private String activeDisplay;
        private String sysUpdatedOn;
        private String sysUpdatedOnDisplay;
        private String sysId;
        private String sysIdDisplay;
        private String sysCreatedOn;
        private String sysCreatedOnDisplay;
        private String uSysUser;
        private String uSysUserDisplay;
        private String facility;
        private String facilityDisplay;
        private String supportRoles;
        private String supportPermissions;


        /**
         * Declared ahead of the other setters but works the same way, returning this for chaining.
         */
        public DataBuilder setSupportPermissions(String supportPermissions) {
            this.supportPermissions = supportPermissions;
            return this;
        }
        /**
         * Both hold the Java default of 0 until set; see the id field of UserRole for how that
         * reaches the built object.
         */
        private int syncDirty;
        private long id;

        /**
         * Private, so builders come only from aData() or UserRole.newDataBuilder().
         */
        private DataBuilder() {
        }

        public static DataBuilder aData() {
            return new DataBuilder();
        }

        public DataBuilder setId(long id) {
            this.id = id;
            return this;
        }

        public DataBuilder setJobRole(String jobRole) {
            this.jobRole = jobRole;
            return this;
        }

        public DataBuilder setJobRoleDisplay(String jobRoleDisplay) {
            this.jobRoleDisplay = jobRoleDisplay;
            return this;
        }

        public DataBuilder setActive(String active) {
            this.active = active;
            return this;
        }

        public DataBuilder setActiveDisplay(String activeDisplay) {
            this.activeDisplay = activeDisplay;
            return this;
        }

        public DataBuilder setSysUpdatedOn(String sysUpdatedOn) {
            this.sysUpdatedOn = sysUpdatedOn;
            return this;
        }

        public DataBuilder setSysUpdatedOnDisplay(String sysUpdatedOnDisplay) {
            this.sysUpdatedOnDisplay = sysUpdatedOnDisplay;
            return this;
        }

        public DataBuilder setSysId(String sysId) {
            this.sysId = sysId;
            return this;
        }

        public DataBuilder setSysIdDisplay(String sysIdDisplay) {
            this.sysIdDisplay = sysIdDisplay;
            return this;
        }

        public DataBuilder setSysCreatedOn(String sysCreatedOn) {
            this.sysCreatedOn = sysCreatedOn;
            return this;
        }

        public DataBuilder setSysCreatedOnDisplay(String sysCreatedOnDisplay) {
            this.sysCreatedOnDisplay = sysCreatedOnDisplay;
            return this;
        }

        public DataBuilder setUSysUser(String uSysUser) {
            this.uSysUser = uSysUser;
            return this;
        }

        public DataBuilder setUSysUserDisplay(String uSysUserDisplay) {
            this.uSysUserDisplay = uSysUserDisplay;
            return this;
        }

        public DataBuilder setFacility(String facility) {
            this.facility = facility;
            return this;
        }

        public DataBuilder setFacilityDisplay(String facilityDisplay) {
            this.facilityDisplay = facilityDisplay;
            return this;
        }

        public DataBuilder setSupportRoles(String supportRoles) {
            this.supportRoles = supportRoles;
            return this;
        }

        public DataBuilder setSyncDirty(int syncDirty) {
            this.syncDirty = syncDirty;
            return this;
        }

        /**
         * Creates a new UserRole from the builder's current values each time; the builder is not
         * reset, so calling build() twice gives two separate objects with equal contents, and
         * later setter calls do not change objects already built.
         */
        public UserRole build() {
            return new UserRole(this);
        }
    }
}
