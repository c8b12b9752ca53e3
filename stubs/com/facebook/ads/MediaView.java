// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk), which no registry here serves.
// It shows no ads: every load answers "no fill" through onError, posted to the main looper.
// An empty ViewGroup.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
