/*
 * A Moshi qualifier that carries the TimeUnit in which a JSON duration number is given.
 */
package cz.garrolix.android.entities.adapter.moshi

import com.squareup.moshi.JsonQualifier
import java.util.concurrent.TimeUnit

@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class AsDuration(val timeUnit: TimeUnit)
