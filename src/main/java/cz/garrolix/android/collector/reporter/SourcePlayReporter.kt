/*
 * Wraps each SourcePlayFlow in a Flow tagged "ui/source_play" and passes it straight to
 * CollectorApi.processMessage, with no buffering or filtering here.
 */
package cz.garrolix.android.collector.reporter

import cz.garrolix.android.collector.CollectorApi
import cz.garrolix.android.collector.model.Flow
import cz.garrolix.android.collector.model.flowType.SourcePlayFlow
import javax.inject.Inject

class SourcePlayReporter @Inject constructor(private val collectorApi: CollectorApi) {


    fun report(sourcePlay: SourcePlayFlow) {
        val flow = Flow("ui/source_play", sourcePlay)
        collectorApi.processMessage(flow)
    }
}
