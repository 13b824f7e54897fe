/*
 * A process-wide singleton keeps the callback set by init and sends every log line and status
 * through it, so nothing is reported before init runs. unZipSingleFiles works on a new thread it
 * starts itself. It writes each archive entry under the output folder and reports start, failure
 * or the common subfolder through UnZipFileCallBack, all on that thread. commonFolder narrows the
 * shared folder prefix entry by entry. The start methods log their arguments and report through
 * onDiagStatus at once, while diagnoseReceiveData and stopDiagnose only log.
 */
package com.renvenix.golo.diagnosesdk;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 诊断 SDK 入口：解压车型/EOBD 软件包，接收设备数据并启动体检。
 * The diagnosis engine itself is a native library that is not part of this build, so a started
 * diagnosis or annual inspection ends with status 0 (unknown error) instead of a report.
 */
public class DiagnoseSDK {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static final DiagnoseSDK instance = new DiagnoseSDK();

    private Context context;
    private DiagnoseCallBack diagnoseCallBack;

    private DiagnoseSDK() {
    }

    public static DiagnoseSDK getInstance() {
        return instance;
    }

    public void init(Context context, DiagnoseCallBack callBack) {
        // Keeping the application context rather than the caller's, so the singleton does not hold
        // on to a shorter-lived component; a null context throws here, before the callback is
        // stored.
        this.context = context.getApplicationContext();
        // A second init replaces the callback, and later logs and statuses go only to the new one.
        this.diagnoseCallBack = callBack;
    }

    public DiagnoseCallBack getDiagnoseCallBack() {
        return diagnoseCallBack;
    }

    /**
     * Unpacks one software package into outDir on a worker thread. The reported directory is the
     * folder chain all of the archive's entries share (for example outDir/EOBD/V10.21), otherwise
     * outDir itself.
     */
    public void unZipSingleFiles(final String zipPath, final String outDir, final String serialNo, final UnZipFileCallBack callBack) {
        // Each call starts its own thread, so two calls run at the same time and may write into
        // the same outDir.
        new Thread(() -> {
            // This and the later callbacks run on the worker thread, not on the thread that called
            // unZipSingleFiles.
            callBack.onUnZipFileing();
            File out = new File(outDir);
            String common = null;
            try (ZipFile zipFile = new ZipFile(zipPath)) {
                // The trailing separator stops a sibling folder from passing the prefix test: with
                // outDir /data/pkg, a target at /data/pkg2/x starts with /data/pkg but not with
                // /data/pkg/.
                String outPath = out.getCanonicalPath() + File.separator;
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    // Runs for every entry, directories included, and before the containment
                    // check, so the shared folder reflects all names read so far.
                    common = commonFolder(common, entry.getName());
                    File target = new File(out, entry.getName());
                    // An entry such as ../x.bin resolves outside outDir, which aborts the whole
                    // unpack through the catch below; files already written stay on disk.
                    if (!target.getCanonicalPath().startsWith(outPath)) {
                        throw new IOException("entry outside target dir: " + entry.getName());
                    }
                    if (entry.isDirectory()) {
                        target.mkdirs();
                        continue;
                    }
                    // Archives may list a file without a separate entry for its folder, so the
                    // parent folders are created before the stream is opened.
                    target.getParentFile().mkdirs();
                    try (InputStream in = zipFile.getInputStream(entry); OutputStream os = new FileOutputStream(target)) {
                        byte[] buf = new byte[8192];
                        int len;
                        // read returns -1 at the end of the entry, and each pass copies at most
                        // 8192 bytes.
                        while ((len = in.read(buf)) != -1) {
                            os.write(buf, 0, len);
                        }
                    }
                }
            } catch (IOException e) {
                // Only an IOException, from opening the archive, a bad entry or a failed write,
                // ends up here; the failure is logged before the callback fires, and no finish
                // callback follows.
                log("DiagnoseSDK.unZipSingleFiles failed: " + e);
                callBack.onUnZipFileFailed();
                return;
            }
            // common stays null only when the archive has no entries; for EOBD/V10.21/a.bin and
            // EOBD/V10.21/b/c.bin it is EOBD/V10.21/, giving outDir/EOBD/V10.21.
            callBack.onUnZipFileFinish(zipPath, new File(out, common == null ? "" : common).getAbsolutePath());
        }).start();
    }

    /** The folder part ("a/b/") that the folder so far and the entry name both start with. */
    private static String commonFolder(String common, String name) {
        // Keeps the text up to and including the last slash: EOBD/V1/a.bin gives EOBD/V1/, and
        // a.bin at the archive root gives an empty string.
        String folder = name.substring(0, name.lastIndexOf('/') + 1);
        if (common == null) return folder;
        int i = 0;
        while (i < common.length() && i < folder.length() && common.charAt(i) == folder.charAt(i)) i++;
        // Backs up to the last slash before the first differing character, so partial names do not
        // count. With common EOBD/V10.21/ and folder EOBD/V10.22/, the mismatch is at index 10 and
        // the result is EOBD/. With ab/ against abc/, the result is empty.
        return common.substring(0, common.lastIndexOf('/', i - 1) + 1);
    }

    public void startDiagnose(String serialNo, String vin, String carSoftDir, String eobdDir, int diagMode) {
        log("DiagnoseSDK.startDiagnose(),serialNo=" + serialNo + ",diagMode=" + diagMode + ",carSoftDir=" + carSoftDir + ",eobdDir=" + eobdDir);
        engineUnavailable();
    }

    public void startAnnualInspect(String serialNo) {
        log("DiagnoseSDK.startAnnualInspect(),serialNo=" + serialNo);
        engineUnavailable();
    }

    /**
     * Data read from the device connection. It is only logged: no engine consumes it.
     */
    public void diagnoseReceiveData(byte[] data) {
        // A null array is logged as length 0 instead of throwing.
        log("DiagnoseSDK.diagnoseReceiveData(),length=" + (data == null ? 0 : data.length));
    }

    public void stopDiagnose() {
        log("DiagnoseSDK.stopDiagnose()");
    }

    private void engineUnavailable() {
        // Before init there is no callback, and the status is silently dropped.
        if (diagnoseCallBack != null) {
            diagnoseCallBack.onDiagStatus(0, "诊断引擎不可用");
        }
    }

    private void log(String msg) {
        // Logs written before init are lost, because there is nowhere to send them.
        if (diagnoseCallBack != null) {
            diagnoseCallBack.onDiagLog(msg);
        }
    }
}
