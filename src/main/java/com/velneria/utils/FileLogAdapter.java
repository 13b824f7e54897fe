/*
 * Logger adapter that accepts every priority and tag and appends each message as a timestamped
 * line to the given file.
 */
package com.velneria.utils;

import com.orhanobut.logger.LogAdapter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileLogAdapter implements LogAdapter {

    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private final File logFile;

    public FileLogAdapter(File file){
        logFile = file;
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        return true;
    }

    @Override
    public void log(int priority, String tag, String message) {
        // 记录日志到文件
        try (FileWriter fw = new FileWriter(logFile, true)) {
            String logMsg = dateFormat.format(new Date()) + " " + tag + " " + message + "\n";
            fw.append(logMsg);
        } catch (IOException e) {
            // An IOException is printed and not rethrown to the caller.
            e.printStackTrace();
        }
    }
}
