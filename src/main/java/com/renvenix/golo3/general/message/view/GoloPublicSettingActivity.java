/*
 * Settings screen for one of two public accounts, chosen by the "id" extra, which should be
 * GOLO_GROUP or GOLO_NEWS. onCreate makes sure a roster entry exists for that id, creating and
 * saving a default one if needed. It then binds the notification switch to the entry's notify
 * flag, and each toggle is saved at once. It also fetches shop information over the network to
 * fill the header. The clear-history row opens a dialog. Confirming deletes the history and
 * messages on a pool thread; the handler then closes the dialogs and a local broadcast is sent.
 * isUnique keeps that dialog from being shown twice.
 */
package com.renvenix.golo3.general.message.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.db.DaoMaster;
import com.renvenix.golo3.business.db.dao.RosterDao;
import com.renvenix.golo3.business.interfaces.im.friends.model.RosterEntity;
import com.renvenix.golo3.business.interfaces.o2o.shops.interfaces.ShopsInterface;
import com.renvenix.golo3.business.interfaces.o2o.shops.model.ShopInformationEntity;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.IntentUtils;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.ThreadPoolManager;
import com.renvenix.golo3.general.tools.Utils;
import com.renvenix.golo3.general.widget.CheckView;
import com.renvenix.golo3.message.business.MessageParameters;

public class GoloPublicSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener{

	private static final int CLEAR_MESSAGE_DATE_END = 100312;
	private CheckView message_noti;
	private RosterEntity contactEntity;
	private boolean notify_val;
	private String id;

	private RelativeLayout message_clear;
	private RelativeLayout layoutCall;

	private ImageView shopHeadImageView;
	private TextView shopName;
	private TextView shopID;
	private TextView shopIntroduction;

	private ShopInformationEntity informationEntity;

	private ShopsInterface shopsInterface;



