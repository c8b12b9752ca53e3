/*
 * Rebuilds AppDetail objects through AppDetail's Parcel constructor and allocates AppDetail arrays
 * of the requested size for unmarshalling.
 */
package com.calvolor.dynamicisland.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of AppDetail entries.
 */
public final class AppDetailCreator implements Parcelable.Creator<AppDetail> {
    @Override
    public final AppDetail createFromParcel(Parcel in) {
        return new AppDetail(in);
    }

    @Override
    public final AppDetail[] newArray(int size) {
        return new AppDetail[size];
    }
}
