/*
 * Dagger module that builds OkHttp clients, each with its own OkHttpLimiter interceptor. An
 * OkHttpClientConfig can add an HTTP proxy and the all-accepting trust manager. The "simpleUnsafe"
 * client uses no proxy and always accepts every certificate.
 */
package cz.garrolix.android.common.di

import dagger.Module
import dagger.Provides
import java.net.InetSocketAddress
import java.net.Proxy
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.inject.Named
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

/**
 * Accepts every server certificate; only the clients that are asked to ignore certificate errors
 * use it.
 */
private val trustAllCerts = arrayOf<X509TrustManager>(object : X509TrustManager {
    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) = Unit
    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) = Unit
    override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
})

@Module
class NetworkModule {

    // With no config, the builder keeps OkHttp defaults for proxy and TLS, and only the limiter is
    // added.
    private fun createOkHttpClientBuilder(config: OkHttpClientConfig? = null): OkHttpClient.Builder {
        val okHttpBuilder = OkHttpClient.Builder()
        config?.let {
            okHttpBuilder.configure(it)
        }
        // A new limiter per builder means the 429 wait state is not shared between clients.
        return okHttpBuilder
            .addInterceptor(OkHttpLimiter()) //tracking 429 errors
    }

    private fun OkHttpClient.Builder.configure(config: OkHttpClientConfig) {
        config.proxyData?.let {
            proxy(it.toHttpProxy())
        }
        if (config.ignoreCertificateErrors) {
            setUnsafe()
        }
    }

    // InetSocketAddress tries to resolve the hostname when this is called.
    private fun ProxyData.toHttpProxy() = Proxy(
        Proxy.Type.HTTP,
        InetSocketAddress(hostname, port)
    )

    @Provides
    fun provideOkHttpClient(config: OkHttpClientConfig): OkHttpClient {
        return createOkHttpClientBuilder(config).build()
    }

    @Provides
    fun provideOkHttpClientBuilder(config: OkHttpClientConfig): OkHttpClient.Builder {
        return createOkHttpClientBuilder(config)
    }

    @Provides
    @Named("simpleUnsafe")
    fun provideSimpleUnsafeOkHttpClient(): OkHttpClient {
        return createOkHttpClientBuilder()
            .setUnsafe()
            .build()
    }

    private fun OkHttpClient.Builder.setUnsafe(): OkHttpClient.Builder {
        // This sslSocketFactory overload also takes the trust manager, which must be the same one
        // the context was initialised with.
        return sslSocketFactory(getUnsafeSslSocketFactory(), trustAllCerts[0])
    }

    private fun getUnsafeSslSocketFactory(): SSLSocketFactory {
        // Install the all-trusting trust manager
        val sslContext = SSLContext.getInstance("SSL")
        sslContext.init(null, trustAllCerts, SecureRandom())
        // Create an ssl socket factory with our all-trusting manager
        return sslContext.socketFactory
    }
}
