// Stand-in for FastBle's BleWriteCallback (com.clj.fastble), not served by any registry.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

/** Result of BleManager.write, delivered on the main thread. */
public abstract class BleWriteCallback {
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
