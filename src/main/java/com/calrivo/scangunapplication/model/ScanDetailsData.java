/*
 * Carries one product's scan details, filled either by Gson from JSON or by DataBuilder. The
 * builder collects four values through chained setters, and build passes the builder to the
 * private constructor, which copies each value through the public setters into a new object.
 * Implementing Serializable lets a built object be handed on as a whole through Java
 * serialization.
 */
package com.calrivo.scangunapplication.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScanDetailsData implements Serializable {

    @Expose
    @SerializedName("fullProductSysid")
    private String fullProductSysid;
    @Expose
    @SerializedName("short_description")
    private String shortDescription;
    /**
     * Held as a primitive int, so a missing key leaves 0 rather than null.
     */
    @Expose
    @SerializedName("cases_per_pallet")
    private int casesPerPallet;

    @Expose
    @SerializedName("flag")
    private String flag;

    public String getFullProductSysid() {
        return fullProductSysid;
    }

    public void setFullProductSysid(String fullProductSysid) {
        this.fullProductSysid = fullProductSysid;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public int getCasesPerPallet() {
        return casesPerPallet;
    }

    public void setCasesPerPallet(int casesPerPallet) {
        this.casesPerPallet = casesPerPallet;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Declaring this private constructor removes the implicit no-argument one, so Gson has to
     * create instances without running any constructor, and fields with no JSON value start at
     * null or 0.
     */
    private ScanDetailsData(DataBuilder builder) {
        setFullProductSysid(builder.fullProductSysid);
        setShortDescription(builder.shortDescription);
        setCasesPerPallet(builder.casesPerPallet);
        setFlag(builder.flag);
    }

    /**
     * Equivalent to DataBuilder.aData or new DataBuilder: each call returns an independent, empty
     * builder.
     */
    public static DataBuilder newDataBuilder() {
        return new DataBuilder();
    }


    public static final class DataBuilder {
        private String fullProductSysid;
        private String shortDescription;
        private int casesPerPallet;
        private String flag;

        public DataBuilder() {
        }

        public static DataBuilder aData() {
            return new DataBuilder();
        }

        public DataBuilder setFullProductSysid(String fullProductSysid) {
            this.fullProductSysid = fullProductSysid;
            return this;
        }

        public DataBuilder setShortDescription(String shortDescription) {
            this.shortDescription = shortDescription;
            return this;
        }

        public DataBuilder setCasesPerPallet(int casesPerPallet) {
            this.casesPerPallet = casesPerPallet;
            return this;
        }

        public DataBuilder setFlag(String flag) {
            this.flag = flag;
            return this;
        }

        /**
         * A builder can be reused: each call yields a new object from the values set so far, and
         * unset ones are null or 0.
         */
        public ScanDetailsData build() {
            return new ScanDetailsData(this);
        }

    }
}
