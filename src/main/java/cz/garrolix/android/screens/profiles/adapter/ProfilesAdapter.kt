/*
 * Binds profile list rows, each either the add-profile entry or a profile. The add entry loads a
 * bundled drawable and carries a testing id. A profile loads its avatar with Glide over a grey
 * placeholder and shows its name, faded and with an edit icon while edit mode is active. Both
 * branches set tag, content description, alpha, edit icon and text, so a recycled view never keeps
 * values from the other kind of row.
 */
package cz.garrolix.android.screens.profiles.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import cz.garrolix.android.R
import cz.garrolix.android.common.extensions.setGone
import cz.garrolix.android.common.testing.TestingTag
import cz.garrolix.android.components.view.adapter.ArrayRecyclerAdapter
import cz.garrolix.android.databinding.RowProfileBinding
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import timber.log.Timber

class ProfilesAdapter @Inject constructor(
    @ApplicationContext private val appContext: Context
): ArrayRecyclerAdapter<ProfileWrapper, RowProfileBinding>() {

    /**
     * Created without locking on the first profile bind and reused by every profile row as both
     * the placeholder and the error image.
     */
    private val emptyBackground by lazy(LazyThreadSafetyMode.NONE) {
        ColorDrawable(ContextCompat.getColor(appContext, R.color.placeholder_grey))
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?) = RowProfileBinding.inflate(inflater, container, false)

    override fun onItemBind(item: ProfileWrapper, position: Int, binding: RowProfileBinding) {
        when (item) {
            is ProfileWrapper.AddProfileItem -> {
                // The same testing id goes into both tag and content description, so the add entry
                // can be located by either.
                binding.icon.tag = TestingTag.PROFILE_CREATE_NEW.id
                binding.icon.contentDescription = TestingTag.PROFILE_CREATE_NEW.id
                // On a null context or a Glide.with failure only a log entry is written, and the
                // icon keeps its previous image.
                binding.icon.context?.let {
                    runCatching {
                        Glide.with(it)
                    }.onSuccess { glide ->
                        glide.load(R.drawable.ic_profile_add)
                            .transition(withCrossFade())
                            .into(binding.icon)
                    }.onFailure { Timber.e(it) }
                } ?: Timber.e("Context is null.")

                // Resets the alpha, edit icon and text that a recycled profile row may have set.
                binding.icon.alpha = 1.0f
                binding.editIcon.setGone()
                binding.text.text = ""
            }
            is ProfileWrapper.ProfileItem -> {
                // Clears the testing id that a recycled add-entry row may have left.
                binding.icon.tag = null
                binding.icon.contentDescription = null
                binding.icon.context?.let {
                    runCatching {
                        Glide.with(it)
                    }.onSuccess { glide ->
                        glide.load(item.data.avatar)
                            .transition(withCrossFade())
                            .placeholder(emptyBackground)
                            .error(emptyBackground)
                            .into(binding.icon)
                    }.onFailure { Timber.e(it) }
                } ?: Timber.e("Context is null.")

                // Edit mode fades the avatar to 35% opacity and shows the edit icon; otherwise the
                // avatar is fully opaque and the edit icon is hidden.
                binding.icon.alpha = if (item.isActiveEditMode) 0.35f else 1.0f
                binding.editIcon.isVisible = item.isActiveEditMode
                binding.text.text = item.data.name
            }
        }
    }
}
