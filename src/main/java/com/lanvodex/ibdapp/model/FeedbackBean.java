/*
 * Holds the state of a feedback form for data binding and decides, field by field, whether the
 * input is acceptable. Each setter stores its value and notifies the binding ids of dependent
 * properties, including id 56, which every setter notifies. The Bindable color and drawable
 * getters show a failed check as red or as a warning background only after submitClicked is true,
 * so the form looks neutral until the first submit. setSubmitClicked then re-notifies the
 * dependent ids so all indicators refresh together, and getValid combines the six checks into one
 * result.
 */
package com.lanvodex.ibdapp.model;

import android.graphics.Color;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.lanvodex.ibdapp.R;
import com.zendesk.util.StringUtils;

import java.util.regex.Pattern;

public class FeedbackBean extends BaseObservable {
    private static Pattern emailPattern = Pattern.compile("[a-zA-Z0-9[!#$%&'()*+,/\\-_\\.\"]]+@[a-zA-Z0-9[!#$%&'()*+,/\\-_\"]]+\\.[a-zA-Z0-9[!#$%&'()*+,/\\-_\"\\.]]+");

    private String firstName;
    private String lastName;
    private String email;

    /**
     * The subject flags start false, and their setters keep them mutually exclusive whenever one
     * of them is set to true.
     */
    private Boolean isProblem = false;
    private Boolean isQuestion = false;
    private Boolean isComment = false;

    private String description;
    private String postalCode;

    private Boolean submitClicked = false;

    /**
     * Markup text with an inline red style; this class only stores it, and setWarning notifies id
     * 56 when it changes.
     */
    private String warning = "<span>Please correct information in <span style=\"color:red;\">Red</span> before sending</span>";

    private Boolean termsCondition = false;

    /**
     * Needs at least two characters: "Al" passes, while "A" or null fails.
     */
    private Boolean getFirstNameValid(){
        return firstName != null && firstName.length() >= 2;
    }

    private Boolean getLastNameValid(){
        return lastName != null && lastName.length() >= 2;
    }

    private Boolean getNameValid(){
        return getFirstNameValid() && getLastNameValid();
    }

    private Boolean getEmailValid(){
        // The null and empty tests run before the matcher, so a null email is rejected without
        // calling matcher(null), which would throw.
        return email != null && !email.isEmpty() && emailPattern.matcher(email).matches();
    }

    private Boolean getTermsConditionValid(){
        // Boolean.TRUE.equals treats a null flag as unchecked instead of throwing on unboxing.
        return Boolean.TRUE.equals(termsCondition);
    }

    private Boolean getSubjectValid(){
        // At least one of the three subject flags must be true; all three false fails this check.
        return Boolean.TRUE.equals(isProblem) || Boolean.TRUE.equals(isQuestion) || Boolean.TRUE.equals(isComment);
    }

    private Boolean getDescriptionValid(){
        // Needs at least 10 characters, so a 9-character description fails.
        return description != null && description.length() >= 10;
    }

    private Boolean getPostalCodeValid(){
        // Any non-empty postal code passes, because no format is checked.
        return !StringUtils.isEmpty(postalCode);
    }

    public Boolean getValid(){
        // All six checks must pass; && stops at the first check that fails.
        return getNameValid() && getEmailValid() && getSubjectValid() && getDescriptionValid() && getPostalCodeValid() && getTermsConditionValid();
    }

    @Bindable
    public int getNameColor(){
        // Before the first submit this is white whatever the input. After setSubmitClicked(true),
        // a first name of "A" with any last name turns it red.
        return !getNameValid() && getSubmitClicked() ? Color.RED:Color.WHITE;
    }

    @Bindable
    public int getFirstNameColor(){
        return !getFirstNameValid() && getSubmitClicked() ? Color.RED:Color.WHITE;
    }

    @Bindable
    public int getLastNameColor(){
        return !getLastNameValid() && getSubmitClicked() ? Color.RED:Color.WHITE;
    }

    @Bindable
    public int getEmailColor(){
        return !getEmailValid() && getSubmitClicked() ? Color.RED:Color.WHITE;
    }

    @Bindable
    public int getSubjectColor(){
        return !getSubjectValid() && getSubmitClicked() ? Color.RED:Color.WHITE;
    }

    @Bindable
    public int getPostalCodeColor(){
        return !getPostalCodeValid() && getSubmitClicked() ? Color.RED:Color.WHITE;
    }

