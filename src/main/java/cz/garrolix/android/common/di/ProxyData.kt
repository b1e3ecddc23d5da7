/*
 * Host and port of the HTTP proxy that NetworkModule routes client traffic through.
 */
package cz.garrolix.android.common.di

data class ProxyData(
    val hostname: String,
    val port: Int
)
