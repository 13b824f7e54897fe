/*
 * Holds one status payload: a list of ds entries, a gps object, and an index of the ds entries
 * keyed by id. setDs stores the list and fills the index, and getDs4Id reads only from that index.
 * Lookups therefore see only entries that went through setDs; an entry placed by assigning the
 * public ds field directly is not indexed. The rest of the class is string id constants.
 */
package com.renvenix.golo3.business.interfaces.map.model;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.business.logic.map.TravelRealGps;
import com.renvenix.golo3.general.tools.StringUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TrackStatusInfoNew implements Serializable {
    private static final long serialVersionUID = 5902020079024628112L;

    public List<TravelRealGps.DsObj> ds;
    public TravelRealGps.GpsObj gps;

    /**
     * Created on the first setDs call and never cleared there, so it can still hold entries from
     * an earlier list; getDs4Id is its only reader.
     */
    private Map<String, TravelRealGps.DsObj> dsMap;

    public List<TravelRealGps.DsObj> getDs() {
        return ds;
    }

    @SuppressWarnings("Java8MapApi")
    public void setDs(List<TravelRealGps.DsObj> ds) {
        this.ds = ds;
        // The map is created once and reused. A second setDs call adds or overwrites entries
        // rather than replacing the whole map, so an id missing from the new list still resolves
        // to its old object.
        if (this.dsMap == null) {
            this.dsMap = new HashMap<>();
        }
        // A null list sets ds to null but leaves any existing index intact, or an empty index on
        // the first call.
        if (ds != null) {
            for (TravelRealGps.DsObj dsObj : ds) {
                // A null element or null id throws NullPointerException mid-loop, and the entries
                // before it stay indexed. With duplicate ids the later entry wins: [A(id "x"),
                // B(id "x")] maps "x" to B.
                this.dsMap.put(Objects.requireNonNull(dsObj.getId()), dsObj);
            }
        }
    }

    /**
     * 根据id获取ds的对象.
     *
     * @param id id
     * @return TravelRealGps.DsObj
     */
    public TravelRealGps.DsObj getDs4Id(String id) {
        // Null or empty ids, as judged by StringUtils.isEmpty, return null before the map is
        // touched.
        if (StringUtils.isEmpty(id)) return null;
        // Before any setDs call the map is null, so this guard returns null instead of failing.
        if (dsMap == null || dsMap.isEmpty()) {
            return null;

        }
        return dsMap.get(id);
    }

    /**
     * If these ids are passed to getDs4Id, matching is exact string equality on the map key. Case
     * and leading zeros both count, so "000001b0" would not find an entry stored under "000001B0".
     */
    public final static String ID_001 = "00000001"; //胎压检测
    public final static String ID_002 = "00000002"; //安全气囊故障
    public final static String ID_008 = "00000008"; //胎压检测状态
    public final static String ID_015 = "00000015"; //蓄电池电压

    public final static String ID_180 = "00000180"; //瞬时油耗
    public final static String ID_181 = "00000181"; //平均油耗

    public final static String ID_188 = "00000188"; //方向盘转角
    public final static String ID_189 = "00000189"; //方向盘转速

    public final static String ID_190 = "00000190"; //档位
    public final static String ID_191 = "00000191"; //车速

    public final static String ID_198 = "00000198"; //油位
    public final static String ID_199 = "00000199"; //节气门位置

    public final static String ID_1B0 = "000001B0"; //发动机负荷
    public final static String ID_1B8 = "000001B8"; //平均节气门位置
    public final static String ID_1C0 = "000001C0"; //进气节气门位置
    public final static String ID_1C8 = "000001C8";//档位状态ID

    public final static String ID_1D8 = "000001D8"; //进气压
    public final static String ID_1E0 = "000001E0";//车速
    public final static String ID_1F0 = "000001F0";//上游氧传感器电压
    public final static String ID_281 = "00000281";//瞬时油耗
    public final static String ID_290 = "00000290";//平均油耗
    public final static String ID_295 = "00000295"; //车速
    public final static String ID_29D = "0000029D"; //剩余油量

    public final static String ID_2A1 = "000002A1";//进气温度
    public final static String ID_2A5 = "000002A5";//环境温度
    public final static String ID_2C0 = "000002C0";//相对加速踏板开度
    public final static String ID_300 = "00000300";//发动机转速
    public final static String ID_303 = "00000303";//冷却液温度
    public final static String ID_305 = "00000305";//点火提前角
    public final static String ID_30B = "0000030B";//节气门相对位置
    public final static String ID_360 = "00000360";//档位状态
    public final static String ID_370 = "00000370"; //高压蓄电池剩余电量

    public final static String ID_404 = "00000404"; //进气温度
    public final static String ID_40C = "0000040C";//进气温度

    public final static String ID_40D = "0000040D"; //进气压力
    public final static String ID_40F = "0000040F"; //进气压力
    public final static String ID_41E = "0000041E";//铅酸蓄电池电压
    public final static String ID_41F = "0000041F";//平均点火提前角

    public final static String ID_509 = "00000509";//动力电池SOH
    public final static String ID_50A = "0000050A";//供电电压
    public final static String ID_50B = "0000050B";//制动真空度
    public final static String ID_50C = "0000050C";//胎压状态

    public final static String ID_510 = "00000510";//前轮温度状态
    public final static String ID_511 = "00000511";//后轮温度状态
    public final static String ID_512 = "00000512";//Vol_ODO_Hybrid
    public final static String ID_513 = "00000513";//Vol_FuelLevel
    public final static String ID_514 = "00000514";//STWANG
    public final static String ID_515 = "00000515";//HYBRID_STWANGVELO
    public final static String ID_516 = "00000516";//HYBRID_ACCPRS
    public final static String ID_51A = "0000051A";//GearNumber
    public final static String ID_51B = "0000051B";

    public final static String ID_AF0 = "00000AF0";  //经纬度
    public final static String ID_730 = "00000730";  //踏板状态信号
    public final static String ID_731 = "00000731";  //方向盘转角
    public final static String ID_732 = "00000732";  //方向盘转速
    public final static String ID_733 = "00000733";//P档状态
    public final static String ID_734 = "00000734";  //档位拉杆状态
    public final static String ID_735 = "00000735";  //复合开关信号
    public final static String ID_736 = "00000736";  //门边信号
    public final static String ID_737 = "00000737";  //车灯开关信号
    public final static String ID_738 = "00000738";  //加热套供电电压
    public final static String ID_739 = "00000739";  //最高内网温度

    public final static String ID_73A = "0000073A";    //碰撞等级状态
    public final static String ID_73B = "0000073B";    //显示模块固件代码

}
