/*
 * Reports whether the active network is Wi-Fi, using NetworkCapabilities on API levels above 28
 * and the older NetworkInfo type check otherwise.
 */
package com.renvenix.golo3.dvr.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public class Tools {

    /**
     * 判断是通过wifi连接网络
     *
     * @param context the target context
     * @return 当且仅当当前有网络且其通过wifi连接时返回true
     */
    public static boolean isWifiConnect(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service, no active network or no capabilities all count as not on Wi-Fi.
        if (cm == null) {
            return false;
        }

        Network net = cm.getActiveNetwork();
        if(net == null){
            return false;
        }

        if (Build.VERSION.SDK_INT > 28) {
            NetworkCapabilities nc = cm.getNetworkCapabilities(net);
            if (nc == null) {
                return false;
            }

            // On the newer branch the network must also be validated, so a Wi-Fi link without
            // confirmed internet access returns false; the older branch checks only the connection
            // type.
            return nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        } else {
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
        }
    }
}
