/*
 * Gson fills each field from its JSON key, and the setters allow building one by hand. The options
 * list only matters for drop-down fields. Its value in toString is what a picker shows, via
 * CustomFieldOption.
 */
package com.lanvodex.ibdapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One field of a support ticket form; a drop-down field carries its options.
 */
public class TicketField {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("raw_title")
    @Expose
    private String rawTitle;
    /**
     * Kept as the raw string from the reply. Nothing in this class compiles or applies it.
     */
    @SerializedName("regexp_for_validation")
    @Expose
    private String regexpForValidation;
    /**
     * Starts as an empty list, so a field with no options reads as empty rather than null, unless
     * parsing or setCustomFieldOptions replaces it.
     */
    @SerializedName("custom_field_options")
    @Expose
    private List<CustomFieldOption> customFieldOptions = new ArrayList<>();

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRawTitle() {
        return rawTitle;
    }

    public void setRawTitle(String rawTitle) {
        this.rawTitle = rawTitle;
    }

    public String getRegexpForValidation() {
        return regexpForValidation;
    }

    public void setRegexpForValidation(String regexpForValidation) {
        this.regexpForValidation = regexpForValidation;
    }

    /**
     * Returns the held list itself, not a copy, so changes by the caller show up in this field.
     */
    public List<CustomFieldOption> getCustomFieldOptions() {
        return customFieldOptions;
    }

    /**
     * Replaces the list outright, and a null argument is stored as null.
     */
    public void setCustomFieldOptions(List<CustomFieldOption> customFieldOptions) {
        this.customFieldOptions = customFieldOptions;
    }
}
