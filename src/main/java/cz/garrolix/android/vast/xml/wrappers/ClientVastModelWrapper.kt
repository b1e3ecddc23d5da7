/*
 * Immutable holder grouping an inline ad id, ad tag URI, optional skip offset, an event list, and
 * optional transition, context and ignore mode values.
 */
package cz.garrolix.android.vast.xml.wrappers

import cz.garrolix.android.vast.model.VastContext
import cz.garrolix.android.vast.model.VastEvent
import cz.garrolix.android.vast.model.VastTransition
import org.joda.time.Duration

data class ClientVastModelWrapper(
    val inLineAdId: String,
    val vastAdTagURI: String,
    val skipOffset: Duration?,

    val eventsWrapper: List<VastEvent>,
    val transitionWrapper: VastTransition?,
    val contextWrapper: VastContext?,

    val ignoreMode: String?
)
