/*
 * Stores remote-diagnosis records in the SQLite table history_remote through a greenDAO-style DAO.
 * createTable builds the columns in the order given by Properties, and bindValues and readEntity
 * map entity fields to and from those columns by each property's ordinal, so the three must stay
 * aligned. The info and controlInfos fields are kept as JSON text through JsonTools and parsed
 * back on read. saveOrUpdate uses startTime as a natural key to choose between insert and update,
 * and the query methods filter or sort on startTime, serial_no or state.
 */
package com.renvenix.golo3.business.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.renvenix.golo3.business.db.BaseDao;
import com.renvenix.golo3.business.db.DaoSession;
import com.renvenix.golo3.business.logic.diag.RemoteControl;
import com.renvenix.golo3.general.six.utils.JsonTools;
import com.renvenix.golo3.general.tools.StringUtils;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.List;

/**
 * <p>Description: 远程诊断列表界面数据缓存表</p>
 */
public class RemoteControlDao extends BaseDao<RemoteControl, Long>{

	public static final String TABLENAME = "history_remote";
	public RemoteControlDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	public RemoteControlDao(DaoConfig config) {
		super(config);
	}
	
	/**创建相关表
	 * @param db 数据库
	 * @param ifNotExists 是否仅在表不存在时创建*/
	public static void createTable(SQLiteDatabase db, boolean ifNotExists){
		// With ifNotExists true the statement begins "CREATE TABLE IF NOT EXISTS history_remote(",
		// so a second call on an existing table does not fail.
		String constraint = ifNotExists? "IF NOT EXISTS ": "";
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("CREATE TABLE ");
		stringBuilder.append(constraint);
		stringBuilder.append(TABLENAME+ "(");
		// In SQLite an INTEGER PRIMARY KEY column aliases the rowid, so inserting an entity with a
		// null id gets a generated key, which updateKeyAfterInsert copies back.
		stringBuilder.append(Properties.id.columnName+" INTEGER PRIMARY KEY,");
		stringBuilder.append(Properties.serial_no.columnName+" TEXT,");
		stringBuilder.append(Properties.car_plate_num.columnName+" TEXT,");
		stringBuilder.append(Properties.startTime.columnName+" INTEGER,");
		stringBuilder.append(Properties.endTime.columnName+" INTEGER,");
		stringBuilder.append(Properties.state.columnName+" INTEGER,");
		stringBuilder.append(Properties.info.columnName+" TEXT,");
		stringBuilder.append(Properties.controlInfos.columnName+" TEXT,");
		stringBuilder.append(Properties.report_url.columnName+" TEXT);");
		db.execSQL(stringBuilder.toString());
	}

	/**删除表
	 * @param db 数据库
	 * @param ifExists 是否仅在表存在时删除*/
	public static void dropTable(SQLiteDatabase db, boolean ifExists){
		// With ifExists false, dropping a missing table makes execSQL throw.
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + TABLENAME;
		db.execSQL(sql);
	}

	/***
	 * 赋值操作,用于更新数据
	 */
	@Override
	protected void bindValues(SQLiteStatement stmt, RemoteControl entity) {
		// Bindings are cleared first so that any field skipped below, such as a null or empty
		// string, is written as SQL NULL rather than a value left over from an earlier entity.
		stmt.clearBindings();
		Long id = entity.id;
		// SQLite parameters are 1-based, so each column is bound at its ordinal plus one; id, with
		// ordinal 0, goes to index 1.
		if (id != null) {stmt.bindLong(1, id);}
		String serialNo = entity.serial_no;
		if (!StringUtils.isEmpty(serialNo)) {
			stmt.bindString(Properties.serial_no.ordinal+1, serialNo );
		}
		String carNo = entity.car_plate_num;
		if (!StringUtils.isEmpty(carNo)) {
			stmt.bindString(Properties.car_plate_num.ordinal+1, carNo );
		}
		long startTime = entity.startTime;
		stmt.bindLong(Properties.startTime.ordinal+1, startTime);
		long endTime = entity.endTime;
		stmt.bindLong(Properties.endTime.ordinal+1, endTime);
		int state = entity.state;
		stmt.bindLong(Properties.state.ordinal+1, state);
		// When the serialized info is null, the column is left unbound and stored as NULL.
		String info = JsonTools.toJSONString(entity.info);
		if(info !=null){
			stmt.bindString(Properties.info.ordinal+1, info);
		}
		List<RemoteControl.ControlInfo> controlInfos = entity.controlInfos;
		// An empty controlInfos list is stored as NULL, not as "[]", so it is not told apart from
		// a null list on read.
		if(controlInfos != null&&!controlInfos.isEmpty()){			
			stmt.bindString(Properties.controlInfos.ordinal+1, JsonTools.toJSONString(controlInfos));
		}
		String report_url = entity.report_url;
		if (!StringUtils.isEmpty(report_url)) {
			stmt.bindString(Properties.report_url.ordinal+1, report_url );
		}
	}