    @Bindable
    public int getTermsConditionColor(){
        return !getTermsConditionValid() && getSubmitClicked() ? Color.RED:Color.WHITE;
    }

    @Bindable
    public int getSubjectDrawable(){
        // Picks between two drawable resources instead of a color, using the same rule of invalid
        // and submitted.
        return !getSubjectValid() && getSubmitClicked() ? R.drawable.bg_warning_trans_toggle_btn:R.drawable.bg_trans_toggle_btn;
    }

    @Bindable
    public int getDescriptionColor(){
        return !getDescriptionValid() && getSubmitClicked() ? Color.RED:Color.WHITE;
    }

    @Bindable
    public Boolean getShowWarning(){
        // True only when the form is invalid and a submit has been attempted.
        return !getValid() && getSubmitClicked();
    }

    public String getFirstName() {
        return firstName;
    }

    // the numbers passed to notifyPropertyChanged are generated data binding property ids
    public void setFirstName(String firstName) {
        // Both name setters also notify 37 and 56 in addition to their own id.
        this.firstName = firstName;
        notifyPropertyChanged(14);
        notifyPropertyChanged(37);
        notifyPropertyChanged(56);
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
        notifyPropertyChanged(31);
        notifyPropertyChanged(37);
        notifyPropertyChanged(56);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(12);
        notifyPropertyChanged(56);
    }

    @Bindable
    public Boolean getProblem() {
        return isProblem;
    }

    public void setProblem(Boolean problem) {
        // Only a true value clears the other two flags. Setting false leaves the others unchanged,
        // so all three can end up false, which fails the subject check. For example,
        // setQuestion(true) followed by setProblem(true) leaves only isProblem true.
        isProblem = problem;

        // The null check comes first so that a null argument is stored without throwing.
        if(problem != null && problem.equals(true)){
            isQuestion = false;
            isComment = false;

            notifyPropertyChanged(51);
            notifyPropertyChanged(7);
        }

        notifyPropertyChanged(61);
        notifyPropertyChanged(62);
        notifyPropertyChanged(56);
    }

    @Bindable
    public Boolean getQuestion() {
        return isQuestion;
    }

    public void setQuestion(Boolean question) {
        isQuestion = question;

        // Mirrors setProblem: a true question clears problem and comment, then notifies the ids of
        // the flags it changed.
        if(question != null && question.equals(true)){
            isProblem = false;
            isComment = false;

            notifyPropertyChanged(50);
            notifyPropertyChanged(7);
        }

        notifyPropertyChanged(61);
        notifyPropertyChanged(62);
        notifyPropertyChanged(56);
    }

    @Bindable
    public Boolean getComment() {
        return isComment;
    }

    public void setComment(Boolean comment) {
        isComment = comment;

        // Same pattern again: a true comment clears the other two subject flags before the shared
        // ids are notified.
        if(comment != null && comment.equals(true)){
            isProblem = false;
            isQuestion = false;

            notifyPropertyChanged(51);
            notifyPropertyChanged(50);
        }

        notifyPropertyChanged(61);
        notifyPropertyChanged(62);
        notifyPropertyChanged(56);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        // Notifies 11 and then 56, because the overall validity depends on the description.
        this.description = description;
        notifyPropertyChanged(11);
        notifyPropertyChanged(56);
    }

    public String getWarning() {
        return warning;
    }

    public void setWarning(String warning) {
        this.warning = warning;
        notifyPropertyChanged(56);
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
        notifyPropertyChanged(45);
        notifyPropertyChanged(56);
    }

    public Boolean getTermsCondition() {
        return termsCondition;
    }

    public void setTermsCondition(Boolean termsCondition) {
        this.termsCondition = termsCondition;
        notifyPropertyChanged(67);
        notifyPropertyChanged(56);
    }

    public Boolean getSubmitClicked() {
        return submitClicked;
    }

    public void setSubmitClicked(Boolean submitClicked) {
        // Re-notifies the ids tied to every field so that all color and drawable indicators
        // re-evaluate against the new flag.
        this.submitClicked = submitClicked;

        this.notifyPropertyChanged(14);
        this.notifyPropertyChanged(31);
        this.notifyPropertyChanged(37);
        this.notifyPropertyChanged(12);
        this.notifyPropertyChanged(61);
        this.notifyPropertyChanged(62);
        this.notifyPropertyChanged(11);
        this.notifyPropertyChanged(56);
        this.notifyPropertyChanged(45);
        this.notifyPropertyChanged(67);
    }
}
