package cz.garrolix.android.screens.detail.screens

// Episodes have no distinct content type.
object EpisodeDefaultKey : (Any?) -> Nothing? {

    /**
     * Every episode gets the same null content type.
     */
    override fun invoke(contentData: Any?) = null

}
