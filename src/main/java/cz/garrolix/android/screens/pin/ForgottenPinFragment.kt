/*
 * Shows the forgotten-PIN recovery methods passed in through navigation arguments as a list of
 * buttons, and moves to an info screen once the view model reports that a method succeeded.
 * onCreateView inflates the binding, sets translated labels, makes cancel pop the back stack,
 * attaches the injected adapter, registers the LiveData observers and then hands the methods array
 * to the view model. All observers use viewLifecycleOwner, so they stop when the view is
 * destroyed. The binding is kept in a nullable field that onDestroyView clears.
 */
package cz.garrolix.android.screens.pin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.util.safeNavigate
import cz.garrolix.android.databinding.FragmentForgottenPinBinding
import cz.garrolix.android.screens.pin.adapters.ButtonsAdapter
import cz.garrolix.android.util.extensions.showMessage

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class ForgottenPinFragment : Hilt_ForgottenPinFragment() {

    private val viewModel: ForgottenPinViewModel by viewModels()
    private val args: ForgottenPinFragmentArgs by navArgs()

    /**
     * Holds the binding only between onCreateView and onDestroyView; it is null outside that
     * window, so callbacks must read it null-safely.
     */
    private var binding: FragmentForgottenPinBinding? = null

    @Inject lateinit var buttonsAdapter: ButtonsAdapter
    @Inject lateinit var stringProvider: StringProvider

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentForgottenPinBinding.inflate(inflater, container, false)
        this.binding = binding

        setTranslations(binding)

        binding.cancel.setOnClickListener {
            findNavController().popBackStack()
        }

        setUpButtonsAdapter(binding)
        observeData()
        // This runs on every view creation, including when the fragment comes back from the back
        // stack, so init must tolerate being called again with the same array.
        viewModel.init(args.forgottenPinMethods)

        return binding.root
    }

    override fun onDestroyView() {
        // Drops the reference so the destroyed view hierarchy is not kept alive by the fragment.
        binding = null
        super.onDestroyView()
    }

    private fun observeData() {
        viewModel.forgottenPinMethodButtons.observe(viewLifecycleOwner) {
            buttonsAdapter.submitList(it)
        }
        viewModel.forgottenMethodSuccessEvent.observe(viewLifecycleOwner) {
            // The success event supplies both the response and the chosen method, which become
            // arguments of the info screen.
            val action = ForgottenPinFragmentDirections.actionForgottenPinFragmentToForgottenPinInfoFragment(it.response, it.method)
            safeNavigate(action)
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) { message ->
            binding?.apply {
                snackBarRoot.showMessage(message)
            }
        }
        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) showLoading()
            else hideLoading()
        }
    }

    private fun setTranslations(binding: FragmentForgottenPinBinding) {
        with (binding) {
            cancel.text = stringProvider.translate(Translation.CANCEL)
            toolbarTitle.text = stringProvider.translate(Translation.FORGOTTEN_PIN_TITLE)
            label1.text = stringProvider.translate(Translation.FORGOTTEN_PIN_SELECT_METHOD)
        }
    }

    private fun setUpButtonsAdapter(binding: FragmentForgottenPinBinding) {
        binding.forgottenMethodsList.apply {
            adapter = buttonsAdapter
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
        }
    }
}
