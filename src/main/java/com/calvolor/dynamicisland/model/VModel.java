/*
 * Represents one page of video results read from JSON, each item holding id, thumbnail, URL, title
 * and language, plus a viewtype number that only the one-argument constructor sets.
 */
package com.calvolor.dynamicisland.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VModel {
    @SerializedName("success") public String success;
    @SerializedName("nextPageToken") public String nextPageToken;
    @SerializedName("items") public List<Item> items;

    public VModel(String success, String nextPageToken, List<Item> items) {
        this.success = success;
        this.nextPageToken = nextPageToken;
        this.items = items;
    }

    public static class Item{
        @SerializedName("id") public String id="";
        @SerializedName("video_thumb") public String videoThumb="";
        @SerializedName("video_url") public String videoUrl="";
        @SerializedName("title") public String title="";
        @SerializedName("language") public String language="";
        public int viewtype=0;
        /**
         * Creates an item whose strings all keep their empty defaults, so viewtype is its only
         * meaningful value.
         */
        public Item(int viewtype) {
            this.viewtype = viewtype;
        }
        public int getViewtype() {
            return viewtype;
        }
        /**
         * The argument order differs from the field order: title comes before videoThumb and
         * videoUrl; viewtype stays 0 here.
         */
        public Item(String id, String title, String videoThumb, String videoUrl,String language) {
            this.id = id;
            this.title = title;
            this.videoThumb = videoThumb;
            this.videoUrl = videoUrl;
            this.language = language;
        }
    }
}
