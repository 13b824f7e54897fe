/*
 * Builds a CarHandlerMain that drives a NewRemoteDiag for the given context.
 */
package com.velneria.diag;

import android.content.Context;

public class RemoteDiagMain extends CarHandlerMain {
    
    public RemoteDiagMain(Context context) {
        super(new NewRemoteDiag(context));
    }

}
