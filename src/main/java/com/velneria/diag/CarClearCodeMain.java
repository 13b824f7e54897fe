/*
 * Wraps a NewClearCode in the CarHandlerMain lifecycle, and tryStart forwards only while the
 * wrapped object is a NewClearCode.
 */
package com.velneria.diag;

import android.content.Context;

public class CarClearCodeMain extends CarHandlerMain {

    public CarClearCodeMain(Context context) {
        super(new NewClearCode(context));
    }

    public void tryStart(String serialNo) {
        if (iDiag instanceof NewClearCode) {
            ((NewClearCode) iDiag).tryStart(serialNo);
        }
    }
}
