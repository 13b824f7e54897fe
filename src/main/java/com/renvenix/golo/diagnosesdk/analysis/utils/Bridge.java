/*
 * One-shot gate: getData blocks callers until putData sets a shared flag and wakes them all.
 */
package com.renvenix.golo.diagnosesdk.analysis.utils;

import com.renvenix.golo.diagnosesdk.utils.log.LogUtils;

//实现同步:等待另一个线程通知,然后继续执行
public class Bridge{
    /**
     * Never reset, so after the first putData every later getData returns at once.
     */
    Boolean ishas = false;
    public synchronized void getData(){
        //等待数据就绪
        while(!ishas){
            LogUtils.d("等待数据");
            try{
                wait();  // 释放锁，线程进入阻塞，等待数据
            }catch(InterruptedException e){
                // An interrupt is only printed, and the loop keeps waiting while the flag stays
                // false.
                e.printStackTrace();
            }
        }
        LogUtils.d("继续数据");
    }

    public synchronized void putData(){
        //标记数据已就绪并唤醒等待的线程
        ishas = true ;
        LogUtils.d("执行了");
        notifyAll();
    }
}
