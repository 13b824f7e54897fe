/*
 * Records a voice clip while the user holds this button, shows a microphone dialog whose image
 * follows input loudness, and hands the finished file path and its length in whole seconds to
 * OnFinishedShareRecordListener. The owner passes touch events to recordVoice. A press shows the
 * dialog, starts RecorderHelper and schedules mLongPressRunnable for one minute later. Sliding far
 * enough upward throws the take away, and a release measures the file with MediaPlayer and reports
 * it unless it is under one second. isRecording and isRecordTooLong are shared by the gesture, the
 * timeout runnable and the level polling, and isRecordTooLong tells the release branch that the
 * take has already been finished or thrown away.
 */
package com.renvenix.golo3.general.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.im.message.event.GoloHandler;
import com.renvenix.golo3.business.logic.im.message.task.RecorderHelper;
import com.renvenix.golo3.general.tools.GoloLog;
import com.renvenix.golo3.general.tools.Utils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 功能描述 显示发表、留言的时候录音
 */
public class ShareRecordButton extends AppCompatButton {
    /**
     * Vertical touch positions in view coordinates, compared by the slide-to-cancel check in
     * ACTION_MOVE.
     */
    private int currentY = 0;
    private int startY = 0;
    /**
     * Set when the one-minute timeout or a slide-up has already ended the take, so the next
     * ACTION_UP skips its own stop-and-report path; ACTION_UP clears it again.
     */
    private boolean isRecordTooLong = false;

    /**
     * True from showing the dialog until stopping; updateMicStatus stops rescheduling itself once
     * this turns false.
     */
    private boolean isRecording = false;
    private Dialog recordDialog;
    private View lrView = null;
    /**
     * Pattern for the length string passed to the listener: a whole number with no fraction, so 45
     * seconds becomes "45".
     */
    public static final String Record_Time_Format = "##";
    private OnFinishedShareRecordListener finishedListener;
    private ImageView mikeView;
    private RecorderHelper mRecorder = new RecorderHelper();
    private PowerManager.WakeLock mWakeLock;
    private Handler handler;
    /**
     * BASE divides the recorder's peak amplitude before the decibel conversion; SPACE is the delay
     * in ms between level refreshes.
     */
    private int BASE = 600;
    private int SPACE = 300;// 间隔取样时间
    /**
     * Wall-clock start and end of the take, used only by the timeout path to compute its length.
     */
    private long startTime;
    private long endTime;

