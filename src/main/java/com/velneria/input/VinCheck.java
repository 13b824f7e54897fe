/*
 * Validates a VIN entry and turns a scanned image into VIN text. isFormatCorrect needs non-empty
 * text of at least thirteen characters. saveScan uploads the image file through VehicleLogic. On
 * the handler thread it then closes the progress dialog and passes the recognised words to
 * scanCallBack.
 */
package com.velneria.input;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.VinScanBean;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.Utils;
import com.renvenix.golo3.general.view.GoloProgressDialog;

import java.io.File;
import java.util.Map;

/**
 * VIN码验证类
 */
public class VinCheck extends BaseInputCallBack {

    private static final long serialVersionUID = 1507936907427921645L;

    /**
     * 验证格式正确性
     *
     * @param str 待验证的key
     * @return true 格式正确 false 格式错误
     */
    @Override
    public boolean isFormatCorrect(String str) {
        if (isEmpty(str)) {
            Utils.showToast(ApplicationConfig.context, R.string.pre_input_vin);
            return false;
        } else if (str.length() < 13) {
            Utils.showToast(ApplicationConfig.context, "VIN码长度最少13位");
            return false;
        }
        return true;
    }

    /**
     * 对扫描后的图片进行处理，将处理后的结果在回调中进行回调
     *
     * @param context      上下文
     * @param fileName     图片路径
     * @param scanCallBack 用来回调自己已经处理过的结果
     */
    @Override
    public void saveScan(Context context, String fileName, InputCallBack.ScanCallBack scanCallBack) {
	    // Unlike the profile saves, no cancel action is given to this dialog; the shown code
	    // closes it only from the response.
	    GoloProgressDialog.showProgressDialog(context,com.chad.library.R.string.loading, null);
	    File file = new File(fileName);
	    Map<String, File> params = new ArrayMap<>();
        params.put("file", file);
	    VehicleLogic.getInstance().queryCarVIN4Scan(params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<VinScanBean>>() {
            @Override
            public void onResponse(final ServerBean<VinScanBean> serverBean) {
	            // The response is handled inside a post to ApplicationConfig.handler, so the
	            // dialog and toasts are touched from that handler's thread rather than from the
	            // one delivering the response.
	            ApplicationConfig.handler.post(() -> {
		            GoloProgressDialog.dismissProgressDialog();
		            if (serverBean.isSuc()) {
			            if(serverBean.getData() != null){
                            String values = serverBean.getData().getWords();
                            // A successful reply with empty words shows a parse-failure toast. A
                            // reply with null data shows nothing, and a null scanCallBack drops
                            // the result.
                            if(StringUtils.isEmpty(values)){
                                Utils.showToast(context, R.string.pre_vin_parse_fail);
                            }else if(scanCallBack != null){
                                scanCallBack.scanResult(values);
                            }
			            }
                    } else {
			            Utils.showToast(context, serverBean.showMsg());
                    }
                });
            }
        });
    }
}
