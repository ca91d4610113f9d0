/** Stand-in for Umeng share's image media (not served): an image from the app's resources. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends BaseMediaObject {
    public final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
