/*
 * Wraps Android activity launches in helpers that return a boolean. The public helpers choose an
 * action, data URI, flags or extras and pass them to the startIntent overloads. Those overloads
 * build the Intent through getIntent and start it from a Context, or for a result from an Activity
 * or Fragment. A false return covers both a request getIntent rejects and an exception from the
 * start call. startNotify works apart from this path: it shows a dialog that can open the app's
 * notification settings.
 */
package com.renvenix.golo3.general.tools;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import com.renvenix.golo3.general.R;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.view.dialog.TipDialog1;

public class IntentUtils {

    /**
     * Sentinel for no flags: when getIntent receives this value, it leaves the new Intent's flags
     * untouched.
     */
    public static final int INVALID_FLAG = -1111;

    private IntentUtils() {

    }

    /**
     * The URI must carry a scheme such as mailto; otherwise getIntent rejects it and false is
     * returned.
     */
    public static boolean startEmail(Context context, Uri data) {
        return startIntent(context,Intent.ACTION_SENDTO,data);
    }

    /**
     * Opens the system location settings for a result, which comes back to the activity's
     * onActivityResult under requestCode.
     */
    public static boolean startLocation(Activity activity, int requestCode){
        return startIntent(activity, Settings.ACTION_LOCATION_SOURCE_SETTINGS,null,INVALID_FLAG,null,requestCode);
    }

    public static boolean startLocation(Fragment fragment, int requestCode){
        return startIntent(fragment, Settings.ACTION_LOCATION_SOURCE_SETTINGS,null,INVALID_FLAG,null,requestCode);
    }

    /**
     * Asks the system to turn Bluetooth on, and the user's answer is reported under requestCode.
     */
    public static boolean startBlue(Activity activity, int requestCode){
        return startIntent(activity, BluetoothAdapter.ACTION_REQUEST_ENABLE,null,INVALID_FLAG,null,requestCode);
    }

    public static boolean startBlue(Fragment fragment, int requestCode){
        return startIntent(fragment, BluetoothAdapter.ACTION_REQUEST_ENABLE,null,INVALID_FLAG,null,requestCode);
    }

    /**
     * True when the user has left notifications enabled for this app.
     */
    public static boolean notifyIsOpen(Context context) {
        NotificationManagerCompat notification = NotificationManagerCompat.from(context);
        return notification.areNotificationsEnabled();
    }