    /*
     * 长按超过1分钟执行自动停止录音
     */
    private Runnable mLongPressRunnable = new Runnable() {
        @Override
        public void run() {
            // First checks the recorded file's own duration against a minute, because the
            // wall-clock timer can fire before the file holds 60 s of audio; if the file is short,
            // the runnable reposts itself and returns without stopping.
            try {
                File file = mRecorder.sampleFile();
                MediaPlayer mediaplayer = new MediaPlayer();
                if (file.exists()) {
                    mediaplayer.setDataSource(file.getAbsolutePath());
                    mediaplayer.prepare();
                    int i = 0;
                    i = mediaplayer.getDuration();
                    GoloLog.ii("hsy", "长按超过60的时候 >>>>>>>> mediaplayer.getDuration = " + mediaplayer.getDuration() + "\n");
                    int diffTime = 0;
                    // Tops the wait up to a full minute when the sample file reports less. For
                    // example, a 58500 ms duration gives a 1500 ms delay before stopping.
                    if (i < 60 * 1000) {
                        diffTime = 60 * 1000 - i;
                    }
                    GoloLog.ii("hsy", "长按超过60的时候 >>>>>>>> diffTime = " + diffTime + "\n");
                    if (diffTime > 0) {
                        mediaplayer.release();
                        postDelayed(this, diffTime);
                        return;
                    }
                }
                mediaplayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // From here the take ends because of the limit, and the flag stops the later ACTION_UP
            // from stopping the recorder a second time.
            isRecordTooLong = true;
            Utils.showToast(getContext(), R.string.recording_time_toolong);
            try {
                showDynamicRecordDialog(false);
                isRecording = false;
                File file = mRecorder.stopRecording();
                endTime = System.currentTimeMillis();
                GoloLog.ii("hsy", " ShareRecordButton.endTime = " + endTime + "\n");
                // Length comes from wall-clock time, not from the file; the cast applies to the
                // millisecond difference before the division, so 61200 ms gives 61, which is then
                // capped to 60.
                int time = (int) (endTime - startTime) / 1000;
                GoloLog.ii("hsy", " ShareRecordButton.time = " + time + "\n");
                if (time > 60) {
                    time = 60;
                }
                GoloLog.ii("hsy", " ShareRecordButton.time.60 = " + time + "\n");
                DecimalFormat df = new DecimalFormat(Record_Time_Format);
                String length = df.format(time);
                GoloLog.ii("hsy", " ShareRecordButton.length = " + length + "\n");
                if (finishedListener != null && length != null) {
                    finishedListener.onFinishedRecord(file.getAbsolutePath(), length);
                }
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    };

    public ShareRecordButton(Context context) {
        super(context);
    }

    public ShareRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareRecordButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public void setOnFinishedShareRecordListener(OnFinishedShareRecordListener recordListener) {
        finishedListener = recordListener;
    }

    public interface OnFinishedShareRecordListener {
        public void onFinishedRecord(String audioPath, String length);
    }

    /**
     * On first show, builds the dialog, its mike image, a dim-screen wake lock and the recorder
     * state listener. Dismissing sets recordDialog to null, so the next show builds all of them
     * again and replaces the listener and wake lock. isRecording follows whether the dialog is
     * showing.
     */
    protected void showDynamicRecordDialog(boolean isShow) {
        if (isShow) {
            if (recordDialog == null) {
                recordDialog = new Dialog(getContext(), R.style.shareVoiceDialog);
                lrView = LayoutInflater.from(getContext()).inflate(R.layout.share_new_dialog_record, null);
                mikeView = (ImageView)lrView.findViewById(R.id.dialog_record_mike);
                mWakeLock = ((PowerManager)getContext().getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "SoundRecorder");
                mRecorder.setOnStateChangedListener(new RecorderHelper.OnStateChangedListener() {
                    @Override
                    public void onStateChanged(int state) {
                        // 1 = 正在录音
                        if (state == 1) {
                            // Keeps the screen awake while the recorder reports its recording
                            // state; any other state releases the lock if it is held.
                            mWakeLock.acquire();
                        } else {
                            if (mWakeLock.isHeld()) {
                                mWakeLock.release();
                            }
                        }
                    }

                    @Override
                    public void onError(int error) {}
                });
                recordDialog.setContentView(lrView);
            }
            recordDialog.show();
            isRecording = true;
        } else {
            if (recordDialog != null && recordDialog.isShowing()) {
                recordDialog.dismiss();
                isRecording = false;
                recordDialog = null;
            }

        }
    }

    /**
     * Expects the press, move, release and cancel events of one gesture in order, passed in by the
     * caller.
     */
    public void recordVoice(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                try {
                    // The handler is created and the dialog shown before updateMicStatus runs,
                    // because that method posts through handler and returns early unless
                    // showDynamicRecordDialog has set isRecording and mikeView.
                    handler = new MyHandler();
                    showDynamicRecordDialog(true);//显示语音对话框
                    // The view's context must be an Activity for this cast to succeed; otherwise
                    // the exception skips the rest of the start sequence.
                    Utils.Vibrate((Activity) this.getContext(), 300);
                    mRecorder.startRecording(getContext());
                    startTime = System.currentTimeMillis();
                    // Schedules the one-minute limit; releasing earlier removes it in ACTION_UP.
                    postDelayed(mLongPressRunnable, 1000 * 60);
                    updateMicStatus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                currentY = (int) event.getY();
                // Slide-to-cancel: -currentY - startY exceeds 300 when the finger is far above the
                // view's top. With startY at 0, a move to y = -350 gives 350, so the file is
                // deleted and the listener is never called.
                if (isRecording && -currentY - startY > 300) {
                    isRecordTooLong = true;
                    showDynamicRecordDialog(false);
                    isRecording = false;
                    removeCallbacks(mLongPressRunnable);
                    File file = mRecorder.stopRecording();
                    if (file.exists()) {
                        file.delete();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(mLongPressRunnable);//取消长按,长按时间没有达到1分钟
                // Skipped when the timeout or a slide-up has already stopped the recorder.
                if (!isRecordTooLong) {
                    try {
                        showDynamicRecordDialog(false);
                        isRecording = false;
                        File file = mRecorder.stopRecording();
                        //使用MediaPlayer获取语音时间  --begin
                        MediaPlayer mediaplayer = new MediaPlayer();
                        if (file.exists()) {
                            mediaplayer.setDataSource(file.getAbsolutePath());
                            mediaplayer.prepare();
                            GoloLog.ii("hsy", "MotionEvent.ACTION_UP ShareRecordButton >>>>>>>> mediaplayer.getDuration = " + mediaplayer.getDuration() + "\n");
                            // Length is the file's decoded duration cut down to whole seconds:
                            // 59900 ms gives 59, and 800 ms gives 0, which takes the too-short
                            // branch.
                            int time = mediaplayer.getDuration() / 1000; // ms -> s
                            GoloLog.ii("hsy", "MotionEvent.ACTION_UP >>>>>>> ShareRecordButton time = " + time + "\n");
                            if (time > 60) {
                                time = 60;
                            }
                            GoloLog.ii("hsy", "MotionEvent.ACTION_UP >>>>>>> ShareRecordButton time.60 = " + time + "\n");
                            if (time < 1) { // 语音时间不少于 1 秒
                                Utils.showToast(getContext(), R.string.recordvoice_time_lower1);
                                // 删除录音
                                file.delete();
                            } else {
                                DecimalFormat df = new DecimalFormat(Record_Time_Format);
                                String length = df.format(time);
                                GoloLog.ii("hsy", " MotionEvent.ACTION_UP >>>>>>>> ShareRecordButton.length = " + length + "\n");
                                if (finishedListener != null && length != null) {
                                    finishedListener.onFinishedRecord(file.getAbsolutePath(), length);
                                }
                            }
                        } else {
                            // A missing file gets the same too-short message.
                            Utils.showToast(getContext(), R.string.recordvoice_time_lower1);
                        }
                        //使用MediaPlayer获取语音时间 ---end
                        mediaplayer.release();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Cleared on every release or cancel, so the next press uses the normal finish
                // path.
                isRecordTooLong = false;
                break;
        }
    }

    /**
     * Reposted by updateMicStatus through handler every SPACE ms. This forms a polling loop that
     * ends when recording stops or there is no mike image.
     */
    private Runnable mUpdateMicStatusTimer = new Runnable() {
        public void run() {

            updateMicStatus();
        }
    };

    private void updateMicStatus() {
        if (isRecording == false || mikeView == null) {
            return;
        }
        // Turns the peak amplitude into a rough decibel figure and picks a volume image in steps
        // of 4 dB. For example, an amplitude of 6000 gives lev 10, db 20 and case 5. A lev of 1 or
        // less stays at 0 dB, and db of 40 or more falls to the default image.
        int lev = mRecorder.getMaxAmplitude() / BASE;
        int db = 0;// 分贝
        if (lev > 1) {
            db = (int)(20 * Math.log10(lev));
        }

        switch (db / 4) {
            case 0:
                mikeView.setImageResource(R.drawable.audio_recorder_volume_0);
                break;
            case 1:
                mikeView.setImageResource(R.drawable.audio_recorder_volume_2);
                break;
            case 2:
                mikeView.setImageResource(R.drawable.audio_recorder_volume_3);
                break;
            case 3:
                mikeView.setImageResource(R.drawable.audio_recorder_volume_4);
                break;
            case 4:
                mikeView.setImageResource(R.drawable.audio_recorder_volume_5);
                break;
            case 5:
                mikeView.setImageResource(R.drawable.audio_recorder_volume_6);
                break;
            case 6:
                mikeView.setImageResource(R.drawable.audio_recorder_volume_7);
                break;
            case 7:
                mikeView.setImageResource(R.drawable.audio_recorder_volume_8);
                break;
            case 8:
                mikeView.setImageResource(R.drawable.audio_recorder_volume_9);
                break;
            case 9:
                mikeView.setImageResource(R.drawable.audio_recorder_volume_9);
                break;
            default:
                mikeView.setImageResource(R.drawable.audio_recorder_volume_5);
                break;
        }

        handler.postDelayed(mUpdateMicStatusTimer, SPACE);
    }

    /**
     * Handler used only to post the level timer; every message goes straight to GoloHandler.
     */
    static class MyHandler extends GoloHandler {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            super.handleMessage(msg);
        }
    }
}
