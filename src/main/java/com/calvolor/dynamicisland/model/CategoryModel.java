/*
 * Models one page of category results: a success value, a token for the next page, and the items,
 * each of which can also be built with just a view type.
 */
package com.calvolor.dynamicisland.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryModel {
    @SerializedName("success") public String success;
    @SerializedName("nextPageToken") public String nextPageToken;
    @SerializedName("items") public List<Item> items = null;

    public static class Item {
        @SerializedName("id") public String id;
        @SerializedName("cat_name") public String catName;
        @SerializedName("cat_tags") public String catTags;
        @SerializedName("cat_image") public String catImage;
        @SerializedName("cat_type") public String catType;
        /**
         * Without SerializedName, Gson fills this only from a key literally named viewtype;
         * otherwise parsed items keep 0.
         */
        public int viewtype;
        public Item(int viewtype) {
            this.viewtype = viewtype;
        }
        public int getViewtype() {
            return viewtype;
        }
    }
}
