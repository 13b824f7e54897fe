package com.velneria.diag;

/**
 * start() sends the request to the device, and diag() follows its progress messages.
 */
public interface IDiag {

    /**
     *  开始诊断
     * @param serialNo
     * @param iDagViewHandler
     */
    void diag(String serialNo, IDagViewHandler iDagViewHandler);

    /**
     * 开始执行
     * @param serialNo
     */
    void start(String serialNo);

    void onDestroy();

    /**
     *  停止执行
     */
    void cancel();
}
