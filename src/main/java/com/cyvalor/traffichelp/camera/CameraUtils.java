/*
 * Keeps one shared back-camera instance: openCamera releases any earlier one, then opens, orients
 * and connects it to a surface and frame callback; startPreview and stopPreview do nothing until
 * it is open, and releaseCamera clears it.
 */
package com.cyvalor.traffichelp.camera;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 后置摄像头的打开、预览与释放
 */
public class CameraUtils {
    private static Camera sCamera;

    // 打开后置摄像头，设置预览方向、显示面和帧回调
    public static void openCamera(Activity activity, SurfaceHolder holder, Camera.PreviewCallback callback) throws IOException {
        // Releasing first lets openCamera be called again without the earlier camera still held.
        releaseCamera();
        sCamera = Camera.open(backCameraId(new Camera.CameraInfo()));
        sCamera.setDisplayOrientation(calculateCameraPreviewOrientation(activity));
        sCamera.setPreviewDisplay(holder);
        sCamera.setPreviewCallback(callback);
    }

    public static void startPreview() {
        if (sCamera != null) sCamera.startPreview();
    }

    public static void stopPreview() {
        if (sCamera != null) sCamera.stopPreview();
    }

    public static void releaseCamera() {
        if (sCamera != null) {
            sCamera.setPreviewCallback(null);
            sCamera.stopPreview();
            sCamera.release();
            sCamera = null;
        }
    }

    // 找到后置摄像头并把其信息填入 info；没有时返回 0，info 设为后置、0 度
    private static int backCameraId(Camera.CameraInfo info) {
        // If no camera faces back, id 0 is used with back-facing, 0-degree info, so the
        // orientation then depends on the display rotation alone.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) return i;
        }
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 0;
        return 0;
    }

    public static int calculateCameraPreviewOrientation(Activity activity) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        backCameraId(info);
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
        }
        // Example: sensor orientation 90 with the display at ROTATION_270 gives (90 - 270 + 360) %
        // 360 = 180; adding 360 keeps the result non-negative.
        return (info.orientation - degrees + 360) % 360;
    }
}
