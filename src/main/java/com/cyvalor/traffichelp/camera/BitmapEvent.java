/*
 * Wraps a Bitmap so it can be posted on EventBus; CustomCameraActivity keeps the latest one it
 * receives.
 */
package com.cyvalor.traffichelp.camera;

import android.graphics.Bitmap;

public class BitmapEvent {
    private Bitmap mBitmap;

    public BitmapEvent(Bitmap bitmap){
        mBitmap = bitmap;
    }

    public Bitmap getBitmap(){
        return mBitmap;
    }
}
