/*
 * Takes the recordId string out of a RecordEventResponse for recordEventAndGetId.
 */
package cz.garrolix.androidapi

import cz.garrolix.androidapi.model.RecordEventResponse

internal object RecordIdExtractor : (RecordEventResponse) -> String {
    override fun invoke(it: RecordEventResponse): String =
        it.recordId
}
