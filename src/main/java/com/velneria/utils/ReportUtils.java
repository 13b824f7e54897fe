/*
 * Picks the logo drawable for a vehicle report from its type qualifier and sets it on an
 * ImageView.
 */
package com.velneria.utils;

import android.widget.ImageView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.report.ReportItem;
import com.renvenix.golo3.general.tools.StringUtils;

/**
 * @Description: 报告Logo工具类
 *
 */
public class ReportUtils {

    /**
     * 图片logo处理
     *
     * @param imageView
     * @param qualifier
     */
    public static void setReportLogo(ImageView imageView, String qualifier) {
        // A null view is ignored instead of causing a failure.
        if (imageView == null) {
            return;
        }
        imageView.setImageResource(getReportLogo(qualifier));
    }

    /**
     * 图片来源处理
     *
     * @param qualifier <p>报告的类型
     * @return
     */
    public static int getReportLogo(String qualifier) {
        // Defaults to the golo logo, so a null, empty or unknown qualifier still returns a valid
        // resource; only type A maps to the ait logo, while R, X and T keep the golo logo.
        int logoRes = R.drawable.ic_vehicle_report_golo_logo;
        if (!StringUtils.isEmpty(qualifier)) {
            if (ReportItem.Type.R.getType().equals(qualifier)) {
                logoRes = R.drawable.ic_vehicle_report_golo_logo;
            } else if (ReportItem.Type.A.getType().equals(qualifier)) {
                logoRes = R.drawable.ic_vehicle_report_ait_logo;
            } else if (ReportItem.Type.X.getType().equals(qualifier)) {
                logoRes = R.drawable.ic_vehicle_report_golo_logo;
            } else if (ReportItem.Type.T.getType().equals(qualifier)) {
                logoRes = R.drawable.ic_vehicle_report_golo_logo;
            }
        }
        return logoRes;
    }
}
