package com.calvolor.dynamicisland.model;

import app.annotations.b;

/**
 * Interstitial_call and Native_call are ints, but Interstitial_swipe below is a String here and an
 * int in AppidModel.
 */
public class AdDialogueModel {
    @b("name") public String name;
    @b("des") public String des;
    @b("type") public String type;
    @b("newversionname") public String newversionname;
    @b("force") public String force;
    @b("superforce") public String superforce;
    @b("packag") public String packag;
    @b("icon_app") public String iconApp;
    @b("what") public String what;
    @b("Interstitial_call") public int interstitialCall;
    @b("Native_call") public int nativeCall;
    @b("Interstitial_swipe") public String interstitialSwipe;
}
