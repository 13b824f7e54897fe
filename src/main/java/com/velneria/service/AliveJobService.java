/*
 * Checks on each scheduled job run whether the app is still alive and, if not, re-runs
 * UserInfoManager initialisation. onStartJob records the running service in a static field and
 * posts the job parameters to a handler. It returns true so the job stays open until that handler
 * calls jobFinished. onStopJob drops any queued message and asks for no retry.
 */
package com.velneria.service;

import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.Message;

import com.renvenix.golo3.business.logic.login.UserInfoManager;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.tools.Utils;

/**
 * @Description: 保活任务服务 keepalive
 */
public class AliveJobService extends JobService {
    private static final String TAG = "AliveJobService";
    /** 标志任务ID */
    private static final int MESSAGE_ID_TASK = 1;
    /**
     * Set only in onStartJob, so isJobServiceAlive is true once any job has started in this
     * process.
     */
    private static volatile Service mKeepAliveService = null;

    private final Handler mHandler = new Handler(message -> {
        if( Utils.isAPPALive(ApplicationConfig.context)){
            L.d(TAG, "handleMessage", "APP活着的");
        }else{
            L.d(TAG, "handleMessage", "APP重新激活");
            UserInfoManager.getInstance().init();
        }
        // Ends this job run; false asks JobScheduler not to reschedule it as a failed attempt.
        jobFinished((JobParameters) message.obj, false);
        return true;
    });

    /**
     * 判断任务调度服务是否活着
     */
    public static boolean isJobServiceAlive() {
        return mKeepAliveService != null;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        mKeepAliveService = this;
        Message msg = Message.obtain(mHandler, MESSAGE_ID_TASK, params);
        mHandler.sendMessage(msg);
        L.d(TAG, "onStartJob");
        // True means the work continues asynchronously; the job stays open until jobFinished runs
        // in the handler.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        boolean needRetry = false;
        // Removes a still-queued message so the handler does not later call jobFinished for a job
        // already stopped.
        mHandler.removeMessages(MESSAGE_ID_TASK);
        return needRetry;
    }

}
