/*
 * Lets a BaseActivity take a photo or pick stored images. Each click handler stores its view's tag
 * and asks for runtime permissions. Only on full grant does it call camera() or localPic(). Those
 * methods create the FileConstant.SELECT_IMG_PATH directory if needed and then start an activity
 * for result. The result comes back to the host activity under one of the request codes declared
 * here. The tag fields carry the click's choice across the asynchronous permission callback.
 */
package com.velneria.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.renvenix.golo3.R;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.control.PermissionBaseActivity;
import com.renvenix.golo3.general.tools.CompatibilityUtils;
import com.renvenix.golo3.general.tools.FileTool;
import com.renvenix.golo3.general.view.selectimg.FileConstant;
import com.renvenix.golo3.general.view.selectimg.selectmore.SelectMoreImagesActivity;

import java.io.File;

/**
 * 拍照或选择本地图片
 */
public class SelectPicHanlder {
    /**
     * The request codes are distinct: 11 is camera, 12 is the single system picker and 14 is the
     * multi-image screen. This lets the host's result handling tell them apart.
     */
    public static final int CAMERA_REQUESTCODE = 11;
    public static final int LOCAL_ONE_REQUESTCODE = 12;
    private BaseActivity superActivity;
    /**
     * This holds a numeric tag string. "2" selects the multi-image screen, and any other number
     * selects the system picker.
     */
    private String selectPicTag;
    private String camerTag;
    public static final int LOCAL_MORE_REQUESTCODE = 14;

    public SelectPicHanlder(BaseActivity superActivity) {
        this.superActivity = superActivity;
    }

    public void cannelClick(View v) {
        // This closes the host activity.
        superActivity.finishActivity();
    }

    void camera() {
        // Without external storage, a toast is shown and nothing is launched.
        if (!FileTool.sdCardIsUsed()) {
            superActivity.showToast(R.string.notSdCard);
            return;
        }
        // 保存的路径
        File f = new File(FileConstant.SELECT_IMG_PATH);
        if (!f.exists()) {
            f.mkdirs();
        }
        CompatibilityUtils.openCamera(superActivity, camerTag, CAMERA_REQUESTCODE);
    }

    public void cameraClick(View v) {
        // The tag is saved now because camera() runs later from the permission callback. A view
        // without a tag throws NullPointerException here.
        camerTag = v.getTag().toString();
        superActivity.isNeedPermission(1000, new PermissionBaseActivity.AbstractPermission(
                        superActivity, superActivity.getString(R.string.request_camera_permission)
                ) {
                    @Override
                    public void onAllSuccessful(int requestCode) {
                        camera();
                    }

                    // Declining does nothing here, so no camera is opened.
                    @Override
                    public void cancelSetting() {
                    }
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    public void localPicClick(View v) {
        selectPicTag = v.getTag().toString();
        superActivity.isNeedPermission(1000, new PermissionBaseActivity.AbstractPermission(
                        superActivity, superActivity.getString(R.string.request_read_external_storage_state_permission)
                ) {
                    @Override
                    public void onAllSuccessful(int requestCode) {
                        localPic();
                    }

                    @Override
                    public void cancelSetting() {
                    }
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    void localPic() {
        // The GET_CONTENT intent is built every time but is launched only in the single-image
        // branch.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT); // "android.intent.action.GET_CONTENT"
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // 保存的路径
        File f = new File(FileConstant.SELECT_IMG_PATH);
        if (!f.exists()) {
            f.mkdirs();
        }

        // A tag that is not numeric throws NumberFormatException.
        if (Integer.parseInt(selectPicTag) == 2) {
            // The host's own intent is retargeted rather than replaced, so any extras it carries
            // reach SelectMoreImagesActivity.
            Intent intent1 = superActivity.getIntent();
            intent1.setClass(superActivity, SelectMoreImagesActivity.class);
            superActivity.startActivityForResult(intent1, LOCAL_MORE_REQUESTCODE);
        } else {
            superActivity.startActivityForResult(intent, LOCAL_ONE_REQUESTCODE);
        }
    }
}
