/*
 * Carries one notification action from NotificationService to the island inside a broadcast. The
 * constructor that takes a Notification.Action copies its title, intent and remote inputs. The
 * Parcel constructor and writeToParcel move the same three fields in the same order.
 */
package com.calvolor.dynamicisland.services;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One notification action as the notification service hands it to the island: its title, its
 * PendingIntent and its RemoteInputs (null when it takes no inline reply).
 */
public class ActionParsable implements Parcelable {
    /**
     * Required by Parcelable so the receiving side can rebuild the list stored under the "actions"
     * extra.
     */
    public static final Creator<ActionParsable> CREATOR = new Creator<ActionParsable>() {
        @Override
        public ActionParsable createFromParcel(Parcel in) {
            return new ActionParsable(in);
        }

        @Override
        public ActionParsable[] newArray(int size) {
            return new ActionParsable[size];
        }
    };

    public String title;
    public PendingIntent pendingIntent;
    public RemoteInput[] remoteInputs;

    public ActionParsable(Notification.Action action) {
        // A missing title becomes an empty string, so readers never get null here.
        this.title = action.title == null ? "" : action.title.toString();
        this.pendingIntent = action.actionIntent;
        this.remoteInputs = action.getRemoteInputs();
    }

    /**
     * Reads must follow the write order in writeToParcel exactly (string, parcelable, typed
     * array); any mismatch corrupts every later field.
     */
    protected ActionParsable(Parcel in) {
        this.title = in.readString();
        this.pendingIntent = in.readParcelable(PendingIntent.class.getClassLoader());
        // Parcel stores a null typed array as a marker and rebuilds it as null, so an action
        // without inline reply keeps remoteInputs null.
        this.remoteInputs = in.createTypedArray(RemoteInput.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeParcelable(pendingIntent, flags);
        dest.writeTypedArray(remoteInputs, flags);
    }
}
