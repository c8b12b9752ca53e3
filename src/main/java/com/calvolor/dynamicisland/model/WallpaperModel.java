/*
 * Represents one page of wallpaper results read from JSON: a success value, a next-page token and
 * the list of items. Items come from Gson or from one of four constructors, which fill different
 * subsets of fields: one sets only viewtype, and the others set image data and leave the remaining
 * fields at their defaults. Constructor-built items therefore keep viewtype 0 unless the
 * one-argument form is used.
 */
package com.calvolor.dynamicisland.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WallpaperModel {
    @SerializedName("success") public String success;
    @SerializedName("nextPageToken") public String nextPageToken;
    @SerializedName("items") public List<Item> items;

    /**
     * Takes an ArrayList but stores the same reference in a List field, so later changes to the
     * caller's list show through items.
     */
    public WallpaperModel(String success, String nextPageToken, ArrayList<Item> items) {
        this.success = success;
        this.nextPageToken = nextPageToken;
        this.items = items;
    }

    public static class Item {
        @SerializedName("id") public String id="";
        /**
         * uId has no initializer, so it stays null unless set directly or by the eight-argument
         * constructor, while every other string starts empty.
         */
        @SerializedName("u_id") public String uId;
        @SerializedName("title") public String title="";
        @SerializedName("image_url") public String imageUrl="";
        @SerializedName("thumb_url") public String thumbUrl="";
        @SerializedName("tag") public String tag="";
        @SerializedName("height") public String height="";
        @SerializedName("width") public String width="";
        @SerializedName("download") public String download="";
        @SerializedName("date_time") public String dateTime="";
        @SerializedName("status") public String status="";
        @SerializedName("action") public String action="";
        /**
         * Like viewtype in the other models, this has no SerializedName, so Gson reads it only
         * from a key literally named viewtype.
         */
        public int viewtype=0;
        public Item(int viewtype) {
            this.viewtype = viewtype;
        }
        public int getViewtype() {
            return viewtype;
        }
        public Item(String id, String title, String imageUrl, String thumbUrl, String tag, String height, String width) {
            this.id = id;
            this.title = title;
            this.imageUrl = imageUrl;
            this.thumbUrl = thumbUrl;
            this.tag = tag;
            this.height = height;
            this.width = width;
        }
        /**
         * In this four-argument form, thumbUrl, height, width and the remaining strings keep their
         * empty defaults, and uId stays null.
         */
        public Item(String id, String title, String imageUrl,String tag) {
            this.id = id;
            this.title = title;
            this.imageUrl = imageUrl;
            this.tag = tag;
        }
        public Item(String id, String title, String imageUrl, String thumbUrl, String tag, String height, String width, String uid) {
            this.id = id;
            this.title = title;
            this.imageUrl = imageUrl;
            this.thumbUrl = thumbUrl;
            this.tag = tag;
            this.height = height;
            this.width = width;
            this.uId = uid;
        }

    }
}
