/*
 * Holds one app entry: its names, an icon resource and enabled, hidden and visible flags. It can
 * be passed between Android components as a Parcelable, and CREATOR is the factory the platform
 * uses to rebuild it.
 */
package com.calvolor.dynamicisland.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AppDetail implements android.os.Parcelable {

    /**
     * Parcelable requires a static field with exactly this name.
     */
    public static final Creator<AppDetail> CREATOR = new AppDetailCreator();
    public boolean enabled;
    public boolean visible;
    public String packageName;

    public String className;

    public String appName;

    public int iconResId;

    public boolean hidden = false;

    /**
     * A new entry starts visible, not hidden and not enabled.
     */
    public AppDetail() {
        this.visible = true;
    }

    public final int describeContents() {
        // Returning 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * The read order in the Parcel constructor must match this order exactly. Each boolean is
     * written as one byte, 1 or 0.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appName);
        dest.writeString(this.packageName);
        dest.writeString(this.className);
        dest.writeInt(this.iconResId);
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hidden ? (byte) 1 : (byte) 0);
        dest.writeByte(this.visible ? (byte) 1 : (byte) 0);
    }

    public AppDetail(Parcel in) {
        this.visible = true;
        this.appName = in.readString();
        this.packageName = in.readString();
        this.className = in.readString();
        this.iconResId = in.readInt();
        // Any non-zero byte reads back as true.
        this.enabled = in.readByte() != 0;
        this.hidden = in.readByte() != 0;
        this.visible = in.readByte() != 0;
    }
}
