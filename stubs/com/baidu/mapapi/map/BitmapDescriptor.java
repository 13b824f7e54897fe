// Stand-in for the Baidu map SDK's BitmapDescriptor (com.baidu.mapapi), not served by any registry.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/** An icon for a marker. */
public class BitmapDescriptor {
    private final Bitmap mBitmap;

    BitmapDescriptor(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }
}
