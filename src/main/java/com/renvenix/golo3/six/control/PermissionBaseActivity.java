/*
 * Runtime permission helper for activities. isNeedPermission drops permissions already granted,
 * then either reports success at once or asks the system, storing the request code and callback in
 * fields. onRequestPermissionsResult splits the denials into those the system will no longer
 * prompt for and the rest, and calls one callback method. A return from settings under
 * REQUEST_SETTING_CODE rechecks the last denied list, and AbstractPermission supplies callbacks
 * that show a dialog leading to the app's settings page.
 */
package com.renvenix.golo3.six.control;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renvenix.golo3.control.SuperActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class PermissionBaseActivity extends SuperActivity {
    /**
     * Request code for opening the app settings screen; onActivityResult rechecks permissions when
     * it comes back.
     */
    public static final int REQUEST_SETTING_CODE = 1999;
    /**
     * Permissions denied in the last handled result; these are rechecked after returning from
     * settings.
     */
    public List<String> needPermissions;
    /**
     * Code and callback of the pending request; a new request overwrites both, so results carrying
     * an older code are ignored.
     */
    private PermissionCallBack callBack;
    private int requestCode;

    private void isNeedPermissions(int requestCode, PermissionCallBack callBack, List<String> permissions) {
        // Below Android 6.0 permissions are granted at install, so success is reported without
        // checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permissions == null || permissions.isEmpty()) {
                if (callBack != null) {
                    callBack.onAllSuccessful(requestCode);
                }
                return;
            }
            // Granted entries are removed in place, so the list passed in must be mutable.
            Iterator<String> it = permissions.iterator();
            while (it.hasNext()) {
                String permission = it.next();
                if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                    it.remove();
                }
            }
            if (permissions.isEmpty()) {
                // 全部授权
                if (callBack != null) {
                    callBack.onAllSuccessful(requestCode);
                }
            } else {
                // Stored only when a system request is actually made; on instant success the
                // fields keep their previous values.
                this.requestCode = requestCode;
                this.callBack = callBack;
                ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]),
                        requestCode);
            }
        } else {
            // 版本低于6.0默认授权
            if (callBack != null) {
                callBack.onAllSuccessful(requestCode);
            }
        }
    }

    public void isNeedPermission(int requestCode, PermissionCallBack callBack, String... permissions) {
        // Arrays.asList is fixed-size, so it is copied into an ArrayList before the in-place
        // removal; null or empty input reports success directly.
        List<String> list = permissions != null && permissions.length > 0 ? Arrays.asList(permissions) : null;
        if (list != null && !list.isEmpty()) {
            isNeedPermissions(requestCode, callBack, new ArrayList<String>(list));
        } else {
            isNeedPermissions(requestCode, callBack, null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @Nullable String[] permissions, @Nullable int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == this.requestCode) {
            int length = grantResults.length;
            // An empty result means the request was interrupted, and no callback runs.
            if (length == 0) {
                // The request was interrupted, so there is no result to report.
                return;
            }
            needPermissions = new ArrayList<>();
            List<String> notShows = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                // permissions[i] pairs with grantResults[i].
                String permission = permissions[i];
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    needPermissions.add(permission);
                    // A denied permission for which the system gives no rationale is counted as
                    // one that can no longer be prompted for.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        notShows.add(permission);
                    }
                }
            }
            // Example: two denials with no rationale for either give allPermissionDialogsNotShow;
            // if one of them can still be prompted for, otherPermissionNotGet is called.
            if (needPermissions.isEmpty()) {
                // 授权成功
                if (callBack != null) {
                    callBack.onAllSuccessful(requestCode);
                }
            } else {
                // 没有获取到的权限
                if (notShows.size() == needPermissions.size()) {
                    // 未获取的权限都不再显示弹窗
                    if (callBack != null) {
                        callBack.allPermissionDialogsNotShow(requestCode);
                    }
                } else {
                    // 其他未获取的
                    if (callBack != null) {
                        callBack.otherPermissionNotGet(requestCode);
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SETTING_CODE) {
            // Rechecks with the stored code and callback against the last denied list; if no
            // result was recorded the list is null and success is reported.
            isNeedPermissions(this.requestCode, callBack, needPermissions);
        }
    }

    /**
     * Outcomes of a permission request: each handled request ends in one of the first three
     * methods, and cancelSetting is called from AbstractPermission's dialog.
     */
    public interface PermissionCallBack {
        /**
         * 当所有权限都获取到时调用
         *
         * @param requestCode requestCode
         */
        void onAllSuccessful(int requestCode);

        /**
         * 当未获取的权限都不再显示申请弹窗时调用
         *
         * @param requestCode requestCode
         */
        void allPermissionDialogsNotShow(int requestCode);

        /**
         * 当有未获取的权限仍可显示申请弹窗时调用
         *
         * @param requestCode requestCode
         */
        void otherPermissionNotGet(int requestCode);

        /**
         * 取消设置
         */
        void cancelSetting();
    }

    /**
     * Default callback: success and cancel do nothing, while both denial outcomes show the same
     * dialog with cannelTishiContent.
     */
    public static class AbstractPermission implements PermissionCallBack {
        private Context context;
        private String cannelTishiContent;

        public AbstractPermission(Context context, String cannelTishiContent) {
            this.context = context;
            this.cannelTishiContent = cannelTishiContent;
        }

        @Override
        public void onAllSuccessful(int requestCode) {

        }

        @Override
        public void allPermissionDialogsNotShow(int requestCode) {
            requestPermissionRationales(cannelTishiContent);
        }

        @Override
        public void otherPermissionNotGet(int requestCode) {
            requestPermissionRationales(cannelTishiContent);
        }

        @Override
        public void cancelSetting() {

        }

        public void requestPermissionRationales(String cannelTishiContent) {
            // The negative button closes the dialog and calls cancelSetting, and the positive one
            // opens the app settings. The dialog cannot be dismissed with back or an outside
            // touch.
            new MaterialDialog.Builder(context).title("权限申请").content(cannelTishiContent)
                    .negativeText("取消").onNegative((dialog, which) -> {
                dialog.dismiss();
                cancelSetting();
            }).positiveText("设置").onPositive((dialog, which) -> {
                dialog.dismiss();
                openPermissionSetting();
            }).cancelable(false).canceledOnTouchOutside(false).show();
        }


        public void openPermissionSetting() {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // A package URI with this app's name opens its own details page.
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            // Only an Activity can receive the REQUEST_SETTING_CODE result that triggers the
            // recheck; from any other Context the settings screen opens without it.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, REQUEST_SETTING_CODE);
            } else {
                context.startActivity(intent);
            }
        }
    }
}
