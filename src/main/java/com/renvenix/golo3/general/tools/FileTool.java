/*
 * Builds storage paths under a golo_partner root and creates folders and files there, alongside
 * copy, read, recursive delete, background unzip and saving a view snapshot as a JPEG.
 * getSdcardDir picks the base folder, getRootPath appends golo_partner, and getPath4Name and the
 * create*File methods add subfolders. The log folder always sits under the public external storage
 * root instead. Per-user paths read the shared static GoloInterface.login_id, so they change after
 * login or logout.
 */
package com.renvenix.golo3.general.tools;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.six.config.ServerReturnCode;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.GoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.six.utils.L;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileTool {

	
	private static final String ROOT="golo_partner";
	private static final String IMAGE="image";
	private static final String VIDEO="video";
	private static final String APK="apk";
	private static final String LOG="log";
	private static final String CRASH="crash";

	private FileTool() {
	}

	/**
	 * On API 29 and up it returns the app-specific external files folder, or internal files
	 * storage when that folder is null or missing. Below 29 it returns the public external storage
	 * root.
	 */
	public static String getSdcardDir(Context context) {
		if (Build.VERSION.SDK_INT >= 29) {
			File file = context.getExternalFilesDir(null);
			if (null != file && file.exists()){
				return file.getPath();
			}else{
				return context.getFilesDir().getPath();
			}
		} else {
			return Environment.getExternalStorageDirectory().getAbsolutePath();
		}
	}

	public static String getSdcardDir1() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	/**
	 * @return if storage card is being used.
	 */
	public static boolean sdCardIsUsed() {
		/**sd卡挂载状态*/
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
	
	/**
	 * Appends golo_partner and a separator to the storage folder for ApplicationConfig.context,
	 * e.g. .../files becomes .../files/golo_partner/. An empty storage path gives an empty string,
	 * which callers treat as no storage.
	 */
	private static String getRootPath() {
		String path = FileTool.getSdcardDir(ApplicationConfig.context);
		if(!StringUtils.isEmpty(path))
			path += File.separator + ROOT + File.separator;
		else{
			path = "";
		}
		return path;
	}
	
	public static String getImagePath(){
		return getPath4Name(IMAGE);
	}
	
	public static String getVideoPath(){
		return getPath4Name(VIDEO);
	}
	
	public static String getApkPath(){
		return getPath4Name(APK);
	}

	public static String getLogPath(){
		return getPath4Name(LOG);
	}
	
	public static String getCrashPath(){
		return getPath4Name(CRASH);
	}

	/**
	 * Example: "image" gives root + image/, while "log" gives public root/golo_partner/log/ even
	 * on API 29 and up. An empty name or empty base returns an empty string.
	 */
	public static String getPath4Name(String name){
		String path = "";
		if(StringUtils.isEmpty(name))
			return path;
		if ("log".equals(name)){
			path = getSdcardDir1() + File.separator + "golo_partner" + File.separator;
		}else{
			path = getRootPath();
		}
		if(!StringUtils.isEmpty(path))
			path += name + File.separator;
		else{
			path = "";
		}
		return path;
	}
	
	public static String getUserIdPath(){
		String path = "";
		String userid = GoloInterface.login_id;
		path = getRootPath();
		path += userid + File.separator;
		return path;
	}
	
	public static String getUserid4NamePath(String name){
		String path = "";
		if(StringUtils.isEmpty(name))
			return path;
		path = getUserIdPath();
		path += name + File.separator;
		return path;
	}
	
	//------------------------------------------
	public static File createVoiceFile(String name,String userid) throws FileNotFoundException {
		File file = null;
		// The folder is root plus getPath("voice", userid); see getPath for its four layouts. The
		// same steps repeat below for the picture, thumb, video and file folders.
		File dir = new File(getRootPath(), getPath("voice", userid));
		// Only the folder is created; the returned File does not exist on disk yet. When both
		// mkdirs and isDirectory fail, storage is treated as unavailable.
		if (dir.mkdirs() || dir.isDirectory()) {
			file = new File(dir, name);
		} else {
			throw new FileNotFoundException("SDCard not found!");
		}
		return file;
	}
	
	public static File createPictureFile(String name,String userid) throws FileNotFoundException {
		File file = null;
		File dir = new File(getRootPath(), getPath("picture", userid));
		if (dir.mkdirs() || dir.isDirectory()) {
			file = new File(dir, name);
		} else {
			throw new FileNotFoundException("SDCard not found!");
		}
		return file;
	}
	
	public static File createThumbFile(String name,String userid) throws FileNotFoundException {
		File file = null;
		File dir = new File(getRootPath(), getPath("thumb", userid));
		if (dir.mkdirs() || dir.isDirectory()) {
			file = new File(dir, name);
		} else {
			throw new FileNotFoundException("SDCard not found!");
		}
		return file;
	}
	
	public static File createVideoFile(String name,String userid) throws FileNotFoundException {
		File file = null;
		File dir = new File(getRootPath(), getPath("video", userid));
		if (dir.mkdirs() || dir.isDirectory()) {
			file = new File(dir, name);
		} else {
			throw new FileNotFoundException("SDCard not found!");
		}
		return file;
	}
	
	public static File createFile(String name,String userid) throws FileNotFoundException {
		File file = null;
		File dir = new File(getRootPath(), getPath("file", userid));
		if (dir.mkdirs() || dir.isDirectory()) {
			file = new File(dir, name);
		} else {
			throw new FileNotFoundException("SDCard not found!");
		}
		return file;
	}
	
	public static File createApkFile(String fileName) throws IOException {
		return createNameFile4Path(FileTool.APK, fileName);
	}
	
	/**
	 * An empty base path or a blank fileName throws IOException. After that, failure returns null:
	 * the folder can't be made, createNewFile returns false, or an exception is caught and logged.
	 * An existing file is returned unchanged.
	 */
	public static File createNameFile4Path(String type,String fileName) throws IOException {
		String path = getPath4Name(type);
		if(path.trim().equals("")){
			throw new IOException("sd no found");
		}
		if(fileName==null||fileName.trim().equals("")){
			throw new IOException("file name is null");
		}
		try {
			File dir=new File(path);
			if(dir.exists() || dir.mkdirs()){
				File file=new File(dir,fileName);
				if(file.exists())
					return file;
				else{
					if(file.createNewFile())
						return file;
					else
						return null;
				}
			}else
				return null;
		} catch (Exception e) {
			L.i("FileTool", "createNameFile4Path", "e="+e);
		}
		return null;
	}
	//------------------------------------------
	
	private static String getPath(String type, String userid) {
		// Joins parts with / and skips the empty ones. With login_id L and userid U, voice becomes
		// L/voice/U; with only L it is L/voice, with only U voice/U, and with neither voice.
		String path = null;
		String login_id = GoloInterface.login_id;
		if (StringUtils.isEmpty(login_id)) {
			if (StringUtils.isEmpty(userid))
				path = String.format("%s", type);
			else
				path = String.format("%s/%s", type, userid);
		} else {
			if (StringUtils.isEmpty(userid))
				path = String.format("%s/%s", login_id, type);
			else
				path = String.format("%s/%s/%s", login_id, type, userid);
		}
		return path;
	}

	/**
	 * Copies in 5 KB chunks and replaces dest's content. try-with-resources closes both streams
	 * even when a read or write throws, and the IOException reaches the caller.
	 */
	public static void copyFile(File src, File dest) throws IOException {
        try (BufferedInputStream bis = new BufferedInputStream(new FileInputStream(src));
             BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(dest))) {
            byte[] bytes = new byte[5 * 1024];
            int len;
            while ((len = bis.read(bytes)) != -1) {
                bos.write(bytes, 0, len);
            }
            bos.flush();
        }
    }

	/**
	 * Called on the pool thread once every entry is handled, with the zip's absolute path and
	 * descDir as passed. It is not called after an IOException or an interruption.
	 */
	public interface UnZipFileListener{
		void onUnZipFileFinish(String zipFile,String zipOutFolder);
	}
	/**
	 *
	 * 解压 Zip文件
	 * <p>
	 * Description 线程调用
	 *
	 */
	public static void unZipFiles(File zipFile, String descDir,UnZipFileListener unZipFileListener) {
		// Returns at once, because extraction runs as a task from
		// ThreadPoolManager.getInstance("FileTool"); callers learn that it finished only through
		// the listener.
		ThreadPoolManager.getInstance("FileTool").startTaskThread(() -> {
			// An interrupted task stops here, or at the per-entry check, without calling the
			// listener; the later check still closes the zip through finally.
			if (Thread.currentThread().isInterrupted()) {
				return;
			}
			ZipFile zip = null;
			int buffer = 1024;
			try {
				zip = new ZipFile(zipFile);
				String destDirPath = new File(descDir).getCanonicalPath();
				for (Enumeration<? extends ZipEntry> entries = zip.entries(); entries
						.hasMoreElements(); ) {
					if (Thread.currentThread().isInterrupted()) {
						return;
					}
					ZipEntry entry = entries.nextElement();
					String outPath = String.format("%s%s%s", descDir, File.separator,entry.getName());
					// An entry whose resolved path lands outside descDir, such as a name
					// containing ../, is logged and skipped.
					if (!isInsideDir(destDirPath, new File(outPath))) {
						Log.e("unZipFiles",entry.getName()+"-");
						continue;
					}
					InputStream in = zip.getInputStream(entry);
					Log.e("unZipFiles",entry.getName()+"-");
					// The parent folder is the output path cut at its last separator. It is
					// created when missing, and a failed mkdirs is only logged.
					File file = new File(outPath.substring(0,
							outPath.lastIndexOf(File.separator)));
					Log.e("unZipFiles",file.getAbsolutePath()+"-");
					if (!file.exists()) {
						boolean rt = file.mkdirs();
						if (rt)
							Log.e("unZipFiles",outPath+"-");
						else
							Log.e("unZipFiles","-");
					}
					// A directory entry such as a/ resolves to the folder just created above, so
					// it has no content to copy and is skipped.
					if (new File(outPath).isDirectory()) {
						continue;
					}
					Log.e("unZipFiles",outPath+"-");
					OutputStream out = new FileOutputStream(outPath);
					byte[] buf = new byte[buffer];
					int len;
					while ((len = in.read(buf)) > 0) {
						out.write(buf, 0, len);
					}
					in.close();
					out.close();
				}
				GoloLog.v("zipFile", zipFile.getAbsolutePath());
				unZipFileListener.onUnZipFileFinish(zipFile.getAbsolutePath(),descDir);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (null != zip){
					try {
						zip.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	/**
	 * Adds a trailing separator before the prefix test, so /data/outx/f does not count as inside
	 * /data/out. The file is canonicalized like dirPath.
	 */
	private static boolean isInsideDir(String dirPath, File file) throws IOException {
		String filePath = file.getCanonicalPath();
		String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
		return filePath.startsWith(prefix);
	}

	/**
	 * Ends every line, the last one too, with \n, so \r\n endings become \n. An empty file gives
	 * an empty string and a missing one throws.
	 */
	public static String read(String pathName) throws IOException{
        BufferedReader in = new BufferedReader(new FileReader(pathName));
        StringBuilder sb = new StringBuilder();
        String line;
        while((line = in.readLine()) != null){
            sb.append(line).append("\n");
        }
        in.close();
        return sb.toString();
    }

	public static void deleFile (String filePahth){
        File file = new File(filePahth);
        deleFile(file);
    }

    /**
     * Deletes files depth-first through subfolders but leaves the folders in place, including the
     * one passed in. A null or missing path does nothing.
     */
    public static void deleFile(File files){
        if (null == files) {
            return;
        }
        if(files.exists()){
            if(files.isFile()){
                files.delete();
            }else if(files.isDirectory()){
                File children[] = files.listFiles();
                for (File child : children) {
                    deleFile(child);
                }
            }
        }
    }

    /**
     * Writes the view's drawing cache to DCIM/Camera/qr_<millis>.jpg on public external storage at
     * JPEG quality 90 and reports through callback. On success it then inserts the bitmap into
     * MediaStore and sends a scan intent through LocalBroadcastManager.
     */
    public static void saveQrImg(Context context, View view, BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<File>> callback){
		ServerBean<File> serverBean = new ServerBean<>();

		view.setDrawingCacheEnabled(true);
		Bitmap b = view.getDrawingCache();
		String savePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera"+File.separator;
		String filePath = null;
		File file = null;
        FileOutputStream fileOutputStream =null;
        try {
            file = new File(savePath, "qr_" + System.currentTimeMillis() + ".jpg");
            filePath = file.toString();
            fileOutputStream = new FileOutputStream(filePath);
            b.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
			serverBean.setCode(0);
			serverBean.setMsg("");
			serverBean.setData(file);
        } catch (Exception e) {
            e.getStackTrace();
			serverBean.setCode(ServerReturnCode.REQUEST_EXCEPTION);
			serverBean.setMsg(e.getMessage());
        }finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                    if (serverBean.isSuc()) {
                        serverBean.setCode(0);
                        serverBean.setMsg("");
                        serverBean.setData(file);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    serverBean.setCode(ServerReturnCode.REQUEST_EXCEPTION);
                    serverBean.setMsg(e.getMessage());
                }
            }
        }
		// The callback runs synchronously, before the MediaStore insert and the scan broadcast, so
		// the file exists but may not be indexed yet.
		callback.onResponse(serverBean);
		if (serverBean.isSuc()){
			//保存图片后发送广播通知更新数据库
			MediaStore.Images.Media.insertImage(context.getContentResolver(), b, filePath, null);
			Intent updateIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			Uri uri = Uri.fromFile(file);
			updateIntent.setData(uri);
			LocalBroadcastManager.getInstance(context).sendBroadcast(updateIntent);
		}
    }
     
}
