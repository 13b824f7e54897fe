/*
 * One search filter option. It is compared by id, so lists and sets can find a condition by its id
 * alone.
 */
package com.renvenix.golo3.business.interfaces.search.model;

import java.io.Serializable;
import java.util.List;

/**
 * 一个搜索条件；id 为 "-1" 表示"更多"
 */
public class SearchCondition implements Serializable {

	private static final long serialVersionUID = 1L;

	public String id;
	public String name;
	/** 选中后需要联动刷新的下级条件 */
	public List<SearchCondition> include;

	/**
	 * 同一 id 的条件视为同一个
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// A condition with a null id equals only itself. hashCode gives 0 for it, which keeps
		// equal objects with equal hashes.
		if (!(o instanceof SearchCondition) || id == null) {
			return false;
		}
		return id.equals(((SearchCondition) o).id);
	}

	@Override
	public int hashCode() {
		return id == null ? 0 : id.hashCode();
	}
}
