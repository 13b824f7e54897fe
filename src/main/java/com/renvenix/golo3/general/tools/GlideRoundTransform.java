/*
 * Applies a Glide bitmap transformation that rounds image corners. The radius is given in dp and
 * converted to pixels once, at construction. That pixel radius feeds the disk cache key, equals
 * and hashCode alike, so Glide treats two instances with the same radius as the same
 * transformation and can reuse results cached for either.
 */
package com.renvenix.golo3.general.tools;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide 圆角变换，圆角半径单位为 dp
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.renvenix.golo3.general.tools.GlideRoundTransform";

    private final int radius;

    public GlideRoundTransform(float dp) {
        // Uses the system display density, e.g. 8 dp at density 2.0 gives 16 px.
        this.radius = Math.round(Resources.getSystem().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The radius is part of the key, so images rounded with different radii never share a
        // cache entry.
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }
}
