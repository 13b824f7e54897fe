/*
 * Provides an Activity base class that asks for Android runtime permissions and reports the
 * outcome through a four-method callback. isNeedPermission drops the names already granted, stores
 * the code and callback, and requests the rest in one system call. onRequestPermissionsResult
 * collects the denied names into needPermissions and calls the success, never-ask-again or
 * other-failure method. AbstractPermission answers both failures with a dialog that can open the
 * app's settings page, and on return onActivityResult rechecks with the stored code, callback and
 * denied list.
 */
package com.renvenix.golo3.general.six.control;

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
import com.renvenix.golo3.general.control.SuperActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Description 负责Android 6.0动态权限管理的基类
 */
public class PermissionBaseActivity extends SuperActivity {

    //设置权限页面回调码
    public static final int REQUEST_SETTING_CODE = 1999;

    //定义权限回调接口
    public interface PermissionCallBack{
        public void onAllSuccessful(int requestCode);//全部成功
        public void allPermissionDialogsNotShow( int requestCode);//全部不再显示
        public void otherPermissionNotGet( int requestCode);//其它权限不是用户选择的没获取成功
        public void cancelSetting();//权限设置界面，点击取消
    }

    /**保存需要获取的权限*/
    public List<String> needPermissions;

    /**最终权限请求码*/
    private int requestCode;

    /**权限回调接口引用*/
    private PermissionCallBack callBack;




