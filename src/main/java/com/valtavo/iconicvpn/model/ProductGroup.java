/*
 * Holds one product group record read from JSON through Gson, with each field bound to its key by
 * the @SerializedName annotation. Getters and setters only read and write the fields; nothing is
 * validated or derived, and a key absent from the JSON leaves its field null.
 */
package com.valtavo.iconicvpn.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductGroup {
    /**
     * Timestamps are kept as the raw strings from the JSON; no date parsing happens here, so any
     * comparison of createdAt and updatedAt is up to the caller.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Held as a boxed Integer rather than a boolean, so it is null when the key is missing; unbox
     * or compare it only after a null check.
     */
    @SerializedName("hidden")
    @Expose
    private Integer hidden;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("subheading")
    @Expose
    private String subheading;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("type")
    @Expose
    private Integer type;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public Integer getHidden() {
        return hidden;
    }

    public Integer getId() {
        return id;
    }

    public String getSubheading() {
        return subheading;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHidden(Integer hidden) {
        this.hidden = hidden;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setSubheading(String subheading) {
        this.subheading = subheading;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
