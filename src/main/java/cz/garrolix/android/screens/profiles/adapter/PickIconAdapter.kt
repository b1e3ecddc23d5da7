/*
 * Loads each ProfileAvatar url into the row icon with Glide, using a grey placeholder both while
 * loading and on error. It then marks rows against initSelectedItem: a matching row hides its
 * shadow and scales up, and every other row shows its shadow. initSelectedItem is read only inside
 * onItemBind, so it must be set before rows are bound.
 */
package cz.garrolix.android.screens.profiles.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import cz.garrolix.android.R
import cz.garrolix.android.components.view.adapter.ArrayRecyclerAdapter
import cz.garrolix.android.databinding.RowProfileIconBinding
import cz.garrolix.android.entities.profile.ProfileAvatar
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber

/**
 * Scale factor for the selected row; for example, a 100 px wide row grows to 110 px.
 */
private const val SELECTED_ICON_SCALE = 1.1f

class PickIconAdapter @Inject constructor(
    @ApplicationContext appContext: Context
): ArrayRecyclerAdapter<ProfileAvatar, RowProfileIconBinding>() {

    /**
     * Built once, on the first bind, and shared by every row as both the placeholder and the error
     * image.
     */
    private val emptyBackground by lazy {
        ColorDrawable(ContextCompat.getColor(appContext, R.color.placeholder_grey))
    }

    var initSelectedItem: ProfileAvatar? = null

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?) = RowProfileIconBinding.inflate(inflater, container, false)

    /**
     * Returns the icon view rather than the row root as the base class's click-listener target.
     */
    override fun setupOnItemClickListenerTarget(binding: RowProfileIconBinding) = binding.icon

    override fun onItemBind(item: ProfileAvatar, position: Int, binding: RowProfileIconBinding) {
        // If the view has no context or Glide.with throws, only a log entry is written and the
        // icon keeps its previous image.
        binding.icon.context?.let {
            runCatching {
                Glide.with(it)
            }.onSuccess { glide ->
                glide.load(item.url)
                    .placeholder(emptyBackground)
                    .error(emptyBackground)
                    .transition(withCrossFade())
                    .into(binding.icon)
            }.onFailure { Timber.e(it) }
        } ?: Timber.e("Context is null.")

        // Without an initial selection every icon is shown as selected.
        var isItemSelected = true
        // Rows are compared by id: with initSelectedItem id 3, item id 3 is selected and item id 5
        // is not.
        initSelectedItem?.let { initSelected ->
            isItemSelected = initSelected.id == item.id
        }

        binding.shadow.visibility = if (isItemSelected) View.GONE else View.VISIBLE

        // Over 350 ms the root grows to 1.1 times its size.
        if (isItemSelected) binding.root.animate().scaleX(SELECTED_ICON_SCALE).scaleY(SELECTED_ICON_SCALE).setDuration(350).start()
    }
}