	/**
	 * 是否唯一.
	 */
	private boolean isUnique = true;
	/**
	 * Runs on the main thread: after the worker posts CLEAR_MESSAGE_DATE_END, it closes both the
	 * progress dialog and the clear-history dialog.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == CLEAR_MESSAGE_DATE_END) {

				dismissProgressDialog();
				clearWindow.dismiss();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs first because shopsInterface is used further down in onCreate.
		initData();
		// The launching intent has to carry an "id" extra, since it is dereferenced right away.
		id = getIntent().getStringExtra("id");
		// GOLO_GROUP gets the group title; any other id gets the news title.
		if (id.equals(MessageParameters.GOLO_GROUP)) {
			initView(R.drawable.six_back,
					context.getString(R.string.golo_group),
					R.layout.aamsg_golo_public_setting);
		}else{
			initView(R.drawable.six_back,
					context.getString(R.string.golo_news),
					R.layout.aamsg_golo_public_setting);
		}

		initUI();
		// Only these two ids get a roster entry. The switch setup below reads contactEntity, so
		// the id must be one of them.
		if (MessageParameters.GOLO_NEWS.equals(id)) {
			contactEntity = DaoMaster.getInstance().getSession()
					.getRosterDao()
					.queryRoster(MessageParameters.GOLO_NEWS, RosterDao.Type.single);
			if (contactEntity == null) {
				contactEntity = new RosterEntity(
						MessageParameters.GOLO_NEWS, RosterDao.Type.single.name());
				contactEntity.setNick_name(this.getString(R.string.golo_news));
				contactEntity.setRoster_roles(MessageParameters.ROSTER_PUBLIC);
				DaoMaster.getInstance().getSession().getRosterDao()
						.saveRoster(contactEntity);
			}
		}
		if (MessageParameters.GOLO_GROUP.equals(id)) {
			contactEntity = DaoMaster.getInstance().getSession()
					.getRosterDao()
					.queryRoster(MessageParameters.GOLO_GROUP, RosterDao.Type.single);
			if (contactEntity == null) {

				contactEntity = new RosterEntity(
						MessageParameters.GOLO_GROUP, RosterDao.Type.single.name());
				contactEntity.setNick_name(this
						.getString(R.string.golo_group));
				contactEntity.setRoster_roles(MessageParameters.ROSTER_PUBLIC);
				DaoMaster.getInstance().getSession().getRosterDao()
						.saveRoster(contactEntity);
			}
		}

		// A notify value of "0" leaves the switch off; any other value turns it on.
		message_noti.setChecked(contactEntity.getNotify().equals("0") ? false : true);

		// The listener is attached after the initial setChecked, so loading the saved state does
		// not save it again.
		message_noti.setOnCheckedChangeListener(this);

		if(informationEntity == null){
			if (Utils.isNetworkAssessable(context)) {

				// Cancelling the progress dialog cancels the pending request.
				showProgressDialog(com.renvenix.golo3.general.R.string.string_loading, () -> shopsInterface.cancelRequest());
				shopsInterface.getShopInformation( id, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<ShopInformationEntity>>() {
					@Override
					public void onResponse(final ServerBean<ShopInformationEntity> object) {
						// The response is handled inside runOnUiThread, so every view update and
						// the dialog dismissal run on the main thread.
						runOnUiThread(() -> {
							if (object.isSuc()) {
								informationEntity = object.getData();
								// Only the group account shows the call row and a fixed head
								// image.
								if(MessageParameters.GOLO_GROUP.equals(id)){
									layoutCall.setVisibility(View.VISIBLE);
									shopHeadImageView.setImageResource(R.drawable.golo_group);
								}
								if (informationEntity != null) {
									// Each field replaces the layout's text only when the server
									// value is not empty.
									if (!StringUtils.isEmpty(informationEntity.getPub_name())) {
										shopName.setText(informationEntity.getPub_name());
									}

									if (!StringUtils.isEmpty(informationEntity.getPub_id())) {
										String idOut = "ID:" + informationEntity.getPub_id();
										shopID.setText(idOut);
									}

									if (!StringUtils.isEmpty(informationEntity.getCompany_intro())){
										shopIntroduction.setText(informationEntity.getCompany_intro());
									}

								}
							} else {
								// Only code -9999 shows the no-network toast; other failures close
								// the dialog with no message.
								if (object.getCode() == -9999) {
									Utils.showToast(context, R.string.no_network_info);
								}
							}
							dismissProgressDialog();
						});
					}
				});



			} else {
				Utils.showToast(context, R.string.no_network_info);
			}

		}
	}

	private void initData() {
		shopsInterface = new ShopsInterface(context);
	}

	private void initUI() {

		message_noti = findViewById(R.id.message_noti);
		message_clear = findViewById(R.id.message_clear);
		message_clear.setOnClickListener(this);
		layoutCall = findViewById(R.id.layout_call);
		shopHeadImageView = findViewById(R.id.imgview_launch_shop_head);
		shopName = findViewById(R.id.txt_launch_shop_name);
		shopID = findViewById(R.id.txt_launch_shop_id);
		shopIntroduction = findViewById(R.id.txt_launch_shop_introduction);
		layoutCall.setOnClickListener(v -> // 打电话
                IntentUtils.startPhone(context, getString(R.string.golo_group_call)));

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Saves "1" or "0" to the roster entry right away on every toggle.
		if (buttonView.getId() == R.id.message_noti) {
			if (isChecked == true) {
				contactEntity.setNotify("1");
			} else {
				contactEntity.setNotify("0");
			}

			this.notify_val = isChecked;
			DaoMaster.getInstance().getSession().getRosterDao()
					.saveRoster(contactEntity);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {

			case R.id.message_clear:
				clearPopWindow();
				break;
			// Resetting isUnique lets clearPopWindow show the dialog again.
			case R.id.bt_cancle_clear:
				clearWindow.dismiss();
				isUnique = true;
				break;
			case R.id.bt_clear_talking:
				// The progress dialog's cancel action is empty, so it does not stop the deletion.
				showProgressDialog(R.string.please_wait, () -> {

				});
				ThreadPoolManager.getInstance(GoloPublicSettingActivity.class.getName())
						.startTaskThread( () -> {
							// The deletion runs only if the pool thread has not been interrupted;
							// it removes both the history entry and all room messages for this id
							// as a single chat.
							if (!Thread.currentThread().isInterrupted()
									&& !Thread.currentThread().isInterrupted()
									&& !Thread.currentThread().isInterrupted()) {
								DaoMaster.getInstance()
										.getSession()
										.getHistoryDao()
										.deleteHistory(id,
												MessageParameters.Type.single);
								DaoMaster.getInstance().getSession()
										.getMessageDao()
										.clearMessageByRoom(id,
												MessageParameters.Type.single.name());

								// The dialogs are closed through the handler, which moves that
								// work to the main thread; the broadcast then reaches receivers
								// registered with this process's LocalBroadcastManager.
								handler.sendEmptyMessage(CLEAR_MESSAGE_DATE_END);

								Intent intent = new Intent();
								intent.setAction("com.launch.golo3.chat.cleardata");
								LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

							}
						});
				// isUnique is reset as soon as the task is started, not when it finishes.
				isUnique = true;
				break;

			default:
				break;
		}
	}
	/**
	 * 清空聊天记录
	 */
	private Dialog clearWindow = null;
	/**
	 * Builds a new full-width dialog on every call and routes both of its buttons to onClick. The
	 * back key closes it and resets isUnique; it is shown only while isUnique is true, and
	 * isUnique then stays false until cancel, confirm or back resets it.
	 */
	private void clearPopWindow() {
		View popView = inflater.inflate(R.layout.aamsg_clear_talk_history,
				null);
		this.clearWindow = new Dialog(this, R.style.dialog_full);
		clearWindow.setContentView(popView);
		clearWindow.getWindow().setWindowAnimations(R.style.dialog_anim);
		// 获取窗口对象
		Window window = clearWindow.getWindow();
		// 获取窗口对象的参数
		int width = clearWindow.getWindow().getWindowManager()
				.getDefaultDisplay().getWidth();
		WindowManager.LayoutParams wl = window.getAttributes();
		// 设置对话框大小
		wl.width = width;
		window.setAttributes(wl);
		Button confirm = (Button) popView.findViewById(R.id.bt_clear_talking);
		confirm.setOnClickListener(this);
		Button cancel = (Button) popView.findViewById(R.id.bt_cancle_clear);
		cancel.setOnClickListener(this);

		clearWindow.setOnKeyListener((dialog, keyCode, event) -> {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                clearWindow.dismiss();
                isUnique = true;
                return true;
            }
            return false;
        });
		if (isUnique) {
			clearWindow.show();
			isUnique = false;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
