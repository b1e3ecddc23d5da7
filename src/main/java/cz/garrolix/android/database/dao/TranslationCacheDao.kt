/*
 * Caches translation items per language code. A language's rows can be cleared, bulk inserted with
 * replacement, read back, or counted.
 */
package cz.garrolix.android.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cz.garrolix.android.entities.personigo.TranslationCacheItem
import io.reactivex.Single

@Dao
interface TranslationCacheDao {

    /**
     * Deletes only the given language, leaving cached translations for other language codes in
     * place.
     */
    @Query("DELETE FROM TranslationCacheItem WHERE languageCode = :languageCode")
    fun clearLanguageTranslations(languageCode: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(translationCacheItems: List<TranslationCacheItem>)

    @Query("SELECT * FROM TranslationCacheItem Where languageCode = :languageCode")
    fun getAll(languageCode: String): Single<List<TranslationCacheItem>>

    /**
     * Returns 0 rather than an error when the language has no rows.
     */
    @Query("SELECT Count(*) FROM TranslationCacheItem Where languageCode = :languageCode")
    fun getLanguageTranslationsCount(languageCode: String): Single<Int>
}
