/*
 * Byte helpers, zip extraction and builders for the ten-byte command packets the app sends to the
 * device. Each packet builder increments the shared counter Common.mCountNumber and writes the
 * same header, a body length of 3, the low seven bits of that counter and the code 0x22. It then
 * adds a one-byte command and ends with an XOR checksum over bytes 3 to 8, seeded with 0xF0.
 * Builders only return bytes; sending is left to callers, as errorStopDiag does through the SDK
 * callback before stopping the diagnosis. unZipSingle extracts a package and, when it holds
 * lib.cfg, asks MakeLicense to write LICENSE.DAT beside it.
 */
package com.renvenix.golo.diagnosesdk.inspection.utils;

import com.renvenix.golo.diagnosesdk.Common;
import com.renvenix.golo.diagnosesdk.DiagnoseSDK;
import com.renvenix.golo.diagnosesdk.analysis.utils.ByteHexHelper;
import com.renvenix.golo.diagnosesdk.utils.log.LogUtils;
import com.mibevik.expedition.ndk.MakeLicense;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class Tools {

    /**
     * 转换大端模式下的字节数据为整型数据
     */
    public static int readbigu16(byte[] data, int index){
        int value = 0;
        value |= (data[index++]&0xff) << 8;
        value |= (data[index++]&0xff);
        return value;
    }

    /**
     * 给数组重置指定字节
     */
    public static void memset(byte[] chars, byte c, int Length) {
        // Fills only the first Length bytes; a Length above chars.length throws
        // ArrayIndexOutOfBoundsException after the earlier bytes are already set, and zero or
        // negative changes nothing.
        for (int i = 0; i < Length; i++) {
            chars[i] = c;
        }
    }

    /**
     * 转换字节数组为16进制字符串并返回
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        // Null and empty input both give an empty string; otherwise each byte becomes two
        // lowercase hex digits, so {0x0A, (byte) 0xFF} gives "0aff".
        if (src == null || src.length <= 0) {
            return "";
        }
        for (byte b : src) {
            int v = b & 0xFF;
            String hv = Integer.toHexString(v);
            // toHexString drops leading zeros, so 0x0A would come out as "a" without this padding
            // and the output would stop being two characters per byte.
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * 解压体检库程序的zip源文件并返回解压目录
     *
     * @param sZipFile      zip源文件的路径
     * @param fileTempPath  存放解压后文件的目录
     * @return              解压后文件的存放目录；不含“lib.cfg”时为空字符串，生成license失败时为null
     */
    public static String unZipSingle(String sZipFile, String fileTempPath) throws Exception {
        String strUnZipPath = "";
        File filedelete = new File(sZipFile);
        ZipFile zipFile = new ZipFile(filedelete);
        Enumeration<? extends ZipEntry > entries = zipFile.entries();
        String licensePath = "";
        // The canonical base always ends in a separator and is what each entry's resolved path is
        // checked against, so names such as ../x that climb out of fileTempPath are caught.
        String basePath = new File(String.format("%s%s", fileTempPath, File.separator)).getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        while (entries.hasMoreElements()) {
            ZipEntry zipEntry = entries.nextElement();
            //获取输入流
            InputStream is = zipFile.getInputStream(zipEntry);
            //生成文件在本地的全路径
            String strFilePath = String.format("%s%s%s", fileTempPath, File.separator, zipEntry.getName());
            String targetPath = new File(strFilePath).getCanonicalPath();
            // The second test admits an entry that resolves to the base directory itself; on
            // rejection both streams are closed before throwing, and files already written stay on
            // disk.
            if (!targetPath.startsWith(basePath) && !(targetPath + File.separator).equals(basePath)) {
                is.close();
                zipFile.close();
                throw new IOException("Zip entry is outside of the target dir: " + zipEntry.getName());
            }
            //若路径不存在则新建对应文件夹
            File file = new File(strFilePath.substring(0, strFilePath.lastIndexOf(File.separator)));
            if (!file.exists()) {
                file.mkdirs();
            }
            LogUtils.d("autoMakeLicense,entry.getName" +zipEntry.getName());
            //若entry是一个文件夹则继续下一个entry，否则创建其输出流并将输入流中的数据写入输出流中
            if (new File(strFilePath).isDirectory()) {
                continue;
            }
            //判断压缩包中是否有“lib.cfg”文件，若有在记录下对应的解压目录
            if (zipEntry.getName().contains("lib.cfg")) {
                licensePath = strFilePath.substring(0, strFilePath.lastIndexOf("/"));
            }
            OutputStream os = new FileOutputStream(strFilePath);
            byte[] buf = new byte[1024];
            int count = 0;
            // Copies in 1 KB chunks until read reports end of stream.
            while ((count = is.read(buf)) > 0) {
                os.write(buf, 0, count);
            }
            is.close();
            os.close();
        }

        MakeLicense MakeLicense = new MakeLicense();
        //若压缩包中不存在“lib.cfg”文件，则不生成“license.dat”文件
        if (!licensePath.isEmpty()) {
            String licenseFile = String.format("%s/LICENSE.DAT", licensePath);
            LogUtils.d("autoMakeLicense,sZipFile=" + sZipFile + "," + "licensePath=" + licensePath);
            DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("autoMakeLicense,sZipFile=" + sZipFile + "," + "licensePath=" + licenseFile);
            //将“lib.cfg”文件和somode信息生成对应的“license.dat”文件，成功后返回解压目录
            if (MakeLicense.autoMakeLicense(sZipFile, licenseFile)) {
                strUnZipPath = licensePath;
            } else {
                strUnZipPath = null;
            }
        }
        return strUnZipPath;
    }

    /**
     * 设置体检的投递指令延时时间
     *
     * @param outtime 延时时间
     */
    public static void setWaitTime(int outtime) {
        // The value is only stored in the shared Common.mDelayTime; no range check is made and
        // nothing is scheduled here.
        Common.mDelayTime = outtime;
    }

    /**
     * 开始体检命令数据包
     */
    public static byte[] startDiag() {
        //序列号++
        Common.mCountNumber++;
        // The counter is incremented before use, so a counter of 0 sends 1. Past 127 the mask
        // wraps the field, so 128 is sent as 0x00, and bit 7, the end flag, stays clear in every
        // packet built here.
        byte[] bytes = new byte[10];
        //包头头
        bytes[0] = (byte) 0x55;
        bytes[1] = (byte) 0xaa;
        //包结点
        bytes[2] = (byte) 0xF0;
        bytes[3] = (byte) 0xF8;
        //平台标识（0表示手机APP）
        bytes[4] = (byte) 0x00;
        //数据包具体消息体总长度
        bytes[5] = (byte) 0x03;
        //序列号，分包标记，bit0~bit6位表示当前分包序号；bit7，消息结束标志
        bytes[6] = (byte) (Common.mCountNumber & 0x7f);
        //中度服务包体的识别码
        bytes[7] = (byte) 0x22;
        //开始体检标志，包体指令
        bytes[8] = (byte) 0x01;
        //校验异或计算
        byte result = (byte) 0xF0;
        // Trace for counter 1: 0xF0^0xF8=0x08, ^0x00=0x08, ^0x03=0x0B, ^0x01=0x0A, ^0x22=0x28,
        // ^0x01=0x29, so byte 9 is 0x29; bytes 0 to 2 are outside the checksum.
        for (int i = 3; i < 9; i++) {
            result = (byte) (bytes[i] ^ result);
        }
        bytes[9] = result;
        LogUtils.d("apk->dpu【开始诊断】" + bytesToHexString(bytes));
        return bytes;
    }

    /**
     * 结束体检命令数据包
     */
    public static byte[] stopDiag() {
        //序列号++
        Common.mCountNumber++;
        // Same layout as startDiag with command 0x02, so for the same counter value the checksum
        // differs from startDiag's by 0x01 ^ 0x02 = 0x03.
        byte[] bytes = new byte[10];
        //包头头
        bytes[0] = (byte) 0x55;
        bytes[1] = (byte) 0xaa;
        //包结点
        bytes[2] = (byte) 0xF0;
        bytes[3] = (byte) 0xF8;
        //平台标识（0表示手机APP）
        bytes[4] = (byte) 0x00;
        //数据包具体消息体总长度
        bytes[5] = (byte) 0x03;
        //序列号，分包标记，bit0~bit6位表示当前分包序号；bit7，消息结束标志
        bytes[6] = (byte) (Common.mCountNumber & 0x7f);
        //中度服务包体的识别码
        bytes[7] = (byte) 0x22;
        //结束体检标志，包体指令
        bytes[8] = (byte) 0x02;
        //校验异或计算
        byte result = (byte) 0xF0;
        for (int i = 3; i < 9; i++) {
            result = (byte) (bytes[i] ^ result);
        }
        bytes[9] = result;
        LogUtils.d("apk->dpu【结束诊断】" + bytesToHexString(bytes));
        return bytes;
    }

    /**
     * 获取体检命令数据包中除去校验位的命令内容并计算单字节校验值
     *
     * @param str  体检命令数据包字符串
     */
    public static String getCheckData(String str) {
        // The string is encoded with the platform default charset and XORed from byte 3 to the end
        // with seed 0xF0, so bytes 0 to 2 are ignored; a string shorter than four bytes yields the
        // bare seed 0xF0 passed to ByteHexHelper.
        byte[] bytes=str.getBytes();
        int length=bytes.length;
        byte result = (byte) 0xF0;
        for (int i = 3; i < length; i++) {
            result = (byte) (bytes[i] ^ result);
        }
        return ByteHexHelper.byteToHexString(result);
    }

    /**
     * 获取设备状态命令数据包
     */
    public static byte[] getState() {
        // Command 0x03; like every builder it consumes a counter value even if the packet is never
        // sent.
        Common.mCountNumber++;
        byte[] bytes = new byte[10];
        //包头头
        bytes[0] = (byte) 0x55;
        bytes[1] = (byte) 0xaa;
        //包结点
        bytes[2] = (byte) 0xF0;
        bytes[3] = (byte) 0xF8;
        //平台标识（0表示手机APP）
        bytes[4] = (byte) 0x00;
        //数据包具体消息体总长度
        bytes[5] = (byte) 0x03;
        //序列号，分包标记，bit0~bit6位表示当前分包序号；bit7，消息结束标志
        bytes[6] = (byte) (Common.mCountNumber & 0x7f);
        //中度服务包体的识别码
        bytes[7] = (byte) 0x22;
        //包体指令
        bytes[8] = (byte) 0x03;
        //校验异或计算
        byte result = (byte) 0xF0;
        for (int i = 3; i < 9; i++) {
            result = (byte) (bytes[i] ^ result);
        }
        bytes[9] = result;
        LogUtils.d("apk->dpu【获取设备状态】" + bytesToHexString(bytes));
        return bytes;
    }

    /**
     * 获取心跳包命令数据包
     */
    public static byte[] getHeartBeat() {
        // Command 0x04; heartbeats share the one counter with every other command, so each
        // command's own sequence numbers have gaps.
        Common.mCountNumber++;
        byte[] bytes = new byte[10];
        //包头头
        bytes[0] = (byte) 0x55;
        bytes[1] = (byte) 0xaa;
        //包结点
        bytes[2] = (byte) 0xF0;
        bytes[3] = (byte) 0xF8;
        //平台标识（0表示手机APP）
        bytes[4] = (byte) 0x00;
        //数据包具体消息体总长度
        bytes[5] = (byte) 0x03;
        //序列号，分包标记，bit0~bit6位表示当前分包序号；bit7，消息结束标志
        bytes[6] = (byte) (Common.mCountNumber & 0x7f);
        //中度服务包体的识别码
        bytes[7] = (byte) 0x22;
        //包体指令
        bytes[8] = (byte) 0x04;
        //校验异或计算
        byte result = (byte) 0xF0;
        for (int i = 3; i < 9; i++) {
            result = (byte) (bytes[i] ^ result);
        }
        bytes[9] = result;
        LogUtils.d("apk->dpu【心跳包】" + bytesToHexString(bytes));
        return bytes;
    }

    /**
     * Command 0x05, with the same layout, counter rule and checksum as startDiag.
     */
    public static byte[] getSN() {
        Common.mCountNumber++;
        byte[] bytes = new byte[10];
        //包头头
        bytes[0] = (byte) 0x55;
        bytes[1] = (byte) 0xaa;
        //包结点
        bytes[2] = (byte) 0xF0;
        bytes[3] = (byte) 0xF8;
        //平台标识（0表示手机APP）
        bytes[4] = (byte) 0x00;
        //数据包具体消息体总长度
        bytes[5] = (byte) 0x03;
        //序列号，分包标记，bit0~bit6位表示当前分包序号；bit7，消息结束标志
        bytes[6] = (byte) (Common.mCountNumber & 0x7f);
        //中度服务包体的识别码
        bytes[7] = (byte) 0x22;
        //包体指令
        bytes[8] = (byte) 0x05;
        //校验异或计算
        byte result = (byte) 0xF0;
        for (int i = 3; i < 9; i++) {
            result = (byte) (bytes[i] ^ result);
        }
        bytes[9] = result;
        LogUtils.d("apk->dpu【获取序列号】" + bytesToHexString(bytes));
        return bytes;
    }

    /**
     * Command 0x06, with the same layout, counter rule and checksum as startDiag.
     */
    public static byte[] getVin() {
        Common.mCountNumber++;
        byte[] bytes = new byte[10];
        //包头头
        bytes[0] = (byte) 0x55;
        bytes[1] = (byte) 0xaa;
        //包结点
        bytes[2] = (byte) 0xF0;
        bytes[3] = (byte) 0xF8;
        //平台标识（0表示手机APP）
        bytes[4] = (byte) 0x00;
        //数据包具体消息体总长度
        bytes[5] = (byte) 0x03;
        //序列号，分包标记，bit0~bit6位表示当前分包序号；bit7，消息结束标志
        bytes[6] = (byte) (Common.mCountNumber & 0x7f);
        //中度服务包体的识别码
        bytes[7] = (byte) 0x22;
        //包体指令
        bytes[8] = (byte) 0x06;
        //校验异或计算
        byte result = (byte) 0xF0;
        for (int i = 3; i < 9; i++) {
            result = (byte) (bytes[i] ^ result);
        }
        bytes[9] = result;
        LogUtils.d("apk->dpu【获取VIN码】" + bytesToHexString(bytes));
        return bytes;
    }

    /**
     * Command 0x42, with the same layout, counter rule and checksum as startDiag.
     */
    public static byte[] stopDiagReply() {
        Common.mCountNumber++;
        byte[] bytes = new byte[10];
        //包头头
        bytes[0] = (byte) 0x55;
        bytes[1] = (byte) 0xaa;
        //包结点
        bytes[2] = (byte) 0xF0;
        bytes[3] = (byte) 0xF8;
        //平台标识（0表示手机APP）
        bytes[4] = (byte) 0x00;
        //数据包具体消息体总长度
        bytes[5] = (byte) 0x03;
        //序列号，分包标记，bit0~bit6位表示当前分包序号；bit7，消息结束标志
        bytes[6] = (byte) (Common.mCountNumber & 0x7f);
        //中度服务包体的识别码
        bytes[7] = (byte) 0x22;
        //包体指令
        bytes[8] = (byte) 0x42;
        //校验异或计算
        byte result = (byte) 0xF0;
        for (int i = 3; i < 9; i++) {
            result = (byte) (bytes[i] ^ result);
        }
        bytes[9] = result;
        LogUtils.d("apk->dpu【获取VIN码】" + bytesToHexString(bytes));
        return bytes;
    }

    /**
     * 合并两个数组
     */
    public static byte[] getMergeBytes(byte[] buf1, byte[] buf2) {
        // Copies buf1 and then buf2 into a new array, so lengths 10 and 3 give 13 bytes with buf2
        // starting at index 10; a null argument throws NullPointerException.
        int size1 = buf1.length;
        int size2 = buf2.length;
        byte[] buf3 = new byte[size1 + size2];
        for (int i = 0; i < size1; i++) {
            buf3[i] = buf1[i];
        }
        for (int i = 0; i < size2; i++) {
            buf3[size1 + i] = buf2[i];
        }
        return buf3;
    }

    /**
     * 错误结尾，快捷回调
     *
     * @param logStr 快捷回调日志内容，回调状态码为：0
     */
    public static void errorStopDiag(String logStr) {
        //回调log
        DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog(logStr);
        //回调状态
        DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagStatus(0, logStr);
        //发送结束体检给设备
        DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagSendData(stopDiag());
        //停止体检
        DiagnoseSDK.getInstance().stopDiagnose();
    }
}
