package com.calvolor.dynamicisland.model;

import app.annotations.b;

import java.util.ArrayList;
import java.util.List;

public class WallpaperModel {
    @b("success") public String success;
    @b("nextPageToken") public String nextPageToken;
    @b("items") public List<Item> items;

    /**
     * Keeps the caller's ArrayList reference, so later changes to that list show through items.
     */
    public WallpaperModel(String success, String nextPageToken, ArrayList<Item> items) {
        this.success = success;
        this.nextPageToken = nextPageToken;
        this.items = items;
    }

    public static class Item {
        @b("id") public String id="";
        /**
         * uId has no initializer, so it stays null unless set directly, while every other string
         * starts empty.
         */
        @b("u_id") public String uId;
        @b("title") public String title="";
        @b("image_url") public String imageUrl="";
        @b("thumb_url") public String thumbUrl="";
        @b("tag") public String tag="";
        /**
         * Height and width are strings, so parse them before doing any size arithmetic.
         */
        @b("height") public String height="";
        @b("width") public String width="";
        @b("download") public String download="";
        @b("date_time") public String dateTime="";
        @b("status") public String status="";
        @b("action") public String action="";
        public int viewtype=0;
        /**
         * Sets only viewtype; all content strings keep their empty defaults and uId stays null.
         */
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
         * Sets only four fields; thumbUrl, height, width and the rest keep their empty defaults.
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
        }

    }
}
