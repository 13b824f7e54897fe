/*
 * Stand-in for a Bluetooth LE accessory (battery monitor, tyre-pressure sensor): what it
 * advertises, as the scan result a phone's scanner hands the app. A test hands it to
 * Robolectric's LE scanner shadow (addScanResult).
 */
package stubdevices;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import java.nio.charset.StandardCharsets;

public class BleSensor {

    public final String name;
    public final String address;
    public final int rssi;

    public BleSensor(String name, String address, int rssi) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
    }

    /** One advertisement: the flags record and the complete local name record (type 0x09). */
    public ScanResult advertisement() {
        byte[] text = name.getBytes(StandardCharsets.UTF_8);
        byte[] bytes = new byte[3 + 2 + text.length];
        bytes[0] = 2;
        bytes[1] = 0x01;
        bytes[2] = 0x06;
        bytes[3] = (byte) (text.length + 1);
        bytes[4] = 0x09;
        System.arraycopy(text, 0, bytes, 5, text.length);
        // Stamped with System.nanoTime rather than SystemClock.elapsedRealtimeNanos, the clock a
        // real scan result's timestamp counts from.
        return new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address), ScanRecord.parseFromBytes(bytes),
                rssi, System.nanoTime());
    }
}
