/*
 * Decodes a binary data-stream frame into the shared static TrackStatusInfo. handData reads a
 * 16-bit length field at offset 4 and copies the payload from offset 9. From the payload it reads
 * an entry count, then walks 6-byte entries: a 2-byte id read by readbigu16 and a 4-byte value
 * read by handValue. Each known id is stored through its setter, some scaled by 100. The info
 * object is created once and reused, so fields missing from a frame keep their earlier values. The
 * optional Runnable runs after every call.
 */
package com.velneria.activity.car.ble;

import com.renvenix.golo3.business.interfaces.map.model.TrackStatusInfo;
import com.renvenix.golo3.general.six.utils.L;

public class BleDataStreamResultHandler {
    /**
     * Shared across calls and created on first use; each frame overwrites only the fields whose
     * ids it contains.
     */
    public static TrackStatusInfo bleStatusInfo;

    /**
     * Read unsigned 16bit number from source(Big-endian).
     *
     * @param src source bytes
     * @param startIndex first position of the first byte
     * @return unsigned 16bit number
     */
    private static int readbigu16(byte[] src, int startIndex) {
        int addr = 0;

        // The high byte is shifted up 8 and the low byte is OR-ed in, so bytes 0x01, 0x2C give
        // 0x012C = 300.
        addr = (src[startIndex] & 0xff) << 8;
        addr = addr | ((src[startIndex + 1] & 0xff));
        return addr;
    }


