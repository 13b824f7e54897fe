package com.renvenix.golo3.business.interfaces.search.model;

import java.io.Serializable;
import java.util.List;

/**
 * 一类搜索条件(如品牌、价格)及其选中项
 */
public class SearchConditionType implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 请求参数名 */
	public String key;
	public String name;
	public String icon;
	/** 可选条件 */
	public List<SearchCondition> column;
	/** 每行显示个数 */
	public int show_num;
	/** 1:分页显示 */
	public int is_page;
	/** 每页行数 */
	public int page_row;
	/** 最多可选个数 */
	public int select_num;
	/** 点击"更多"时所在行 */
	public int row;
	/** 已选条件 */
	public List<SearchCondition> selectSearchConditions;

	public void removeSelectSearchDatas() {
		if (selectSearchConditions != null) {
			selectSearchConditions.clear();
		}
	}
}
