/*
 * A fragment that adds nothing to the base Fragment class.
 */
package cz.garrolix.android.screens.detail_old

import androidx.fragment.app.Fragment

class EmptyFragment : Fragment() {

}
