/*
 * Hosts the user's own consultations in three tabs, released, followed and answered, and shows an
 * unread count in the title bar. It listens on the shared ConsultPushFromRoleMsgLogic for message
 * 1 and redraws the count each time one arrives. Tapping the first right menu item opens
 * ConsulatationNewMsgActivity.
 */
package com.velneria.activity.car;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.push.ConsultPushFromRoleMsgLogic;
import com.renvenix.golo3.general.control.BaseFragment;
import com.renvenix.golo3.general.six.control.TabActivity;
import com.renvenix.golo3.general.tools.Singlton;

import java.util.ArrayList;
import java.util.List;

public class MyVehicleConsulatationActivity extends TabActivity {

	ConsultPushFromRoleMsgLogic consultPushFromRoleMsg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		List<String> titles = Stream.of(getString(R.string.my_release), getString(R.string.my_attentation),
				getString(R.string.my_answer)).collect(Collectors.toList());
		List<Fragment> fragments = new ArrayList<>();
		try {
			// No bundle is passed, unlike the other-user screen, so these fragments start without
			// a user_id.
			fragments.add(BaseFragment.newInstance(null, ReleaseFragment.class));
			fragments.add(BaseFragment.newInstance(null, MyAttentionFragment.class));
			fragments.add(BaseFragment.newInstance(null, AnswerFragment.class));
			initTab(R.drawable.six_back, R.string.my_consulatations, titles, fragments);
			consultPushFromRoleMsg = Singlton.getInstance(ConsultPushFromRoleMsgLogic.class);
			// Registration and the first count happen inside the try, so both are skipped if a
			// fragment fails to instantiate.
			consultPushFromRoleMsg.addListener(this, 1);
			refreshMsgCount();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onMessageReceive(Object object, int messageStatus, Object... values) {
		super.onMessageReceive(object, messageStatus, values);
		if (object instanceof ConsultPushFromRoleMsgLogic) {
			if (messageStatus == 1) {
				refreshMsgCount();
			}
		}
	}

	@Override
	protected void rightClick(int position, View view) {
		super.rightClick(position, view);
		// Only the first right menu item has an action.
		switch (position) {
			case 0:
				showActivity(ConsulatationNewMsgActivity.class);
				break;
			default:
				break;

		}
	}

	void refreshMsgCount() {
		int totalCount = consultPushFromRoleMsg.getAllCount();
		// A positive count installs the badge layout and caps its text: 5 shows "5" and 150 shows
		// "99+". Zero or less restores the default right menu.
		if (totalCount > 0) {
			resetTitleRightMenu(R.layout.six_vehicle_consulatation_msg_layout);
			View rightView = getRightMenuView(0);
			TextView count_tv = rightView.findViewById(R.id.msg_count);
			if (totalCount > 99) {
				count_tv.setText("99+");
			} else {
				count_tv.setText(String.valueOf(totalCount));
			}
		} else {
			resetTitleRightMenu();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		consultPushFromRoleMsg.removeListener(this);
	}
}
