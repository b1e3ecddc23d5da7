/*
 * Shows the profile avatars loaded by ProfileIconPickerViewModel in a two-column grid and marks
 * one of them as selected. The avatar passed in the navigation arguments is preselected, or the
 * first avatar if no URL matches. Tapping an avatar sends it back as a fragment result and closes
 * the screen; Cancel closes it with no result. View-model errors appear as a message on the root
 * view.
 */
package cz.garrolix.android.screens.profiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.databinding.FragmentProfileIconPickerBinding
import cz.garrolix.android.entities.profile.ProfileAvatar
import cz.garrolix.android.screens.profiles.adapter.PickIconAdapter
import cz.garrolix.android.util.extensions.showMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ProfileIconPickerFragment : Hilt_ProfileIconPickerFragment() {

    /**
     * A caller must listen under PICKED_ICON_RESULT and read the picked ProfileAvatar from the
     * bundle under PICKED_ICON_KEY.
     */
    companion object {
        const val PICKED_ICON_KEY = "profiles.key.picked_icon"
        const val PICKED_ICON_RESULT = "profiles.result.picked_icon"
    }

    /**
     * Cleared in onDestroyView, so the observers reach the view only through binding?.
     */
    private var binding: FragmentProfileIconPickerBinding? = null

    private val args: ProfileIconPickerFragmentArgs by navArgs()

    private val viewModel by viewModels<ProfileIconPickerViewModel>()

    @Inject
    lateinit var pickIconAdapter: PickIconAdapter

    @Inject
    lateinit var stringProvider: StringProvider

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentProfileIconPickerBinding.inflate(inflater, container, false)
        this.binding = binding

        binding.toolbarTitle.text = stringProvider.translate(Translation.SETTINGS_PROFILE_PICK_ICON)
        binding.cancel.text = stringProvider.translate(Translation.CANCEL)

        binding.cancel.setOnClickListener {
            findNavController().popBackStack()
        }

        // Observers are attached before load() starts loading the avatars.
        observeData()

        viewModel.load()
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun observeData() {
        viewModel.errorEvent.observe(viewLifecycleOwner) { errorMessage ->
            binding?.root?.let { view -> view.showMessage(errorMessage) }
        }

        viewModel.avatars.observe(viewLifecycleOwner) { list ->
            val selectedUrl = args.selectedAvatar?.url
            // The selection is the avatar whose URL matches the argument, else the first one; an
            // empty list returns early and leaves the grid unset.
            val selectedAvatar = list.find { it.url == selectedUrl }
                ?: list.firstOrNull()
                ?: return@observe
            // Sets initSelectedItem before setData, so the selection is already known when the
            // items arrive.
            setPickIconAdapter(selectedAvatar)
            pickIconAdapter.setData(list)
        }
    }

    private fun setPickIconAdapter(selectedAvatar: ProfileAvatar) {
        pickIconAdapter.initSelectedItem = selectedAvatar
        // Only the tapped avatar, the first lambda argument, is used; the result is set before
        // popBackStack.
        pickIconAdapter.onItemClickListener = { data, _, _, _ ->
            setFragmentResult(PICKED_ICON_RESULT, bundleOf(PICKED_ICON_KEY to data))
            findNavController().popBackStack()
        }

        binding?.list?.run {
            adapter = pickIconAdapter
            layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
            isNestedScrollingEnabled = false
            itemAnimator = null
        }
    }
}
