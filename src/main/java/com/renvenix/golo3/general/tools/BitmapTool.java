/*
 * Shrinks a bitmap by repeated halving until its JPEG encoding at quality 90 fits within a size
 * limit given in kilobytes.
 */
package com.renvenix.golo3.general.tools;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 图片工具
 */
public class BitmapTool {

    /**
     * 按比例缩小图片，直到 JPEG 压缩后不超过 maxKb；已满足时返回原图
     */
    public static Bitmap decodeBitmapBySize(Bitmap bitmap, int maxKb) {
        Bitmap result = bitmap;
        // Each pass halves both sides, e.g. 1000x800 becomes 500x400. The loop also stops once
        // either side reaches 1, so a very small limit can still be exceeded.
        while (jpegSize(result) > maxKb * 1024L && result.getWidth() > 1 && result.getHeight() > 1) {
            Bitmap scaled = Bitmap.createScaledBitmap(result, Math.max(1, result.getWidth() / 2), Math.max(1, result.getHeight() / 2), true);
            // Only intermediate copies are recycled; the caller's bitmap is never recycled here.
            if (result != bitmap) result.recycle();
            result = scaled;
        }
        return result;
    }

    private static long jpegSize(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.size();
    }
}
