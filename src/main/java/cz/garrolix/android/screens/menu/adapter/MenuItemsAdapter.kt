/*
 * Feeds MenuItem rows to a RecyclerView: getItemViewType picks the item or divider layout from the
 * row's class, and only item rows get bound. The DiffUtil callback matches Items by id and
 * dividers by identity, so a newly submitted list updates just the rows that differ.
 */
package cz.garrolix.android.screens.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cz.garrolix.android.R
import cz.garrolix.android.common.extensions.setTextOrHide
import javax.inject.Inject

/**
 * View type codes; getItemViewType and onCreateViewHolder must agree on them.
 */
private const val TYPE_ITEM = 0
private const val TYPE_DIVIDER = 1

/**
 * The rows of the right menu sheet; an item shows its icon, title and an optional badge
 * (subtitle), a divider is a plain line.
 */
class MenuItemsAdapter @Inject constructor() : ListAdapter<MenuItem, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<MenuItem>() {
        /**
         * Divider is a single object, so identity makes every divider match every other one; two
         * Items match when their ids are equal.
         */
        override fun areItemsTheSame(oldItem: MenuItem, newItem: MenuItem) =
            oldItem === newItem || (oldItem is MenuItem.Item && newItem is MenuItem.Item && oldItem.id == newItem.id)

        /**
         * Only title and subtitle count as content, so an Item with the same id, title and
         * subtitle is not rebound.
         */
        override fun areContentsTheSame(oldItem: MenuItem, newItem: MenuItem) =
            oldItem === newItem || (oldItem is MenuItem.Item && newItem is MenuItem.Item &&
                    oldItem.title == newItem.title && oldItem.subtitle == newItem.subtitle)
    }
) {
    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The non-null assertions throw when the holder is created if row_menu_item lacks one of
         * these views.
         */
        private val icon: ImageView = view.findViewById(R.id.menuItemIcon)!!
        private val title: TextView = view.findViewById(R.id.menuItemTitle)!!
        private val subtitle: TextView = view.findViewById(R.id.menuItemSubtitle)!!

        fun bind(item: MenuItem.Item) {
            icon.setImageResource(item.icon)
            title.text = item.title
            subtitle.setTextOrHide(item.subtitle)
            // The testing tag's id is put into both the view tag and the content description.
            itemView.tag = item.contentDescription.id
            itemView.contentDescription = item.contentDescription.id
            itemView.setOnClickListener { item.onClick() }
        }
    }

    class DividerViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemViewType(position: Int) = if (getItem(position) is MenuItem.Item) TYPE_ITEM else TYPE_DIVIDER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_ITEM) {
            ItemViewHolder(inflater.inflate(R.layout.row_menu_item, parent, false))
        } else {
            DividerViewHolder(inflater.inflate(R.layout.row_menu_divider, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Divider rows have nothing to bind; the double type check skips them.
        if (holder is ItemViewHolder && item is MenuItem.Item) holder.bind(item)
    }
}
