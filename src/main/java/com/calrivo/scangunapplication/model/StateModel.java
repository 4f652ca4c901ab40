/*
 * Holds a single state string, mapped to the JSON key "state" by Gson or set through a Builder
 * whose build copies it in via setState.
 */
package com.calrivo.scangunapplication.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StateModel implements Serializable {

    @Expose
    @SerializedName("state")
    private String state;

    /**
     * This constructor is private and no no-argument one exists, so Gson must create instances
     * without a constructor, and besides Gson only Builder.build creates a StateModel.
     */
    private StateModel(Builder builder) {
        setState(builder.state);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }


    public static final class Builder {
        private String state;

        private Builder() {
        }

        public static Builder aData() {
            return new Builder();
        }

        public Builder setState(String state) {
            this.state = state;
            return this;
        }

        public StateModel build() {
            return new StateModel(this);
        }
    }
}
