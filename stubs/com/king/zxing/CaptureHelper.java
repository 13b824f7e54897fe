// Stand-in for ZXingLite 1.x's CaptureHelper (com.king.zxing), not served by any registry.
// Shows the camera preview on the SurfaceView and decodes its frames with ZXing (com.google.zxing:core).
package com.king.zxing;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressWarnings("deprecation")
public class CaptureHelper implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String TAG = "CaptureHelper";

    private final Activity activity;
    private final SurfaceView surfaceView;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();
    private final MultiFormatReader reader = new MultiFormatReader();
    private OnCaptureCallback callback;
    private Camera camera;
    private boolean hasSurface;
    private boolean resumed;
    private boolean vibrate;
    private boolean supportVerticalCode;

    /**
     * viewfinderView is ignored, unlike ZXingLite, which draws possible result points on it while
     * decoding.
     */
    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView) {
        this.activity = activity;
        this.surfaceView = surfaceView;
    }

    public void setOnCaptureCallback(OnCaptureCallback callback) {
        this.callback = callback;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    /** Also tries each frame turned by 90 degrees, for codes held upright. */
    public CaptureHelper supportVerticalCode(boolean support) {
        this.supportVerticalCode = support;
        return this;
    }

    public void onCreate() {
        surfaceView.getHolder().addCallback(this);
    }

    public void onResume() {
        resumed = true;
        if (hasSurface) openCamera(surfaceView.getHolder());
    }

    public void onPause() {
        resumed = false;
        closeCamera();
    }

    public void onDestroy() {
        closeCamera();
        decoder.shutdownNow();
    }

    private void openCamera(SurfaceHolder holder) {
        if (camera != null) return;
        try {
            camera = Camera.open();
            if (camera == null) return;
            // No preview size or focus mode is set here, and the display is always turned 90
            // degrees, whereas ZXingLite's camera setup picks a preview size and a focus mode.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            Log.w(TAG, "camera unavailable", e);
            closeCamera();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera cam) {
        Camera.Size size = cam.getParameters().getPreviewSize();
        final int width = size.width, height = size.height;
        decoder.execute(() -> {
            Result result = decode(data, width, height);
            if (result == null && supportVerticalCode) result = decode(rotate(data, width, height), height, width);
            final String text = result == null ? null : result.getText();
            main.post(() -> {
                if (camera == null || !resumed) return;
                if (text != null) {
                    if (vibrate) {
                        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                        if (v != null) v.vibrate(200);
                    }
                    if (callback != null && callback.onResultCallback(text)) return;
                }
                camera.setOneShotPreviewCallback(this);
            });
        });
    }

    private Result decode(byte[] yuv, int width, int height) {
        try {
            // The whole frame is decoded, whereas ZXingLite by default decodes only the part under
            // the viewfinder frame.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, false);
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException | IllegalArgumentException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    /** Turns the luminance plane of a frame clockwise by 90 degrees. */
    private static byte[] rotate(byte[] data, int width, int height) {
        byte[] out = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                out[x * height + height - y - 1] = data[x + y * width];
            }
        }
        return out;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        if (resumed) openCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        closeCamera();
    }
}