    /**
     * Parses a data stream frame: a 16bit entry count followed by entries of
     * a 16bit id and a 32bit value each.
     */
    public static void handData(byte[] data, Runnable r) {
        if (bleStatusInfo == null) {
            bleStatusInfo = new TrackStatusInfo();
        }
        // The payload length is the 16-bit field at offset 4 minus 7; a field of 19 gives 12. A
        // null array or one shorter than 6 bytes gives 0, so nothing is parsed but the callback
        // still runs.
        int len = (data != null && data.length >= 6) ? readbigu16(data, 4) - 3 - 4 : 0;
        if (len > 0) {
            byte[] dsrArray = new byte[len];
            // The copy is limited to data.length - 14 and to len. A 30-byte frame with len 12
            // copies min(16, 12) = 12 bytes; if fewer bytes are available, the rest of dsrArray
            // stays zero.
            int dsrArraylen = Math.max(0, Math.min(data.length - 14, len));
            if (dsrArraylen > 0) {
                System.arraycopy(data, 9, dsrArray, 0, dsrArraylen);
            }
            int collNum = dsrArraylen >= 2 ? readbigu16(dsrArray, 0) : 0;
            // The count is capped by the entries that fit in the copied bytes: 12 copied bytes
            // allow (12 - 2) / 6 = 1 entry even if the count field says 5.
            collNum = Math.min(collNum, Math.max(0, (dsrArraylen - 2) / 6));
            for (int i = 0; i < collNum; i++) {
                // Entry i starts at offset 2 + 6i; entry 1's id is at bytes 8–9 and its value at
                // bytes 10–13.
                int id = readbigu16(dsrArray, 2 + i * 6);

                int value = handValue(dsrArray, i);
                L.i("BleDataStreamResultHandler", "handData", "id=" + Integer.toHexString(id) + " value=" + value);
                // Ids with no matching case are logged above and otherwise ignored.
                switch (id) {
                    case 0x0001:
                        bleStatusInfo.setMonhighbeamlamp("" + value);
                        break;
                    case 0x0002:
                        bleStatusInfo.setMondippedheadlamp("" + value);
                        break;
                    case 0x0008:
                        bleStatusInfo.setMonsidelamp("" + value);
                        break;
                    case 0x0015:
                        bleStatusInfo.setMonbrakelamp("" + value);
                        break;
                    case 0x0180:
                        bleStatusInfo.setMonleftfrontdoor("" + value);
                        break;
                    case 0x0181:
                        bleStatusInfo.setLeftfrontdoorlock("" + value);
                        break;
                    case 0x0188:
                        bleStatusInfo.setMonrightfrontdoor("" + value);
                        break;
                    case 0x0189:
                        bleStatusInfo.setRightfrontdoorlock("" + value);
                        break;
                    case 0x0190:
                        bleStatusInfo.setMonleftbackdoor("" + value);
                        break;
                    case 0x0191:
                        bleStatusInfo.setLeftbackdoorlock("" + value);
                        break;
                    case 0x0198:
                        bleStatusInfo.setMonrightbackdoor("" + value);
                        break;
                    case 0x0199:
                        bleStatusInfo.setRightbackdoorlock("" + value);
                        break;
                    case 0x01F0:
                        // Dividing by 100.0 keeps two decimals in the stored string: 1234 becomes
                        // "12.34".
                        bleStatusInfo.setMonvoltage((value / 100.0) + "");
                        break;
                    case 0x01e0:
                        bleStatusInfo.setMonbackdoor("" + value);
                        break;
                    case 0x01D8:
                        bleStatusInfo.setTopwindow("" + value);
                        break;
                    case 0x01B0:
                        bleStatusInfo.setLeftfrontwindow("" + value);
                        break;
                    case 0x01B8:
                        bleStatusInfo.setRightfrontwindow("" + value);
                        break;
                    case 0x01C0:
                        bleStatusInfo.setLeftbackwindow("" + value);
                        break;
                    case 0x01C8:
                        bleStatusInfo.setRightbackwindow("" + value);
                        break;
                    case 0x02C0:
                        bleStatusInfo.setMonseatbelt("" + value);
                        break;

                    case 0x0281:
                        bleStatusInfo.setMongears("" + value);
                        break;
                    case 0x0290:
                        bleStatusInfo.setMonodometer((value / 100.0) + "");
                        break;
                    case 0x0370:
                        bleStatusInfo.setMonaircondition("" + value);
                        break;
                    case 0x0360:
                        bleStatusInfo.setMonparking("" + value);
                        break;
                    case 0x0300: {
                        // Values under 100 after scaling are stored as 0: 9950 gives 99.5, stored
                        // as "0", while 150000 gives "1500".
                        double v = value / 100.0;
                        if (v < 100)
                            v = 0;
                        bleStatusInfo.setMonenginespeed(((int) v) + "");
                    }
                    break;
                    case 0x0303:
                        bleStatusInfo.setMonairinflowtemp((value / 100.0) + "");
                        break;
                    case 0x0305:
                        bleStatusInfo.setMonwatertemp((value / 100.0) + "");
                        break;
                    case 0x030B:
                        // The cast drops the fraction, so 6789 is stored as "67".
                        bleStatusInfo.setMoncarspeed(((int) (value / 100.0)) + "");
                        break;
                    // Writes the same field as 0x030B, so whichever of the two ids comes later in
                    // a frame wins.
                    case 0x031b:
                        bleStatusInfo.setMoncarspeed(((int) (value / 100.0)) + "");
                        break;
                    case 0x02A5:
                        bleStatusInfo.setMonfoglamp("" + value);
                        break;


                    case 0x040D:
                        bleStatusInfo.setMonoilpercent((value / 100.0) + "");
                        break;
                    case 0x0404:
                        // Division binds before string concatenation, so this is integer division:
                        // 1234 gives "12".
                        bleStatusInfo.setMonoillife("" + value / 100);
                        break;
                    case 0x041E:
                        bleStatusInfo.setMonairflow((value / 100.0) + "");
                        break;
                    case 0x040F:
                        bleStatusInfo.setMonoilaverage((value / 100.0) + "");
                        break;
                    case 0x0514:
                        bleStatusInfo.setMonoilinstantaneous((value / 100.0) + "");
                        break;
                    case 0x0513:
                        bleStatusInfo.setMonoilinstantaneoush((value / 100.0) + "");
                        break;
                    case 0x050C:
                        bleStatusInfo.setMoncarlock("" + value);
                        break;
                    case 0x050B:
                        bleStatusInfo.setMonhazardlamp("" + value);
                        break;
                    case 0x0509:
                        bleStatusInfo.setMonturnleftlamp("" + value);
                        break;
                    case 0x050A:
                        bleStatusInfo.setMonturnrightlamp("" + value);
                        break;
                    case 0x0510:
                        bleStatusInfo.setMonwindscreenwiper("" + value);
                        break;
                    case 0x0512:
                        bleStatusInfo.setMonuseoilsum((value / 100.0) + "");
                        break;
                    case 0x0511:
                        bleStatusInfo.setMonremaimileage((value / 100.0) + "");
                        break;
                    case 0x051B:
                        bleStatusInfo.setMonmileageid("" + value / 100);
                        break;
                    case 0x051A:
                        bleStatusInfo.setMonaddmileage((value / 100.0) + "");
                        break;
                    case 0x040C:
                        bleStatusInfo.setMonremainoil((value / 100.0) + "");
                        break;
                    case 0x0516:
                        bleStatusInfo.setMonaccelerator("" + value);
                        break;
                    case 0x0515:
                        // Integer division as well: 4599 is stored as "45".
                        bleStatusInfo.setMacceleratorfootboarddepth(value / 100 + "");
                        break;
                    case 0x0295:
                        bleStatusInfo.setMonabs("" + value);
                        break;
                    case 0x029D:
                        bleStatusInfo.setMonsrs("" + value);
                        break;
                    case 0x02A1:
                        bleStatusInfo.setMonecm("" + value);
                        break;
                    case 0X0AF0:
                        bleStatusInfo.setAppmonvoltage(value / 100.0 + "");
                        break;
                }
            }
        }
        // Runs after parsing whether or not any entry was stored.
        if (r != null) {
            r.run();
        }
    }

    /**
     * Reads the big-endian 32bit value of the i-th entry.
     */
    private static int handValue(byte[] dataArray, int i) {
        // The value follows the 2-byte id of entry i, so entry 0's value is bytes 4–7. The four
        // bytes are packed big-endian into a signed int, so a first byte of 0x80 or above gives a
        // negative value.
        int dataindex = 2 + i * 6 + 2;
        int val = 0;
        val |= ((dataArray[dataindex] & 0xff) << 24);
        val |= (((dataArray[dataindex + 1] & 0xff)) << 16);
        val |= (((dataArray[dataindex + 2] & 0xff)) << 8);
        val |= (((dataArray[dataindex + 3] & 0xff)));
        return val;
    }
}
