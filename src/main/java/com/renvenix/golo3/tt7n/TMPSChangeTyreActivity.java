/*
 * Lets the user pick two of the four tyre positions and, after a confirmation dialog, swaps their
 * stored sensor data on the Bluetooth device. onClick maps each tyre view to a position number and
 * hands it to preform, which records the two picks in pos1 and pos2. Confirming runs sendCmd,
 * which writes one command per tyre to address and swaps the matching entries of the static
 * TMPSActivity.lastTyreDataArray. Cancelling, or finishing a swap, calls reset to clear both picks
 * and the highlights.
 */
package com.renvenix.golo3.tt7n;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.general.blue.BleService;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.tools.HexUtil;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.tt7n.databinding.ActivityTmpsTyreChangeBinding;
import com.renvenix.golo3.tt7n.service.CmdUtils;

public class TMPSChangeTyreActivity extends BaseActivity {
    ActivityTmpsTyreChangeBinding binding;
    private String address;

    /**
     * Each pick is a position from 1 to 4, or -1 for none. A position p indexes the shared
     * TMPSActivity arrays at p - 1.
     */
    int pos1 = -1;
    int pos2 = -1;

    /**
     * The address extra is the device address that onCreate reads back and that every write in
     * sendCmd targets.
     */
    public static void start(Context context, String address) {
        Intent intent = new Intent(context, TMPSChangeTyreActivity.class);
        intent.putExtra("address", address);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        address = getIntent().getStringExtra("address");
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_tmps_tyre_change, null, false);
        initView(R.drawable.six_back, "轮胎对调", binding.getRoot());
        setTitleStyleColor(WindowUtils.getColor(R.color.color_black));
        binding.tvFl0.setOnClickListener(this);
        binding.tvFr0.setOnClickListener(this);
        binding.tvRl0.setOnClickListener(this);
        binding.tvRr0.setOnClickListener(this);
    }

    /**
     * Two-step selection: the first tap sets pos1 and tapping the same tyre again clears it. A
     * different tyre sets pos2 and opens the confirmation. Once both picks are set no branch
     * matches, so further taps are ignored until reset runs.
     */
    public void preform(View v, int pos) {
        if (pos1 == -1 && pos2 == -1) {
            pos1 = pos;
            selected(true, v);
        } else if (pos1 != -1 && pos2 == -1) {
            if (pos1 == pos) { //取消
                selected(false, v);
                pos1 = -1;
            } else {
                pos2 = pos;
                selected(true, v);

                //确定
                Log.e("pos1Id", HexUtil.showHex(TMPSActivity.tyreId[pos1 - 1]));
                Log.e("pos2Id", HexUtil.showHex(TMPSActivity.tyreId[pos2 - 1]));
                showConfirm();
            }
        }
        // selected(false) leaves the swap arrow visible, so the arrow is hidden here when a cancel
        // has left nothing picked.
        if (pos1 == -1 && pos2 == -1) {
            binding.ivChange.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Position numbers are 1 front right, 2 front left, 3 rear right and 4 rear left, matching
        // getPosName.
        int id = v.getId();
        if (id == R.id.tv_fl0) {
            preform(binding.tvFl0, 2);
        } else if (id == R.id.tv_fr0) {
            preform(binding.tvFr0, 1);
        } else if (id == R.id.tv_rl0) {
            preform(binding.tvRl0, 4);
        } else if (id == R.id.tv_rr0) {
            preform(binding.tvRr0, 3);
        }
    }

    private void selected(boolean selected, View v) {
        if (selected) {
            ((TextView) v).setTextColor(WindowUtils.getColor(R.color.b_color_EC4B4B));
            v.setBackgroundResource(R.drawable.bg_fill_ff5368);
            binding.ivChange.setVisibility(View.VISIBLE);
        } else {
            ((TextView) v).setTextColor(WindowUtils.getColor(R.color.b_color_white));
            v.setBackgroundResource(R.drawable.bg_round_ff53f9ff);
        }
    }

    private void showConfirm() {
        // The dialog cannot be dismissed by back or outside taps, so one of the two buttons
        // decides whether the picks are sent or cleared.
        new AlertDialog.Builder(this).setMessage("确认对调" + getPosName(pos1) + "和" + getPosName(pos2) + "的数据吗？").setCancelable(false).setPositiveButton("确认", (dialog, which) -> {
            sendCmd();
            dialog.dismiss();
        }).setNegativeButton("取消", (dialog, which) -> {
            reset();
            dialog.dismiss();
        }).create().show();
    }

    private void reset() {
        pos1 = -1;
        pos2 = -1;
        binding.tvFl0.setTextColor(WindowUtils.getColor(R.color.b_color_white));
        binding.tvFl0.setBackgroundResource(R.drawable.bg_round_ff53f9ff);
        binding.tvFr0.setTextColor(WindowUtils.getColor(R.color.b_color_white));
        binding.tvFr0.setBackgroundResource(R.drawable.bg_round_ff53f9ff);
        binding.tvRl0.setTextColor(WindowUtils.getColor(R.color.b_color_white));
        binding.tvRl0.setBackgroundResource(R.drawable.bg_round_ff53f9ff);
        binding.tvRr0.setTextColor(WindowUtils.getColor(R.color.b_color_white));
        binding.tvRr0.setBackgroundResource(R.drawable.bg_round_ff53f9ff);
        binding.ivChange.setVisibility(View.GONE);
    }

    private void sendCmd() {
        // Runs half a second later on the shared handler. pos1 and pos2 stay set until reset at
        // the end, so taps in that gap are ignored.
        ApplicationConfig.handler.postDelayed(() -> {
            // Each position receives the other's last data. With pos1 = 2 and pos2 = 1, tyre 1
            // gets lastTyreDataArray[1] and tyre 2 gets lastTyreDataArray[0]. The two entries are
            // then swapped locally so the cached array matches what was sent.
            BleService.write(address, CmdUtils.changeTyre(pos2, TMPSActivity.lastTyreDataArray[pos1 - 1]));
            BleService.write(address, CmdUtils.changeTyre(pos1, TMPSActivity.lastTyreDataArray[pos2 - 1]));
            byte[] temD = TMPSActivity.lastTyreDataArray[pos2 - 1];
            TMPSActivity.lastTyreDataArray[pos2 - 1] = TMPSActivity.lastTyreDataArray[pos1 - 1];
            TMPSActivity.lastTyreDataArray[pos1 - 1] = temD;
            reset();
        }, 500);
    }

    private String getPosName(int pos) {
        switch (pos) {
            case 1:
                return "右前轮胎";
            case 2:
                return "左前轮胎";
            case 3:
                return "右后轮胎";
            case 4:
                return "左后轮胎";
            default:
                return "";
        }
    }
}
