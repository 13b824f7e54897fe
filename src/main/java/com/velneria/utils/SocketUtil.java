/*
 * Checks off the main thread whether a host answers within three seconds and reports the outcome
 * through a callback. An AsyncTask resolves the address and calls InetAddress.isReachable in the
 * background, then hands the result to SocketCheckCallback in onPostExecute on the UI thread.
 */
package com.velneria.utils;

import android.os.AsyncTask;

import java.net.InetAddress;

public class SocketUtil {
    
    public interface SocketCheckCallback {
        void onResult(boolean isReachable);
    }
    
    public static void checkSocketReachability(final String ip, final int port, final SocketCheckCallback callback) {
        // 使用异步任务执行网络操作
        AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                try {
                    InetAddress inetAddress = InetAddress.getByName(ip);  // 通过IP地址构造目标地址
                    
                    int timeout = 3000;  // 设置超时时间 3秒
                    
                    // 尝试连接目标IP地址，如果在timeout时间内无法连接，就认为不可达
                    return inetAddress.isReachable(timeout);  // 检查是否可达
                } catch (Exception e) {
                    // Resolution and network errors count as unreachable, so the callback receives
                    // false instead of an exception.
                    return false;  // 如果发生异常，认为不可达
                }
            }
            
            @Override
            protected void onPostExecute(Boolean isReachable) {
                // With a null callback the check still runs, but its result is dropped.
                if (callback != null) {
                    callback.onResult(isReachable);
                }
            }
        };
        
        // 执行异步任务
        task.execute();
    }
}
