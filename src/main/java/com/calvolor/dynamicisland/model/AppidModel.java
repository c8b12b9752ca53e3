package com.calvolor.dynamicisland.model;

import app.annotations.b;

import java.util.ArrayList;

public class AppidModel {
    @b("Adx") public String adx;
    @b("Native_facebook") public String nativeFacebook;
    @b("Interstitial_facebook") public String interstitialFacebook;
    @b("Banner_id_fb") public String bannerIdFb;
    @b("Native_Banner_facebook") public String nativeBannerFacebook;
    @b("Banner_admob") public String bannerAdmob;
    @b("Interstitial_admob") public String interstitialAdmob;
    @b("Native_admob") public String nativeAdmob;
    @b("Appid_admob") public String appidAdmob;
    @b("Appopen_admob") public String appopenAdmob;
    @b("Banner_adx") public String bannerAdx;
    @b("Interstitial_adx") public String interstitialAdx;
    @b("Native_adx") public String nativeAdx;
    @b("Appid_adx") public String appidAdx;
    @b("Appopen_adx") public String appopenAdx;
    @b("custom_ads") public String customAds;
    @b("UnityId") public String unityId;
    @b("Unity_Interstitial_Id") public String unityInterstitialId;
    @b("Unity_Banner_Id") public String unityBannerId;
    @b("Interstitial_call") public int interstitialCall;
    @b("Native_call") public int nativeCall;
    @b("Interstitial_swipe") public int interstitialSwipe;

    /**
     * Both lists start as null and stay null until assigned, so check for null before iterating.
     */
    @b("items_custom") public ArrayList<ItemsCustom> itemsCustom = null;
    /**
     * Uses the same ItemsCustom type as itemsCustom, so both lists carry identical entry fields.
     */
    @b("items_devloper") public ArrayList<ItemsCustom> itemsDevloper = null;

    /**
     * ItemsCustom is an inner, non-static class, so each instance needs an enclosing AppidModel,
     * created as model.new ItemsCustom().
     */
    public class ItemsCustom{
        @b("action") public String action;
        @b("qureka") public String qureka;
        @b("appname") public String appname;
        @b("url") public String url;
        @b("des") public String des;
        @b("icon") public String icon;
        @b("iconmid") public String iconmid;
        @b("iconbig") public String iconbig;
        @b("banner") public String banner;
    }
}
