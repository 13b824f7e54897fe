/*
 * Builds the session for the battery database. It takes the generated config for
 * BatteryTestHistoryDao from the map, gives it an identity scope of the requested type, then
 * creates the dao and registers it for BatteryTestHistoryEntity.
 */
package com.renvenix.golo3.battery.db;

import android.database.sqlite.SQLiteDatabase;

import com.renvenix.golo3.battery.entity.BatteryTestHistoryEntity;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * dao 的环境类，
 */
public class DaoSession extends AbstractDaoSession {
	
	private final DaoConfig batteryHistoryConfig;
	
	private final BatteryTestHistoryDao batterTestHistoryDao;

	/**
	 * daoConfigMap 这个对象里面包含了我们java自动生成的dao层的信息。
	 * 所以，我们通过它来拿到dao
	 */
	public DaoSession(SQLiteDatabase db, IdentityScopeType type,
			Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
		super(db);
		
		// Works on a clone, so the identity scope set up next belongs to this session; clear()
		// empties that scope.
		batteryHistoryConfig = daoConfigMap.get(BatteryTestHistoryDao.class).clone();
		batteryHistoryConfig.initIdentityScope(type);
		batterTestHistoryDao = new BatteryTestHistoryDao(batteryHistoryConfig, this);
		
		registerDao(BatteryTestHistoryEntity.class, batterTestHistoryDao);
		
	}

	public void clear() {
		batteryHistoryConfig.getIdentityScope().clear();
	}
	
	public BatteryTestHistoryDao getBatterTestHistoryDao() {
		return batterTestHistoryDao;
	}

}
