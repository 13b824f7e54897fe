package com.velneria.diag;

import com.velneria.activity.car.dpf.DpfText;

/**
 * DpfDiag casts the handler passed to diag() to this type.
 */
public interface IDpfViewHandler  extends IDagViewHandler{

    /**
     * 进入显示dpf流模块
     */
    void showStreamListView();



    /**
     * 更新菜单
     * @param text dpfText
     */
    void updateMenu(DpfText text);
    /**
     * 更新dpf状态
     * @param text dpfText
     */
    void updateViewAndData(DpfText text);

    /**
     * 结束dpf
     */
    void stopDPF();
    /**
     * 更新dpf计时
     * @param runTime 运行时间
     */
    void updataDpfCountTime(String runTime, String stime);

    /**
     *  处理服务器返回的信息
     * @param isSuc
     */
    void commandDpfResult(boolean isSuc);

    /**
     * Called for ui_type 2000 when funnameid is "AIT_DPF end".
     */
    void DPFForcedEnd();

}
