/*
 * Static helpers that load images and GIFs into ImageView targets through Glide. Each loader first
 * returns early when the view's context resolves to a finishing Activity or is null. Several
 * loaders build RequestOptions with center crop, no animation and full disk caching, and differ
 * only in placeholder, error drawable, fixed size or a round or circle transform. Three of them
 * are also Data Binding adapters for layout attributes. The counted GIF loader reads each frame's
 * delay by reflection into Glide's GIF internals, sums the delays and posts a completion callback
 * on the view after that many milliseconds times the loop count.
 */
package com.renvenix.golo3.six.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.renvenix.golo3.tools.GlideRoundTransform;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ImageLoader {
    private static final String TAG = ImageLoader.class.getSimpleName();

    private ImageLoader() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    private static boolean checkIsFinish(View view) {
        return checkIsFinish(view.getContext());
    }

    /**
     * Loading is skipped for a finishing Activity (found through any context wrappers) and for a
     * null context, so every loader returns without touching the view.
     */
    private static boolean checkIsFinish(Context ctx) {
        Context c = ctx;
        // Unwraps ContextWrapper layers until an Activity or a non-wrapper is reached; an
        // Application or Service context ends the loop there, and the load goes ahead.
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (c instanceof Activity) {
            return ((Activity) c).isFinishing();
        }
        return ctx == null;
    }

    /**
     * 循环显示GIF
     */
    public static void loadGif(int resId, ImageView imageView) {
        L.d(TAG, "loadGift", "resId=" + resId);
        // Passing -1 selects the plain asGif branch below, which never calls a listener.
        loadGif(resId, imageView, -1, null);
    }

    /**
     * GIF 显示count次，并通知完成
     * @param resId 资源id
     * @param count 显示次数 -1表示循环，其他值会在播放结束后回调
     * @param gifListener 回调方法
     */
    public static void loadGif(int resId, ImageView imageView, final int count, GifListener gifListener) {
        L.d(TAG, "loadGift", "resId=" + resId);
        if (checkIsFinish(imageView)) {
            return;
        }
        // Any other count loads a generic Drawable into a custom target; if the decoded resource
        // is not a GifDrawable, nothing is set on the view and no callback fires.
        if (count == -1) {
            Glide.with(imageView)
                    .asGif()
                    .load(resId)
                    .into(imageView);
        }else {
            Glide.with(imageView)
                    .load(resId)
                    .into(new SimpleTarget<Drawable>() {

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if(resource instanceof GifDrawable){
                                GifDrawable gifDrawable = (GifDrawable) resource;
                                gifDrawable.setLoopCount(count);
                                imageView.setImageDrawable(resource);
                                gifDrawable.start();
                                try {
                                    // The chain walks GifDrawable.state, then
                                    // GifState.frameLoader, then GifFrameLoader.gifDecoder, so
                                    // that GifDecoder.getDelay(i) can be called per frame. If any
                                    // lookup fails, the exception is printed and the GIF still
                                    // plays because it was started above, but no completion
                                    // callback is posted.
                                    Field state = GifDrawable.class.getDeclaredField("state");
                                    state.setAccessible(true);
                                    Field frameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                                    frameLoader.setAccessible(true);
                                    Field gifDecoder = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                                    gifDecoder.setAccessible(true);
                                    Class<?> GifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                                    Object decoder = gifDecoder.get(frameLoader.get(state.get(resource)));
                                    Method getDelay = GifDecoderClass.getDeclaredMethod("getDelay", int.class);
                                    getDelay.setAccessible(true);
                                    gifDrawable.setLoopCount(count);
                                    // The per-frame delays add up to one loop's length, and the
                                    // wait below multiplies it by count; Math.max makes a count of
                                    // 0 or less wait for a single loop.
                                    final int frameCount = gifDrawable.getFrameCount();
                                    int totalDuration = 0;
                                    // Example: 10 frames of 100 ms each make one 1000 ms loop,
                                    // which is then multiplied by count.
                                    for (int i = 0; i < frameCount; i++) {
                                        // 每一帧的时间将其相加起来就是Gif 从开始到结束的总共的时间
                                        final int delay = (int) getDelay.invoke(decoder, i);
                                        totalDuration += delay;
                                    }
                                    // The callback runs on the view's handler after the summed
                                    // delay times count, and only if a listener was given.
                                    imageView.postDelayed(() -> {
                                        if(gifListener != null){
                                            gifListener.gifPlayComplete(gifDrawable);
                                        }
                                    }, (long) totalDuration * Math.max(count, 1));
                                } catch (NoSuchFieldException | ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        }
    }

    public static void loadImg(String url, ImageView imageView) {
        L.d(TAG, "loadImg", "url=" + url);
        if (checkIsFinish(imageView)) {
            return;
        }
        // Center crop, no cross-fade, and DiskCacheStrategy.ALL, which keeps both the source data
        // and the transformed result in Glide's disk cache.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(imageView).load(url).apply(options).into(imageView);
    }

    public static void loadImg4WrapContent(String url, ImageView imageView) {
        L.d(TAG, "loadImg4WrapContent", "url=" + url);
        if (checkIsFinish(imageView)) {
            return;
        }
        // No centerCrop here, so Glide falls back to the transformation implied by the ImageView's
        // scale type.
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(imageView).load(url).apply(options).into(imageView);
    }

    public static void loadImg4WH(String url, ImageView imageView, int w, int h) {
        L.d(TAG, "loadImg4WH", "url=" + url + " width=" + w + " height=" + h);
        if (checkIsFinish(imageView)) {
            return;
        }
        // override decodes at the given w by h pixel size instead of the view's measured size.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(w, h)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(imageView).load(url).apply(options).into(imageView);

    }



    public static void loadImg(String url, ImageView imageView, int loadingDrawableId, int errorDrawableId) {
        L.d(TAG, "loadImg", "url=" + url + " loadingDrawable=" + loadingDrawableId + " errorDrawable=" + errorDrawableId);
        if (checkIsFinish(imageView)) {
            return;
        }
        // The placeholder shows while the request runs, and the error drawable replaces it if
        // loading fails.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(errorDrawableId)
                .placeholder(loadingDrawableId)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(imageView).load(url).apply(options).into(imageView);

    }

    public static void loadImg(String url, ImageView imageView, int loadingDrawableId, int errorDrawableId, int w, int h) {
        L.d(TAG, "loadImg",
                "url=" + url
                        + " loadingDrawable=" + loadingDrawableId
                        + " errorDrawable=" + errorDrawableId
                        + " width=" + w + " height=" + h);
        if (checkIsFinish(imageView)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .error(errorDrawableId)
                .centerCrop()
                .override(w, h)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(loadingDrawableId);
        Glide.with(imageView).load(url).apply(options).into(imageView);

    }

    public static void loadImgRound(String url, ImageView imageView, int loadingDrawableId, int errorDrawableId, int dp) {
        L.d(TAG, "loadImgRound", "url=" + url + " loadingDrawable=" + loadingDrawableId + " errorDrawable=" + errorDrawableId + " dp=" + dp);
        if (checkIsFinish(imageView)) {
            return;
        }
        new RequestOptions()
                .centerCrop()
                .error(errorDrawableId)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The request uses a GlideRoundTransform built from the view's context and the dp value as
        // its bitmap transform, with the placeholder shown while loading.
        RequestOptions options = RequestOptions.bitmapTransform(new GlideRoundTransform(imageView.getContext(), dp))
                .placeholder(loadingDrawableId);
        Glide.with(imageView)
                .load(url)
                .apply(options)
                .into(imageView);
    }


    //======================================BindingAdapter======================================
    @BindingAdapter(
            requireAll = false,
            value = {"load", "error"})
    public static void loadImage(ImageView imageView, String url, Drawable loadingDrawableId) {
        if (checkIsFinish(imageView.getContext())) {
            return;
        }
        // The one drawable serves as both the placeholder and the error image.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(loadingDrawableId)
                .placeholder(loadingDrawableId)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(imageView).load(url).apply(options).into(imageView);
    }

    /**
     * Any of the three attributes may be left out; when round is absent, roundDp arrives as 0.
     */
    @BindingAdapter(
            requireAll = false,
            value = {"loadRound", "errorRound","round"})
    public static void loadImgRound(ImageView imageView, String url, Drawable loadingDrawableId, int roundDp) {
        if (checkIsFinish(imageView)) {
            return;
        }
        RequestOptions options1 = new RequestOptions()
                .centerCrop()
                .error(loadingDrawableId)
                .placeholder(loadingDrawableId)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The request carries only the round transform built from roundDp and the view's context.
        RequestOptions options = RequestOptions
                .bitmapTransform(new GlideRoundTransform(imageView.getContext(), roundDp));
        Glide.with(imageView).load(url).apply(options).into(imageView);

    }

    @BindingAdapter(
            requireAll = false,
            value = {"loadCircle", "errorCircle"})
    public static void loadImgCircle(ImageView imageView, String url, Drawable loadingDrawableId) {
        if (checkIsFinish(imageView)) {
            return;
        }
        RequestOptions options1 = new RequestOptions()
                .centerCrop()
                .error(loadingDrawableId)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // CircleCrop crops the bitmap to a circle, and the given drawable is the placeholder while
        // loading.
        RequestOptions options = RequestOptions
                .bitmapTransform(new CircleCrop())
                .placeholder(loadingDrawableId);
        Glide.with(imageView)
                .load(url)
                .apply(options)
                .into(imageView);

    }
    //======================================BindingAdapter======================================


    public static void clear(Context context, ImageView imageView) {
        // Cancels any pending request for the view and releases its loaded resource, using the
        // request manager for the given context.
        Glide.with(context).clear(imageView);
    }

    /**
     * Called from the view's message queue once the computed play time of a counted GIF has
     * passed, with the drawable that was started.
     */
    public interface GifListener {
        void gifPlayComplete(GifDrawable gifDrawable);
    }
}
