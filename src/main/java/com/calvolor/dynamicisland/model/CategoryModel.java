package com.calvolor.dynamicisland.model;

import app.annotations.b;

import java.util.List;

public class CategoryModel {
    @b("success") public String success;
    @b("nextPageToken") public String nextPageToken;
    /**
     * Starts as null rather than an empty list, so check for null before iterating.
     */
    @b("items") public List<Item> items = null;

    public static class Item {
        @b("id") public String id;
        @b("cat_name") public String catName;
        @b("cat_tags") public String catTags;
        @b("cat_image") public String catImage;
        @b("cat_type") public String catType;
        public int viewtype;
        /**
         * This is Item's only constructor, so there is no no-arg one; it sets only viewtype and
         * leaves the other fields null.
         */
        public Item(int viewtype) {
            this.viewtype = viewtype;
        }
        public int getViewtype() {
            return viewtype;
        }
    }
}
