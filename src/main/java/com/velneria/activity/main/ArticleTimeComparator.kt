/*
 * Sorts items newest first by createTime; swapped arguments also put null times last.
 */
package com.velneria.activity.main

class ArticleTimeComparator : Comparator<FilterActivity.Item> {
    override fun compare(o: FilterActivity.Item, o1: FilterActivity.Item): Int {
        return compareValues(o1.articleEntity?.createTime, o.articleEntity?.createTime)
    }
}
