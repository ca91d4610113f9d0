/*
 * Opens the back camera when the surface appears and releases it when the surface goes away; each
 * frame given to the preview callback is converted from NV21 to an ARGB bitmap and posted on
 * EventBus as a BitmapEvent.
 */
package com.cyvalor.traffichelp.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.greenrobot.eventbus.EventBus;

/**
 * 相机预览；每一帧转成 Bitmap 后以 BitmapEvent 发到 EventBus
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    public CameraSurfaceView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // The view's context must be an Activity; otherwise the cast fails, the catch prints
            // the error and no preview starts.
            CameraUtils.openCamera((Activity) getContext(), holder, (data, camera) -> {
                Camera.Size size = camera.getParameters().getPreviewSize();
                EventBus.getDefault().post(new BitmapEvent(nv21ToBitmap(data, size.width, size.height)));
            });
            CameraUtils.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        CameraUtils.releaseCamera();
    }

    // NV21 (Y 平面 + VU 交错) 转 ARGB，按 JPEG 的全范围 YCbCr 公式
    private static Bitmap nv21ToBitmap(byte[] data, int w, int h) {
        int[] argb = new int[w * h];
        for (int j = 0; j < h; j++) {
            // The chroma rows are half as many as the luma rows and start after the w*h Y bytes;
            // each 2x2 pixel block shares one V,U pair at the even column i & ~1. For w=4, h=2,
            // pixel (3,1) reads Y at 7, V at 10 and U at 11.
            int uv = w * h + (j >> 1) * w;
            for (int i = 0; i < w; i++) {
                float y = data[j * w + i] & 0xff;
                float v = (data[uv + (i & ~1)] & 0xff) - 128;
                float u = (data[uv + (i & ~1) + 1] & 0xff) - 128;
                argb[j * w + i] = 0xff000000 | clamp(y + 1.402f * v) << 16
                        | clamp(y - 0.344f * u - 0.714f * v) << 8 | clamp(y + 1.772f * u);
            }
        }
        return Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(float c) {
        return Math.max(0, Math.min(255, Math.round(c)));
    }
}
