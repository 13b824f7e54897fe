/*
 * Forwards screen lifecycle calls to a wrapped BaseDiag: onResume starts the handler's animation
 * and passes it on through diag, onPause switches to background, onDestroy tears down dialogs.
 * onResume uses the view handler before checking iDiag, so it must not be null; the two start
 * methods skip the null check.
 */
package com.velneria.diag;

public class CarHandlerMain {

    protected BaseDiag iDiag;

    public CarHandlerMain(BaseDiag iDiag) {
        this.iDiag = iDiag;
    }

    public void start(String serialNo){
        iDiag.start(serialNo);
    }

    public void start4CheckStatus(String serialNo) {
        iDiag.start4CheckStatus(serialNo);
    }

    public void onResume(String serialNo, IDagViewHandler viewHandler) {
        viewHandler.startAnimation();
        if (iDiag != null) {
            iDiag.diag(serialNo, viewHandler);
        }
    }

    public void cancel() {
        if (iDiag != null) {
            iDiag.cancel();
        }
    }

    public void onPause() {
        if (iDiag != null) {
            iDiag.switchBackground();
        }
    }

    public void onDestroy() {
        if (iDiag != null) {
            iDiag.onDestroy();
        }
    }
}
