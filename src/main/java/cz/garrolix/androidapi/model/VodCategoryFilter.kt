package cz.garrolix.androidapi.model

/**
 * Filter for retrieving VOD entries.
 */
class VodCategoryFilter (

        var categories: List<Int>? = null, // ids of categories from which entries should be returned, sent comma separated
        var entries: Int? = null, // whether to include entries in the response
        var posterSize: PosterSize? = null, // image size used for entry and category posters
        var onlyAccessible: Boolean? = null, // whether entries not accessible by the current user are filtered out
        var packageId: Int? = null // id of the package to get VOD from

) {

    /**
     * Pairs with a null value are still listed; includeLocked is always sent as true regardless of
     * the other fields.
     */
    internal fun toParams(): List<Pair<String, Any?>> {
        return listOf(
                "categories" to categories?.joinToString(","),
                "entries" to entries,
                "posterSize" to posterSize,
                "onlyAccessible" to onlyAccessible,
                "package" to packageId,
                "includeLocked" to true // locked VOD is requested as well
        )
    }

}
