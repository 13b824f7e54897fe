/*
 * Lists new consultation messages and opens the matching post when one is tapped. onCreate clears
 * the shared ConsultPushFromRoleMsgLogic, registers with OtherConsulationLogic for NEW_MESSAGE and
 * then calls loadData. The reply reaches onMessageReceive, which stores the list in datas and
 * builds or refills MyAdapter through refreshAdapter. The listener is removed in onDestroy.
 */
package com.velneria.activity.car;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.consultation.BaseVehicleConsultationLogic;
import com.renvenix.golo3.business.logic.consultation.ConsulationHanlderLogic;
import com.renvenix.golo3.business.logic.consultation.OtherConsulationLogic;
import com.renvenix.golo3.business.logic.consultation.VehicleConsultationMsg;
import com.renvenix.golo3.business.push.ConsultPushFromRoleMsgLogic;
import com.renvenix.golo3.general.control.RecyclerViewActivity;
import com.renvenix.golo3.general.tools.Singlton;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter;
import com.renvenix.golo3.general.view.load.LoadFailView;
import com.renvenix.golo3.message.provider.FaceProvider;
import com.renvenix.golo3.utils.GoloIntentManager;
import com.velneria.view.GrayImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConsulatationNewMsgActivity extends RecyclerViewActivity {

	MyAdapter myAdapter;
	List<VehicleConsultationMsg> datas;
	BaseVehicleConsultationLogic consultationLogic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Singlton.getInstance returns the same instance whose getAllCount drives the badge in
		// MyVehicleConsulatationActivity.
		Singlton.getInstance(ConsultPushFromRoleMsgLogic.class).clear();
		consultationLogic = OtherConsulationLogic.getInstance();
		consultationLogic.addListener(this, BaseVehicleConsultationLogic.NEW_MESSAGE);
		initRecyclerView(R.drawable.six_back, R.string.six_message_main, create());
		loadData();
	}

	void loadData() {
		showLoadView(com.chad.library.R.string.loading);
		Map<String, String> params = new HashMap<>();
		params.put("flag", "0");
		consultationLogic.getNewMsg(params);

	}

	@Override
	public void onMessageReceive(Object object, int what, Object... arg) {
		super.onMessageReceive(object, what, arg);
		if (object instanceof BaseVehicleConsultationLogic) {
			if (what == BaseVehicleConsultationLogic.NEW_MESSAGE) {
				// arg[0] holds the status as any object whose text parses as an int; on success,
				// arg[2] holds the message list.
				switch (Integer.parseInt(arg[0].toString())) {
					case 0:
						dismissLoadView();
						datas = (List<VehicleConsultationMsg>) arg[2];
						refreshAdapter();
						break;
					// Any code other than 0 and -9996 lands here with a retry button. Label order
					// does not matter in a switch, so -9996 still reaches its own case.
					default:
						loadFail(new LoadFailView.Builder(this).errorMsg(R.string.load_failure).errorBtnMsg(R.string.again_try_click).onCLick(v -> {
							loadData();
						}).build());
						break;
					case -9996:
						// -9996 shows the no-data message without a retry button.
						loadFail(new LoadFailView.Builder(this).errorMsg(R.string.not_data).build());
						break;
				}
			}
		}
	}

	void refreshAdapter() {
		// The adapter and its click listener are created once; later replies only pass the new
		// list to setNewData.
		if (myAdapter == null) {
			myAdapter = new MyAdapter(datas);
			setAdapter(myAdapter);
			myAdapter.itemClick(new MyRecyclerViewAdapter.ClickListener() {
				@Override
				public void itemClick(View view, int position) {
					// This screen's logic is handed to the shared ConsulationHanlderLogic before
					// the detail screen opens; only post_id travels in the intent.
					ConsulationHanlderLogic.getInstance().setConsulationLogic(consultationLogic);
					// datas is read at click time, and refreshAdapter gives the adapter the same
					// list, so the tapped position matches the list on screen.
					VehicleConsultationMsg msg = datas.get(position);
					Intent intent = new Intent(ConsulatationNewMsgActivity.this, VehicleConsultationDetailActivity.class);
					intent.putExtra("post_id", msg.post_id);
					showActivity(intent);

				}
			});
		} else {
			myAdapter.setNewData(datas);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (consultationLogic != null) {
			consultationLogic.removeListener(this);
		}
	}

	public class MyAdapter extends MyRecyclerViewAdapter<VehicleConsultationMsg, BaseViewHolder> {

		private MyAdapter(List<VehicleConsultationMsg> data) {
			super(R.layout.six_vehicle_consultation_msg_item, data);
		}

		@Override
		protected void convert(BaseViewHolder helper, VehicleConsultationMsg item) {
			super.convert(helper, item);
			GrayImageView head = helper.getView(R.id.user_head);
			head.setUrl(item.getFaceUrl(), R.drawable.square_default_head);
			// The avatar and the nickname both open the poster's profile with the same id, name
			// and face URL.
			helper.getView(R.id.user_head).setOnClickListener(v -> GoloIntentManager.startUserInfo4Consultation(item.user_id, item.showName(), item.getFaceUrl(), ConsulatationNewMsgActivity.this));

			// The authentication mark is set both ways, so a recycled row never keeps a mark from
			// an earlier item.
			if (item.getRole() == 1) {
				helper.setVisible(R.id.authentication, true);
			} else {
				helper.setVisible(R.id.authentication, false);
			}

			helper.setText(R.id.nick_name_text, item.showName());
			helper.getView(R.id.nick_name_text).setOnClickListener(v -> GoloIntentManager.startUserInfo4Consultation(item.user_id, item.showName(), item.getFaceUrl(), ConsulatationNewMsgActivity.this));
			TextView content = helper.getView(cn.jzvd.R.id.content);
			// The message text is trimmed and turned by FaceProvider into a spannable sized to the
			// view's own text size.
			content.setText(FaceProvider.toSpannableString(context, item.msg_content.trim(), content.getTextSize()));
			helper.setText(cn.jzvd.R.id.time, item.getShowTime());
			helper.setText(R.id.post_content, item.post_content);
		}
	}

}
