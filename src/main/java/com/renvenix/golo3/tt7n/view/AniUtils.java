/*
 * Makes a view blink by alternating two one-second alpha animations, where each animation's end
 * listener starts the other. A shared static map holds a stop flag for each view id. showFlash
 * sets the flag to false and starts the loop. stopFlash clears the animation and sets the flag to
 * true, so the loop does not restart.
 */
package com.renvenix.golo3.tt7n.view;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import java.util.HashMap;
import java.util.Map;

public class AniUtils {
    /**
     * Keyed by view id: false keeps the blink loop running and true means stopFlash was called.
     * Views that share one id share one flag.
     */
    public static Map<Integer,Boolean> map = new HashMap<>();


    /**
     * 是否停止闪动动画
     */
    public static boolean flashAnimationStop = false;
    /**
     * 淡出
     *
     * @return Animation   返回类型
     */
    public static Animation getAlphaAnimationIn() {
        // 从完全不透明到完全透明
        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        // 设置时间插值器,这里使用DecelerateInterpolator,
        // 动画效果表现为动画开始的时候速度较快，在结束的时候速度慢。
        animation.setInterpolator(new DecelerateInterpolator());
        // 动画时间
        animation.setDuration(1000);
        return animation;
    }

    /**
     * 淡入
     *
     * @return Animation   返回类型
     */
    public static Animation getAlphaAnimationOut() {
        // 从完全透明到完全不透明
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        // 设置时间插值器,这里使用DecelerateInterpolator,
        // 动画效果表现为动画开始的时候速度较快，在结束的时候速度慢。
        animation.setInterpolator(new DecelerateInterpolator());
        // 动画时间
        animation.setDuration(1000);
        return animation;
    }


    /**
     * 显示闪动效果
     *
     * @param v
     *            View
     */
    public static void showFlash(View v) {
        AniUtils.map.put(v.getId(),false);
        v.clearAnimation();
        final Animation mAnimation2 = getAlphaAnimationOut();
        final Animation mAnimation = getAlphaAnimationIn();
        v.setAnimation(mAnimation);
        // Only the last setAnimation call stays attached to the view; the startAnimation calls
        // below are what actually drive the loop.
        v.setAnimation(mAnimation2);

        mAnimation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 播放完成后根据标志是否继续播放渐显渐出动画
                if (!AniUtils.map.get(v.getId()))
                v.startAnimation(mAnimation);
            }
        });
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Both listeners read the flag, so one blink is 1000 ms fading out plus 1000 ms
                // fading in. It repeats every 2000 ms until the flag becomes true.
                if (!AniUtils.map.get(v.getId()))
                v.startAnimation(mAnimation2);
            }
        });

        // Starts with the opaque-to-transparent animation, so the view fades out first.
        v.startAnimation(mAnimation);
    }

    /**
     * 停止动画
     * @param v
     */
    public static void stopFlash(View v) {
        v.clearAnimation();
        // Setting the flag to true makes the next end callback that reads it skip restarting the
        // other animation.
        AniUtils.map.put(v.getId(),true);
    }

    public static void clear(){
        // Drops the stored flags for every view at once.
        AniUtils.map.clear();
    }
}
