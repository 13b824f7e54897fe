package com.velneria.activity.setting.activity

// Default key / content type function: yields no value for any item
internal object StaggeredGridAltNoKey : (Any?) -> Nothing? {
    /**
     * A null key or content type leaves the lazy list's defaults in place.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
