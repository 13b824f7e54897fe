package com.renvenix.golo3.business.logic.analysis;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** 
 * ClassName: BehaviorReport<br>
 * Desction:行为报告<br>
 */
public class BehaviorReport extends MonthReport{
	/**
	 * Fixed so that instances serialized earlier still deserialize. Changing it breaks that.
	 */
	private static final long serialVersionUID = 6602460787709482440L;
	
	/**
	 * bad_total: <br>
	 * 不良驾驶行为当月总次数
	 * @Fields bad_total 
	 */ 
	private int bad_total;

	/**
	 * bad_avg: <br>
	 * 不良驾驶行为平均值
	 * @Fields bad_avg 
	 */ 
	private float bad_avg;
    
	/**
	 * first_top: <br>
	 * 出现最多的不良驾驶行为类型id
	 * @Fields first_top 
	 */ 
	private int first_top;
	
	/**
	 * second_top: <br>
	 * 出现次多的不良驾驶行为类型id
	 * @Fields second_top 
	 */ 
	private int second_top;
	
	/**
	 * bad_driving_arr: <br>
	 * 用户不良驾驶行为列表
	 * @Fields bad_driving_arr 
	 */
	private List<Map<String, Integer>> bad_driving_arr = new ArrayList<Map<String,Integer>>();

	/**
	 * @return bad_total
	 */
	public int getBad_total() {
		return bad_total;
	}

	/**
	 * @param bad_total
	 */
	public void setBad_total(int bad_total) {
		this.bad_total = bad_total;
	}

	/**
	 * @return bad_avg
	 */
	public float getBad_avg() {
		return bad_avg;
	}

	/**
	 * @param bad_avg
	 */
	public void setBad_avg(float bad_avg) {
		this.bad_avg = bad_avg;
	}

	/**
	 * @return first_top
	 */
	public int getFirst_top() {
		// first_top and second_top hold behaviour type ids, not counts.
		return first_top;
	}

	/**
	 * @param first_top
	 */
	public void setFirst_top(int first_top) {
		this.first_top = first_top;
	}

	/**
	 * @return second_top
	 */
	public int getSecond_top() {
		return second_top;
	}

	/**
	 * @param second_top
	 */
	public void setSecond_top(int second_top) {
		this.second_top = second_top;
	}

	/**
	 * @return bad_driving_arr
	 */
	public List<Map<String, Integer>> getBad_driving_arr() {
		// Returns the live list, so changes made by the caller alter this report.
		return bad_driving_arr;
	}

	/**
	 * @param bad_driving_arr
	 */
	public void setBad_driving_arr(List<Map<String, Integer>> bad_driving_arr) {
		// Replaces the list that starts out empty. Null is accepted, after which the getter
		// returns null.
		this.bad_driving_arr = bad_driving_arr;
	}
}
