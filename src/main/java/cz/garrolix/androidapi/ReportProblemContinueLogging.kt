/*
 * Reads the nullable continueLogging flag of a problem report; reportProblem turns null into
 * false.
 */
package cz.garrolix.androidapi

import cz.garrolix.androidapi.model.ReportProblemResponse

internal object ReportProblemContinueLogging : (ReportProblemResponse) -> Boolean? {
    override fun invoke(it: ReportProblemResponse): Boolean? =
        it.continueLogging
}
