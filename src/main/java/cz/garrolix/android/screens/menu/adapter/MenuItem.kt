/*
 * Models menu rows as a closed set: an Item with icon, title, testing tag, click action and
 * optional subtitle, or the single Divider object. Divider's id is View.NO_ID, so every row has an
 * id.
 */
package cz.garrolix.android.screens.menu.adapter

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import cz.garrolix.android.common.testing.TestingTag

/**
 * One row of the right menu sheet: an action item or a divider line between groups.
 */
sealed class MenuItem {
    abstract val id: Int

    data class Item(
        @IdRes override val id: Int,
        @DrawableRes val icon: Int,
        val title: String,
        val contentDescription: TestingTag,
        val onClick: () -> Unit,
        val subtitle: String? = null,
    ) : MenuItem()

    object Divider : MenuItem() {
        override val id: Int = View.NO_ID
    }
}
