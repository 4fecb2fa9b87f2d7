/*
 * Holds a second feedback form for data binding with looser rules than FeedbackBean: the names and
 * description need one character, the subject must be non-empty, and the email must match the same
 * pattern. Each setter notifies one property id, and setSubmitClicked notifies five field ids so
 * the flag getters re-evaluate. getErrorMsg returns the message to show, or null when the form
 * passes, and each Bindable flag is true for a field to highlight only once submitClicked is true.
 */
package com.lanvodex.ibdapp.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zendesk.util.StringUtils;

import java.util.regex.Pattern;

public class FeedbackZendeskBean extends BaseObservable {
    /**
     * This is the same expression as FeedbackBean's, so the same addresses pass in both forms.
     */
    private static Pattern emailPattern = Pattern.compile("[a-zA-Z0-9[!#$%&'()*+,/\\-_\\.\"]]+@[a-zA-Z0-9[!#$%&'()*+,/\\-_\"]]+\\.[a-zA-Z0-9[!#$%&'()*+,/\\-_\"\\.]]+");

    private String firstName;
    private String lastName;
    private String email;
    private String subject;
    private String description;

    private Boolean submitClicked = false;

    public String getFirstName() {
        return firstName;
    }

    // the numbers passed to notifyPropertyChanged are generated data binding property ids
    public void setFirstName(String firstName) {
        this.firstName = firstName;
        notifyPropertyChanged(14);
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
        notifyPropertyChanged(31);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(12);
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
        notifyPropertyChanged(61);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(11);
    }

    public Boolean getSubmitClicked() {
        return submitClicked;
    }

    public void setSubmitClicked(Boolean submitClicked) {
        this.submitClicked = submitClicked;
        notifyPropertyChanged(14);
        notifyPropertyChanged(31);
        notifyPropertyChanged(12);
        notifyPropertyChanged(61);
        notifyPropertyChanged(11);
    }

    private Boolean getFirstNameValid(){
        // A single character is enough here, so "A" passes and only null or empty fails.
        return firstName != null && firstName.length() >= 1;
    }

    private Boolean getLastNameValid(){
        return lastName != null && lastName.length() >= 1;
    }

    private Boolean getEmailValid(){
        return email != null && !email.isEmpty() && emailPattern.matcher(email).matches();
    }

    private Boolean getSubjectValid(){
        // Subject is free text here, and any non-empty string passes.
        return !StringUtils.isEmpty(subject);
    }

    private Boolean getDescriptionValid(){
        return description != null && description.length() >= 1;
    }

    public String getErrorMsg(){
        // Email is first checked only for presence, so a filled form with email "abc" gets the
        // format message. An empty email gets the fill-in message, and a matching email returns
        // null.
        if(getFirstNameValid() && getLastNameValid() && getSubjectValid() && getDescriptionValid() && !StringUtils.isEmpty(email))
            return getEmailValid() ? null:"The email format is not correct.";
        else
            return "Please fill in all the required fields.";
    }

    @Bindable
    public Boolean getFirstNameColor(){
        // Returns a highlight flag instead of a color, and it stays false until submitClicked is
        // set to true.
        return !getFirstNameValid() && getSubmitClicked();
    }

    @Bindable
    public Boolean getLastNameColor(){
        return !getLastNameValid() && getSubmitClicked();
    }

    @Bindable
    public Boolean getEmailColor(){
        return !getEmailValid() && getSubmitClicked();
    }

    @Bindable
    public Boolean getSubjectColor(){
        return !getSubjectValid() && getSubmitClicked();
    }

    @Bindable
    public Boolean getDescriptionColor(){
        return !getDescriptionValid() && getSubmitClicked();
    }
}
