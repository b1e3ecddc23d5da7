/*
 * Carries a clicked VodCategory and its Source, either the drawer or the all-categories list.
 */
package cz.garrolix.android.mobile.core.event

import cz.garrolix.android.entities.vod.VodCategory

class VodCategoryClickedEvent(val vodCategory: VodCategory, val source: Source) {
    enum class Source {
        DRAWER,
        ALL_CATEGORIES
    }
}
