/*
 * Singleton hook that receives an OkHttp builder and, as written, returns it unchanged.
 */
package cz.garrolix.android;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Singleton
public class OkHttpClientBuilderHelper {

    @Inject
    OkHttpClientBuilderHelper() {
    }

    public OkHttpClient.Builder setup(OkHttpClient.Builder builder) {
        return builder;
    }
}
