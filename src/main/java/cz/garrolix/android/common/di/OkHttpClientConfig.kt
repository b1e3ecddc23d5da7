/*
 * Settings read by NetworkModule: an optional HTTP proxy and whether certificate checks are
 * skipped.
 */
package cz.garrolix.android.common.di

data class OkHttpClientConfig(
    val proxyData: ProxyData?,
    val ignoreCertificateErrors: Boolean
)
