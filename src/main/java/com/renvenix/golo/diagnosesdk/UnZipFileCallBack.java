/*
 * The unzip worker thread calls these: onUnZipFileing first, then at most one of the other two.
 */
package com.renvenix.golo.diagnosesdk;

/**
 * 诊断软件包解压回调
 */
public interface UnZipFileCallBack {

    /**
     * @param zipPath   解压的压缩包
     * @param unZipPath 解压出的软件目录
     */
    void onUnZipFileFinish(String zipPath, String unZipPath);

    void onUnZipFileFailed();

    void onUnZipFileing();
}
