/*
 * Holds one bank's code, short name, name, full name and logo URL, which Gson reads from JSON keys
 * spelled like the fields. Every field is nullable and stays null when its key is absent. It
 * implements java.io.Serializable with its default field-by-field form, and no serialVersionUID is
 * declared. As a result, the computed one changes with the fields, and older serialized copies
 * then stop reading back.
 */
package com.midero.phucxuyen.apihelper.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BankDetail implements java.io.Serializable {

    @SerializedName("code")
    @Expose
    private @Nullable String code;

    @SerializedName("shortName")
    @Expose
    private @Nullable String shortName;

    @SerializedName("name")
    @Expose
    private @Nullable String name;

    @SerializedName("fullName")
    @Expose
    private @Nullable String fullName;

    @SerializedName("logoUrl")
    @Expose
    private @Nullable String logoUrl;

    public final @Nullable String getCode() {
        return this.code;
    }

    public final void setCode(@Nullable String code) {
        this.code = code;
    }

    public final @Nullable String getFullName() {
        return this.fullName;
    }

    public final void setFullName(@Nullable String fullName) {
        this.fullName = fullName;
    }

    public final @Nullable String getLogoUrl() {
        return this.logoUrl;
    }

    public final void setLogoUrl(@Nullable String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public final @Nullable String getName() {
        return this.name;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final @Nullable String getShortName() {
        return this.shortName;
    }

    public final void setShortName(@Nullable String shortName) {
        this.shortName = shortName;
    }

    @Override
    @NotNull
    public String toString() {
        // Prints the fields in declaration order, showing null values as the text null.
        return "BankDetail(code=" + this.code + ", shortName=" + this.shortName + ", name=" + this.name + ", fullName=" + this.fullName + ", logoUrl=" + this.logoUrl + ')';
    }
}
