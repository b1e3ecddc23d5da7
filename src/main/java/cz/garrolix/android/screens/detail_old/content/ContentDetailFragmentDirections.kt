/*
 * Builds the navigation directions that leave the content detail screen. The season picker gets
 * the season id as a string under the "seasonId" key of the arguments Bundle, and the more-info
 * screen gets only an action id. The private constructor and the private data class mean the
 * companion factories are the only way to obtain either direction.
 */
package cz.garrolix.android.screens.detail_old.content

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cz.garrolix.android.R

class ContentDetailFragmentDirections private constructor() {
    private data class ActionContentDetailFragmentToSelectSeasonDetailFragment(
        val seasonId: String
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_contentDetailFragment_to_selectSeasonDetailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("seasonId", this.seasonId)
                return result
            }
    }

    companion object {
        fun actionContentDetailFragmentToSelectSeasonDetailFragment(
            seasonId: String
        ): NavDirections = ActionContentDetailFragmentToSelectSeasonDetailFragment(
            seasonId
        )

        fun actionContentDetailFragmentToMoreInfoDetailFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_contentDetailFragment_to_moreInfoDetailFragment)
    }
}
