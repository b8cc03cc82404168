/*
 * Holds one event as Gson reads it from the API, with nested types for its translation, event and
 * music type, artist, venue and image attachments, all Serializable. getImageUrl is the one
 * method: it picks an attachment by its location name and joins three of that attachment's fields
 * into an image path.
 */
package com.almedex.gezginfest.network.model;

import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EventModel implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("code")
    public String code;
    @SerializedName("name")
    public String name;
    @SerializedName("slug")
    public String slug;
    @SerializedName("status")
    public int status;
    @SerializedName("event_date")
    public String eventDate;
    @SerializedName("event_hour")
    public String eventHour;
    @SerializedName("door_open")
    public String doorOpen;
    @SerializedName("close_hour")
    public String closeHour;
    @SerializedName("featured_status")
    public int featuredStatus;
    @SerializedName("is_allday")
    public boolean isAllDay;
    @SerializedName("homepage_featured_status")
    public int homepageFeaturedStatus;
    @SerializedName("list_featured_status")
    public int listFeaturedStatus;
    @SerializedName("prices")
    public List<TicketPricesModel> prices;

    @SerializedName("facebook_address")
    public String facebookAddress;

    @SerializedName("youtube_video")
    public String youtubeVideo;

    @SerializedName("video_url")
    public String videoUrl;

    @SerializedName("spotify_url")
    public String spotifyUrl;

    @SerializedName("is_favorited")
    public boolean isFavorited;

    public String sectionTitle;
    public boolean isSection = false;
    public boolean clockEnabled = false;


    @SerializedName("attachments")
    public List<EventAttachmentModel> attachments;

    @SerializedName("translation")
    public Translation translation;
    @SerializedName("short_description")
    public String shortDescription;

    @SerializedName("event_type")
    public EventTypeModel eventType;

    @SerializedName("music_type")
    public EventTypeModel musicType;

    @SerializedName("artist")
    public ArtistModel artist;

    @SerializedName("venue")
    public Venue venue;




    /**
     * Returns path/length/fileName of the first attachment whose location name equals name; for
     * example, path "img/events", length "640" and file "a.jpg" give "img/events/640/a.jpg". Every
     * attachment checked before a match needs a non-null location and location name, or equals
     * throws a NullPointerException. When nothing matches, findFirst yields an empty Optional and
     * get throws NoSuchElementException. The flatMap over a one-element stream acts as a plain
     * map.
     */
    public String getImageUrl(String name) throws Exception{
        return Stream.of(attachments).filter((value) -> value.attachmentLocation.name.equals(name))
                .flatMap(eventAttachmentModel -> Stream.of(eventAttachmentModel.attachmentPath+"/"+eventAttachmentModel.attachmentLocation.length+"/"+eventAttachmentModel.attachmentFileName)).findFirst().get();
    }

    public static class Translation implements Serializable{
        @SerializedName("name")
        public String name;
        @SerializedName("description")
        public String description;
    }

    /**
     * Unlike Translation, this class and the model classes after it are inner classes, so each
     * instance is tied to an enclosing EventModel.
     */
    public class EventTypeModel implements Serializable{
        @SerializedName("id")
        public int id;
        @SerializedName("code")
        public String code;
        @SerializedName("translation")
        public Translation translation;
    }

    public class ArtistModel implements Serializable{
        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
    }

    public class Venue implements Serializable{
        @SerializedName("translation")
        public Translation translation;
    }

    public class EventAttachmentModel implements Serializable{
        @SerializedName("id")
        public int id;
        @SerializedName("attachment_location_id")
        public int attachmentLocationId;
        @SerializedName("attachment_file_name")
        public String attachmentFileName;
        @SerializedName("attachment_path")
        public String attachmentPath;
        @SerializedName("attachment_content_type")
        public String attachmentContentType;

        @SerializedName("type")
        public TypeModel attachmentType;

        @SerializedName("location")
        public TypeModel attachmentLocation;

        public class TypeModel implements Serializable{
            @SerializedName("id")
            public int id;
            /**
             * Kept as a String; getImageUrl uses it as the middle path segment.
             */
            @SerializedName("length")
            public String length;

            @SerializedName("name")
            public String name;

            @SerializedName("created_at")
            public String createdAt;
            @SerializedName("updated_at")
            public String updatedAt;
        }
    }

}
