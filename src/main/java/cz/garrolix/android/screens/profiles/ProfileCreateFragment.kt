/*
 * A fragment that creates a profile or edits one, depending on whether the navigation argument
 * editProfile is present. onCreateView inflates the binding, wires the click listeners and
 * registers result listeners for the icon picker and PIN setup screens, then observeData
 * subscribes to the view model and starts it. The selections (avatar, type, child-lock visibility
 * and checked state, and whether a user PIN exists) live in the view model. The fragment writes
 * them from user actions and redraws the views in its observers. The binding is cleared in
 * onDestroyView, so callbacks reach views through the nullable field.
 */
package cz.garrolix.android.screens.profiles

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import cz.garrolix.android.R
import cz.garrolix.android.common.extensions.setGone
import cz.garrolix.android.common.extensions.setVisible
import cz.garrolix.android.common.testing.TestingTag
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.ui.FragmentScreenshotUtil
import cz.garrolix.android.common.util.safeNavigate
import cz.garrolix.android.databinding.FragmentProfileCreateBinding
import cz.garrolix.android.entities.profile.Profile
import cz.garrolix.android.entities.profile.ProfileAvatar
import cz.garrolix.android.entities.profile.ProfileType
import cz.garrolix.android.screens.profiles.adapter.ProfileTypeWrapper
import cz.garrolix.android.screens.profiles.adapter.ProfileTypesAdapter
import cz.garrolix.android.screens.profiles.dialog.BlurDialog
import cz.garrolix.android.util.extensions.showMessage
import cz.garrolix.android.utils.web.WebPageOpenHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class ProfileCreateFragment : Hilt_ProfileCreateFragment() {

    /**
     * Holds the view binding between onCreateView and onDestroyView and is null outside that
     * window, which is why observers and click callbacks go through ?. instead of the local
     * binding.
     */
    private var binding: FragmentProfileCreateBinding? = null
    private val args by navArgs<ProfileCreateFragmentArgs>()

    /**
     * Tracks whether the profile type list is expanded. Only toggleTypeMenu flips it, and it sets
     * the typeList visibility at the same time, so the flag and the view stay in step.
     */
    private var isOpened: Boolean = false

    internal val viewModel by viewModels<ProfileCreateViewModel>()

    @Inject
    lateinit var stringProvider: StringProvider

    @Inject
    lateinit var profileTypesAdapter: ProfileTypesAdapter

    @Inject
    lateinit var webPageOpenHelper: WebPageOpenHelper

    @Inject
    lateinit var fragmentScreenshotUtil: FragmentScreenshotUtil

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentProfileCreateBinding.inflate(inflater, container, false)
        this.binding = binding

        setTranslationsAndTags(binding)
        // Seeds the view model with the caller's PIN flag. The set_pin result listener below can
        // later raise it to true.
        viewModel.setInitIsUserPinSet(args.isUserPinSet)

        // Clear focus on another elements on tap
        binding.content.setOnClickListener {
            clearFocus()
        }

        binding.cancel.setOnClickListener {
            clearFocus()
            findNavController().popBackStack()
        }
        binding.save.setOnClickListener {
            clearFocus()
            saveProfile()
        }

        binding.delete.setOnClickListener {
            // In create mode editProfile is null, so the click returns without doing anything; the
            // button is also hidden in that mode.
            removeOnClick(args.editProfile ?: return@setOnClickListener)
        }

        // Both the pencil button and the avatar image itself open the icon picker.
        listOf(binding.edit, binding.image).forEach {
            it.setOnClickListener {
                editIcon()
            }
        }

        setNameInput(binding)

        setProfileTypeLayout(binding)

        setChildLockLayout(binding)

        // Delete is offered only when editing a profile whose canDelete flag is true; a null or
        // false flag hides it.
        binding.delete.visibility = if (isEdit() && args.editProfile?.canDelete == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

        observeData()

        // The icon picker returns the chosen avatar as a parcelable. If the bundle has none, the
        // current selection stays unchanged.
        setFragmentResultListener("profiles.result.picked_icon") { _, bundle ->
            BundleCompat.getParcelable(
                bundle,
                "profiles.key.picked_icon",
                ProfileAvatar::class.java
            )?.let { viewModel.selectedAvatarState.value = it }
        }

        // Only a true result is applied, so returning from PIN setup can mark the PIN as set but
        // never clear it.
        setFragmentResultListener("profiles.result.set_pin") { _, bundle ->
            val isUserSetPin = bundle.getBoolean("profiles.key.set_pin")
            if (isUserSetPin) {
                viewModel.isUserPinSetState.value = true
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        // The binding is dropped here so the fragment does not keep the destroyed view hierarchy
        // alive.
        binding = null
        super.onDestroyView()
    }

    private fun observeData() {
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            binding?.root?.showMessage(it)
        }

        viewModel.backEvent.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        viewModel.avatars.observe(viewLifecycleOwner) { avatars ->
            when {
                // The null guard applies a default only once, so a later re-emission of avatars
                // does not overwrite an avatar the user picked. In create mode the first avatar
                // becomes the default. If the list is empty, firstOrNull gives null and saving
                // then reports that an image must be picked.
                isCreate() && viewModel.selectedAvatarState.value == null ->
                    viewModel.selectedAvatarState.value = avatars.firstOrNull()

                isEdit() && viewModel.selectedAvatarState.value == null ->
                    viewModel.selectAvatarEdit(args.editProfile)
            }
        }

        viewModel.types.observe(viewLifecycleOwner) { types ->
            when {
                // In create mode the first type is preselected, and that value then drives the
                // child-lock visibility through setSelectedType.
                isCreate() && viewModel.selectedTypeState.value == null -> {
                    viewModel.selectedTypeState.value = types.firstOrNull()
                }

                // For an edit, the row is initialised once from the profile's own type and
                // pinBlock. If no loaded type matches the profile's type id, the lock row stays
                // hidden and the switch starts unchecked.
                isEdit() && viewModel.childLockVisibleState.value == null -> {
                    val profileType = types.firstOrNull { it.id == args.editProfile?.type }
                    viewModel.childLockVisibleState.value = profileType
                        ?.shouldShowPinLock()
                        ?: false
                    viewModel.childLockCheckedState.value = args.editProfile?.pinBlock ?: false
                }
            }
        }

        viewModel.loadingState.observe(viewLifecycleOwner) { loading ->
            binding?.save?.isClickable = !loading
            if (loading) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        viewModel.selectedAvatarState.observe(viewLifecycleOwner) {
            setSelectedAvatar(it)
        }

        viewModel.selectedTypeState.observe(viewLifecycleOwner) {
            setSelectedType(it)
        }

        viewModel.childLockVisibleState.observe(viewLifecycleOwner) {
            toggleChildPinLayout(it)
            setOtherOptionsPanel()
        }

        viewModel.childLockCheckedState.observe(viewLifecycleOwner) {
            binding?.childPinSwitch?.isChecked = it
        }

        viewModel.isUserPinSetState.observe(viewLifecycleOwner) { isEnabled ->
            val alpha = if (isEnabled) 1.0f else 0.4f
            binding?.childPinTitle?.isEnabled = isEnabled
            binding?.childPinTitle?.alpha = alpha
            binding?.childPinDescription?.isEnabled = isEnabled
            binding?.childPinDescription?.alpha = alpha
            binding?.childPinSwitch?.isClickable = isEnabled
            binding?.childPinSwitch?.alpha = alpha
            setOtherOptionsPanel()
        }

        // init runs after every observer is registered, so the first values it produces reach all
        // of them.
        viewModel.init()
    }

    private fun setTranslationsAndTags(binding: FragmentProfileCreateBinding) {
        binding.cancel.text = stringProvider.translate(Translation.CANCEL)
        // The testing tags differ between create and edit mode, so UI tests can tell the two
        // screens apart.
        binding.cancel.tag =
            if (isEdit()) TestingTag.PROFILE_EDIT_CANCEL.id else TestingTag.PROFILE_CREATE_CANCEL.id

        binding.toolbarTitle.text = if (isEdit()) {
            stringProvider.translate(Translation.EDIT_PROFILE)
        } else {
            stringProvider.translate(Translation.CREATE_PROFILE)
        }

        binding.save.text = stringProvider.translate(Translation.SAVE)
        binding.save.tag =
            if (isEdit()) TestingTag.PROFILE_EDIT_SAVE.id else TestingTag.PROFILE_CREATE_CREATE.id

        binding.childPinTitle.text = stringProvider.translate(Translation.LOCK_CHILD_PROFILE_TITLE)
        binding.childPinDescription.text =
            stringProvider.translate(Translation.LOCK_CHILD_PROFILE_DESCRIPTION)

        binding.setPinTitleText.text = stringProvider.translate(Translation.PIN_NOT_SET_TITLE)

        binding.delete.text = stringProvider.translate(Translation.DELETE_PROFILE_ACTION)
    }

    private fun saveProfile() {
        // Checks run in order and stop at the first failure: empty name, then missing avatar, then
        // (only when creating) missing type. For example, in create mode with the name "Kid", an
        // avatar and no type, only the type message is shown and nothing is saved.
        val name = binding?.nameInput?.text?.toString()

        when {
            name.isNullOrEmpty() -> binding?.nameInput?.error =
                stringProvider.translate(Translation.PROFILE_NAME_MUST_BE_FILLED)
            viewModel.selectedAvatarState.value == null -> {
                binding?.root?.showMessage(stringProvider.translate(Translation.PROFILE_IMAGE_MUST_BE_PICKED))
            }
            isCreate() && viewModel.selectedTypeState.value == null -> {
                binding?.root?.showMessage(stringProvider.translate(Translation.PROFILE_TYPE_MUST_BE_PICKED))
            }
            args.editProfile == null -> viewModel.createProfile(name)
            else -> viewModel.editProfile(args.editProfile ?: return, name)
        }
    }

    private fun setNameInput(binding: FragmentProfileCreateBinding) {
        val nameInput = binding.nameInput
        nameInput.hint = stringProvider.translate(Translation.PROFILE_NAME)
        // When editing, the existing name is prefilled; in create mode the field starts empty.
        nameInput.setText(args.editProfile?.name ?: "")

        nameInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            // Clear focus on Type menu if another element get focus
            if (hasFocus) {
                clearTypeMenuFocus()
            }
        }

        nameInput.setOnEditorActionListener { _, actionId, _ ->
            // reset focus from name input after click on IME_ACTION_DONE on keyboard
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                resetFocus()
            }
            // Returning false leaves the action unconsumed, so the keyboard's default handling of
            // Done still runs after the focus reset.
            false
        }
    }

    private fun editIcon() {
        clearFocus()
        // The picker receives the current avatar, which may be null before the avatar list has
        // loaded.
        safeNavigate(
            ProfileCreateFragmentDirections.actionProfileCreateFragmentToProfileIconPickerFragment(
                viewModel.selectedAvatarState.value
            )
        )
    }

    private fun setSelectedAvatar(avatar: ProfileAvatar?) {
        binding?.image?.let { image ->
            val placeholder = ColorDrawable(
                ContextCompat.getColor(requireContext(), R.color.placeholder_grey)
            )
            val context = image.context
            if (context == null) {
                Timber.e("Context is null.")
            } else {
                // Failures while creating the Glide request manager are logged instead of thrown.
                // The grey placeholder covers both the loading state and errors, including an
                // avatar or URL that is null.
                runCatching { Glide.with(context) }
                    .onSuccess { requestManager ->
                        requestManager.load(avatar?.url)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .placeholder(placeholder)
                            .error(placeholder)
                            .into(image)
                    }
                    .onFailure { Timber.e(it) }
            }
        }
    }

    private fun setOtherOptionsPanel() {
        val binding = binding ?: return
        // The type is chosen by matching either the edited profile's type or the currently
        // selected type id. No match, or types not yet loaded, counts as not lockable.
        val isProfileTypeForChildLock =
            viewModel.types.value?.firstOrNull { it.id == args.editProfile?.type || it.id == viewModel.selectedTypeState.value?.id }
                ?.shouldShowPinLock() ?: false
        val isUserPinSet = viewModel.isUserPinSetState.value ?: false

        // Create mode shows the panel only as a PIN prompt, and only when the type is lockable and
        // no user PIN exists. Edit mode always shows the panel: a lockable type without a PIN gets
        // the PIN prompt; every other case gets the web-settings link. For example, editing a
        // lockable profile without a PIN shows the prompt, and after a true set_pin result the
        // isUserPinSetState observer reruns this method, which switches the panel to the website
        // link.
        if (isCreate()) {
            // show panel only if user pin is not set and profile allows ParentalLock
            binding.otherOptions.visibility =
                if (!isUserPinSet && isProfileTypeForChildLock) View.VISIBLE else View.GONE
            setOtherOptionsPanelPin(binding)
        } else {
            binding.otherOptions.setVisible()
            if (!isProfileTypeForChildLock) { // show always other settings
                setOtherOptionsPanelSettings(binding)
            } else {
                // show pin settings
                if (isUserPinSet) {
                    setOtherOptionsPanelSettings(binding)
                } else {
                    setOtherOptionsPanelPin(binding)
                }
            }
        }
    }

    private fun setOtherOptionsPanelSettings(binding: FragmentProfileCreateBinding) {
        binding.setPinTitleRoot.setGone()

        binding.otherOptionsTitle.setVisible()
        binding.otherOptionsTitle.text =
            stringProvider.translate(Translation.PROFILE_OTHER_SETTINGS_IN_BROWSER)

        binding.otherOptionsButton.text = stringProvider.translate(Translation.GO_TO_WEBSITE)
        binding.otherOptionsButton.setOnClickListener {
            // Opens the site from R.string.main_url. The lambda passed as the third argument shows
            // a translated message about failing to open the browser.
            webPageOpenHelper.openWebPage(
                getString(R.string.main_url),
                this@ProfileCreateFragment,
                {
                    binding.root.showMessage(
                        stringProvider.translate(Translation.ERROR_OPENING_WEB_BROWSER)
                    )
                }
            )
        }
    }

    private fun setOtherOptionsPanelPin(binding: FragmentProfileCreateBinding) {
        binding.setPinTitleRoot.setVisible()
        binding.otherOptionsTitle.setGone()

        binding.otherOptionsButton.text = stringProvider.translate(Translation.SET_PIN_NOW)
        binding.otherOptionsButton.setOnClickListener {
            // After the PIN setup screen finishes, its outcome comes back through the
            // profiles.result.set_pin listener registered in onCreateView.
            safeNavigate(ProfileCreateFragmentDirections.actionProfileCreateFragmentToSetChildPinFragment())
        }
    }

    private fun setChildLockLayout(binding: FragmentProfileCreateBinding) {
        binding.childPinSwitch.setOnClickListener {
            // Switching off an active lock while editing needs confirmation. Reassigning the
            // current true value makes the childLockCheckedState observer set isChecked back to
            // checked, undoing the toggle the tap made. The dialog then decides the final value.
            // All other taps simply invert the stored state.
            val isActive = viewModel.childLockCheckedState.value ?: false
            if (isEdit() && isActive) {
                viewModel.childLockCheckedState.value = isActive
                showChildPinDialog()
            } else {
                viewModel.childLockCheckedState.value = !isActive
            }
        }
    }

    private fun setProfileTypeLayout(binding: FragmentProfileCreateBinding) {
        // The type can only be chosen while creating; in edit mode the picker is hidden and no
        // listeners are attached.
        binding.typeLayout.visibility = if (isCreate()) View.VISIBLE else View.GONE

        if (isCreate()) {
            binding.typeLayout.setOnClickListener {
                resetFocus()
                toggleTypeMenu()
            }

            // Picking an item collapses the list and stores the type. The selectedTypeState
            // observer then calls setSelectedType, which updates the label and the list highlight.
            profileTypesAdapter.onItemClickListener = { item, _, _, _ ->
                toggleTypeMenu()
                viewModel.selectedTypeState.value = item.type
            }

            with(binding.typeList) {
                layoutManager = LinearLayoutManager(context)
                adapter = profileTypesAdapter
                isNestedScrollingEnabled = true
            }
        }
    }

    /**
     * Updating childLockVisibleState here triggers its observer, which shows or hides the lock row
     * and recomputes the options panel.
     */
    private fun setSelectedType(profileType: ProfileType) {
        binding?.typeLayout?.placeholderText = profileType.name
        refreshTypes()
        viewModel.childLockVisibleState.value = profileType.shouldShowPinLock()
    }

    /**
     * Each type is wrapped with a flag that is true only when its id equals the selected id. While
     * types are not loaded, the adapter receives an empty list.
     */
    private fun refreshTypes() {
        val selected = viewModel.selectedTypeState.value?.id
        profileTypesAdapter.setData(
            viewModel.types.value?.map {
                ProfileTypeWrapper(
                    it.id == selected,
                    it
                )
            } ?: listOf()
        )
    }

    /**
     * Closes the list only when it is open, since toggleTypeMenu would otherwise expand it.
     */
    private fun clearTypeMenuFocus() {
        if (isOpened) {
            toggleTypeMenu()
        }
    }

    private fun toggleTypeMenu() {
        isOpened = !isOpened
        binding?.typeList?.visibility = if (isOpened) View.VISIBLE else View.GONE
    }

    private fun removeOnClick(profile: Profile) {
        lifecycleScope.launch {
            // The screenshot call is made before the dialog is built and shown. Confirming passes
            // the profile id to viewModel.removeProfile.
            fragmentScreenshotUtil.takeAndSaveScreenshot(this@ProfileCreateFragment)

            BlurDialog.newInstance(
                title = stringProvider.translate(Translation.DELETE_PROFILE_TITLE),
                message = stringProvider.translate(Translation.DO_YOU_REALLY_WANT_TO_DELETE_PROFILE),
                positiveText = stringProvider.translate(Translation.DELETE_PROFILE_ACTION),
                negativeText = stringProvider.translate(Translation.CANCEL),
                positiveAction = { viewModel.removeProfile(profile.id) },
            ).show(childFragmentManager, null)
        }
    }

    private fun clearFocus() {
        resetFocus()
        clearTypeMenuFocus()
    }

    /**
     * Mode is derived only from the presence of editProfile: null means create, anything else
     * means edit.
     */
    private fun isCreate() = args.editProfile == null

    private fun isEdit() = args.editProfile != null

    private fun resetFocus() {
        val inputManager =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The token comes from whichever view currently has focus, so the keyboard is hidden for
        // that view's window before the name field loses focus.
        val binder = this.view?.findFocus()?.windowToken
        inputManager.hideSoftInputFromWindow(binder, 0)
        binding?.nameInput?.clearFocus()
    }

    private fun toggleChildPinLayout(visibility: Boolean) {
        binding?.childPinGroup?.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * Used only when an edit tries to switch off an active lock. Confirming stores false;
     * cancelling stores true again, keeping the switch checked.
     */
    private fun showChildPinDialog() {
        lifecycleScope.launch {
            fragmentScreenshotUtil.takeAndSaveScreenshot(this@ProfileCreateFragment)

            BlurDialog.newInstance(
                title = stringProvider.translate(Translation.TURN_OFF_PARENT_LOCK_TITLE),
                message = stringProvider.translate(Translation.TURN_OFF_PARENT_LOCK_DESCRIPTION),
                positiveText = stringProvider.translate(Translation.TURN_OFF),
                negativeText = stringProvider.translate(Translation.CANCEL),
                positiveAction = { onPositiveChildPinDialog() },
                negativeAction = { onNegativeChildPinDialog() },
            ).show(childFragmentManager, null)
        }
    }

    internal fun onPositiveChildPinDialog() {
        viewModel.childLockCheckedState.value = false
    }

    internal fun onNegativeChildPinDialog() {
        viewModel.childLockCheckedState.value = true
    }
}
