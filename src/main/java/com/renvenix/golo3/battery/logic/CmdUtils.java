/*
 * Eagerly created singleton whose two public floats any caller reads or overwrites directly.
 */
package com.renvenix.golo3.battery.logic;

/**
 * 最近一次检测读到的数值：CCA 与电压
 */
public class CmdUtils {
    private static final CmdUtils instance = new CmdUtils();

    public float m_cca;
    public float m_vol;

    public static CmdUtils getInstance() {
        return instance;
    }
}
