/*
 * Shows a vertical list of catalog sections, each row holding a horizontal RecyclerView fed by its
 * own paging adapter. Nested adapters are cached by section id, so rebinding a recycled row reuses
 * the adapter already made for that section. connectPagingData clears all state, adds the
 * sections, creates their adapters, then starts one pager flow per cached adapter in the
 * lifecycle's coroutine scope and reports load errors with the section id. Clicks inside a nested
 * list are forwarded, together with the owning section, through onNestedItemClickListener.
 */
package cz.garrolix.android.content.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding
import cz.garrolix.android.common.extensions.setSpaceBetweenItems
import cz.garrolix.android.components.view.adapter.ArrayRecyclerAdapter
import cz.garrolix.android.databinding.SectionBinding
import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.repository.paging.ContentCategoryPager
import cz.garrolix.android.util.getPagingError
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Nested adapter
 */
class CatalogContentAdapter @Inject constructor(
    private val itemChannelCategoryContentAdapter: Provider<ItemChannelCategoryContentAdapter>,
    private val itemCategoryContentAdapter: Provider<ItemCategoryContentAdapter>,
    private val contentCategoryPagerFactory: ContentCategoryPager.Factory,
) : ArrayRecyclerAdapter<Content, SectionBinding>() {

    /**
     * Receives clicks from any nested list along with the section that owns it; while it is null,
     * nested clicks are dropped.
     */
    var onNestedItemClickListener: ((
        item: Content,
        category: Content,
        nestedItemView: View,
        nestedItemViewBinding: ViewBinding,
        nestedItemPosition: Int,
    ) -> Unit)? = null

    /**
     * Keyed by section id in insertion order, so pagers are started in the order the sections were
     * given; a repeated id keeps only its first entry.
     */
    private val nestedAdapters = LinkedHashMap<String, CategoryContentAdapterItem>()

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): SectionBinding {
        return SectionBinding.inflate(inflater, container, false)
    }

    private fun createAdapterForSection(type: String): CategoryContentPagingAdapter<*> {
        // "favoriteChannels" gets the channel item adapter; every other type gets the generic
        // category adapter, with progress shown only for "continueWatching".
        return when (type) {
            "favoriteChannels" -> itemChannelCategoryContentAdapter.get()

            else -> itemCategoryContentAdapter.get().apply {
                isProgressEnabled = type == "continueWatching"
            }
        }
    }

    private fun clearSections() {
        // Drops the cached nested adapters as well as the rows, so the next connect builds fresh
        // adapters instead of reusing ones fed by earlier pagers.
        nestedAdapters.clear()
        clear()
    }

    override fun onItemBind(item: Content, position: Int, binding: SectionBinding) {

        binding.title.setText(item.title)
        binding.title.isVisible = !item.title.isNullOrEmpty()

        val layoutManager = LinearLayoutManager(
            binding.sections.context,
            LinearLayoutManager.HORIZONTAL,
            false)

        binding.sections.tag = item.id

        // Change animations are disabled for the nested list
        (binding.sections.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        binding.sections.layoutManager = layoutManager
        // A section with a null id or type gets a null adapter here, so its row shows no items.
        binding.sections.adapter = getOrCreateNestedAdapter(item)
        // Rows are recycled and rebound, so spacing is added only once per RecyclerView; without
        // this check each rebind would stack another gap.
        if (binding.sections.itemDecorationCount == 0) {
            binding.sections.setSpaceBetweenItems(32)
        }
    }

    /**
     * Returns the cached adapter for the section id, or builds one by type, wires its clicks to
     * forward with this category, and caches it. A null id or type returns null and caches
     * nothing.
     */
    private fun getOrCreateNestedAdapter(category: Content): CategoryContentPagingAdapter<*>? {
        val catId = category.id ?: return null
        val catType = category.type ?: return null
        nestedAdapters[catId]?.adapter?.let {
            return it
        }

        val sectionItemAdapter = createAdapterForSection(catType).apply {
            // The cast is needed because a star-projected adapter cannot accept a listener typed
            // on its binding.
            @Suppress("UNCHECKED_CAST")
            (this as CategoryContentPagingAdapter<ViewBinding>).onItemClickListener = { item, itemView, viewBinding, position ->
                if (item != null) onNestedItemClickListener?.invoke(item, category, itemView, viewBinding, position)
            }
        }

        nestedAdapters[catId] = CategoryContentAdapterItem(
            content = category,
            adapter = sectionItemAdapter,
        )

        return sectionItemAdapter
    }

    /**
     * Returns false when no adapter is cached for the id, for example before connectPagingData or
     * after disconnectPagingData.
     */
    fun refreshNestedAdapterByContentType(id: String): Boolean {
        nestedAdapters[id]?.adapter?.let {
            it.refresh()
            return true
        }

        return false
    }

    fun connectPagingData(
        lifecycle: Lifecycle,
        sections: List<Content>,
        onError: (id: String, error: Throwable) -> Unit,
        initPageCount: Int,
    ) {
        disconnectPagingData()

        // Rows are added before the adapters are built, so every section gets a row, even one
        // whose null id or type leaves it without an adapter.
        addAll(sections)

        // Adapters are created up front rather than on bind, so paging starts even for rows not
        // yet on screen.
        sections.forEach { category ->
            getOrCreateNestedAdapter(category)
        }

        // Iterating the cache rather than the list means sections skipped for a null id or type
        // get no pager, and a repeated id gets only one.
        nestedAdapters.forEach { nestedAdapterEntry ->
            setCategoryViewData(nestedAdapterEntry, initPageCount, lifecycle, onError)
        }
    }

    fun disconnectPagingData() {
        clearSections()
    }

    private fun setCategoryViewData(
        category: Map.Entry<String, CategoryContentAdapterItem>,
        initPageCount: Int,
        lifecycle: Lifecycle,
        onError: (id: String, error: Throwable) -> Unit,
    ) {
        val adapter = category.value.adapter
        val content = category.value.content

        val catContentPager = contentCategoryPagerFactory.create(
            category = content,
            initPageCount = initPageCount,
        )

        // Collection runs in the lifecycle's coroutine scope, which is cancelled when that
        // lifecycle is destroyed.
        catContentPager.getPager().flow
            .onEach { data -> adapter.submitData(data) }
            .launchIn(lifecycle.coroutineScope)

        // Errors are reported under the map key, which is the section id.
        adapter.addLoadStateListener { loadState ->
            loadState.getPagingError()?.let {
                onError(category.key, it.error)
            }
        }
    }
}
