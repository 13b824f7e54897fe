/*
 * Shows one remote diagnosis session: the remote user's profile, whether the session is in
 * progress or ended, and a timestamped message list. The activity only renders. onCreate and
 * onNewIntent hand the intent to RemotePresenter, which calls back through the RemoteContract.View
 * methods to fill the profile, switch state and supply rows. The completion button asks the
 * presenter to finish the session, and the presenter is released in onDestroy.
 */
package com.velneria.activity.remote.control;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.diag.RemoteControl;
import com.renvenix.golo3.databinding.SixRemoteControlLayoutBinding;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.utils.ImageLoader;
import com.renvenix.golo3.general.view.MyRecyclerView;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter;
import com.velneria.presenter.remote.RemoteContract;
import com.velneria.presenter.remote.RemotePresenter;

import java.util.List;

public class RemoteControlActivity extends BaseActivity implements RemoteContract.View {
    SixRemoteControlLayoutBinding binding;
    MyRecyclerView myRecyclerView;
    RemoteControlAdapter adapter;
    RemoteContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent; initView then places its root as the screen
        // body under the back icon and title.
        binding = DataBindingUtil.inflate(inflater, R.layout.six_remote_control_layout, null, false);
        initView(R.drawable.six_back, R.string.pre_remote_diagnosis, binding.getRoot());

        // The activity is its own click listener, and onClick dispatches on the view id.
        binding.completion.setOnClickListener(this);

        presenter = new RemotePresenter(this);

        presenter.initRemoteControlData(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent() would still return the intent that first created this instance, so the newly
        // delivered intent is passed to the presenter explicitly to reload the session.
        presenter.initRemoteControlData(intent);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.completion) {
            presenter.finishRemoteControl();
        }
    }

    @Override
    public void refreshRemoteControlUserInfo(RemoteControl.ControlUser user) {
        // A null user leaves whatever profile was shown before untouched.
        if (user != null) {
            ImageLoader.loadImg(binding.head, user.getFaceUrl(),
                    R.drawable.square_default_head, R.drawable.square_default_head);
            binding.nickNameText.setText(user.name);
            binding.userId.setText("ID " + user.id);
            binding.phone.setText(user.mobile);
        }
    }

    @Override
    public void refreshServicingState() {
        binding.status.setText(R.string.servicing);
        // While the session is being serviced, the hint and the finish button are shown;
        // refreshEndState hides both, so the finish button is no longer offered once the session
        // has ended.
        binding.tishi.setVisibility(View.VISIBLE);
        binding.completion.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshEndState() {
        binding.status.setText(R.string.serviced);
        binding.tishi.setVisibility(View.GONE);
        binding.completion.setVisibility(View.GONE);
    }

    @Override
    public void refreshData(List<RemoteControl.ControlInfo> list) {
        // The list view is built lazily on the first data delivery and attached into controlLayout
        // once; later deliveries reuse it.
        if (myRecyclerView == null) {
            myRecyclerView = new MyRecyclerView.Builder(this).build();
            myRecyclerView.intoOtherViewGroupMatchParent(this.binding.controlLayout);
        }
        // The first call creates the adapter with the given list; every later call swaps the data
        // through setNewData instead of rebuilding the adapter.
        if (adapter == null) {
            adapter = new RemoteControlAdapter(list);
            myRecyclerView.setBaseAdapter(adapter);
        } else {
            adapter.setNewData(list);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    /**
     * A static nested class, so it holds no reference to the activity.
     */
    private static class RemoteControlAdapter extends MyRecyclerViewAdapter<RemoteControl.ControlInfo, BaseViewHolder> {

        public RemoteControlAdapter(List<RemoteControl.ControlInfo> list) {
            super(R.layout.six_remote_control_item, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, RemoteControl.ControlInfo item) {
            super.convert(helper, item);
            // Each row reads as the entry's display time, a single space, then its message text.
            helper.setText(R.id.content, item.getShowTime() + " " + item.msg);
        }
    }
}
