package cz.garrolix.android.collector.model

/**
 * Konfigurace služby pro sběr událostí.
 *
 * @property isEnabled zda je sběr povolen
 * @property httpEndpoint HTTP adresa služby
 * @property httpsEndpoint HTTPS adresa služby
 * @property app identifikátor aplikace
 * @property clientId identifikátor klienta
 * @property secret tajný klíč klienta
 */
data class CollectorInfo(val isEnabled: Boolean,
                         val httpEndpoint: String?,
                         val httpsEndpoint: String?,
                         val app: String?,
                         val clientId: String?,
                         val secret: String?)