    /**
     * The context must be an Activity because it is cast before use, and nothing is shown once
     * that activity is destroyed. The dialog asks the user to turn on notifications so vehicle
     * alarm messages arrive.
     */
    public static void startNotify(Context context) {
        if(((Activity)context).isDestroyed()) {
            return;
        }
        TipDialog1 dialog = (TipDialog1) new TipDialog1.Builder(context)
                .title("提示")
                .content("为了第一时间知道车辆的报警信息，请在通知设置中打开通知权限")
                .buttonText(R.string.pre_cancel, R.string.pre_setting)
                .buttonClick((dialog1, which, view) -> {
                    dialog1.dismiss();
                    // Only which == 1 opens settings; any other value just closes the dialog.
                    if (which == 1) {
                        Intent intent = new Intent();
                        //8.0及以上可以直接定位到应用设置里面通知设置
                        if (Build.VERSION.SDK_INT >= 26) {
                            //这种方案适用于 API 26, 即8.0（含8.0）以上可以用
                            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, ApplicationConfig.appInfo.packageName);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // API 21 to 25 use the same action, but pass the package and uid under
                            // the "app_package" and "app_uid" extra keys.
                            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            intent.putExtra("app_package", ApplicationConfig.appInfo.packageName);
                            intent.putExtra("app_uid", ApplicationConfig.context.getApplicationInfo().uid);
                        } else if (Build.VERSION.SDK_INT == 19) {
                            // API 19 falls back to the app details screen, addressed by a package:
                            // URI.
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setData(Uri.parse("package:" + ApplicationConfig.appInfo.packageName));
                        } else if (Build.VERSION.SDK_INT >= 15) {
                            // API 20 and API 15 to 18 reach this branch, which opens the app
                            // details screen in a new task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", ApplicationConfig.appInfo.packageName, null));
                        }
                        context.startActivity(intent);
                    }
                })
                .build();
        dialog.show();
    }

    public static boolean startSetting(Activity activity, int requestCode){
        // The activity must be non-null, because its package name is read before startIntent's
        // null check.
        return startIntent(activity, Settings.ACTION_APPLICATION_DETAILS_SETTINGS,Uri.fromParts("package", activity.getPackageName(), null),INVALID_FLAG,null,requestCode);
    }

    public static boolean startSetting(Fragment fragment, int requestCode){
        // requireContext throws if the fragment is not attached, before a false can be returned.
        return startIntent(fragment, Settings.ACTION_APPLICATION_DETAILS_SETTINGS,Uri.fromParts("package", fragment.requireContext().getPackageName(), null),INVALID_FLAG,null,requestCode);
    }

    public static boolean startPhone(Context context, String phone){
        // Prefixes the raw string with tel:, so it inherits ACTION_VIEW and FLAG_ACTIVITY_NEW_TASK
        // from startUri.
        return startUri(context,Uri.parse("tel:"+phone));
    }

    public static boolean startUri(Context context, Uri data){
        // FLAG_ACTIVITY_NEW_TASK lets the view start from a non-Activity context such as the
        // application.
        return startIntent(context,Intent.ACTION_VIEW,data,Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static boolean startIntent(Context context, Uri data){
        return startIntent(context,null,data,INVALID_FLAG);
    }

    public static boolean startIntent(Context context, Uri data,Bundle bundle){
        // This overload has no context null check, but a null context throws inside the try and
        // still yields false.
        Intent intent = getIntent(null,data,INVALID_FLAG,bundle);
        if(intent != null) {
            try {
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }else {
            return false;
        }
    }

    public static boolean startAction(Context context, String action){
        return startIntent(context,action,null,INVALID_FLAG);
    }

    public static boolean startAction(Context context, String action,Bundle bundle){
        // The extras are copied into an Intent that carries only the action; as above, a null
        // context ends in false.
        Intent intent = getIntent(action,null,INVALID_FLAG,bundle);
        if(intent != null) {
            try {

                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }else{
            return false;
        }
    }

    public static boolean startIntent(Context context,String action,Uri data){
        return startIntent(context,action,data,INVALID_FLAG);
    }

    public static boolean startIntent(Context context,String action,Uri data,int Flag){
        return startIntent(context,action,data,Flag,null);
    }

    /**
     * Returns null when there is neither an action nor data, or when the URI has no scheme. For
     * example, Uri.parse("tel:123") passes with scheme "tel", while Uri.parse("123") has no scheme
     * and gives null.
     */
    private static Intent getIntent(String action,Uri data,int Flag,Bundle bundle){
        if(StringUtils.isEmpty(action) && data == null) {
            return null;
        }
        if(null != data && StringUtils.isEmpty(data.getScheme())) {
            return null;
        }

        Intent intent = new Intent();

        if(!StringUtils.isEmpty(action)) {
            intent.setAction(action);
        }

        if(data != null) {
            intent.setData(data);
        }

        // setFlags replaces the flags rather than adding to them, so the Intent ends up with
        // exactly Flag.
        if(Flag != INVALID_FLAG){
            intent.setFlags(Flag);
        }

        if(bundle !=null){
            intent.putExtras(bundle);
        }

        return intent;
    }

    /**
     * Returns false for a null context, for a request getIntent rejects, or for any exception from
     * startActivity, such as no activity matching.
     */
    public static boolean startIntent(Context context,String action,Uri data,int Flag,Bundle bundle){
        if(context != null) {
            Intent intent = getIntent(action,data,Flag,bundle);

            if(null != intent) {
                try {
                    context.startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }else{
                return false;
            }
        }else {
            return false;
        }
    }

    /**
     * The launched screen's result returns to this activity under requestCode; failures map to
     * false, as in the Context version.
     */
    public static boolean startIntent(Activity activity, String action, Uri data, int Flag, Bundle bundle, int requestCode) {
        if(activity != null) {
            Intent intent = getIntent(action,data,Flag,bundle);
            if(null != intent) {
                try {
                    activity.startActivityForResult(intent, requestCode);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }else{
                return false;
            }
        }else {
            return false;
        }
    }

    /**
     * The result is routed to the fragment's onActivityResult. An unattached fragment throws
     * inside the try and yields false.
     */
    public static boolean startIntent(Fragment fragment, String action, Uri data, int Flag, Bundle bundle, int requestCode) {
        if(fragment != null) {
            Intent intent = getIntent(action,data,Flag,bundle);
            if(null != intent) {
                try {
                    fragment.startActivityForResult(intent, requestCode);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }else{
                return false;
            }
        }else {
            return false;
        }
    }

}
