/*
 * Builds a fixed 112-byte record from one shared static CarkeyInfo. initCarKeyInfo fills its
 * fields, and getCarKeyInfo serializes them into a shared buffer, writing each int as four
 * little-endian bytes. initCarKeyInfo must run first, or the record serializes as all zeros.
 */
package com.velneria.utils;

import java.util.Arrays;

public class CarKeyUtil {
    /**
     * Both the record and the output buffer are single static objects, so every caller reads and
     * overwrites the same state.
     */
    private static CarkeyInfo gCarkeyInfo = new CarkeyInfo();
    private static byte[] garrCarkeyInfo = new byte[112];

    public static void initCarKeyInfo(int index,int times,byte[] garrCarkeyPK)
    {
        gCarkeyInfo.keyIndex = index;

        int i;
        for (i = 0; i < 16; ++i)
            gCarkeyInfo.odbSn[i] = (byte)(i + 1);

        gCarkeyInfo.rspIncTimes = times;
        gCarkeyInfo.offDecNum = 0x4321;
        gCarkeyInfo.serverDateH = 0x1122;
        gCarkeyInfo.serverDateL = 0x2345;
        gCarkeyInfo.userDateH = 0x3344;
        gCarkeyInfo.userDateL = 0x3456;

        // garrCarkeyPK must hold at least 64 bytes, and only the first 64 are copied.
        for (i = 0; i < 64; ++i)
            gCarkeyInfo.pubKey[i] = garrCarkeyPK[i];

        Arrays.fill(gCarkeyInfo.rfu, (byte)0);
    }

    public static byte[] getCarKeyInfo()
    {
        // Layout: index at 0-3, odbSn at 4-19, rspIncTimes at 20-23, offDecNum at 24-27, then each
        // date pair low word first, pubKey at 44-107 and rfu at 108-111. Each call returns the
        // same buffer object.
        System.arraycopy(int2bytes(gCarkeyInfo.keyIndex),0,garrCarkeyInfo,0,4);
        System.arraycopy(gCarkeyInfo.odbSn,0,garrCarkeyInfo,4,16);
        System.arraycopy(int2bytes(gCarkeyInfo.rspIncTimes),0,garrCarkeyInfo,20,4);
        System.arraycopy(int2bytes(gCarkeyInfo.offDecNum),0,garrCarkeyInfo,24,4);
        System.arraycopy(int2bytes(gCarkeyInfo.serverDateL),0,garrCarkeyInfo,28,4);
        System.arraycopy(int2bytes(gCarkeyInfo.serverDateH),0,garrCarkeyInfo,32,4);
        System.arraycopy(int2bytes(gCarkeyInfo.userDateL),0,garrCarkeyInfo,36,4);
        System.arraycopy(int2bytes(gCarkeyInfo.userDateH),0,garrCarkeyInfo,40,4);
        System.arraycopy(gCarkeyInfo.pubKey,0,garrCarkeyInfo,44,64);
        System.arraycopy(gCarkeyInfo.rfu,0,garrCarkeyInfo,108,4);
        return garrCarkeyInfo;
    }

    private static byte[] int2bytes(int a) {
        byte[] b = new byte[4];

        for (int i = 0; i < 4; i++) {
            // Writes the lowest byte first, so 0x4321 becomes 21 43 00 00.
            b[i] = (byte)(a >> (i*8));
        }

        return b;
    }

    private static class CarkeyInfo{
        public int keyIndex;
        byte[] odbSn = new byte[16];
        int rspIncTimes;
        int offDecNum;
        int serverDateL;
        int serverDateH;
        int userDateL;
        int userDateH;
        byte[] pubKey = new byte[64];
        byte[] rfu = new byte[4];
    }
}
