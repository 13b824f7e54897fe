/*
 * Items in a SearchSortList supply their sort letters through this method.
 */
package com.velneria.activity.search;

/**
 *
 * 排序接口
 */
public interface SortLetter {
    String sortLetters();
}
