/*
 * Inflates the right drawer layout through its generated view binding and keeps that binding only
 * from view creation until view destruction.
 */
package cz.garrolix.android.screens.right_drawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cz.garrolix.android.databinding.FragmentRightDrawerBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RightDrawerFragment : Hilt_RightDrawerFragment() {

    /**
     * Null outside the view lifecycle, so destroyed views are not kept reachable.
     */
    private var binding: FragmentRightDrawerBinding? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentRightDrawerBinding.inflate(inflater, container, false);
        this.binding = binding

        return binding.root
    }

    override fun onDestroyView() {
        this.binding = null
        super.onDestroyView()
    }
}
