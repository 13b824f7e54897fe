/*
 * Opens an image picker from an Activity or a Fragment after asking for storage-write and camera
 * permission through RxPermissions. Each overload that takes counts subscribes to the permission
 * request. When it emits, the overload either launches PictureSelector limited to images or shows
 * a permission toast. The chosen images come back through the caller's onActivityResult under
 * startActivityRequest, not through these methods. The shorter overloads fix both the minimum and
 * the maximum selection to one.
 */
package com.renvenix.golo3.tools;

import android.Manifest;
import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.renvenix.golo3.lib.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class SelectImageUtil {

    /**
     * Throws on any construction, including through reflection; the class holds only static
     * methods.
     */
    private SelectImageUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void showImgSelector(@NonNull final Activity activity,
                                       final boolean compress, final boolean crop,
                                       final boolean circleDimmedLayer, final int startActivityRequest) {
        showImgSelector(activity, 1, 1,
                compress, crop, circleDimmedLayer, startActivityRequest);
    }

    /**
     * @param activity
     * @param maxSelectCount    最大数量
     * @param minSelectCount    最小数量
     * @param compress          压缩或裁剪
     * @param crop              压缩后再裁剪
     * @param circleDimmedLayer 圆形
     * @param startActivityRequest
     */
    public static void showImgSelector(@NonNull final Activity activity,
                                       final int maxSelectCount, final int minSelectCount,
                                       final boolean compress, final boolean crop,
                                       final boolean circleDimmedLayer, final int startActivityRequest) {
        // A new observer is made per call and its Disposable is not kept. Errors reach the empty
        // onError and are dropped, so a failed request shows neither the picker nor the toast.
        new RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                // RxPermissions emits true here only when every requested permission is granted; a
                // single denial leads to the toast branch.
                if (aBoolean) {
                    // The crop frame and grid are hidden and the frame can be dragged, while
                    // compress and crop are passed straight through. forResult starts the picker
                    // with startActivityRequest as the request code.
                    PictureSelector.create(activity)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(maxSelectCount)
                            .minSelectNum(minSelectCount)
                            .compress(compress)
                            .enableCrop(crop)
                            .circleDimmedLayer(circleDimmedLayer)
                            .showCropFrame(false)
                            .showCropGrid(false)
                            .isDragFrame(true)
                            .forResult(startActivityRequest);
                } else {
                    // Shown for any denial, including a denial of storage alone, using the
                    // camera-permission text.
                    Utils.showToast(activity, R.string.request_camera_permission);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }


    public static void showImgSelector(@NonNull final Fragment fragment,
                                       final boolean compress, final boolean crop,
                                       final boolean circleDimmedLayer, final int startActivityRequest) {
        showImgSelector(fragment, 1, 1, compress,
                crop, circleDimmedLayer, startActivityRequest);
    }

    /**
     * @param fragment
     * @param maxSelectCount    最大数量
     * @param minSelectCount    最小数量
     * @param compress          压缩或裁剪
     * @param crop              压缩后再裁剪
     * @param circleDimmedLayer 圆形
     * @param startActivityRequest
     */
    public static void showImgSelector(@NonNull final Fragment fragment,
                                       final int maxSelectCount, final int minSelectCount,
                                       final boolean compress, final boolean crop,
                                       final boolean circleDimmedLayer, final int startActivityRequest) {
        // Permissions are requested through the host activity, but the picker is created from the
        // fragment, so its result goes to the fragment's onActivityResult. getActivity and
        // getContext return null for a detached fragment, so call this only while the fragment is
        // attached.
        new RxPermissions(fragment.getActivity()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    PictureSelector.create(fragment)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(maxSelectCount)
                            .minSelectNum(minSelectCount)
                            .compress(compress)
                            .enableCrop(crop)
                            .circleDimmedLayer(circleDimmedLayer)
                            .showCropFrame(false)
                            .showCropGrid(false)
                            .isDragFrame(true)
                            .forResult(startActivityRequest);
                } else {
                    Utils.showToast(fragment.getContext(), R.string.request_camera_permission);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

}
