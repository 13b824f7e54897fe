/*
 * Shows a VIN and the vehicle details decoded for it, one TextView per field. onAttach gets the
 * shared VINLogic from Singlton, or creates and stores one, registers this fragment for message
 * type 5, and reads the VIN from the bundle. onCreateView binds the views and shows the VIN. When
 * VINLogic later sends type 5 with a VINInfo, every field is filled in. onDetach unregisters the
 * listener so no messages arrive after the fragment leaves its host.
 */
package com.renvenix.golo3.vin;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renvenix.golo3.R;
import com.renvenix.golo3.activity.ViewPagerFragment;
import com.renvenix.golo3.business.interfaces.vin.model.VINInfo;
import com.renvenix.golo3.business.logic.vin.VINLogic;
import com.renvenix.golo3.general.tools.PropertyListener;
import com.renvenix.golo3.general.tools.Singlton;

public class VinDetailFragment extends ViewPagerFragment implements PropertyListener {

    /**
     * Each field is paired with the VINInfo getter of the same name in setVinInfoData and bound in
     * initUI.
     */
    private TextView tvVin,//VIN
            CJ,//厂家
            CX,//车系
            XSMC,//车系名称
            NK,//年款
            PFBZ,//排放标准
            JB,//级别
            ZDJG,//指导价格
            SSNF,//上市年份
            SSYF,//上市月份
            SCNF,//生产年份
            TCNF,//停产年份
            GB,//国别
            QGRJ,//汽缸容积
            PL,//排量
            JQXS,//进气形式
            RYLX,//燃油类型
            RYBH,//燃油标号
            GL,//功率
            NJ,
            NJZS,
            YSB,
            GYFS,//供油方式
            ZHGKYH,
            ZGSS,//最高时速
            BSQLX,//变速器类型
            DWS,//档位数
            ZJ,//轴距
            ZBZL,//整备重量
            QYXRJ,//汽油箱容积
            QLTGG,//前轮胎规格
            HLTGG,//后轮胎规格
            QLGGG,//前轮规格
            BTGG,//备胎规格
            HLGGG;//后轮规格

    /**
     * Defaults to an empty string, so the VIN label is blank when the bundle has no "vin" key.
     */
    private String vin = "";
    private VINLogic vinLogic;

    public VinDetailFragment() {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Reuses one VINLogic across fragments, so a query started elsewhere reaches this listener
        // too; the first fragment to attach creates and registers the instance.
        vinLogic = Singlton.getInstance(VINLogic.class);
        if (vinLogic == null) {
            vinLogic = new VINLogic(context);
            Singlton.setInstance(vinLogic);
        }
        // Type 5 is the only message this fragment subscribes to, and it matches the single case
        // handled in onMessageReceive.
        vinLogic.addListener(this, new int[]{5});
        if (bundle.containsKey("vin"))
            vin = bundle.getString("vin");
    }

    @Override
    public void onDetach() {
        // Unregisters before the superclass detaches, so VINLogic holds no reference to a detached
        // fragment.
        if (vinLogic != null) vinLogic.removeListener(this);
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = loadView(R.layout.vin_detail_layout, container, context);
        initUI(view);

        // The VIN is known from the bundle at attach time, so it shows before any decoded data
        // arrives.
        tvVin.setText(vin);
        return view;
    }

