// Stand-in for okgo's StringCallback (com.lzy.okgo), not served by any registry.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/** Hears a call's body as text on the main thread: onSuccess for 2xx, onError otherwise. */
public abstract class StringCallback {
    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {
    }
}
