/*
 * Carries ad configuration read by Gson: one identifier string per network and format, call and
 * swipe counts as ints, and two lists of promotional entries sharing the ItemsCustom shape. Java
 * field names can change freely, but each SerializedName string must match its JSON key exactly,
 * or that field stays at its default.
 */
package com.calvolor.dynamicisland.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AppidModel {
    @SerializedName("Adx") public String adx;
    @SerializedName("Native_facebook") public String nativeFacebook;
    @SerializedName("Interstitial_facebook") public String interstitialFacebook;
    @SerializedName("Banner_id_fb") public String bannerIdFb;
    @SerializedName("Native_Banner_facebook") public String nativeBannerFacebook;
    @SerializedName("Banner_admob") public String bannerAdmob;
    @SerializedName("Interstitial_admob") public String interstitialAdmob;
    @SerializedName("Native_admob") public String nativeAdmob;
    @SerializedName("Appid_admob") public String appidAdmob;
    @SerializedName("Appopen_admob") public String appopenAdmob;
    @SerializedName("Banner_adx") public String bannerAdx;
    @SerializedName("Interstitial_adx") public String interstitialAdx;
    @SerializedName("Native_adx") public String nativeAdx;
    @SerializedName("Appid_adx") public String appidAdx;
    @SerializedName("Appopen_adx") public String appopenAdx;
    @SerializedName("custom_ads") public String customAds;
    @SerializedName("UnityId") public String unityId;
    @SerializedName("Unity_Interstitial_Id") public String unityInterstitialId;
    @SerializedName("Unity_Banner_Id") public String unityBannerId;
    @SerializedName("Interstitial_call") public int interstitialCall;
    @SerializedName("Native_call") public int nativeCall;
    /**
     * Here Interstitial_swipe is an int, while AdDialogueModel reads the same key as a String, so
     * the two classes accept different value types for it.
     */
    @SerializedName("Interstitial_swipe") public int interstitialSwipe;

    /**
     * Both lists start null and stay null when their key is absent, so callers must check before
     * iterating; items_devloper keeps its spelling to match the feed.
     */
    @SerializedName("items_custom") public ArrayList<ItemsCustom> itemsCustom = null;
    @SerializedName("items_devloper") public ArrayList<ItemsCustom> itemsDevloper = null;

    /**
     * Declared without static, so creating one with new needs an enclosing AppidModel instance;
     * both lists hold this same type.
     */
    public class ItemsCustom{
        @SerializedName("action") public String action;
        @SerializedName("qureka") public String qureka;
        @SerializedName("appname") public String appname;
        @SerializedName("url") public String url;
        @SerializedName("des") public String des;
        @SerializedName("icon") public String icon;
        @SerializedName("iconmid") public String iconmid;
        @SerializedName("iconbig") public String iconbig;
        @SerializedName("banner") public String banner;
    }
}