	/**从传入的cursor中读取数据，并组装成一个RemoteControl对象*/
	@Override
	protected RemoteControl readEntity(Cursor cursor, int offset) {
		// Columns are read at their fixed Properties ordinals, and offset is not applied here.
		RemoteControl entity = new RemoteControl();
		entity.id = cursor.getLong(Properties.id.ordinal);
		entity.startTime = cursor.getLong(Properties.startTime.ordinal);
		entity.endTime = cursor.getLong(Properties.endTime.ordinal);
		entity.state = cursor.getInt(Properties.state.ordinal);
		entity.serial_no = cursor.getString(Properties.serial_no.ordinal);
		entity.car_plate_num = cursor.getString(Properties.car_plate_num.ordinal);
		// Empty or NULL JSON columns are skipped, leaving info and controlInfos at whatever new
		// RemoteControl() sets.
		String infosString = cursor.getString(Properties.info.ordinal);
		if(!StringUtils.isEmpty(infosString)){
			entity.info = JsonTools.parseObject(infosString,RemoteControl.ControlUser.class);
		}
		String controlInfosString = cursor.getString(Properties.controlInfos.ordinal);
		if(!StringUtils.isEmpty(controlInfosString)){
			entity.controlInfos = JsonTools.parseArray(controlInfosString,RemoteControl.ControlInfo.class);
		}
		String report_url = cursor.getString(Properties.report_url.ordinal);
		if (!StringUtils.isEmpty(report_url)) {
			entity.report_url = report_url;
		}
		return entity;
	}

	@Override
	protected void readEntity(Cursor cursor, RemoteControl entity, int offset) {
		// Only the id read honours offset and maps a NULL key to null; the other columns use their
		// fixed ordinals, so the two agree only when offset is 0.
		entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
		entity.startTime = cursor.getLong(Properties.startTime.ordinal);
		entity.endTime = cursor.getLong(Properties.endTime.ordinal);
		entity.state = cursor.getInt(Properties.state.ordinal);
		entity.serial_no = cursor.getString(Properties.serial_no.ordinal);
		entity.car_plate_num = cursor.getString(Properties.car_plate_num.ordinal);
		String infosString = cursor.getString(Properties.info.ordinal);
		if(!StringUtils.isEmpty(infosString)){
			entity.info = JsonTools.parseObject(infosString,RemoteControl.ControlUser.class);
		}
		String controlInfosString = cursor.getString(Properties.controlInfos.ordinal);
		if(!StringUtils.isEmpty(controlInfosString)){
			entity.controlInfos = JsonTools.parseArray(controlInfosString,RemoteControl.ControlInfo.class);
		}
		String report_url = cursor.getString(Properties.report_url.ordinal);
		if (!StringUtils.isEmpty(report_url)) {
			entity.report_url = report_url;
		}
	}

	@Override
	protected Long readKey(Cursor cursor, int offset) {
		// Reads the key at offset, returning null for a NULL column rather than getLong's 0.
		return cursor.isNull(offset) ? null : cursor.getLong(offset);
	}
		
	/**插入后将生成的行id写回实体*/
	@Override
	protected Long updateKeyAfterInsert(RemoteControl entity, long rowId) {
		// The generated rowid from the insert becomes the entity's id, so a later saveOrUpdate or
		// update on the same object targets that row.
		entity.id = rowId;
		return rowId;
	}

	@Override
	protected Long getKey(RemoteControl entity) {
		if (entity != null) {
			return entity.id;
		} else {
			return null;
		}
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}

