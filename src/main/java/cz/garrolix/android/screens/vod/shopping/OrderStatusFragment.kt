/*
 * Shows the result of an order. onCreate copies an origin screen and a status string from the
 * fragment arguments into OrderCompleteViewModel. onViewCreated then observes that status to set
 * the icon, headline and description. Callers build the Bundle with ORIGIN_SCREEN_KEY and
 * ORDER_STATUS_KEY and pass it to newInstance. The continue button posts the stored origin screen
 * to the shared MainRxBus, so whatever listens there handles what comes next.
 */
package cz.garrolix.android.screens.vod.shopping

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import cz.garrolix.android.R
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.databinding.FragmentOrderStatusBinding
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.mobile.core.util.ScreenType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OrderStatusFragment: Hilt_OrderStatusFragment() {

    companion object {
        const val ORIGIN_SCREEN_KEY = "ORIGIN_SCREEN"
        const val ORDER_STATUS_KEY = "ORDER_STATUS"

        @JvmStatic
        fun newInstance(bundle: Bundle) =
            OrderStatusFragment().apply {
                arguments = bundle
            }
    }

    lateinit var binding: FragmentOrderStatusBinding

    @Inject
    lateinit var mainRxBus: MainRxBus

    @Inject
    lateinit var stringProvider: StringProvider

    /**
     * Scoped to this fragment, so the values outlive a configuration change, though onCreate still
     * rewrites them from the arguments each time the fragment is created again.
     */
    private val viewModel: OrderCompleteViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // API 33 added the typed getSerializable; older releases use the untyped call, where
            // as? turns a value of another type into null instead of throwing.
            viewModel.originScreen.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable(ORIGIN_SCREEN_KEY, ScreenType::class.java) else it.getSerializable(ORIGIN_SCREEN_KEY) as? ScreenType
            viewModel.orderStatus.value = it.getString(ORDER_STATUS_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOrderStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeData()

        binding.continueButton.text = stringProvider.tr(Translation.CONTINUE)
        binding.continueButton.setOnClickListener {
            // Reads the origin screen when the button is clicked, so the value posted is the one
            // onCreate stored from the arguments.
            mainRxBus.continueFromCompletedOrderEvent.post(viewModel.originScreen.value!!)
        }
    }

    private fun observeData() {
        // Bound to viewLifecycleOwner so updates stop when the view is destroyed; any status other
        // than the three below, null included, leaves the inflated layout unchanged.
        viewModel.orderStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                "paid" -> {
                    binding.statusIcon.setImageResource(R.drawable.ic_order_success_grey)
                    binding.statusText.text = stringProvider.tr(Translation.ORDER_HAS_BEEN_PAID)
                    binding.description.text = stringProvider.tr(Translation.THE_ORDERED_SERVICES_JUST_HAVE_BEEN_ACTIVATED)
                }
                "pending" -> {
                    binding.statusIcon.setImageResource(R.drawable.ic_order_pending_grey)
                    binding.statusText.text = stringProvider.tr(Translation.ORDER_PAYMENT_IS_IN_PROCESS)
                    binding.description.text = stringProvider.tr(Translation.PROCESSING_OF_PAYMENTS_VIA)
                }
                "cancelled" -> {
                    binding.statusIcon.setImageResource(R.drawable.ic_order_cancelled_grey)
                    binding.statusText.text = stringProvider.tr(Translation.ORDER_HAS_BEEN_CANCELLED)
                    // Cleared so the cancelled state shows only the icon and headline.
                    binding.description.text = ""
                }
            }
        }
    }
}
