/*
 * Converts a Pvr2Response into a Pvr by delegating to its toPvr conversion.
 */
package cz.garrolix.androidapi

import cz.garrolix.android.entities.pvr.Pvr
import cz.garrolix.android.entities.pvr.Pvr2Response

internal object GetPvrToPvr : Function1<Pvr2Response, Pvr> {
    override fun invoke(it: Pvr2Response) = it.toPvr()
}
