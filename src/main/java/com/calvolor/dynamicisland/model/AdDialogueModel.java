/*
 * Holds one JSON record read by Gson, each field bound to the exact key in its SerializedName, so
 * keys such as packag must keep the spelling the feed uses.
 */
package com.calvolor.dynamicisland.model;

import com.google.gson.annotations.SerializedName;

public class AdDialogueModel {
    @SerializedName("name") public String name;
    @SerializedName("des") public String des;
    @SerializedName("type") public String type;
    @SerializedName("newversionname") public String newversionname;
    @SerializedName("force") public String force;
    @SerializedName("superforce") public String superforce;
    @SerializedName("packag") public String packag;
    @SerializedName("icon_app") public String iconApp;
    @SerializedName("what") public String what;
    /**
     * Gson fails on a non-numeric value for these two ints, unlike interstitialSwipe, which is
     * kept as text.
     */
    @SerializedName("Interstitial_call") public int interstitialCall;
    @SerializedName("Native_call") public int nativeCall;
    @SerializedName("Interstitial_swipe") public String interstitialSwipe;
}
