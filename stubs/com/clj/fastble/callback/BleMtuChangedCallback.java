// Stand-in for FastBle's BleMtuChangedCallback (com.clj.fastble), not served by any registry.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

/** Result of BleManager.setMtu, delivered on the main thread. */
public abstract class BleMtuChangedCallback {
    public abstract void onSetMTUFailure(BleException exception);

    public abstract void onMtuChanged(int mtu);
}
