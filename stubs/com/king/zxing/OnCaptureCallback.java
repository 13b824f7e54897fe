// Stand-in for ZXingLite 1.x's OnCaptureCallback (com.king.zxing), not served by any registry.
package com.king.zxing;

public interface OnCaptureCallback {
    /** A decoded code's text; return true when the result is handled, false to keep scanning. */
    boolean onResultCallback(String result);
}
