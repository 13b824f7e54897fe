/*
 * Compresses the picker's selected images with Luban and reports each through call: the source
 * with the compressed file's absolute path on success, or the source with null on error.
 * ignoreBy(100) leaves images of 100 KB or less uncompressed.
 */
package com.renvenix.golo3.general.tools;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class ImageCompressEngine implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        Luban.with(context).load(source).ignoreBy(100).setRenameListener(filePath -> {
            // The output name is CMP_ plus a name from DateUtils plus the original extension, so
            // photo.png gives a .png name. A path with no dot gets .jpg.
            int indexOf = filePath.lastIndexOf(".");
            String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
            return DateUtils.getCreateFileName("CMP_") + postfix;
        }).filter(path -> {
            // Local image paths always pass; any other path passes unless isUrlHasGif reports a
            // GIF.
            if (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) {
                return true;
            }
            return !PictureMimeType.isUrlHasGif(path);
        }).setCompressListener(new OnNewCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String source, File compressFile) {
                if (call != null) {
                    call.onCallback(source, compressFile.getAbsolutePath());
                }
            }

            @Override
            public void onError(String source, Throwable e) {
                if (call != null) {
                    call.onCallback(source, null);
                }
            }
        }).launch();
    }
}
