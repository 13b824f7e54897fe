/*
 * Builds outgoing command frames for the device and slices fields out of the frames it returns.
 * shakeHand, setParam and changeTyre lay out frames that start with the bytes AA 41 A1, followed
 * by a length byte, the function code at index 4 and a sub-byte at index 5. Every builder passes
 * its frame to genSignCmd, which appends one CRC-8 byte and writes the final length into index 3.
 * dataVerify checks a received header and CRC, while getData, getFrame, getTyreId, way and
 * getTireData read fixed offsets. crc8 serves both directions, so both ends must use polynomial
 * 0x1D, start value 0xFF and final XOR 0xFF.
 */
package com.renvenix.golo3.tt7n.service;

import android.util.Log;

import com.renvenix.golo3.general.tools.HexUtil;

import java.util.Arrays;

/**
 * 用于发送指令
 */
public class CmdUtils {
    private static String TAG = "CmdUtils";

    /**
     * These are the same function codes as the byte constants below, written as two-digit hex
     * text.
     */
    public static final String FUN_CODE_GETSN = "12";
    public static final String FUN_CODE_SETPARAM = "62";
    public static final String FUN_CODE_SHAKEHAND = "11";
    public static final String FUN_CODE_TIREDATA = "63";
    public static final String FUN_CODE_TIREPAIR = "66";
    /**
     * 握手指令
     */
    public static final byte FUN_SHAKEHAND = 0x11;
    /**
     * 获取设备信息
     */
    public static final byte FUN_GETSN = 0x12;
    /**
     * 设置参数
     */
    public static final byte FUN_SETPARAM = 0x62;
    /**
     * 轮胎数据
     */
    public static final byte FUN_TYRE_DATA = 0x63;
    /**
     * 轮胎修改设置
     */
    public static final byte FUN_TYRE_PAIR = 0x66;
    /**
     * 轮胎删除信号
     */
    public static final byte FUN_TYRE_DELETE = 0x65;
    /**
     * 握手指令->返回值
     */
    public static final byte[] BACK_SHAKEHAND_SUC = new byte[]{};

    /**
     * 获取设备信息->返回值
     */
    public static final byte[] BACK_GETSN_SUC = new byte[]{};

    /**
     * 设置参数->返回值
     */
    public static final byte[] BACK_SETPARAM_SUC = new byte[]{};

    /**
     * 轮胎数据->返回值
     */
    public static final byte[] BACK_TIREDATA = new byte[]{};

    /**
     * 轮胎数据-设置->返回值
     */
    public static final byte[] BACK_TIREDATA_SET_SUC = new byte[]{};

    /**
     * 轮胎数据-设置失败->返回值
     */
    public static final byte[] BACK_TIREDATA_SET_FAIL = new byte[]{};

    //索引
    public static final int TIRE_INDEX = 1100;
    //胎压
    public static final int TIRE_PRESSURE = 1200;
    //温度
    public static final int TIRE_TEMPERATURE = 1300;
    //ID
    public static final int TIRE_ID = 1400;
    //符号
    public static final int TIRE_SIGN = 1500;

    /**
     * 获取握手CMD
     */
    public static byte[] shakeHand(byte[] tel) {
        // The tel bytes go to index 6 onward, so at most 7 fit; a longer array makes arraycopy
        // throw IndexOutOfBoundsException. genSignCmd grows the 13 bytes to 14 and writes 14 into
        // index 3.
        byte[] buff = new byte[13];
        buff[0] = (byte) 0xAA;
        buff[1] = 0x41;
        buff[2] = (byte) 0xA1;
        buff[3] = (byte) buff.length;
        buff[4] = FUN_SHAKEHAND;
        buff[5] = 0x00;
        System.arraycopy(tel, 0, buff, 6, tel.length);
        Log.d(TAG, "shakeHand CMD->" + HexUtil.showHex(buff));
        return genSignCmd(buff);
    }

