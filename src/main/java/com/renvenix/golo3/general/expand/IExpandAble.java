package com.renvenix.golo3.general.expand;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 可展开列表的条目：类型 0 为分组，类型 1 为子项
 */
public interface IExpandAble extends MultiItemEntity {
}
