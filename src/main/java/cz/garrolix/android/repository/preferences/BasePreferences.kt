/*
 * Supplies property delegates that bind a subclass property to one SharedPreferences entry, named
 * by a PrefKey's id, with no cached copy: every read queries storage and every write edits it.
 * Each delegate is an inner class, so it uses the outer sharedPreferences and only accepts
 * BasePreferences receivers. The nullable variants mark absence by removing the key, by a sentinel
 * value or by stored text, and each read decodes what its own setter writes. Writes use the
 * core-ktx edit block, which applies asynchronously by default.
 */
package cz.garrolix.android.repository.preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.reflect.KProperty
import org.joda.time.DateTime

open class BasePreferences(private val sharedPreferences: SharedPreferences) {

    /**
     * Non-null boolean; the default is returned whenever the key is absent, so nothing is written
     * until a setter runs.
     */
    protected inner class BooleanProperty(private val key: PrefKey,
                                          private val defaultValue: Boolean) {

        operator fun getValue(basePreferences: BasePreferences, prop: KProperty<*>): Boolean {
            return sharedPreferences.getBoolean(key.id, defaultValue)
        }

        operator fun setValue(basePreferences: BasePreferences, prop: KProperty<*>, newValue: Boolean) {
            sharedPreferences.edit { putBoolean(key.id, newValue) }
        }
    }

    /**
     * Nullable Int persisted as a String, e.g. 42 is stored as "42"; reads parse with toIntOrNull,
     * so a missing key or text that is not a whole number both yield null.
     */
    protected inner class NullableIntBackedByStringProperty(private val key: PrefKey) {

        operator fun getValue(basePreferences: BasePreferences, prop: KProperty<*>): Int? {
            return sharedPreferences.getString(key.id, null)?.toIntOrNull()
        }

        operator fun setValue(basePreferences: BasePreferences,
                              prop: KProperty<*>,
                              newValue: Int?) {
            // There is no remove branch here: null is written as the text "null", which
            // toIntOrNull turns back into null on the next read.
            sharedPreferences.edit { putString(key.id, newValue.toString()) }
        }
    }

    /**
     * Nullable Int stored natively; on read, Int.MAX_VALUE acts as the absent marker passed to
     * getInt, while a null write removes the key, so a missing key reads as null.
     */
    protected inner class NullableIntProperty(private val key: PrefKey) {

        operator fun getValue(basePreferences: BasePreferences, prop: KProperty<*>): Int? {
            return sharedPreferences.getInt(key.id, Int.MAX_VALUE)
                .let { if (it == Int.MAX_VALUE) null else it }
        }

        operator fun setValue(basePreferences: BasePreferences,
                              prop: KProperty<*>,
                              newValue: Int?) {
            sharedPreferences.edit {
                if (newValue != null) {
                    putInt(key.id, newValue)
                } else {
                    remove(key.id)
                }
            }
        }
    }

    /**
     * A missing key yields defaultValue; setting null removes the key, so when a default is given,
     * the next read returns that default rather than null.
     */
    protected inner class NullableStringProperty(private val key: PrefKey,
                                                 private val defaultValue: String? = null) {

        operator fun getValue(basePreferences: BasePreferences, prop: KProperty<*>): String? {
            return sharedPreferences.getString(key.id, defaultValue)
        }

        operator fun setValue(basePreferences: BasePreferences,
                              prop: KProperty<*>,
                              newValue: String?) {
            sharedPreferences.edit {
                if (newValue != null) {
                    putString(key.id, newValue)
                } else {
                    remove(key.id)
                }
            }
        }
    }

    protected inner class NullableLongProperty(private val key: PrefKey,
                                               private val defaultValue: Long? = null) {

        operator fun getValue(basePreferences: BasePreferences, prop: KProperty<*>): Long? {
            // contains is checked first because getLong needs a non-null fallback; the -1 is never
            // returned for an absent key, which gives defaultValue instead.
            return if (sharedPreferences.contains(key.id)) {
                sharedPreferences.getLong(key.id, -1)
            } else {
                defaultValue
            }
        }

        operator fun setValue(basePreferences: BasePreferences, prop: KProperty<*>, newValue: Long?) {
            sharedPreferences.edit {
                if (newValue != null) {
                    putLong(key.id, newValue)
                } else {
                    remove(key.id)
                }
            }
        }
    }

    protected inner class IntProperty(private val key: PrefKey,
                                      private val defaultValue: Int) {

        operator fun getValue(basePreferences: BasePreferences, prop: KProperty<*>): Int {
            return sharedPreferences.getInt(key.id, defaultValue)
        }

        operator fun setValue(basePreferences: BasePreferences, prop: KProperty<*>, newValue: Int) {
            sharedPreferences.edit { putInt(key.id, newValue) }
        }
    }

    protected inner class StringProperty(private val key: PrefKey,
                                         private val defaultValue: String) {

        operator fun getValue(basePreferences: BasePreferences, prop: KProperty<*>): String {
            return sharedPreferences.getString(key.id, defaultValue) ?: defaultValue
        }

        operator fun setValue(basePreferences: BasePreferences,
                              prop: KProperty<*>,
                              newValue: String) {
            sharedPreferences.edit { putString(key.id, newValue) }
        }
    }

    /**
     * A DateTime is kept as epoch milliseconds; a null write removes the key, and an absent key
     * reads back through the Long.MAX_VALUE marker as null.
     */
    protected inner class DateTimeProperty2(private val key: PrefKey) {

        operator fun getValue(basePreferences: BasePreferences, prop: KProperty<*>): DateTime? {
            val timestamp = sharedPreferences.getLong(key.id, Long.MAX_VALUE)

            if (timestamp == Long.MAX_VALUE) {
                return null
            }

            return DateTime(timestamp)
        }

        operator fun setValue(basePreferences: BasePreferences,
                              prop: KProperty<*>,
                              newValue: DateTime?) {
            sharedPreferences.edit {
                if (newValue != null) {
                    putLong(key.id, newValue.millis)
                } else {
                    remove(key.id)
                }
            }
        }
    }
}
