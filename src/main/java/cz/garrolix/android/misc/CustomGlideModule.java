/*
 * Swaps Glide's GlideUrl loader for one backed by the OkHttpClient from the Hilt singleton
 * component. Glide creates this module itself and nothing injects it, so it reaches the client
 * through an entry point. applyOptions leaves Glide's defaults untouched.
 */
package cz.garrolix.android.misc;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;
import okhttp3.OkHttpClient;

/**
 * Glide loads images through the app's own OkHttp client, so the proxy and certificate settings of
 * OkHttpClientConfig apply to images too. Registered by its meta-data entry in the manifest.
 */
@SuppressWarnings("deprecation")
public class CustomGlideModule implements GlideModule {

    /**
     * Lets this non-injected class fetch the client; the singleton component must have an
     * OkHttpClient binding.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface CustomGlideModuleEntryPoint {
        OkHttpClient okHttpClient();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        OkHttpClient client = EntryPointAccessors
                .fromApplication(context, CustomGlideModuleEntryPoint.class)
                .okHttpClient();
        // replace rather than append, so every GlideUrl request goes through this client instead
        // of Glide's default network loader.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }
}
