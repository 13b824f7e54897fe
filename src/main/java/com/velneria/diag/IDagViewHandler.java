/*
 * Callbacks a diagnosis uses to update its screen: a progress value, message text, and starting or
 * stopping the animation.
 */
package com.velneria.diag;

public interface IDagViewHandler {

    /**
     * 设置进度
     * @param diagProgress
     */
    void setDiagProgress(int diagProgress);

    /**
     * 设置消息
     */
    void setContent(String content);

    /**
     * 停止动画
     */
    void stopAnimation();

    /**
     * 启动动画
     */
    void startAnimation();

}
