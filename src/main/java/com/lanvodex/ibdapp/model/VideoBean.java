/*
 * Holds one video entry as plain mutable fields with getters and setters, plus a nested RecordBean
 * that carries a second, lower-level set of attributes for the same item. No method validates,
 * converts or derives anything, except getCategory, which substitutes "Featured Videos" when no
 * category was set. VideoBean and its RecordBean store their values independently. A field present
 * in both (title, author, image URL, video URL, access level, featured flag, id) can therefore
 * differ, and nothing here keeps them in step.
 */
package com.lanvodex.ibdapp.model;

import java.util.List;

/**
 * A new instance starts with every reference null, every int 0 and every flag false; only Category
 * has a read path that never yields null.
 */
public class VideoBean{


    /**
     * Stays 0 until setId is called, so an unset id cannot be told apart from a real id of 0.
     */
    private int Id;
    private String Abstract;
    private String Html;
    private String ImageUrl;
    private String Url;
    private String Title;
    private String Category;
    private String Author;
    private String AuthorUrl;
    /**
     * Kept as raw text; nothing here parses it or derives PublishDateForDisplay from it, so both
     * must be set separately.
     */
    private String PublishDate;
    private String Section;
    private String Column;
    private String Feature;
    private String PublishDateForDisplay;
    /**
     * Read through isIsVideo, so JavaBeans introspection names this boolean property isVideo
     * rather than video; the same pattern applies to the other Is-prefixed flags.
     */
    private boolean IsVideo;
    /**
     * A String here, while RecordBean.accessLevel is an int; no code converts between them, so
     * each must be filled on its own.
     */
    private String AccessLevel;
    /**
     * May remain null when no record was supplied, since there is no default instance.
     */
    private RecordBean Record;
    private boolean IsPremium;
    private boolean IsEducation;
    private String VideoUrl;
    private boolean IsFeaturedVideo;
    /**
     * The list reference is stored and returned as given, so changes made through a caller's copy
     * of the reference show up in this bean.
     */
    private List<String> Symbols;
    private String ThumbnailImageUrl;

    public String getCategory() {

        // A null category falls back to the same text VideoListBean stamps on featured entries, so
        // an uncategorised video reads as featured. An empty string is not null and is returned
        // unchanged.
        if (Category == null)
        {
            return "Featured Videos";
        }

        return Category;
    }

    /**
     * Accepts null, which getCategory later turns back into the default; VideoListBean's setters
     * call this and overwrite any earlier value.
     */
    public void setCategory(String category) {
        Category = category;
    }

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

    public String getHtml() {
        return Html;
    }

    public void setHtml(String Html) {
        this.Html = Html;
    }

    public String getPublishDate() {
        return PublishDate;
    }

    public void setPublishDate(String PublishDate) {
        this.PublishDate = PublishDate;
    }

    /**
     * Returns only what setPublishDateForDisplay stored; it is not computed from PublishDate.
     */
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
     * Reflects only what setIsVideo stored; it is not inferred from VideoUrl being present.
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

    /**
     * Callers must null-check the result before reading nested values, because a missing record is
     * returned as null.
     */
    public RecordBean getRecord() {
        return Record;
    }

