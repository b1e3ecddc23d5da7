/*
 * Shows the user's profiles in a two-column grid where a tap either selects a profile or, in edit
 * mode, opens it for editing, and a separate item opens profile creation. The view model holds all
 * state and exposes it as LiveData: loading, errors, the profile list and a pair of profiles plus
 * edit flag. The fragment only renders these values and forwards clicks back as view model calls.
 * In onCreateView, listeners, adapter, the mainScope flag and observers are all set before
 * loadProfiles runs, so the first results reach registered observers.
 */
package cz.garrolix.android.screens.profiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import cz.garrolix.android.activity.ProfilesActivity
import cz.garrolix.android.common.extensions.setGone
import cz.garrolix.android.common.extensions.setVisibleOrInvisible
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.common.util.safeNavigate
import cz.garrolix.android.databinding.FragmentProfileBinding
import cz.garrolix.android.entities.profile.Profile
import cz.garrolix.android.screenmanager.MainActivityScreenManager
import cz.garrolix.android.screens.profiles.adapter.ProfileWrapper
import cz.garrolix.android.screens.profiles.adapter.ProfilesAdapter
import cz.garrolix.android.util.extensions.showMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {

    /**
     * The fragment outlives its view, so the binding is cleared in onDestroyView and exists only
     * between onCreateView and onDestroyView.
     */
    private var binding: FragmentProfileBinding? = null

    @Inject
    lateinit var mainActivityScreenManager: MainActivityScreenManager

    @Inject
    lateinit var profilesAdapter: ProfilesAdapter

    @Inject
    lateinit var stringProvider: StringProvider

    private val viewModel: ProfileViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentProfileBinding.inflate(inflater, container, false).also { bind ->
            setTranslations(bind)
            bind.content.setOnClickListener {
                clearEditMode()
            }
            bind.complete.setOnClickListener {
                clearEditMode()
            }
            bind.edit.setOnClickListener {
                viewModel.setEditMode(true)
            }
            // A short tap on the list leaves edit mode
            bind.list.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP && event.eventTime - event.downTime < 100) {
                    clearEditMode()
                }
                // Returning false leaves the event unconsumed, so the list still scrolls and item
                // clicks still reach the adapter.
                false
            }
            setUpProfileAdapter(bind)
            // Set before loading starts: true whenever the host activity is not a
            // ProfilesActivity.
            viewModel.mainScope = activity !is ProfilesActivity
            observeData(bind)
            viewModel.loadProfiles()
        }
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun setTranslations(bind: FragmentProfileBinding) {
        bind.title.text = stringProvider.tr(Translation.CHOOSE_PROFILE)
        bind.toolbarTitle.text = stringProvider.tr(Translation.EDIT_PROFILE)
        bind.errorEmptyState.text = stringProvider.tr(Translation.ERROR)
        bind.complete.text = stringProvider.tr(Translation.COMPLETE_PROFILE)
        bind.edit.text = stringProvider.tr(Translation.EDIT_PROFILE_BUTTON)
    }

    private fun observeData(bind: FragmentProfileBinding) {
        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        // The progress bar is hidden here too, so a failed load does not leave it spinning.
        viewModel.errorEvent.observe(viewLifecycleOwner) { error ->
            bind.progressBar.setGone()
            bind.root.showMessage(error)
        }
        // The edit button appears only outside edit mode and only when at least one profile
        // exists, and the complete button and logo swap places as the flag changes.
        viewModel.profilesEditData.observe(viewLifecycleOwner) { (profiles, isEditState) ->
            bind.apply {
                toolbarTitle.visibility = if (isEditState) View.VISIBLE else View.GONE
                complete.setVisibleOrInvisible(isEditState)
                logo.setVisibleOrInvisible(!isEditState)
                edit.setVisibleOrInvisible(!isEditState && profiles.isNotEmpty())
            }
        }
        viewModel.profiles.observe(viewLifecycleOwner) { profiles ->
            profilesAdapter.setData(profiles)
            bind.progressBar.setGone()
            // An empty list shows the error text in place of the grid, and a non-empty one shows
            // the grid and hides the text.
            bind.errorEmptyState.visibility = if (profiles.isEmpty()) View.VISIBLE else View.GONE
            bind.list.visibility = if (profiles.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    private fun setUpProfileAdapter(bind: FragmentProfileBinding) {
        // The add item opens the creation screen with no profile, and a profile item is routed by
        // the current edit state.
        profilesAdapter.onItemClickListener = { item, _, _, _ ->
            when (item) {
                is ProfileWrapper.AddProfileItem -> {
                    safeNavigate(
                        ProfileFragmentDirections.actionProfileFragmentToProfileCreateFragment(
                            viewModel.isUserPinSet
                        )
                    )
                }
                is ProfileWrapper.ProfileItem -> {
                    profileOnClick(item.data)
                }
            }
        }
        bind.list.apply {
            adapter = profilesAdapter
            layoutManager = GridLayoutManager(context, PROFILES_LIST_COLUMNS_SIZE)
            isNestedScrollingEnabled = false
        }
    }

    private fun profileOnClick(profile: Profile) {
        // Both branches of the edit check go through the same creation destination, but editing
        // passes the tapped profile along with the PIN flag.
        if (isEditActive()) {
            safeNavigate(
                ProfileFragmentDirections.actionProfileFragmentToProfileCreateFragment(
                    viewModel.isUserPinSet,
                    profile
                )
            )
        } else {
            viewModel.selectProfile(profile.id)
        }
    }

    private fun clearEditMode() {
        // The check skips setting edit mode to false when it is already off, so taps outside edit
        // mode push no value to the view model.
        if (isEditActive()) {
            viewModel.setEditMode(false)
        }
    }

    private fun isEditActive(): Boolean {
        // A missing value, before any edit state is set, counts as not editing.
        return viewModel.isEditActiveState.value == true
    }
}

/**
 * Number of columns in the profile grid.
 */
private const val PROFILES_LIST_COLUMNS_SIZE = 2