    void initUI(View view) {
        // Each resource id must exist in vin_detail_layout, or the field stays null and
        // setVinInfoData fails on it.
        tvVin = view.findViewById(R.id.tvVin);
        CJ = view.findViewById(R.id.vin_cj);
        CX = view.findViewById(R.id.vin_cx);
        XSMC = view.findViewById(R.id.vin_xsmc);
        NK = view.findViewById(R.id.vin_nk);
        PFBZ = view.findViewById(R.id.vin_pfbz);
        JB = view.findViewById(R.id.vin_jb);
        ZDJG = view.findViewById(R.id.vin_zdjg);
        SSNF = view.findViewById(R.id.vin_ssnf);
        SSYF = view.findViewById(R.id.vin_ssyf);
        SCNF = view.findViewById(R.id.vin_scnf);
        TCNF = view.findViewById(R.id.vin_tcnf);
        GB = view.findViewById(R.id.vin_gb);
        QGRJ = view.findViewById(R.id.vin_qgrl);
        PL = view.findViewById(R.id.vin_pl);
        JQXS = view.findViewById(R.id.vin_jqxs);
        RYLX = view.findViewById(R.id.vin_rylx);
        RYBH = view.findViewById(R.id.vin_rybh);
        GL = view.findViewById(R.id.vin_gl);
        NJ = view.findViewById(R.id.vin_nj);
        NJZS = view.findViewById(R.id.vin_njzs);
        YSB = view.findViewById(R.id.vin_ysb);
        GYFS = view.findViewById(R.id.vin_gyfs);
        ZHGKYH = view.findViewById(R.id.vin_zhgkyh);
        ZGSS = view.findViewById(R.id.vin_zgss);
        BSQLX = view.findViewById(R.id.vin_bsqlx);
        DWS = view.findViewById(R.id.vin_dws);
        ZJ = view.findViewById(R.id.vin_zj);
        ZBZL = view.findViewById(R.id.vin_zbzl);
        QYXRJ = view.findViewById(R.id.vin_qyxrl);
        QLTGG = view.findViewById(R.id.vin_qltgg);
        HLTGG = view.findViewById(R.id.vin_hltgg);
        QLGGG = view.findViewById(R.id.vin_qlggg);
        BTGG = view.findViewById(R.id.vin_btgg);
        HLGGG = view.findViewById(R.id.vin_hlggg);
    }

    /**
     * Relies on initUI having run, because it writes straight into the bound TextViews with no
     * null checks on views or data.
     */
    void setVinInfoData(VINInfo vinInfo) {
        CJ.setText(vinInfo.getCJ());
        CX.setText(vinInfo.getCX());
        XSMC.setText(vinInfo.getXSMC());
        NK.setText(vinInfo.getNK());
        PFBZ.setText(vinInfo.getPFBZ());
        JB.setText(vinInfo.getJB());
        ZDJG.setText(vinInfo.getZDJG());
        SSNF.setText(vinInfo.getSSNF());
        SSYF.setText(vinInfo.getSSYF());
        SCNF.setText(vinInfo.getSCNF());
        TCNF.setText(vinInfo.getTCNF());
        GB.setText(vinInfo.getGB());
        QGRJ.setText(vinInfo.getQGRJ());
        PL.setText(vinInfo.getPL());
        JQXS.setText(vinInfo.getJQXS());
        RYLX.setText(vinInfo.getRYLX());
        RYBH.setText(vinInfo.getRYBH());
        GL.setText(vinInfo.getGL());
        NJ.setText(vinInfo.getNJ());
        NJZS.setText(vinInfo.getNJZS());
        YSB.setText(vinInfo.getYSB());
        GYFS.setText(vinInfo.getGYFS());
        ZHGKYH.setText(vinInfo.getZHGKYH());
        ZGSS.setText(vinInfo.getZGSS());
        BSQLX.setText(vinInfo.getBSQLX());
        DWS.setText(vinInfo.getDWS());
        ZJ.setText(vinInfo.getZJ());
        ZBZL.setText(vinInfo.getZBZL());
        QYXRJ.setText(vinInfo.getQYXRJ());
        QLTGG.setText(vinInfo.getQLTGG());
        HLTGG.setText(vinInfo.getHLTGG());
        QLGGG.setText(vinInfo.getQLGGG());
        HLGGG.setText(vinInfo.getHLGGG());
        BTGG.setText(vinInfo.getBTGG());
    }

    @Override
    public void onMessageReceive(Object sender, int type, Object... args) {
        // Messages from any other sender are ignored, and for type 5 the first argument is cast to
        // VINInfo without a type check.
        if (sender instanceof VINLogic) {
            switch (type) {
                //获取VIN数据
                case 5:
                    setVinInfoData((VINInfo) args[0]);
                    break;
                default:
                    break;
            }
        }
    }
}
