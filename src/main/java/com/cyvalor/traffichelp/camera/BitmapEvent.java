package com.cyvalor.traffichelp.camera;

import android.graphics.Bitmap;

/**
 * EventBus payload; CustomCameraActivity keeps the latest one's bitmap as the photo to save.
 */
public class BitmapEvent {
    private Bitmap mMsg;

    public BitmapEvent(Bitmap message){
        mMsg = message;
    }

    public Bitmap getMsg(){
        return mMsg;
    }
}
