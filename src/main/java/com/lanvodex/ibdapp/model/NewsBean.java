/*
 * Models one news item as a mutable data holder that Android can pass between components inside a
 * Parcel. It also holds three nested types: VideoInfoBean for per-video details, SotdData for a
 * stock snapshot, and AdsProperty for an ad-targeting pair. Setters and getters only assign and
 * return plain fields, with no checks and no copying, so a list handed in is the same list handed
 * back. writeToParcel and the protected Parcel constructor walk the fields in one fixed order, and
 * CREATOR calls that constructor when a parcel is read. Whether an item counts as an ad is derived
 * from the presence of an AdsProperty rather than stored.
 */
package com.lanvodex.ibdapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class NewsBean implements Parcelable {
    private boolean isAds = false;
    /**
     * Ad-targeting pair. A non-null value is what makes isAds() true. It is not written to the
     * parcel, so a copy read back through CREATOR has null here.
     */
    private AdsProperty adsProperty;

    public AdsProperty getAdsProperty() {
        return adsProperty;
    }

    public void setAdsProperty(AdsProperty property) {
        adsProperty = property;
    }

    /**
     * Computed rather than stored. For example, setAdsProperty(new AdsProperty(k, v)) makes this
     * true and setAdsProperty(null) makes it false again.
     */
    public boolean isAds() {
        return null != adsProperty;
    }

    /**
     * Written first in the parcel, as an int, and read first. It is 0 when never set.
     */
    private int Id;
    /**
     * Not written to the parcel, so a copy rebuilt by CREATOR has 0 here whatever the source held.
     */
    private int searchId;
    private String Title;
    private String Author;
    private String AuthorUrl;
    private String Abstract;
    private String Html;
    private String PublishDate;
    private String ModifiedDate;
    private String PublishDateForDisplay;
    private String ImageUrl;
    private String Section;
    private String Column;
    private String Feature;
    private String Url;
    /**
     * Boolean fields travel in the parcel as one byte each, 1 for true and 0 for false.
     */
    private boolean IsVideo;
    private String AccessLevel;
    private boolean IsPremium;
    private boolean IsEducation;
    private String VideoUrl;
    private String VideoCaptionsUrl;
    private boolean IsFeaturedVideo;
    /**
     * Parceled with writeStringList and read with createStringArrayList, so the copy gets its own
     * ArrayList holding the same strings in the same order.
     */
    private List<String> Symbols;

    public boolean isIsFeaturedVideo() {
        return IsFeaturedVideo;
    }

    public void setIsFeaturedVideo(boolean isFeaturedVideo) {
        IsFeaturedVideo = isFeaturedVideo;
    }

    public List<String> getSymbols() {
        return Symbols;
    }

    public void setSymbols(List<String> symbols) {
        Symbols = symbols;
    }

    private String ThumbnailImageUrl;
    private String ThumbnailImage150SizeUrl;

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getThumbnailImage150SizeUrl() {
        return ThumbnailImage150SizeUrl;
    }

    public void setThumbnailImage150SizeUrl(String thumbnailImage150SizeUrl) {
        ThumbnailImage150SizeUrl = thumbnailImage150SizeUrl;
    }

    /**
     * Parceled right after ThumbnailImage150SizeUrl and before indexInResponse.
     */
    private String Text;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getSearchId() {
        return searchId;
    }

    public void setSearchId(int searchId) {
        this.searchId = searchId;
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

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public void setModifiedDate(String ModifiedDate) {
        this.ModifiedDate = ModifiedDate;
    }

    public String getPublishDateForDisplay() {
        return PublishDateForDisplay;
    }

    public void setPublishDateForDisplay(String PublishDateForDisplay) {
        this.PublishDateForDisplay = PublishDateForDisplay;
    }

    /**
     * Stores the given reference in relatedStockData, and getRelatedCheckUpBeans returns that same
     * list. The list is not parceled, so it is null on a copy read from a Parcel.
     */
    public void setRelatedCheckupBeans(List<CheckupBean> relatedCheckupBeans) {
        this.relatedStockData = relatedCheckupBeans;
    }

    public List<CheckupBean> getRelatedCheckUpBeans() {
        return relatedStockData;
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

    public String getVideoCaptionsUrl() {
        return VideoCaptionsUrl;
    }

    public void setVideoCaptionsUrl(String VideoCaptionsUrl) {
        this.VideoCaptionsUrl = VideoCaptionsUrl;
    }

    /**
     * Backed by videoInfo. After reading from a parcel this is never null, because the Parcel
     * constructor creates the ArrayList that readTypedList fills.
     */
    public List<VideoInfoBean> getVideoInfos() {
        return videoInfo;
    }

    public void setVideoInfos(List<VideoInfoBean> videoInfo) {
        this.videoInfo = videoInfo;
    }

    public String getThumbnailImageUrl() {
        return ThumbnailImageUrl;
    }

    public void setThumbnailImageUrl(String ThumbnailImageUrl) {
        this.ThumbnailImageUrl = ThumbnailImageUrl;
    }

    /**
     * Related stock entries held only in memory; writeToParcel skips this field.
     */
    private List<CheckupBean> relatedStockData;

    public List<String> getSymbolsInBody() {
        return SymbolsInBody;
    }

    public void setSymbolsInBody(List<String> symbolsInBody) {
        SymbolsInBody = symbolsInBody;
    }

    /**
     * Held only in memory, like relatedStockData; writeToParcel does not write it.
     */
    private List<String> SymbolsInBody;
    private List<VideoInfoBean> videoInfo;

    /**
     * Leaves every field at its Java default except indexInResponse, which its initializer sets to
     * -1.
     */
    public NewsBean() {
    }

    public void setIndexInResponse(int indexInResponse) {
        this.indexInResponse = indexInResponse;
    }

    /**
     * Stays -1 until setIndexInResponse is called. It is parceled as an int, so a copy keeps
     * whatever value was set.
     */
    private int indexInResponse = -1;

    public int getIndexInResponse() {
        return indexInResponse;
    }

    public String getRequestRouteUrl() {
        return requestRouteUrl;
    }

    public boolean isPartnerPerspective() {
        return IsPartnerPerspective;
    }

    public void setPartnerPerspective(boolean partnerPerspective) {
        IsPartnerPerspective = partnerPerspective;
    }

    public boolean isAmplifiedContent() {
        return IsAmplifiedContent;
    }

    public void setAmplifiedContent(boolean amplifiedContent) {
        IsAmplifiedContent = amplifiedContent;
    }

    public String getSponsorLogoUrl() {
        return SponsorLogoUrl;
    }

    public void setSponsorLogoUrl(String sponsorLogoUrl) {
        SponsorLogoUrl = sponsorLogoUrl;
    }

    /**
     * Six string fields, parceled in the order videoId, videoName, videoCategory, videoLength,
     * videoProducer, videoPublishDate. Swapping any two writes without swapping the matching reads
     * would hand each value to the wrong field.
     */
    public static class VideoInfoBean implements Parcelable {
        private String videoId;

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public String getVideoCategory() {
            return videoCategory;
        }

        public void setVideoCategory(String videoCategory) {
            this.videoCategory = videoCategory;
        }

        public String getVideoLength() {
            return videoLength;
        }

        public void setVideoLength(String videoLength) {
            this.videoLength = videoLength;
        }

        public String getVideoProducer() {
            return videoProducer;
        }

        public void setVideoProducer(String videoProducer) {
            this.videoProducer = videoProducer;
        }

        public String getVideoPublishDate() {
            return videoPublishDate;
        }

        public void setVideoPublishDate(String videoPublishDate) {
            this.videoPublishDate = videoPublishDate;
        }

        private String videoName;
        private String videoCategory;


        public VideoInfoBean() {
        }

        /**
         * Returning 0 declares that the parcel carries no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.videoId);
            dest.writeString(this.videoName);
            dest.writeString(this.videoCategory);
            dest.writeString(this.videoLength);
            dest.writeString(this.videoProducer);
            dest.writeString(this.videoPublishDate);
        }

        private String videoLength;
        private String videoProducer;
        private String videoPublishDate;

        /**
         * Must read in exactly the order writeToParcel writes, because Parcel values carry no
         * names, only positions.
         */
        protected VideoInfoBean(Parcel in) {
            this.videoId = in.readString();
            this.videoName = in.readString();
            this.videoCategory = in.readString();
            this.videoLength = in.readString();
            this.videoProducer = in.readString();
            this.videoPublishDate = in.readString();
        }

        /**
         * NewsBean's Parcel constructor passes this to readTypedList, which calls createFromParcel
         * once for each element.
         */
        public static final Parcelable.Creator<VideoInfoBean> CREATOR = new Parcelable.Creator<VideoInfoBean>() {
            @Override
            public VideoInfoBean createFromParcel(Parcel source) {
                return new VideoInfoBean(source);
            }

            @Override
            public VideoInfoBean[] newArray(int size) {
                return new VideoInfoBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Values go out in a fixed order that the Parcel constructor mirrors line for line. A new
     * field needs its write and its read at the same position in both methods. searchId,
     * relatedStockData, SymbolsInBody, SotdData and adsProperty are not written, so they read back
     * as 0 or null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Id);
        dest.writeString(this.Title);
        dest.writeString(this.Author);
        dest.writeString(this.AuthorUrl);
        dest.writeString(this.Abstract);
        dest.writeString(this.Html);
        dest.writeString(this.PublishDate);
        dest.writeString(this.ModifiedDate);
        dest.writeString(this.PublishDateForDisplay);
        dest.writeString(this.ImageUrl);
        dest.writeString(this.Section);
        dest.writeString(this.Column);
        dest.writeString(this.Feature);
        dest.writeString(this.Url);
        // The ternary turns the boolean into a single byte; the reader treats any non-zero byte as
        // true.
        dest.writeByte(this.IsVideo ? (byte) 1 : (byte) 0);
        dest.writeString(this.AccessLevel);
        dest.writeByte(this.IsPremium ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsEducation ? (byte) 1 : (byte) 0);
        dest.writeString(this.VideoUrl);
        dest.writeString(this.VideoCaptionsUrl);
        dest.writeByte(this.IsFeaturedVideo ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.Symbols);
        dest.writeString(this.ThumbnailImageUrl);
        dest.writeString(this.ThumbnailImage150SizeUrl);
        dest.writeString(this.Text);
        // Carried across so a copy keeps its position, including the -1 default.
        dest.writeInt(this.indexInResponse);
        dest.writeString(this.requestRouteUrl);
        // Writes the list size and then each VideoInfoBean through its own writeToParcel, in list
        // order.
        dest.writeTypedList(this.videoInfo);
        dest.writeByte(this.IsPartnerPerspective ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsAmplifiedContent ? (byte) 1 : (byte) 0);
        dest.writeString(this.SponsorLogoUrl);
        // Last value in the parcel. Any field added after it must also be read after
        // sponsorWebsiteURL in the constructor.
        dest.writeString(this.sponsorWebsiteURL);
    }

    /**
     * Reads in the same order writeToParcel writes. A mismatch shifts every later read onto the
     * wrong field; for example, reading Author before Title would swap those two strings, and a
     * readInt in a string slot would misalign everything after it.
     */
    protected NewsBean(Parcel in) {
        this.Id = in.readInt();
        this.Title = in.readString();
        this.Author = in.readString();
        this.AuthorUrl = in.readString();
        this.Abstract = in.readString();
        this.Html = in.readString();
        this.PublishDate = in.readString();
        this.ModifiedDate = in.readString();
        this.PublishDateForDisplay = in.readString();
        this.ImageUrl = in.readString();
        this.Section = in.readString();
        this.Column = in.readString();
        this.Feature = in.readString();
        this.Url = in.readString();
        // Any non-zero byte means true, matching the 1 or 0 written for each boolean.
        this.IsVideo = in.readByte() != 0;
        this.AccessLevel = in.readString();
        this.IsPremium = in.readByte() != 0;
        this.IsEducation = in.readByte() != 0;
        this.VideoUrl = in.readString();
        this.VideoCaptionsUrl = in.readString();
        this.IsFeaturedVideo = in.readByte() != 0;
        this.Symbols = in.createStringArrayList();
        this.ThumbnailImageUrl = in.readString();
        this.ThumbnailImage150SizeUrl = in.readString();
        this.Text = in.readString();
        this.indexInResponse = in.readInt();
        this.requestRouteUrl = in.readString();
        // readTypedList fills a list the caller supplies, so an empty one is created first. This
        // also guarantees videoInfo is non-null after reading.
        this.videoInfo = new ArrayList<VideoInfoBean>();
        in.readTypedList(this.videoInfo, VideoInfoBean.CREATOR);
        this.IsPartnerPerspective = in.readByte() != 0;
        this.IsAmplifiedContent = in.readByte() != 0;
        this.SponsorLogoUrl = in.readString();
        this.sponsorWebsiteURL = in.readString();
    }

    public void setRequestRouteUrl(String requestRouteUrl) {
        this.requestRouteUrl = requestRouteUrl;
    }

    /**
     * Stock snapshot that holds prices as doubles and volume, ratings and ranking as ints. Its
     * only constructor takes a Parcel, so code outside this package and its subclasses gets
     * instances through CREATOR.
     */
    public static class SotdData implements Parcelable {
        private int PostId;
        private String companyName;
        private String symbol;
        private double price;
        private double priceChange;
        private double pricePercentChange;
        /**
         * Held as an int, so values above 2,147,483,647 cannot be stored here.
         */
        private int volume;
        private int volumePercentChange;
        private String captureDate;
        private int compositeRating;
        private int industryGroupRanking;
        private String emergingPattern;
        private String emergingPatternImageURL;
        private String chartImageUrl;
        /**
         * Parceled as a string list, after the three image and pattern strings.
         */
        private List<String> stockAnalysis;

        public int getPostId() {
            return PostId;
        }

        public void setPostId(int postId) {
            this.PostId = postId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getPriceChange() {
            return priceChange;
        }

        public void setPriceChange(double priceChange) {
            this.priceChange = priceChange;
        }

        public double getPricePercentChange() {
            return pricePercentChange;
        }

        public void setPricePercentChange(double pricePercentChange) {
            this.pricePercentChange = pricePercentChange;
        }

        public int getVolume() {
            return volume;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }

        public int getVolumePercentChange() {
            return volumePercentChange;
        }

        public void setVolumePercentChange(int volumePercentChange) {
            this.volumePercentChange = volumePercentChange;
        }

        public String getCaptureDate() {
            return captureDate;
        }

        public void setCaptureDate(String captureDate) {
            this.captureDate = captureDate;
        }

        public int getCompositeRating() {
            return compositeRating;
        }

        public void setCompositeRating(int compositeRating) {
            this.compositeRating = compositeRating;
        }

        public int getIndustryGroupRanking() {
            return industryGroupRanking;
        }

        public void setIndustryGroupRanking(int industryGroupRanking) {
            this.industryGroupRanking = industryGroupRanking;
        }

        public String getEmergingPattern() {
            return emergingPattern;
        }

        public void setEmergingPattern(String emergingPattern) {
            this.emergingPattern = emergingPattern;
        }

        public String getEmergingPatternImageURL() {
            return emergingPatternImageURL;
        }

        public void setEmergingPatternImageURL(String emergingPatternImageURL) {
            this.emergingPatternImageURL = emergingPatternImageURL;
        }


        public String getChartImageUrl() {
            return chartImageUrl;
        }

        public void setChartImageUrl(String chartImageUrl) {
            this.chartImageUrl = chartImageUrl;
        }

        public List<String> getStockAnalysis() {
            return stockAnalysis;
        }

        public void setStockAnalysis(List<String> stockAnalysis) {
            this.stockAnalysis = stockAnalysis;
        }

        /**
         * Reads the fifteen values in exactly the order writeToParcel writes them. Each slot must
         * use the matching read method, since reading an int where a double was written would
         * misalign the rest of the parcel.
         */
        protected SotdData(Parcel in) {
            this.PostId = in.readInt();
            this.companyName = in.readString();
            this.symbol = in.readString();
            this.price = in.readDouble();
            this.priceChange = in.readDouble();
            this.pricePercentChange = in.readDouble();
            this.volume = in.readInt();
            this.volumePercentChange = in.readInt();
            this.captureDate = in.readString();
            this.compositeRating = in.readInt();
            this.industryGroupRanking = in.readInt();
            this.emergingPattern = in.readString();
            this.emergingPatternImageURL = in.readString();
            this.chartImageUrl = in.readString();
            this.stockAnalysis = in.createStringArrayList();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Doubles go through writeDouble and ints through writeInt, in the same sequence the
         * Parcel constructor reads them back.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.PostId);
            dest.writeString(this.companyName);
            dest.writeString(this.symbol);
            dest.writeDouble(this.price);
            dest.writeDouble(this.priceChange);
            dest.writeDouble(this.pricePercentChange);
            dest.writeInt(this.volume);
            dest.writeInt(this.volumePercentChange);
            dest.writeString(this.captureDate);
            dest.writeInt(this.compositeRating);
            dest.writeInt(this.industryGroupRanking);
            dest.writeString(this.emergingPattern);
            dest.writeString(this.emergingPatternImageURL);
            dest.writeString(this.chartImageUrl);
            dest.writeStringList(this.stockAnalysis);
        }

        public static final Parcelable.Creator<SotdData> CREATOR = new Parcelable.Creator<SotdData>() {
            @Override
            public SotdData createFromParcel(Parcel source) {
                return new SotdData(source);
            }

            @Override
            public SotdData[] newArray(int size) {
                return new SotdData[size];
            }
        };
    }

    /**
     * Returns the field that is also named SotdData. Inside this class, the bare name SotdData
     * means that field in expressions and the nested class in type positions. The value is not
     * included in NewsBean's parcel.
     */
    public SotdData getSotdData() {
        return SotdData;
    }

    public void setSotdData(SotdData sotdData) {
        this.SotdData = sotdData;
    }

    /**
     * Rebuilds a NewsBean through the protected Parcel constructor. newArray lets Parcel APIs
     * allocate typed arrays of the right length.
     */
    public static final Parcelable.Creator<NewsBean> CREATOR = new Parcelable.Creator<NewsBean>() {
        @Override
        public NewsBean createFromParcel(Parcel source) {
            return new NewsBean(source);
        }

        @Override
        public NewsBean[] newArray(int size) {
            return new NewsBean[size];
        }
    };
    /**
     * Parceled right after indexInResponse and before the video list.
     */
    private String requestRouteUrl;
    /**
     * The field shares its name with the nested class; only the getter and setter reach it, and it
     * is never parceled.
     */
    private SotdData SotdData;
    /**
     * These four fields are the last values written and read in the parcel, in declaration order.
     */
    private boolean IsPartnerPerspective;
    private boolean IsAmplifiedContent;
    private String SponsorLogoUrl;
    private String sponsorWebsiteURL;

    public void setSponsorWebsiteURL(String sponsorWebsiteURL) {
        this.sponsorWebsiteURL = sponsorWebsiteURL;
    }

    public String getSponsorWebsiteURL() {
        return sponsorWebsiteURL;
    }


    /**
     * Plain key and value pair for ad targeting. It does not implement Parcelable, and NewsBean
     * does not write it to its parcel.
     */
    public static class AdsProperty {
        private String targetKey;
        private String targetValue;

        public AdsProperty(String targetKey, String targetValue) {
            this.targetKey = targetKey;
            this.targetValue = targetValue;
        }

        public String getTargetKey() {
            return targetKey;
        }

        public void setTargetKey(String targetKey) {
            this.targetKey = targetKey;
        }

        public String getTargetValue() {
            return targetValue;
        }

        public void setTargetValue(String targetValue) {
            this.targetValue = targetValue;
        }
    }

}
