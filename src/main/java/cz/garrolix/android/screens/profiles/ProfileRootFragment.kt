/*
 * Hosts a nested navigation graph for the profile screens and lets its owner route back presses
 * into it. navController is looked up lazily through the child fragment manager, so it can only be
 * read once the view holding profilesNavHostFragment exists.
 */
package cz.garrolix.android.screens.profiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import cz.garrolix.android.R
import cz.garrolix.android.databinding.FragmentProfileRootBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileRootFragment : Hilt_ProfileRootFragment() {

  companion object {
    fun newInstance() = ProfileRootFragment()
  }

  private val navController by lazy {
    val navHostFragment = childFragmentManager.findFragmentById(R.id.profilesNavHostFragment) as NavHostFragment
    navHostFragment.navController
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return FragmentProfileRootBinding.inflate(inflater, container, false).root
  }

  fun onBackPressed(): Boolean {
    // The back stack is popped only while the fragment is at least started. A false result tells
    // the caller the press was not consumed, which also happens when the nested stack has nothing
    // left to pop.
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return navController.popBackStack()
    return false
  }
}
