package cz.garrolix.android.screens.detail

import cz.garrolix.android.entities.content.Content

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to showMoreInfoEpisode with arity 1, bound to the receiver passed as owner.
 */
internal class ShowMoreInfoEpisodeReference(owner: Any?) : FunctionReferenceImpl(1,
    owner, DetailRootFragment::class.java, "showMoreInfoEpisode",
    "showMoreInfoEpisode(Lcz/garrolix/android/entities/content/Content;)V", 0),
    Function1<Content, Unit> {
    /**
     * The receiver is cast unchecked, so owner must be a DetailRootFragment.
     */
    override fun invoke(p1: Content) {
        (this.receiver as DetailRootFragment).showMoreInfoEpisode(p1)
    }
}
