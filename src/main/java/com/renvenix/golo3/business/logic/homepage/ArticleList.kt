/*
 * Pairs a list of article entities with a separate integer total.
 */
package com.renvenix.golo3.business.logic.homepage

data class ArticleList(val list: List<ArticleEntity>, val total: Int)
