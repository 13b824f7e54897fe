/*
 * Runs the remote-diagnosis screen from a session passed in the intent and from COMPLETION events
 * of the OldRemoteDiag singleton. The constructor registers the listener and onDestroy removes it,
 * so every presenter must be destroyed. finishRemoteControl and incoming events do nothing until
 * initRemoteControlData has stored a session.
 */
package com.velneria.presenter.remote;

import android.content.Intent;

import com.renvenix.golo3.business.logic.diag.RemoteControl;
import com.renvenix.golo3.general.tools.PropertyListener;
import com.velneria.diag.OldRemoteDiag;

import java.util.ArrayList;

/**
 * 远程诊断控车：结束时向后台发送不再接入，完成事件到达后刷新为已结束
 */
public class RemotePresenter implements RemoteContract.Presenter, PropertyListener {

    private final RemoteContract.View view;

    private RemoteControl remoteControl;

    public RemotePresenter(RemoteContract.View view) {
        this.view = view;
        OldRemoteDiag.getInstance().addListener(this, OldRemoteDiag.COMPLETION);
    }

    @Override
    public void initRemoteControlData(Intent intent) {
        RemoteControl control = (RemoteControl) intent.getSerializableExtra("obj");
        if (control == null) {
            return;
        }
        remoteControl = control;
        view.refreshRemoteControlUserInfo(control.info);
        // State 3 counts as ended here, in finishRemoteControl and after a matching event; any
        // other value shows servicing.
        if (control.state == 3) {
            view.refreshEndState();
        } else {
            view.refreshServicingState();
        }
        // A null step list is passed on as an empty list, so the view never gets null.
        view.refreshData(control.controlInfos == null ? new ArrayList<>() : control.controlInfos);
    }

    @Override
    public void finishRemoteControl() {
        if (remoteControl != null && remoteControl.state != 3) {
            // The view is not updated here; it switches to ended only when a matching COMPLETION
            // event arrives.
            OldRemoteDiag.getInstance().requestControl(remoteControl.serial_no, 0);
        }
    }

    @Override
    public void onMessageReceive(Object sender, int eventID, Object... args) {
        // 完成事件带的是会话开始时间
        if (eventID == OldRemoteDiag.COMPLETION && remoteControl != null
                && String.valueOf(remoteControl.startTime).equals(args[0])) {
            // Marking the session ended also stops a second finishRemoteControl from sending
            // another request.
            remoteControl.state = 3;
            view.refreshEndState();
        }
    }

    @Override
    public void onDestroy() {
        OldRemoteDiag.getInstance().removeListener(this);
    }
}
