/*
 * Shows the consultations the user follows in a list that refreshes at both ends, and opens a
 * post's detail when one is tapped. A new MyAttentationConsulationLogic is created on each attach
 * and registered for GET_DATA. loadData sends the request, onMessageReceive takes the reply, and
 * refreshAdapter builds or refills the adapter. The listener is removed and the request cancelled
 * in onDestroy.
 */
package com.velneria.activity.car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.R;
import com.renvenix.golo3.business.logic.consultation.ConsulationHanlderLogic;
import com.renvenix.golo3.business.logic.consultation.MyAttentationConsulationLogic;
import com.renvenix.golo3.business.logic.consultation.VehicleConsultation;
import com.renvenix.golo3.general.control.RecyclerViewFragment;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.view.MySwipeRefreshView;
import com.renvenix.golo3.general.view.SwipeRefreshLayoutDirection;
import com.renvenix.golo3.general.view.load.LoadFailView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我有关注页面
 */
public class MyAttentionFragment extends RecyclerViewFragment {

	MyAttentationConsulationLogic consulationLogic;
	VehicleConsultationAdapter adapter;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		consulationLogic = new MyAttentationConsulationLogic(context);
		consulationLogic.addListener1(this, MyAttentationConsulationLogic.GET_DATA);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Pulling down reloads with refresh true; pulling up loads more with refresh false.
		return loadView(createList().refreshDirection(SwipeRefreshLayoutDirection.BOTH).onRefreshListener(new MySwipeRefreshView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				loadData(true);
			}

			@Override
			public void onLoadMore() {
				loadData(false);
			}
		}));
	}

	@Override
	protected void refreshUI(boolean isVisibleToUser) {
		super.refreshUI(isVisibleToUser);
		if (isVisibleToUser) {
			// A visible tab with an empty list does a full reload; otherwise it calls fireGetData
			// on the logic rather than loadData.
			if (myRecyclerView.hasData() == false) {
				loadData(true);
			} else {
				consulationLogic.fireGetData();
			}

		}
	}

	private void loadData(boolean refresh) {
		// This R is the library's, so loading is the library's string; the retry text below names
		// the app's R in full.
		showLoadView(R.string.loading);
		Map<String, String> params = new HashMap<>();
		params.put("type", "2");
		params.put("flag", "1");
		consulationLogic.getConsultations(refresh, params);
	}

	void refreshAdapter(List<VehicleConsultation> consultations) {
		if (adapter == null) {
			adapter = new VehicleConsultationAdapter(context, consultations);
			// The detail screen receives this logic, and the post id comes from the list the
			// adapter currently shows.
			adapter.itemClick((view, position) -> {
				ConsulationHanlderLogic.getInstance().setConsulationLogic(consulationLogic);
				Intent intent = new Intent(context, VehicleConsultationDetailActivity.class);
				intent.putExtra("post_id", adapter.getData().get(position).id);
				context.startActivity(intent);
			});
			setAdapter(adapter);
		} else {
			adapter.setNewData(consultations);
		}
	}

	@Override
	public void onMessageReceive(Object object, int messageStatus, Object... values) {
		super.onMessageReceive(object, messageStatus, values);
		if (object instanceof MyAttentationConsulationLogic) {
			if (messageStatus == MyAttentationConsulationLogic.GET_DATA) {
				ServerBean serverBean = (ServerBean) values[0];
				if (serverBean.isSuc()) {
					// The list is read from the logic itself, not from the message values.
					refreshAdapter(consulationLogic.getData());
				} else {
					// Code -9996 first empties the list, but the failure view with the server
					// message and a retry button is still shown.
					if(serverBean.getCode()==-9996){
						refreshAdapter(new ArrayList<>());
					}
					loadFail(new LoadFailView.Builder(context).errorMsg(serverBean.showMsg()).errorBtnMsg(com.renvenix.golo3.R.string.again_try_click).onCLick(view -> loadData(true)).build());
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (consulationLogic != null) {
			consulationLogic.removeListener(this);
			// Both steps undo the per-attach setup made in onAttach.
			consulationLogic.cancelRequest();
		}
	}
}
