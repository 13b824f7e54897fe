/*
 * Keeps one battery setting in the "battery" preference store under the key "setting". It reads
 * the setting back with a built-in default and overwrites it on save. The single instance builds
 * that default from string resources, so ApplicationConfig.context must be set before getInstance
 * is first called. It also holds a table of code strings paired with numeric strings.
 */
package com.renvenix.golo3.battery.logic;

import com.renvenix.golo3.battery.R;
import com.renvenix.golo3.battery.entity.BatterySettingEntity;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.tools.SPUtils;

/**
 * 蓄电池配置数据管理
 */
public class BatterySettingManager {

	private static final String SETTING = "setting";

	/**
	 * 蓄电池配置
	 *
	 */
	private BatterySettingManager() {
		// defaultEntity already exists here, because field initializers run before the constructor
		// body whatever their place in the class.
		defaultEntity.type_name = ApplicationConfig.context.getString(R.string.b_normalBattery);
		defaultEntity.standar_name = ApplicationConfig.context.getString(R.string.b_cca);
		defaultEntity.ratecapactiy = "520";
	}

	private static class Instance {
		/**
		 * Created once, when getInstance first touches this holder class.
		 */
		static BatterySettingManager instance = new BatterySettingManager();
	}

	/**
	 * 获取默认实例
	 */
	public static BatterySettingManager getInstance() {
		return Instance.instance;
	}

	private String[] mData0 = {
			"26A17", "26A19", "30A19", "34A19", "26B17", "28B17", "28B19", "34B19", "34B19", "36B20",
			"38B19", "38B20", "40B19", "42B19", "44B19", "44B20", "46B24", "50B24", "55B24", "60B24", "65B24", "32C24",
			"48D26", "50D20", "55D23", "55D26", "65D23", "65D26", "65D31", "70D23", "75D23", "75D26", "75D31", "80D23",
			"80D26", "85D23", "85D26", "90D26", "95D31", "105D31", "110D26", "115D31", "95E41L", "100E41L",
			"105E41L", "110E41L", "115E41L", "120E41L", "130E41L", "115F51", "130F51", "145F51", "150F51", "170F51",
			"145G51", "155G51", "165G51", "180G51", "195G51", "190H52", "210H52", "225H52", "245H52" };

	/**
	 * Pairs by index with mData0, so "26A17" goes with "185".
	 */
	private String[] mData0Value = {
			"185", "185", "210", "245", "185", "195", "190", "240", "240", "260", "265", "265",
			"270", "290", "310", "300", "295", "325", "370", "390", "425", "195", "250", "310", "320", "290", "370",
			"370", "340", "420", "465", "450", "380", "500", "490", "530", "525", "560", "565", "655", "670", "740",
			"475", "505", "540", "575", "610", "635", "680", "575", "680", "735", "765", "925", "685", "720", "710",
			"860", "930", "765", "910", "995", "1170" };

	private final BatterySettingEntity defaultEntity = new BatterySettingEntity();

	/**
	 * 获取本地配置蓄电池配置信息
	 */
	public BatterySettingEntity getLocalEntity() {
		// Returns the stored entity, passing defaultEntity as the fallback for when nothing is
		// stored.
		return SPUtils.getInstance("battery").get(SETTING, defaultEntity);
	}

	/**
	 * 保存配置
	 */
	public void save(BatterySettingEntity entity) {
		// Writes under the same key that getLocalEntity reads.
		SPUtils.getInstance("battery").save(SETTING, entity);
	}

}
