/*
 * Carries one article record: a numeric id, text such as title, author, abstract and two date
 * strings, URLs for the page, author, images and video, flags for video, premium, education and
 * featured video, and a list of symbol strings. Every getter and setter only reads or writes its
 * field, with no validation, parsing or copying, so unset fields stay 0, false or null.
 */
package com.lanvodex.ibdapp.model;

import java.util.List;

public class StockMarketTodayBean {

    /**
     * Stays 0 until setId is called, so 0 cannot be told apart from a missing id.
     */
    private int Id;
    private String Title;
    private String Author;
    private String AuthorUrl;
    private String Abstract;
    /**
     * Kept as raw text with no parsing here; PublishDateForDisplay is a separate string and is
     * never derived from this one.
     */
    private String PublishDate;
    private String PublishDateForDisplay;
    private String ImageUrl;
    /**
     * The three image URLs are independent fields, and setting one leaves the others untouched or
     * null.
     */
    private String ThumbnailImageUrl;
    private String ThumbnailImage150SizeUrl;
    private String Section;
    private String Column;
    private String Feature;
    private String Url;
    /**
     * All five boolean flags default to false, and no flag depends on another, so IsVideo can be
     * false while VideoUrl is set.
     */
    private boolean IsVideo;
    private String AccessLevel;
    private boolean IsPremium;
    private boolean IsEducation;
    private String VideoUrl;
    private boolean IsFeaturedVideo;
    /**
     * The getter returns this same list reference and the setter stores the caller's list as
     * given, so changes made through either reference are visible on both sides; null until set.
     */
    private List<String> Symbols;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String Author) {
        this.Author = Author;
    }

    public String getAuthorUrl() {
        return AuthorUrl;
    }

    public void setAuthorUrl(String AuthorUrl) {
        this.AuthorUrl = AuthorUrl;
    }

    public String getAbstract() {
        return Abstract;
    }

    public void setAbstract(String Abstract) {
        this.Abstract = Abstract;
    }

    public String getPublishDate() {
        return PublishDate;
    }

    public void setPublishDate(String PublishDate) {
        this.PublishDate = PublishDate;
    }

    public String getPublishDateForDisplay() {
        return PublishDateForDisplay;
    }

    public void setPublishDateForDisplay(String PublishDateForDisplay) {
        this.PublishDateForDisplay = PublishDateForDisplay;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public String getThumbnailImageUrl() {
        return ThumbnailImageUrl;
    }

    public void setThumbnailImageUrl(String ThumbnailImageUrl) {
        this.ThumbnailImageUrl = ThumbnailImageUrl;
    }

    public String getThumbnailImage150SizeUrl() {
        return ThumbnailImage150SizeUrl;
    }

    /**
     * No this. prefix is needed because the parameter name differs from the field name in case.
     */
    public void setThumbnailImage150SizeUrl(String thumbnailImage150SizeUrl) {
        ThumbnailImage150SizeUrl = thumbnailImage150SizeUrl;
    }

    public String getSection() {
        return Section;
    }

    public void setSection(String Section) {
        this.Section = Section;
    }

    public String getColumn() {
        return Column;
    }

    public void setColumn(String Column) {
        this.Column = Column;
    }

    public String getFeature() {
        return Feature;
    }

    public void setFeature(String Feature) {
        this.Feature = Feature;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    /**
     * The Is in the field name plus the boolean is-prefix produces the doubled isIsVideo; the same
     * pattern applies to the other flag getters.
     */
    public boolean isIsVideo() {
        return IsVideo;
    }

    public void setIsVideo(boolean IsVideo) {
        this.IsVideo = IsVideo;
    }

    public String getAccessLevel() {
        return AccessLevel;
    }

    public void setAccessLevel(String AccessLevel) {
        this.AccessLevel = AccessLevel;
    }

    public boolean isIsPremium() {
        return IsPremium;
    }

    public void setIsPremium(boolean IsPremium) {
        this.IsPremium = IsPremium;
    }

    public boolean isIsEducation() {
        return IsEducation;
    }

    public void setIsEducation(boolean IsEducation) {
        this.IsEducation = IsEducation;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String VideoUrl) {
        this.VideoUrl = VideoUrl;
    }

    public boolean isIsFeaturedVideo() {
        return IsFeaturedVideo;
    }

    public void setIsFeaturedVideo(boolean IsFeaturedVideo) {
        this.IsFeaturedVideo = IsFeaturedVideo;
    }

    public List<String> getSymbols() {
        return Symbols;
    }

    public void setSymbols(List<String> Symbols) {
        this.Symbols = Symbols;
    }
}
