package com.renvenix.golo3.general.tools;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvenix.golo3.general.six.config.ApplicationConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * MimeTool.java</br>
 * 说      明：根据key从mime数据库获取mime类型
 */
public class MimeTool {

    private static MimeTool instance;
    private final String NAME = "mime.db";
    private Context context;

    private MimeTool() {
        context = ApplicationConfig.context;
    }

    public static MimeTool getInstance() {
        if (instance == null) {
            instance = new MimeTool();
        }
        return instance;
    }

    /**
     * rawId is read only while mime.db is missing, so later calls query the existing file whatever
     * rawId they pass. A null key is looked up as the text "null".
     */
    public String getMime(String key, int rawId) {
        // 在应用内部存储复制数据库文件
        InputStream in = null;
        FileOutputStream out = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            File dir = context.getDatabasePath(NAME);
            if (!dir.exists()) {
                // Copying into a .tmp file and renaming it afterwards keeps an interrupted copy
                // from leaving a partial mime.db that the existence check would accept.
                File tmp = new File(dir.getPath() + ".tmp");
                in = context.getResources().openRawResource(rawId);
                out = new FileOutputStream(tmp);
                int len = 0;
                byte[] buff = new byte[1024];
                while ((len = in.read(buff)) != -1) {
                    out.write(buff, 0, len);
                }
                // Closed before the rename so every byte is written first.
                out.close();
                if (!tmp.renameTo(dir)) {
                    throw new IOException("Cannot rename " + tmp.getPath());
                }
            }
            db = SQLiteDatabase.openDatabase(dir.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            cursor = db.rawQuery("select value from mime where key=?", new String[]{String.valueOf(key)});
            if (cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "*/*";
        }finally {
            if(in!=null){
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(out!=null){
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(db!=null){
                db.close();
            }
            if(cursor!=null){
                cursor.close();
            }
        }
        return "*/*";
    }
}
