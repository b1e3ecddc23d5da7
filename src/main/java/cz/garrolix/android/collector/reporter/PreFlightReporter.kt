/*
 * Wraps each PreFlight payload in a Flow message named "functions/preflight" and passes it
 * straight to the injected CollectorApi, with no filtering, batching or scheduling.
 */
package cz.garrolix.android.collector.reporter

import cz.garrolix.android.collector.CollectorApi
import cz.garrolix.android.collector.model.Flow
import cz.garrolix.android.collector.model.flowType.PreFlight
import javax.inject.Inject

class PreFlightReporter @Inject constructor(
    private val collectorApi: CollectorApi
) {

    fun report(preFlight: PreFlight) {
        val message = Flow("functions/preflight", preFlight)
        collectorApi.processMessage(message)
    }
}