    /***
     * 判断是否需要动态申请权限
     * @param code 判断需要的权限码，用于成功后的回调
     * @param callBack 成功后的回调引用
     * @param neededPermission 需要的权限列表
     */
    private void isNeedPermissions(int code, PermissionCallBack callBack,List<String> neededPermission){
        //当android版本大于等于6.0时，做动态权限申请
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){

            // For an empty or null list no request is made and the callback gets onAllSuccessful
            // with the same code; below Android 6.0 the same happens for any list.
            if(neededPermission==null||neededPermission.isEmpty()){
                if(callBack!=null)callBack.onAllSuccessful(code);
                return;
            }

            //循环判断当前权限是否已被允许
            for(Iterator<String> i = neededPermission.iterator(); i.hasNext();){
                String permission = i.next();
                // Iterator.remove drops entries during the loop, which needs a modifiable list;
                // the caller's list itself shrinks, so needPermissions loses each name granted by
                // the time of a recheck.
                int isCurrentPermission = ContextCompat.checkSelfPermission(this, permission);
                if(isCurrentPermission == PackageManager.PERMISSION_GRANTED){
                    //如果已获取则移除，
                    i.remove();
                }
            }

            //在移除循环中后仍有值，将所有没有的权限一并请求
            if(!neededPermission.isEmpty()){
                // Code and callback are stored only when a request is really sent; later results
                // with another code are ignored, and onActivityResult reuses both values.
                requestCode =code;
                this.callBack = callBack;
                ActivityCompat.requestPermissions(this, neededPermission.toArray(new String[neededPermission.size()]),code);
            }else{
                if(callBack!=null)callBack.onAllSuccessful(code);//无需获取即代表全部成功
            }

        }else{
            //在6.0以下直接执行成功回调
            if(callBack!=null)callBack.onAllSuccessful(code);

        }

    }
    /***
     * 判断是否需要动态申请权限
     * @param code 判断需要的权限码，用于成功后的回调
     * @param callBack 成功后的回调引用
     * @param neededPermission 需要的权限列表
     */
    public void isNeedPermission(int code, PermissionCallBack callBack,String ...neededPermission){

        //将权限装入一个List对象
        List<String> neededPermissions = null;
        // Null or zero varargs leave the list null, which isNeedPermissions answers with
        // onAllSuccessful.
        if(neededPermission!=null&&neededPermission.length>0) neededPermissions = Arrays.asList(neededPermission);

        if(neededPermissions==null||neededPermissions.isEmpty())isNeedPermissions(code,callBack,null);
        else{
            //将list转化为arrayList
            List<String> myList = new ArrayList<>(neededPermissions);
            // Arrays.asList gives a fixed-size list whose iterator cannot remove, so only this
            // ArrayList copy lets the granted-permission loop work.
            isNeedPermissions(code,callBack,myList);
        }

    }


    /**
     * 权限请求结果回调，做成功与失败分发处理
     *
     * 成功：成功回调
     * 失败：如果所有未授权的权限shouldShowRequestPermissionRationale均为false，则代表用户已选择不再询问，
     * 使用allPermissionDialogsNotShow回调；否则使用otherPermissionNotGet回调给前台，由前台自己决定后续处理
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, @Nullable String[] permissions, @Nullable int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == this.requestCode){

            int len = grantResults.length;
            // An interrupted request delivers empty arrays and carries no outcome.
            if(len == 0) return;
            // 创建一个ArrayList，用于存放没有获取的权限，帮助分析最终的对话框流程
            needPermissions = new ArrayList<>();
            // Despite its name, this list holds denied permissions for which no rationale should
            // be shown, which the class comment reads as never ask again.
            List<String> shouldShowPermissions = new ArrayList<>();
            for(int i=0;i<len; i++) {
                String permission = permissions[i];
                if(grantResults[i] != PackageManager.PERMISSION_GRANTED){
                    // needPermissions is rebuilt on each matching result, so it holds the denied
                    // set of the latest one, the list onActivityResult hands back for the recheck.
                    needPermissions.add(permission);
                    // Example: camera and location both denied; if neither wants a rationale both
                    // lists hold 2 and allPermissionDialogsNotShow runs, but if one still wants
                    // one, 2 is compared with 1 and otherPermissionNotGet runs.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        shouldShowPermissions.add(permission);
                    }
                }
            }
            // 判断数组是否存在未授权的权限
            if(!needPermissions.isEmpty()) {
                // 判断这些未授权的权限是否全部设置了不再询问
                if(shouldShowPermissions.size() == needPermissions.size()) {
                    // 此时权限设置被取消了，应该提示用户点击权限开启授权
                    if(callBack!=null)callBack.allPermissionDialogsNotShow(requestCode);
                }else{
                    //有部分或者其它没被用户授予的权限被取消或者一些其它的动作了，需要再次调用，直到用户同意我们，或者“彻底拒绝我们”
                    if(callBack!=null)callBack.otherPermissionNotGet(requestCode);
                }
            }else{
                // 所有权限都已经授权！
                if(callBack!=null)callBack.onAllSuccessful(requestCode);
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only a return with REQUEST_SETTING_CODE triggers the recheck; resultCode is not read, so
        // the new state comes from checkSelfPermission alone.
        if(requestCode == REQUEST_SETTING_CODE){
            //回调权限设置界面每次返回后，再次判断权限
            isNeedPermissions(this.requestCode,callBack,needPermissions);
        }
    }


    /***
     * 定义抽象类给予其它调用此权限基类负责处理全部被拒绝，用户点击引导前往设置的基本实现
     */
    public static class AbstractPermission implements PermissionCallBack{

        /**
         * Same text is shown for both failure callbacks; it is fixed at construction.
         */
        private String cannelTishiContent;//用户取消的时候提示语

        @Override
        public void onAllSuccessful(int requestCode) {

        }

        private Context context;
        public AbstractPermission(Context mContext,String content){
            context = mContext;
            cannelTishiContent = content;
        }

        @Override
        public void allPermissionDialogsNotShow(final int requestCode) {
            // Never-ask-again and partial denial are handled identically, both showing the
            // settings dialog.
            requestPermissionRationales(cannelTishiContent);
        }

        @Override
        public void otherPermissionNotGet(int requestCode) {
            requestPermissionRationales(cannelTishiContent);
        }

        @Override
        public void cancelSetting() {

        }

        /***
         * 获取权限对话框
         * @param contentString 提示语，用于不给予权限的时候提示用户
         */
        public void requestPermissionRationales(String contentString){
            // Back and outside touches cannot close the dialog, so it ends only through a button:
            // cancel runs cancelSetting, settings runs openPermissionSetting.
            new MaterialDialog.Builder(context)
                    .title("权限申请")
                    .content(contentString)
                    .negativeText("取消")
                    .onNegative((dialog, which) -> {
                        dialog.dismiss();
                        cancelSetting();
                    })
                    .positiveText("设置")
                    .onPositive((dialog, which) -> {
                        dialog.dismiss();
                        openPermissionSetting();
                    })
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .show();
        }

        /***
         *  引导用户去设置界面
         */
        public void openPermissionSetting(){
            //引导用户至设置页面
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // A package URI holding this app's own package name makes the intent open this app's
            // details page.
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            // Starting for a result with REQUEST_SETTING_CODE lets a PermissionBaseActivity
            // recheck in onActivityResult when the user comes back.
            if(context instanceof Activity){
                ((Activity) context).startActivityForResult(intent, REQUEST_SETTING_CODE);
            }else{
                // From a non-Activity context no result returns, so no automatic recheck follows.
                context.startActivity(intent);
            }
        }

    }

}
