/*
 * Wraps a NewDiag in the CarHandlerMain lifecycle, and tryStart forwards only while the wrapped
 * object is a NewDiag.
 */
package com.velneria.diag;

import android.content.Context;

public class CarDiagMain extends CarHandlerMain {

    public CarDiagMain(Context context) {
        super(new NewDiag(context));
    }

    public void tryStart(String serialNo) {
        if (iDiag instanceof NewDiag) {
            ((NewDiag) iDiag).tryStart(serialNo);
        }
    }
}
