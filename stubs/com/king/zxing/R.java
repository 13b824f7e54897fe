// Stand-in for ZXingLite's resource class (com.king.zxing.R); its ids are the app's, as in a merged build.
package com.king.zxing;

public final class R {
    public static final class id {
        public static final int line = com.renvenix.golo3.R.id.line;
    }
}
