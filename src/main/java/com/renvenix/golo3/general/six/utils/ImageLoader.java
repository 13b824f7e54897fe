/*
 * Wraps Glide so that each loader first drops the request when checkIsFinish rejects the view's or
 * caller's context, then builds RequestOptions and loads a resource id or URL into an ImageView or
 * a caller's target. The options cover crop, rounding, circle, fixed size, placeholders, no fade
 * animation and, usually, disk caching of both source and transformed data. getBitmap and clear
 * skip that guard. loadGif does more: for a fixed loop count, it reads private Glide GIF state by
 * reflection to sum the frame delays and schedules a completion callback on the view.
 */
package com.renvenix.golo3.general.six.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.renvenix.golo3.general.tools.GlideRoundTransform;
import com.renvenix.golo3.general.tools.StringUtils;
import com.luck.picture.lib.utils.ActivityCompatHelper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 加载网络图片工具类
 *
 */
public class ImageLoader {
    private static final String TAG = "ImageLoader";

    /**
     * 私有的无参构造方法
     */
    private ImageLoader() {
        // Throwing here, and not only hiding the constructor, also blocks instantiation through
        // reflection; every member is static.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Uses the context the view holds, so the check follows whatever the view was created in.
     */
    private static boolean checkIsFinish(View view) {
        return checkIsFinish(view.getContext());
    }

    /**
     * Returns true when assertValidRequest rejects the context, which callers read as "do not
     * start a Glide request"; false lets the load go ahead.
     */
    private static boolean checkIsFinish(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return true;
        }
        return false;
    }

    public static void loadGif(ImageView imageView, int resId) {
        L.d(TAG, "loadGift", "resId=" + resId);
        // A count of -1 with no listener takes the plain asGif path in the overload below.
        loadGif(imageView, resId, -1, null);
    }