	/**按开始时间查找记录，存在则更新，否则插入*/
	public void saveOrUpdate(RemoteControl entity){
		if(entity == null){
			return ;
		}
		// startTime serves as the match key. On a match, an entity without an id takes the stored
		// row's id before being passed to update.
		List<RemoteControl> history = queryBuilder().where(Properties.startTime.eq(entity.startTime)).list();
		// When several rows share the startTime, only the first is used for the id. If that first
		// element is null, nothing is written.
		if(history == null || history.isEmpty()){
			insert(entity);
		}else{
			if(history.get(0)!=null){
				if(entity.id == null){
					entity.id = history.get(0).id;
				}
				update(entity);
			}
		}
	}

	/**
	* @Description: 查询服务中的远程诊断
	*/
	public List<RemoteControl> queryServicingEntities() {
		// Returns every row whose state column equals 2, in the query builder's default order.
		return queryBuilder().where(Properties.state.eq(2)).list();
	}

	/**
	* @Description: 根据sn获取远程诊断实体
	*/
	public RemoteControl getEntityBySerialNo(String serial_no) {

		// A null or empty serial number returns null without running a query.
		if(StringUtils.isEmpty(serial_no)){
			return null;
		}else {
			// Sorting by startTime descending makes list.get(0) the most recent record for that
			// serial number.
			List<RemoteControl> list = queryBuilder()
					.where(Properties.serial_no.eq(serial_no))
					.orderDesc(Properties.startTime)
					.list();
			if(list == null || list.isEmpty()){
				return null;
			}else {
				return list.get(0);
			}
		}
	}

	/**
	 * 按开始时间倒序查询指定条数的远程诊断记录
	 * @param rows 最多返回条数
	 * @param startTime 时间条件，没有传0
	 * @param endTime 时间条件，没有传0
	 * @return
	 */
	public List<RemoteControl> query(int rows, long startTime, long endTime) {
		// With both bounds set, the rows kept satisfy endTime < startTime column < startTime
		// argument. For example, startTime 1000 and endTime 500 keep rows with values 501 to 999,
		// newest first, at most rows of them.
		if (startTime !=0 && endTime != 0) {
			return queryBuilder().where(Properties.startTime.lt(startTime),Properties.startTime.gt(endTime))
					.orderDesc(Properties.startTime).limit(rows).list();
		} else if(startTime !=0) {
			// With only startTime set, rows strictly later than it are returned, newest first.
			return queryBuilder().where(Properties.startTime.gt(startTime))
					.orderDesc(Properties.startTime).limit(rows).list();
		} else if(endTime != 0) {
			// With only endTime set, rows strictly earlier than it are returned.
			return queryBuilder().where(Properties.startTime.lt(endTime))
					.orderDesc(Properties.startTime).limit(rows).list();
		} else {
			// With no bounds, this returns the rows newest rows.
			return queryBuilder().orderDesc(Properties.startTime).limit(rows).list();
		}
	}

	/**对应字断属性*/
	public static class Properties {
	    /**
	     * The first constructor argument is the column ordinal used for indexing by bindValues and
	     * readEntity, so reordering these constants without changing createTable breaks the
	     * mapping.
	     */
	    public final static Property id = new Property(0, Long.class, "id", true, "id");
	    public final static Property serial_no = new Property(1, String.class,"serial_no", false, "serial_no");
	    public final static Property car_plate_num = new Property(2, String.class,"car_plate_num", false, "car_plate_num");
	    public final static Property startTime = new Property(3, long.class,"startTime", false, "startTime");
	    public final static Property endTime = new Property(4, long.class,"endTime", false, "endTime");
	    public final static Property state = new Property(5, int.class,"state", false, "state");
	    public final static Property info = new Property(6, String.class,"info", false, "info");
	    public final static Property controlInfos = new Property(7, String.class,"controlInfos", false, "controlInfos");
	    public final static Property report_url = new Property(8, String.class,"report_url", false, "report_url");
	}

	public RemoteControl getSingleEntity(long startTime) {
		// The method requires at least one row with this startTime, because calling get(0) on an
		// empty result throws IndexOutOfBoundsException.
		return queryBuilder().where(Properties.startTime.eq(startTime)).list().get(0);
		
	}

}
