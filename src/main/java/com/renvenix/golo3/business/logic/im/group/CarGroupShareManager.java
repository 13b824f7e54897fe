/*
 * Keeps share-type constants, a totals map keyed by code string, two share-data maps keyed by
 * type, and a member record that sorts by count. getTotal reads only totalMap. clear empties
 * dataMap, while dataMap1 and totalMap keep their entries. onDestory cancels the tasks that
 * ThreadPoolManager holds under this class's name.
 */
package com.renvenix.golo3.business.logic.im.group;

import com.renvenix.golo3.business.interfaces.im.group.model.CarGroupShareEntity;
import com.renvenix.golo3.general.tools.DestoryAble;
import com.renvenix.golo3.general.tools.PropertyObservable;
import com.renvenix.golo3.general.tools.ThreadPoolManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群信息
 * 
 */
public class CarGroupShareManager extends PropertyObservable implements 
DestoryAble{
	
	/**
	 * 打卡
	 */
	public static final int REMIND = 4;
	
	public static final int REPORTS = 3;
	
	public static final int TRIP = 5;
	
	public static final int NOTE = 6;
	
	/**
	 * Package-private, so other classes in this package can fill it; getTotal reads from it.
	 */
	Map<String, String[]> totalMap = new HashMap<>();
	/**
	 * 分享数据
	 */
	private HashMap<Integer, List<CarGroupShareEntity>> dataMap =
			new HashMap<Integer, List<CarGroupShareEntity>>();
	
	/**
	 * 分享数据
	 */
	private HashMap<Integer, List<CarGroupShareEntity>> dataMap1 =
			new HashMap<Integer, List<CarGroupShareEntity>>();
	
	/**
	 * 清空数据
	 */
	public void clear() {
		dataMap.clear();
	}
	
	/**
	 * 当前群组的分享
	 * 
	 * @param code
	 */
	public String[] getTotal(String code) {
		// A code that maps to null also returns null, so null means either an absent code or a
		// null entry.
		if (totalMap.containsKey(code)){
			return totalMap.get(code);
		}
		return null;
	}
	
	/**
	 * A group member's car, role and nickname, with a count that sets the sort order.
	 */
	public static class UserInfo implements Comparable<UserInfo>{
		public String car_num;
		public String car_logo;
		public boolean sex;
		public String role;
		public String nick_name;
		public String userId;
		public int count;	//数量
		/**
		 * Sorts by count, largest first: counts 3 and 7 sort as 7 then 3, and equal counts compare
		 * as 0.
		 */
		@Override
		public int compareTo(UserInfo another) {
			//由大到小
			return another.count > count ? 1 : another.count == count ? 0 : -1;
		}
	}

	/**
	 * 消毁对象
	 */
	@Override
	public void destory() {

	}
	
	public void onDestory() {
		// Cancellation is skipped when getInstance returns null for this class name.
		if(ThreadPoolManager.getInstance(CarGroupShareManager.class.getName())!=null){
			ThreadPoolManager.getInstance(CarGroupShareManager.class.getName()).
			cancelTaskThreads(CarGroupShareManager.class.getName(), true);
		}
	}
	

}
