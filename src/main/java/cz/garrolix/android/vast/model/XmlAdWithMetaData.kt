/*
 * Bundles an XmlAd with its tracking events and an optional VastDescription, visible only inside
 * this module.
 */
package cz.garrolix.android.vast.model

import cz.garrolix.android.vast.xml.VastDescription
import cz.garrolix.android.vast.xml.XmlAd

internal data class XmlAdWithMetaData(
        val ad: XmlAd,
        val trackingEvents: List<VastEvent>,
        val description: VastDescription?
)
