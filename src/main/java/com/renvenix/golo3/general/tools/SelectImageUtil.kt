/*
 * Opens the PictureSelector gallery for images only, from either an Activity or a Fragment. The
 * four-argument overloads first show a permission explanation through PermissionUtils. In its
 * callback they call the matching longer overload with one as both the maximum and the minimum
 * count. The longer overloads build the selection model with the Glide image engine, add the
 * compression engine only when compress is set, and start it for a result under the caller's
 * request code.
 */
package com.renvenix.golo3.general.tools

import android.app.Activity
import androidx.fragment.app.Fragment
import com.renvenix.golo3.general.R
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType

object SelectImageUtil {

	
	/**
	 * 打开选择图片
	 */
	@JvmStatic
	fun showImgSelector(activity: Activity, compress: Boolean, crop: Boolean, circleDimmedLayer: Boolean, startActivityRequest: Int) {
		// A maximum and minimum of 1 make this a single-image pick, and the gallery opens only
		// when the permission callback runs.
		PermissionUtils.showPermissionInstruction(activity, activity.getString(R.string.hua_wei_tip_pic_selector), PermissionUtils.PermissionType.PIC_SELECTOR) { showImgSelector(activity, 1, 1, compress, crop, circleDimmedLayer, startActivityRequest) }
	}


	/**
	 * 打开选择图片
	 */
	@JvmStatic
	fun showImgSelector(activity: Activity, maxSelectCount: Int, minSelectCount: Int, compress: Boolean, crop: Boolean, circleDimmedLayer: Boolean, startActivityRequest: Int) {
		val selectionModel = PictureSelector.create(activity).openGallery(SelectMimeType.ofImage())
			.setImageEngine(GlideEngine.createGlideEngine()).setMaxSelectNum(maxSelectCount).setMinSelectNum(minSelectCount)
		if (compress) {
			selectionModel.setCompressEngine(ImageCompressEngine())
		}
		selectionModel.forResult(startActivityRequest)
	}


	/**
	 * 打开选择图片
	 */
	@JvmStatic
	fun showImgSelector(fragment: Fragment, compress: Boolean, crop: Boolean, circleDimmedLayer: Boolean, startActivityRequest: Int) {
		val activity = fragment.activity
		// A detached fragment has no activity, so in that case the call does nothing.
		if (activity != null) {
			PermissionUtils.showPermissionInstruction(activity, activity.getString(R.string.hua_wei_tip_pic_selector), PermissionUtils.PermissionType.PIC_SELECTOR) { showImgSelector(fragment, 1, 1, compress, crop, circleDimmedLayer, startActivityRequest) }
		}
	}


	/**
	 * 打开选择图片
	 */
	@JvmStatic
	fun showImgSelector(fragment: Fragment, maxSelectCount: Int, minSelectCount: Int, compress: Boolean, crop: Boolean, circleDimmedLayer: Boolean, startActivityRequest: Int) {
		// The model is created from the fragment rather than its activity, so the gallery is
		// launched on behalf of the fragment with startActivityRequest.
		val selectionModel = PictureSelector.create(fragment).openGallery(SelectMimeType.ofImage())
			.setImageEngine(GlideEngine.createGlideEngine()).setMaxSelectNum(maxSelectCount).setMinSelectNum(minSelectCount)
		if (compress) {
			selectionModel.setCompressEngine(ImageCompressEngine())
		}
		selectionModel.forResult(startActivityRequest)
	}

}
