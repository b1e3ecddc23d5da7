/*
 * Hosts the voucher screens in a nested navigation graph, inflating a layout that holds a child
 * NavHostFragment and offering a back handler that pops that inner stack.
 */
package cz.garrolix.android.screens.voucher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import cz.garrolix.android.R
import cz.garrolix.android.databinding.FragmentVoucherRootBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VoucherRootFragment: Hilt_VoucherRootFragment() {

    companion object {
        fun newInstance() = VoucherRootFragment()
    }

    /**
     * Resolved lazily on first use, so it must not be read before onCreateView has added the nav
     * host to childFragmentManager.
     */
    private val navController: NavController by lazy {
        (childFragmentManager.findFragmentById(R.id.voucherNavHostFragment)
                as NavHostFragment).navController
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentVoucherRootBinding.inflate(inflater, container, false).root
    }

    /**
     * Returns false when the fragment is below STARTED or the inner stack has nothing to pop, so
     * the caller handles back itself.
     */
    fun onBackPressed(): Boolean = if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        navController.popBackStack()
    } else false
}
