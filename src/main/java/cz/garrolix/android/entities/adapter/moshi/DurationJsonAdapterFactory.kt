/*
 * Moshi asks the factory for every type it reads or writes, and a null answer passes the type on
 * to the next factory.
 */
package cz.garrolix.android.entities.adapter.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import org.joda.time.Duration

/**
 * Gives a [DurationJsonAdapter] in the unit of the [AsDuration] qualifier for each qualified
 * [Duration].
 */
class DurationJsonAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (Types.getRawType(type) != Duration::class.java) return null
        // Only the first AsDuration annotation counts, and a Duration without one is left to other
        // factories.
        val asDuration = annotations.firstOrNull { it is AsDuration } as AsDuration? ?: return null
        return DurationJsonAdapter(asDuration.timeUnit)
    }
}
