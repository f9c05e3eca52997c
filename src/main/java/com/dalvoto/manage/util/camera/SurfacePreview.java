/*
 * Drives the hardware camera through the surface's lifecycle: the camera opens when the surface is
 * created, its preview restarts when the surface changes, and it is released when the surface is
 * destroyed. switchCamera flips the facing flag, releases the current camera and reopens, so the
 * camera field holds at most one open camera. takePicture does nothing while no camera is open.
 */
package com.dalvoto.manage.util.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * The camera preview of the clock-in photo screen: shows the back camera (or the front one after
 * switchCamera; isSwitch tells which) and takes the picture.
 */
public class SurfacePreview extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "SurfacePreview";
    private final SurfaceHolder holder;
    private Camera camera;
    /**
     * True while the front camera is in use.
     */
    public boolean isSwitch = false;

    public SurfacePreview(Context context) {
        super(context);
        holder = getHolder();
        holder.addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        // A change can arrive while no camera is open (none of the wanted facing, or open failed),
        // so it must not touch a null camera.
        if (camera == null || surfaceHolder.getSurface() == null) {
            return;
        }
        camera.stopPreview();
        startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        releaseCamera();
    }

    public void takePicture(Camera.PictureCallback callback) {
        if (camera != null) {
            camera.takePicture(null, null, callback);
        }
    }

    public void switchCamera() {
        // The flag is flipped before reopening because openCamera picks the facing from it, and
        // the old camera is released first so only one is held.
        isSwitch = !isSwitch;
        releaseCamera();
        openCamera();
    }

    private void openCamera() {
        // The first camera with the wanted facing is opened; if none matches or opening throws,
        // the field is left as it was and no preview starts.
        int facing = isSwitch ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                try {
                    camera = Camera.open(i);
                } catch (RuntimeException e) {
                    Log.e(TAG, "camera " + i + " can't be opened", e);
                    return;
                }
                // Turns the shown preview by 90 degrees.
                camera.setDisplayOrientation(90);
                startPreview();
                return;
            }
        }
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            Log.e(TAG, "preview can't start", e);
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
