/*
 * A dialog at the bottom of the screen with two share buttons and a cancel button, sending content
 * collected by Builder through WXManager. The friend button passes platform 0 and the wechat
 * button passes 1. share first checks the network, then makes a link share when a url is set,
 * otherwise an image share. The image source is chosen in the order bitmap, imageUrl, imageData,
 * imageByte, and a link share with none of them uses the launch drawable. show does nothing once
 * the hosting activity is finishing.
 */
package com.velneria.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.renvenix.golo.partner.wxapi.WXManager;
import com.renvenix.golo3.R;
import com.renvenix.golo3.databinding.BottomShareMenuBinding;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.Utils;

/**
 * 分享dialog
 */
public class ShareDiag extends Dialog implements View.OnClickListener {
    /**
     * Read by share on every click; the dialog does not change it.
     */
    private Builder                 builder;
    private WXManager               wxShare;

    /**
     * Reached only through Builder.build.
     */
    private ShareDiag(Builder builder) {
        super(builder.context, R.style.MyDialog2);
        this.builder = builder;
        wxShare = WXManager.getInstance(builder.context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

        // Unlike the fields, the layout is inflated only when the dialog is first created.
        BottomShareMenuBinding binding = DataBindingUtil.inflate(LayoutInflater.from(builder.context), R.layout
                        .bottom_share_menu,
                null, false);
        binding.llTripShareFriend.setOnClickListener(this);
        binding.llTripShareWechat.setOnClickListener(this);
        binding.rlSharwindowCancle.setOnClickListener(this);
        setContentView(binding.getRoot());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_trip_share_friend:
                share(0);
                break;

            case R.id.ll_trip_share_wechat:
                share(1);
                break;

            case R.id.rl_sharwindow_cancle:
                dismiss();
                break;
        }
    }

    // 从Drawable中获取Bitmap
    private Bitmap getDefaultLogo() {
        // Requires the golo_launch drawable to be a BitmapDrawable, or the cast fails.
        return ((BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.golo_launch)).getBitmap();
    }

    private void share(int platform) {
        // Without a network a toast is shown and the dialog stays open, so the user can try again.
        if (!Utils.isNetworkAssessable(builder.context)) {
            Utils.showToast(builder.context, R.string.chat_warning);
            return;
        }
        // A non-empty url selects a link share; the branches below pick the first image source
        // that is set.
        if (!StringUtils.isEmpty(builder.url)) {
            if (builder.bitmap != null) {
                wxShare.shareUrl(platform, builder.url, builder.bitmap, builder.title, builder.content);
            } else if (!StringUtils.isEmpty(builder.imageUrl)) {
                wxShare.shareUrl(platform, builder.url, builder.imageUrl, builder.title, builder.content);
            } else if (!StringUtils.isEmpty(builder.imageData)) {
                wxShare.shareUrlByImageDataStr(platform, builder.url, builder.imageData, builder.title, builder.content);
            } else if (builder.imageByte != null && builder.imageByte.length > 0) {
                wxShare.shareUrl(platform, builder.url, builder.imageByte, builder.title, builder.content);
            } else {
                wxShare.shareUrl(platform, builder.url, getDefaultLogo(), builder.title, builder.content);
            }
        } else {
            // With no url and no image source at all, nothing is sent but the dialog is still
            // dismissed.
            if (builder.bitmap != null) {
                wxShare.shareImage(platform, builder.bitmap);
            } else if (!StringUtils.isEmpty(builder.imageUrl)) {
                wxShare.shareImage(platform, builder.imageUrl);
            } else if (!StringUtils.isEmpty(builder.imageData)) {
                wxShare.shareImageByDataStr(platform, builder.imageData);
            } else if (builder.imageByte != null && builder.imageByte.length > 0) {
                wxShare.shareImage(platform, builder.imageByte);
            }
        }
        dismiss();
    }

    @Override
    public void show() {
        // The context given to Builder must be an Activity for this cast.
        if (!((Activity) builder.context).isFinishing()) {
            super.show();
        }
    }

    // =========================================分享参数========================
    public static class Builder {
        /**
         * Every setter returns the builder for chaining and nothing is checked. Each build call
         * makes a new dialog that reads this same builder, so later setter calls change what that
         * dialog shares.
         */
        private Context context;

        private String title, content, url, imageUrl, imageData;
        private Bitmap bitmap;
        private byte[] imageByte;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder imageUrl(String url) {
            // Fills imageUrl, not url, despite the parameter name.
            imageUrl = url;
            return this;
        }

        public Builder bitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public Builder imageData(String imageData) {
            this.imageData = imageData;
            return this;
        }

        public Builder imageByte(byte[] imageByte) {
            this.imageByte = imageByte;
            return this;
        }

        public ShareDiag build() {
            return new ShareDiag(this);
        }
    }
}
