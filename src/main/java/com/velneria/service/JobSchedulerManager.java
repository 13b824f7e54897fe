package com.velneria.service;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.renvenix.golo3.general.six.utils.L;

/**
 * @Description: 保活任务调度，周期启动 {@link AliveJobService}
 */
public class JobSchedulerManager {
    private static final String TAG = "JobSchedulerManager";
    /** 保活任务ID */
    private static final int JOB_ID = 1;
    /** 执行周期 */
    private static final long PERIOD = 15 * 60 * 1000L;

    private static volatile JobSchedulerManager instance;

    private final Context context;
    private final JobScheduler jobScheduler;

    private JobSchedulerManager(Context context) {
        this.context = context.getApplicationContext();
        jobScheduler = (JobScheduler) this.context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    public static JobSchedulerManager getJobSchedulerInstance(Context context) {
        if (instance == null) {
            synchronized (JobSchedulerManager.class) {
                if (instance == null) {
                    instance = new JobSchedulerManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 开启保活任务；任务服务已在运行时不重复调度
     */
    public void startJobScheduler() {
        if (AliveJobService.isJobServiceAlive() || jobScheduler == null) {
            return;
        }
        JobInfo jobInfo = new JobInfo.Builder(JOB_ID, new ComponentName(context, AliveJobService.class))
                .setPeriodic(PERIOD)
                .setPersisted(false)
                .build();
        int result = jobScheduler.schedule(jobInfo);
        L.d(TAG, "startJobScheduler", "result=" + result);
    }
}