    /***
     * 获取SN CMD
     */
    public static byte[] getSn() {
        byte[] buff = new byte[]{};
        return genSignCmd(buff);
    }

    /**
     * 设置参数
     *
     * @param maxPressure 最大胎压
     * @param minPressure 最小胎压
     * @param maxTemp     最大温度
     */

    public static byte[] setParam(float maxPressure, float minPressure, int maxTemp) {
        // Pressures are scaled by 10 and truncated, and the temperature is offset by 50. Each
        // value passes through decimal text and back unchanged, and then the byte cast keeps its
        // low 8 bits. Example: setParam(2.5f, 1.5f, 80) gives data bytes 25, 15 and 130 (0x82).
        // With the CRC the frame is 11 bytes, matching the 0x0B already at index 3.
        byte[] buff = new byte[]{
                (byte) 0xAA,
                (byte) 0x41,
                (byte) 0xA1,
                (byte) 0x0B,
                FUN_SETPARAM,
                (byte) 0x00,
                (byte) Integer.parseInt((int) (maxPressure * 10)+"",10),
                (byte) Integer.parseInt((int) (minPressure * 10)+"",10),
                (byte) Integer.parseInt((maxTemp + 50)+"",10),
                (byte) 0x00};
        return genSignCmd(buff);
    }

    /***
     * 修改轮胎数据 CMD
     */
    public static byte[] changeTyre(int newtyreIndex, byte[] tyreBuff) {
        byte[] buff = new byte[14];
        buff[0] = (byte) 0xAA;
        buff[1] = 0x41;
        buff[2] = (byte) 0xA1;
        // The length byte is left zero because genSignCmd writes the final length, 15, into it.
        buff[3] = 0x00;
        buff[4] = FUN_TYRE_DATA;
        // The cast keeps only the low 8 bits of the new index.
        buff[5] = (byte) (newtyreIndex);
        // 复制 tyreBuff[7..13] 共7个字节
        if (tyreBuff.length >= 14) {
            // The copy runs only when tyreBuff has at least 14 bytes; otherwise bytes 6 to 12 stay
            // zero.
            System.arraycopy(tyreBuff, 7, buff, 6, 7);
        }
        buff[13] = 0x00;
        return genSignCmd(buff);
    }

    /***
     * 读取轮胎数据 CMD
     */
    public static byte[] getTyreData(int tyreIndex) {
        byte[] buff = new byte[]{};
        return genSignCmd(buff);
    }

    /***
     * 生成校验CMD
     */
    public static byte[] genSignCmd(byte[] buff) {
        byte[] result = Arrays.copyOf(buff, buff.length + 1);
        // Index 3 is set on the input as well as on the copy, and before crc8 runs, so the
        // checksum covers the final length value. This also means the caller's array is changed by
        // the call. Example: a 10-byte frame becomes 11 bytes, with 0x0B at index 3 and the CRC at
        // index 10.
        result[3] = (byte) result.length;
        buff[3] = (byte) result.length;
        result[buff.length] = crc8(buff);
        return result;
    }

    /**
     * 根据返回数据校验帧头和CRC
     */
    public static boolean dataVerify(byte[] backdata, byte[] clist) {
        // Arrays.copyOf pads with zeros when backdata is shorter than 6 bytes, so the compare sees
        // the zero-padded prefix. The CRC is recomputed over every byte except the last and
        // compared with the last byte.
        boolean isOriginal = Arrays.equals(Arrays.copyOf(backdata, 6), clist);
        boolean isSigned = crc8(Arrays.copyOf(backdata, backdata.length - 1)) == backdata[backdata.length - 1];
        if (!isSigned) {
            Log.e(TAG, "");
        }
        return isOriginal && isSigned;
    }

    /**
     * 获取Data 数据,将前面的6位字节删除，将Crc比较的1位删除
     */
    public static byte[] getData(byte[] backdata) {
        // Drops the 6 header bytes and the trailing CRC byte. A 15-byte frame yields bytes 6 to
        // 13, which is eight data bytes.
        byte[] data = Arrays.copyOfRange(backdata, 6, backdata.length - 1);
        Log.d(TAG, "getData" + " ->" + HexUtil.showHex(data));
        return data;
    }