    /**
     * A count of -1 keeps the GIF's own looping and never calls gifListener. Any other count goes
     * to setLoopCount, and gifListener fires once after the summed frame delays times count. A
     * non-GIF result is dropped and the view stays unchanged.
     */
    public static void loadGif(ImageView imageView, int resId, final int count, final GifListener gifListener) {
        L.d(TAG, "loadGift", "resId=" + resId);
        if (checkIsFinish(imageView)) {
            return;
        }

        // asGif asks Glide to decode the resource as a GIF only.
        if (count == -1) {
            Glide.with(imageView)
                    .asGif()
                    .load(resId)
                    .into(imageView);
        } else {
            // Without asGif the result arrives as a generic Drawable, so the target below checks
            // its type itself before it can set a loop count.
            Glide.with(imageView)
                    .load(resId)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(final Drawable drawable, Transition<? super Drawable> transition) {
                            if (drawable instanceof GifDrawable) {
                                final GifDrawable gifDrawable = (GifDrawable) drawable;

                                // The loop count is set before start so that playback uses it from
                                // the first pass.
                                gifDrawable.setLoopCount(count);
                                imageView.setImageDrawable(drawable);
                                gifDrawable.start();

                                // The reflective chain walks GifDrawable.state, then
                                // GifState.frameLoader, then GifFrameLoader.gifDecoder, all
                                // private Glide fields, because GifDrawable gives the frame count
                                // but not the per-frame delays. If a name is missing or access
                                // fails, the catch below prints the error and no callback is
                                // scheduled, but the GIF, already set and started, keeps playing.
                                try {
                                    //拿到GifDrawable里面的GifState内部类对象，从而拿到GifFrameLoader
                                    Field gifStateField = GifDrawable.class.getDeclaredField("state");
                                    gifStateField.setAccessible(true);

                                    Field frameLoaderField = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                                    frameLoaderField.setAccessible(true);

                                    //从GifFrameLoader中拿到GifDecoder
                                    Field gifDecoderField = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                                    gifDecoderField.setAccessible(true);

                                    Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");

                                    // Reads the three fields from the outside in: the drawable's
                                    // state, that state's frame loader, then the loader's decoder.
                                    Object gifDecoder = gifDecoderField.get(frameLoaderField.get(gifStateField.get(drawable)));

                                    //拿到GifDecoder的getDelay方法
                                    Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                                    getDelayMethod.setAccessible(true);

                                    int duration = 0;
                                    gifDrawable.setLoopCount(count);
                                    int frameCount = gifDrawable.getFrameCount();
                                    // Sums getDelay(i) over every frame to get one pass in
                                    // milliseconds; for example, 10 frames at 100 ms give 1000.
                                    for (int i = 0; i < frameCount; i++) {
                                        //叠加每一帧的时长，从而拿到Gif的时长
                                        duration += (int) getDelayMethod.invoke(gifDecoder, i);
                                    }

                                    //按Gif时长计时后回调
                                    imageView.postDelayed(() -> {
                                        // Runs on the UI thread after duration × max(count, 1) ms:
                                        // 1000 ms per pass with count 3 gives 3000 ms, and count 0
                                        // still waits one pass. The listener is null-checked when
                                        // the timer fires, not when it is scheduled.
                                        if (gifListener != null) {
                                            gifListener.gifPlayComplete(gifDrawable);
                                        }
                                    }, (long) duration * Math.max(count, 1));
                                } catch (NoSuchFieldException | ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onLoadCleared(Drawable drawable) {

                        }
                    });
        }
    }

    /**
     * 加载带圆角的图片资源
     */
    public static void loadImg(final ImageView imageView, int resId, int radius) {
        L.d(TAG, "loadImg", "resId=" + resId);
        if (checkIsFinish(imageView)) {
            return;
        }

        // bitmapTransform sets the transformation, so Glide adds none from the view's scale type
        // and only RoundedCorners runs, with radius in pixels, on the decoded bitmap.
        RequestOptions options = RequestOptions
                .bitmapTransform(new RoundedCorners(radius))
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(imageView)
                .load(resId)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载图片资源
     */
    public static void loadImg(ImageView imageView, int resId) {

        L.d(TAG, "loadImg", "resId=" + resId);
        if (checkIsFinish(imageView)) {
            return;
        }
        // No options are applied, so Glide's defaults decide caching and sizing.
        Glide.with(imageView)
                .load(resId)
                .into(imageView);

    }

    /**
     * 自动截取大小进行显示
     */
    public static void loadImg(ImageView imageView, String url) {
        L.d(TAG, "loadImg", "url=" + url);

        if (checkIsFinish(imageView)) {
            return;
        }
        // centerCrop scales the image to fill the view and trims the overflow; most URL loaders
        // here use the same crop.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(imageView)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadImg4WrapContent(final ImageView imageView, String url) {
        L.d(TAG, "loadImg4WrapContent", "url=" + url);
        if (checkIsFinish(imageView)) {
            return;
        }
        // Sets no transformation of its own, so Glide picks one from the view's scale type, if
        // any.
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(imageView)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载指定宽高
     */
    public static void loadImg4WH(ImageView imageView, String url, int width, int height) {
        L.d(TAG, "loadImg4WH", "url=" + url + " width=" + width + " height=" + height);
        if (checkIsFinish(imageView)) {
            return;
        }
        // override fixes the decoded size at width × height pixels instead of the view's measured
        // size, and centerCrop fills that box; for example, 200 and 100 give a 200×100 bitmap cut
        // from the middle.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(width, height)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(imageView)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载网络图片 ,loadingDrawable, errorDrawable为 加载未完成时占位和加载出错时占位的Drawable资源
     */
    public static void loadImg(ImageView imageView, String url, int loadingDrawable, int errorDrawable) {
        L.d(TAG, "loadImg", "url=" + url + " loadingDrawable=" + loadingDrawable + " errorDrawable=" + errorDrawable);
        if (checkIsFinish(imageView)) {
            return;
        }

        // placeholder shows while the URL loads, and error replaces it if the load fails; both are
        // drawable resource ids.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(errorDrawable)
                .placeholder(loadingDrawable)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(imageView)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载网络图片,改变大小 loadingDrawable, errorDrawable为 加载未完成时占位和加载出错时占位的Drawable资源
     */
    public static void loadImg(ImageView imageView, String url, int loadingDrawable, int errorDrawable, int width, int height) {
        L.d(TAG, "loadImg", "url=" + url + " loadingDrawable=" + loadingDrawable + " errorDrawable=" + errorDrawable + " width=" + width + " height=" + height);
        if (checkIsFinish(imageView)) {
            return;
        }

        // Same as the four-argument overload plus a fixed decode size; the option order does not
        // matter because each call sets its own option.
        RequestOptions options = new RequestOptions()
                .error(errorDrawable)
                .centerCrop()
                .override(width, height)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(loadingDrawable);
        Glide.with(imageView)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载网络图片,loadingDrawable, errorDrawable为 加载未完成时占位和加载出错时占位的Drawable资源
     */
    public static void loadImgRound(ImageView imageView, String url, int loadingDrawable, int errorDrawable, float dp) {

        L.d(TAG, "loadImgRound", "url=" + url + " loadingDrawable=" + loadingDrawable + " errorDrawable=" + errorDrawable + " dp=" + dp);
        if (checkIsFinish(imageView)) {
            return;
        }
        // MultiTransformation applies its parts in order: CenterCrop first trims the image to the
        // target size, then GlideRoundTransform gets the cropped bitmap along with the dp value.
        RequestOptions options = RequestOptions
                // 设置图片截取方式并设置圆角
                .bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(), new GlideRoundTransform(dp)))
                // 设置加载出错的显示效果
                .error(errorDrawable)
                //去掉动画
                .dontAnimate()
                //硬盘缓存，全部缓存
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                // 设置占位图，加载之前显示的效果
                .placeholder(loadingDrawable);

        Glide.with(imageView)
                .load(url)
                .apply(options)
                .into(imageView);
    }
    /**
     * The result goes to the caller's target, not a view, so the caller decides where the Drawable
     * ends up; the guard checks the passed context directly.
     */
    public static void load(Context context, String url, SimpleTarget<Drawable> simpleTarget) {
        if (checkIsFinish(context)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(simpleTarget);
    }
    /**
     * 加载网络图片,loadingDrawable同时作为加载未完成时和加载出错时的占位图,mp4取第一帧
     */
    public static void loadImage(ImageView imageView, String url, Drawable loadingDrawable) {

        if (checkIsFinish(imageView)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(loadingDrawable)
                //去掉动画
                .dontAnimate()
                //硬盘缓存，全部缓存
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // frame(0) asks Glide for the video frame at time 0. The suffix match is exact and
        // case-sensitive: "a.mp4" gets frame(0), while "a.MP4" and "a.mp4?t=1" do not.
        if (!StringUtils.isEmpty(url) && url.endsWith(".mp4")) {
            options.frame(0);
        }
        if (loadingDrawable != null) {
            options.error(loadingDrawable);
        }

        // The placeholder is set only for a non-null drawable.
        if (loadingDrawable != null) {
            options.placeholder(loadingDrawable);
        }

        Glide.with(imageView)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载圆角网络图片,loadingDrawable同时作为加载未完成时和加载出错时的占位图
     */
    public static void loadImgRound(ImageView imageView, String url, Drawable loadingDrawable, int dp) {

        if (checkIsFinish(imageView)) {
            return;
        }
        // Same transformation chain as the float overload, with the Drawable doubling as the error
        // image.
        RequestOptions options = RequestOptions
                // 设置图片截取方式并设置圆角
                .bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(), new GlideRoundTransform(dp)))
                // 设置加载出错的显示效果
                .error(loadingDrawable)
                //去掉动画
                .dontAnimate()
                //硬盘缓存，全部缓存
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        if (loadingDrawable != null) {
            options.placeholder(loadingDrawable);
        }
        Glide.with(imageView)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载圆形网络图片,loadingDrawable为占位图的Drawable资源id
     */
    public static void loadImgCircle(ImageView imageView, String url, int loadingDrawable) {
        if (checkIsFinish(imageView)) {
            return;
        }
        // Resolves the resource id to a Drawable through the view's context, then hands off to the
        // Drawable overload, which runs the guard again.
        loadImgCircle(imageView, url, ContextCompat.getDrawable(imageView.getContext(), loadingDrawable));
    }

    /**
     * 获取bitmap
     */
    public static void getBitmap(Context context, String url, int width, int height, SimpleTarget<Bitmap> simpleTarget) {
       // asBitmap makes Glide decode to a Bitmap for the target. override is added only when both
       // sizes are positive: 300 and 0 keep Glide's own sizing, while 300 and 200 force that size.
       RequestOptions options = new RequestOptions()
                .centerCrop();
        if (width > 0 && height > 0) {
            options.override(width, height);
        }

        Glide.with(context).asBitmap()
           .apply(options)
           .load(url).into(simpleTarget);
    }

    /**
     * 加载圆形网络图片,loadingDrawable同时作为加载未完成时和加载出错时的占位图
     */
    public static void loadImgCircle(ImageView imageView, String url, Drawable loadingDrawable) {

        if (checkIsFinish(imageView)) {
            return;
        }
        // CircleCrop crops the image to a centred square and masks it to a circle, so no separate
        // CenterCrop is chained.
        RequestOptions options = RequestOptions
                .bitmapTransform(new CircleCrop())
                // 设置加载出错的显示效果
                .error(loadingDrawable)
                //去掉动画
                .dontAnimate()
                //硬盘缓存，全部缓存
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        if (loadingDrawable != null) {
            options.placeholder(loadingDrawable);
        }
        Glide.with(imageView)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void clear(Context context, ImageView imageView) {
        // Cancels any pending request for the view and releases its loaded resource through the
        // context's request manager.
        Glide.with(context).clear(imageView);
    }

    /**
     * Receives the same GifDrawable that was started, once its timed playback is estimated to have
     * ended.
     */
    public interface GifListener {
        void gifPlayComplete(GifDrawable gifDrawable);
    }
}
