/*
 * A LinearLayout that the user drags vertically between translationY 0 and maxDistanceY,
 * optionally moving a second view by the same amount. onInterceptTouchEvent takes mostly-vertical
 * gestures away from children, and onTouchEvent follows the finger through touchScroll. On
 * release, scroll animates toward one end. The flag down records which drag direction is allowed
 * and is recomputed when each animation ends. touchDown and startY track the gesture in progress.
 */
package com.velneria.activity.main;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.renvenix.golo3.general.six.utils.L;

public class ScrollLineLayout extends LinearLayout {
    private View relativeTranslationView;
    private String TAG = "ScrollLineLayout";
    /**
     * True allows a downward drag from 0; false means the layout rests at maxDistanceY and allows
     * an upward drag back.
     */
    private boolean down = true;
    private float maxDistanceY;
    /**
     * Raw screen coordinates of the gesture start. A startY of 0 means no start has been recorded.
     */
    float startX, startY;
    private boolean touchDown;

    public ScrollLineLayout(Context context) {
        super(context);
    }

    public ScrollLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollLineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScrollLineLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        L.i(TAG,"dispatchTouchEvent", ev.getAction());
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The first non-zero value is stored as is. A later, different value moves both views only
     * when the layout sits exactly at the old maximum, so an expanded layout stays expanded. At
     * 300 with a new maximum of 400, both views jump to 400; at 120 they stay put and only the
     * limit changes. A first call with 0 leaves the limit unset.
     */
    public void setMaxTranslationY(float maxDistanceY){
        L.i(TAG,"setMaxTranslationY",maxDistanceY);
        if(this.maxDistanceY==0){
            this.maxDistanceY = maxDistanceY;
        }else if(this.maxDistanceY != maxDistanceY){
            float translationY = getTranslationY();
            L.i(TAG,"setMaxTranslationY","translationY="+translationY);
            if(translationY==this.maxDistanceY){
                setTranslationY(maxDistanceY);
                if(relativeTranslationView!=null){
                    relativeTranslationView.setTranslationY(maxDistanceY);
                }
            }
            this.maxDistanceY = maxDistanceY;
        }
    }

    /**
     * The companion view gets the same translationY as this layout in every drag, snap and
     * animation.
     */
    public void setReativeTranslationView(View view){
        this.relativeTranslationView = view;
    }

    /**
     * Must match where the layout actually starts, because touchScroll and scroll rely on it until
     * the first animation ends and recomputes it.
     */
    public void setDefaultIsDown(boolean down){
        this.down = down;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        L.i(TAG,"onInterceptTouchEvent", ev.getAction());
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                startX = ev.getRawX();
                startY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getRawX();
                float moveY = ev.getRawY();

                float disX = Math.abs(startX - moveX);
                float disY = Math.abs(startY - moveY);
                // Intercepts when vertical travel is more than twice the horizontal travel or
                // exceeds 120 px. With dx 30 and dy 70 the gesture is taken (70 > 60); with dx 50
                // and dy 90 it is not. Later events then go to onTouchEvent, which keeps the
                // startY recorded here.
                if(disY > disX*2 || disY>120){
                   return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                moveX = ev.getRawX();
                moveY = ev.getRawY();

                disX = Math.abs(startX - moveX);
                disY = Math.abs(startY - moveY);
                if(disY > disX*2 || disY>120){
                    return true;
                }
                break;
        }



        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event keeps the whole stream, through release, in this layout
        // once it has the gesture.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                touchDown = true;
                startY = event.getRawY();
                L.i(TAG,"down",startY);
                break;
            case MotionEvent.ACTION_MOVE:
                // Zero means neither handler saw the down event, so the first move becomes the
                // origin.
                if(startY==0){
                    startY = event.getRawY();
                }
                float distanceY = event.getRawY() - startY;
                L.i(TAG,"move",distanceY);
                touchScroll(distanceY);

                break;
            case MotionEvent.ACTION_UP:
                distanceY = event.getRawY() - startY ;
                L.i(TAG,"up",distanceY);
                touchDown = false;

                // A release after a drag in the allowed direction completes the motion, however
                // short the drag. touchDown stays set so scrollAble is ignored until the animation
                // ends. Any other release leaves the layout where the finger left it.
                if (distanceY > 0) {
                    if(down){
                        L.i(TAG,"up_end_down",distanceY);
                        touchDown = true;
                        scroll();
                    }
                }else if(distanceY < 0){
                    if(!down) {
                        L.i(TAG, "up_end_down", distanceY);
                        touchDown = true;
                        scroll();
                    }
                }
                startY = 0;
                break;
        }
        return true;
    }

    /**
     * Translation follows the finger only while the drag stays within range. With maxDistanceY 400
     * and down set, a drag of 150 gives 150; with down clear, a drag of -100 gives 300. Drags
     * beyond 400 either way, or in the disallowed direction, leave the last position.
     */
    private void touchScroll(float distanceY) {
        L.i(TAG,"move",distanceY);
        if(distanceY > 0 && distanceY <= maxDistanceY) {
            if(down) {
                setTranslationY(distanceY);
                if(relativeTranslationView!=null){
                    relativeTranslationView.setTranslationY(distanceY);
                }
            }
        }else if(distanceY < 0 && Math.abs(distanceY)<=maxDistanceY){
            if(!down) {
                setTranslationY(maxDistanceY - Math.abs(distanceY));
                if(relativeTranslationView!=null){
                    relativeTranslationView.setTranslationY(maxDistanceY - Math.abs(distanceY));
                }
            }
        }
    }

    public void scroll() {
        float translationY = getTranslationY();
        L.i(TAG,"scroll",translationY);
        float toTranslationY=0;
        // When down is set, the target is 0 only if the layout is already exactly at maxDistanceY,
        // and maxDistanceY otherwise. When down is clear, the target is always 0.
        if(down) {
            if(translationY==maxDistanceY){
                toTranslationY = 0;
            }else {
                toTranslationY = maxDistanceY;
            }
        }else{
            if(translationY>0){
                toTranslationY = 0;
            }else if(translationY==0){
                toTranslationY = 0;
            }
        }

        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", toTranslationY);

        ObjectAnimator animator2 = null;
        if(relativeTranslationView!=null){
            animator2 = ObjectAnimator.ofFloat(relativeTranslationView, "translationY", toTranslationY);
        }

        AnimatorSet animatorSet = new AnimatorSet();

        long time = 500;
        // A partly moved layout gets a run scaled by the distance left to maxDistanceY. With
        // maxDistanceY 400 and translationY 100, the duration is 500/400*300 = 375 ms. At either
        // end the full 500 ms is used.
        if(translationY>0 && translationY<maxDistanceY){
            time = (long) (500/maxDistanceY*(maxDistanceY - translationY));
        }

        animatorSet.setDuration(time);

        if(animator2!=null) {
            animatorSet.playTogether(animator,animator2);
        }else{
            animatorSet.play(animator);
        }

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                L.i(TAG,"onAnimationEnd");
                // down is recomputed from the end position, so after reaching maxDistanceY the
                // next allowed drag is upward. Clearing touchDown and startY lets scrollAble and
                // the next gesture proceed.
                down = getTranslationY() != maxDistanceY;
                touchDown = false;
                startY = 0;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    /**
     * This runs only when the requested direction equals the current state. It is skipped while
     * touchDown is set, which is cleared when a scroll animation ends or a touch ends without one.
     */
    public void scrollAble(boolean down) {
        if(down &&this.down || !down && !this.down){
            if(!touchDown) {
                scroll();
            }
        }
    }
}
