// Stand-in for FastBle's BleException (com.clj.fastble), not served by any registry.
package com.clj.fastble.exception;

/** Why a BLE operation failed: a code and a description. */
public class BleException {
    public static final int ERROR_CODE_GATT = 101;
    public static final int ERROR_CODE_OTHER = 102;

    /**
     * No getCode or getDescription here, unlike FastBle's BleException; only toString shows these.
     */
    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() { return "BleException{code=" + code + ", description='" + description + "'}"; }
}
