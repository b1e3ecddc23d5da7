package cz.garrolix.android.repository.base

/**
 * Implemented by repositories that keep their own cached data, so it can all be dropped together.
 */
interface Repository {

    /**
     * Clear cache of all repositories implementing this method.
     */
    fun clearCache()
}
