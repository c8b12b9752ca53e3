package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvolor.dynamicisland.entity.AppDetail;

/**
 * Parcelable creator; kind 7 builds AppDetail entries.
 */
public final class m_2 implements Parcelable.Creator<AppDetail> {
    public final int kind;

    public m_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final AppDetail createFromParcel(Parcel in) {
        return new AppDetail(in);
    }

    @Override
    public final AppDetail[] newArray(int size) {
        return new AppDetail[size];
    }
}