    public void setRecord(RecordBean Record) {
        this.Record = Record;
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

    /**
     * Independent of Record.isFeaturedVideo and of the category text; a video in the featured list
     * can still report false here.
     */
    public boolean isIsFeaturedVideo() {
        return IsFeaturedVideo;
    }

    public void setIsFeaturedVideo(boolean IsFeaturedVideo) {
        this.IsFeaturedVideo = IsFeaturedVideo;
    }

    /**
     * Hands back the live list, or null if none was set.
     */
    public List<String> getSymbols() {
        return Symbols;
    }

    public void setSymbols(List<String> Symbols) {
        this.Symbols = Symbols;
    }

    public String getThumbnailImageUrl() {
        return ThumbnailImageUrl;
    }

    public void setThumbnailImageUrl(String ThumbnailImageUrl) {
        this.ThumbnailImageUrl = ThumbnailImageUrl;
    }

    /**
     * Static nested class, so it can be created without an enclosing VideoBean. Several of its
     * fields are typed Object or List<?>, so callers must inspect or cast what they read.
     */
    public static class RecordBean {

        private String urlWords;
        private String htmlBody;
        private String imageUrl;
        private String description;
        private String title;
        private String author;
        /**
         * This field and createdDate_unixts are separate ints with no code linking them; each
         * changes only through its own setter.
         */
        private int createdDate_int;
        private int year;
        /**
         * These Object fields have no declared shape; their getters return whatever was stored,
         * including null.
         */
        private Object articleType;
        private Object productServicesType;
        private Object subscriptionType;
        private Object educationHelpType;
        private Object titleStore;
        private Object titleGlossary;
        private Object titleCommunity;
        private Object stockResearchType;
        private Object multiMediaType;
        /**
         * Lists typed List<?> can be read as Object elements, but only null can be added through
         * these references without a cast.
         */
        private List<?> keyword;
        private List<String> contentType;
        private List<String> section;
        private List<?> column;
        private List<?> feature;
        private List<String> symbol;
        private List<String> company;
        private List<?> ibdSymbols;
        /**
         * Defaults to 0 when never set, which is indistinguishable from an explicit 0.
         */
        private int accessLevel;
        private String authorSlug;
        /**
         * Not derived from ibdSymbols or symbol; the flag and the lists can disagree.
         */
        private boolean hasIBDSymbol;
        private boolean isFeaturedVideo;
        private int id;
        /**
         * Separate from the outer VideoBean.VideoUrl; setting one leaves the other untouched.
         */
        private String videoUrl;
        private String body;
        private int createdDate_unixts;

        public String getUrlWords() {
            return urlWords;
        }

        public void setUrlWords(String urlWords) {
            this.urlWords = urlWords;
        }

        public String getHtmlBody() {
            return htmlBody;
        }

        public void setHtmlBody(String htmlBody) {
            this.htmlBody = htmlBody;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getAccessLevel() {
            return accessLevel;
        }

        public void setAccessLevel(int accessLevel) {
            this.accessLevel = accessLevel;
        }

        public String getAuthorSlug() {
            return authorSlug;
        }

        public void setAuthorSlug(String authorSlug) {
            this.authorSlug = authorSlug;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        /**
         * Named isIsFeaturedVideo, so bean introspection exposes the property as isFeaturedVideo.
         */
        public boolean isIsFeaturedVideo() {
            return isFeaturedVideo;
        }

        public void setIsFeaturedVideo(boolean isFeaturedVideo) {
            this.isFeaturedVideo = isFeaturedVideo;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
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

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public int getCreatedDate_int() {
            return createdDate_int;
        }

        public void setCreatedDate_int(int createdDate_int) {
            this.createdDate_int = createdDate_int;
        }

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public Object getArticleType() {
            return articleType;
        }

        public void setArticleType(Object articleType) {
            this.articleType = articleType;
        }

        public Object getStockResearchType() {
            return stockResearchType;
        }

        public void setStockResearchType(Object stockResearchType) {
            this.stockResearchType = stockResearchType;
        }

        public Object getEducationHelpType() {
            return educationHelpType;
        }

        public void setEducationHelpType(Object educationHelpType) {
            this.educationHelpType = educationHelpType;
        }

        public Object getMultiMediaType() {
            return multiMediaType;
        }

        public void setMultiMediaType(Object multiMediaType) {
            this.multiMediaType = multiMediaType;
        }

        public Object getProductServicesType() {
            return productServicesType;
        }

        public void setProductServicesType(Object productServicesType) {
            this.productServicesType = productServicesType;
        }

        public Object getSubscriptionType() {
            return subscriptionType;
        }

        public void setSubscriptionType(Object subscriptionType) {
            this.subscriptionType = subscriptionType;
        }

        public Object getTitleStore() {
            return titleStore;
        }

        public void setTitleStore(Object titleStore) {
            this.titleStore = titleStore;
        }

        public Object getTitleGlossary() {
            return titleGlossary;
        }

        public void setTitleGlossary(Object titleGlossary) {
            this.titleGlossary = titleGlossary;
        }

        public Object getTitleCommunity() {
            return titleCommunity;
        }

        public void setTitleCommunity(Object titleCommunity) {
            this.titleCommunity = titleCommunity;
        }

        /**
         * Named isHasIBDSymbol, so bean introspection exposes the property as hasIBDSymbol.
         */
        public boolean isHasIBDSymbol() {
            return hasIBDSymbol;
        }

        public void setHasIBDSymbol(boolean hasIBDSymbol) {
            this.hasIBDSymbol = hasIBDSymbol;
        }

        /**
         * Stored as a 32-bit int, so any value passed in must already fit that range.
         */
        public int getCreatedDate_unixts() {
            return createdDate_unixts;
        }

        public void setCreatedDate_unixts(int createdDate_unixts) {
            this.createdDate_unixts = createdDate_unixts;
        }

        public List<String> getContentType() {
            return contentType;
        }

        public void setContentType(List<String> contentType) {
            this.contentType = contentType;
        }

        public List<String> getSection() {
            return section;
        }

        public void setSection(List<String> section) {
            this.section = section;
        }

        public List<?> getColumn() {
            return column;
        }

        public void setColumn(List<?> column) {
            this.column = column;
        }

        public List<?> getFeature() {
            return feature;
        }

        public void setFeature(List<?> feature) {
            this.feature = feature;
        }

        public List<String> getSymbol() {
            return symbol;
        }

        public void setSymbol(List<String> symbol) {
            this.symbol = symbol;
        }

        public List<String> getCompany() {
            return company;
        }

        public void setCompany(List<String> company) {
            this.company = company;
        }

        /**
         * Returns the stored wildcard list as is, possibly null.
         */
        public List<?> getIbdSymbols() {
            return ibdSymbols;
        }

        public void setIbdSymbols(List<?> ibdSymbols) {
            this.ibdSymbols = ibdSymbols;
        }

        public List<?> getKeyword() {
            return keyword;
        }

        public void setKeyword(List<?> keyword) {
            this.keyword = keyword;
        }
    }
}