    /**
     * 获取FrameCrc 数据,将前面的5位字节保留
     */
    public static byte[] getFrame(byte[] backdata) {
        // Keeps indices 0 to 4: the three start bytes, the length byte and the function code.
        return Arrays.copyOfRange(backdata, 0, 5);

    }

    /**
     * 获取 轮胎ID
     */
    public static byte[] getTyreId(byte[] backdata) {
        // A failed check returns three zero bytes rather than null, so callers always get a 3-byte
        // array.
        if (dataVerify(backdata, BACK_TIREDATA)) {
            return Arrays.copyOfRange(backdata, 7, 10);

        } else {
            return new byte[3];
        }
    }

    /**
     * 获取轮胎位置
     */
    public static String way(byte[] backdata) {
        if (backdata.length <= 7) {
            return "";
        }
        // Returns byte 4, the function-code position in built frames, as hex text. Frames of 7
        // bytes or fewer return early.
        return HexUtil.encodeHexStr(new byte[]{backdata[4]});
    }


    /**
     * 根据返回数据 获取胎压温度数据
     *
     * @return 0 错误数据
     */
    public static Object getTireData(byte[] backdata, int index) {
        // The return type depends on index: TIRE_INDEX gives an Integer, TIRE_ID a String,
        // TIRE_PRESSURE a Float, TIRE_TEMPERATURE an Integer and TIRE_SIGN a Byte. Short frames,
        // other function codes and unknown indexes give Integer 0, so callers must cast according
        // to the index they passed.
        if (backdata.length < 8) {
            return 0;
        }
        if (backdata[4] != FUN_TYRE_DATA) {
            return 0;
        }
        switch (index) {
            case TIRE_INDEX:
                return Integer.parseInt(HexUtil.encodeHexStr(new byte[]{backdata[6]}), 16);
            case TIRE_ID:
                return HexUtil.encodeHexStr(new byte[]{backdata[7], backdata[8], backdata[9]});
            case TIRE_PRESSURE:
                // Byte 11 is read back in base 16 as an unsigned value and scaled by 0.025, so a
                // raw 140 gives 3.5. Byte 12 is offset by 50, so a raw 115 gives 65.
                return Integer.valueOf(Integer.parseInt(HexUtil.encodeHexStr(new byte[]{backdata[11]}), 16))* 0.025f;
            case TIRE_TEMPERATURE:
                return  Integer.valueOf(Integer.parseInt(HexUtil.encodeHexStr(new byte[]{backdata[12]}), 16)) - 50;
            case TIRE_SIGN:
                return backdata[backdata.length - 1];
        }


        return 0;
    }


    /**
     * 校验和计算
     */
    public static byte crc8(byte[] pucData) {
        // Computes a CRC-8 over the whole array with polynomial 0x1D, a start value of 0xFF and a
        // final XOR with 0xFF. An empty array gives 0x00.
        byte crc = (byte) 0xFF;
        byte lucPolynomial = 0x1d;
        int lucStartXCrc = 0;

        for (int _int = 0; _int < pucData.length; _int++) {
            // lucStartXCrc advances in step with the loop counter, so each byte is folded in once,
            // in order.
            crc ^= pucData[lucStartXCrc++];
            for (int i = 0; i < 8; i++) {
                if ((crc & 0x80) != 0) {
                    // The compound shift narrows back to a byte, dropping the bit shifted out of
                    // bit 7 before the polynomial is XORed in. The 0x80 test works on the
                    // sign-extended int, so it still checks bit 7.
                    byte _byte = crc <<= 1;
                    byte _byte1 = lucPolynomial;
                    _byte ^= _byte1;
                    crc = (byte) _byte;
                } else {
                    crc <<= 1;
                }
            }
        }
        crc = (byte) (crc ^ 0xff);

        return crc;
    }
}
