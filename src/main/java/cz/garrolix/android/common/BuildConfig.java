package cz.garrolix.android.common;

/**
 * Build constants of the common module. No build proxy is configured: the proxy comes only from
 * the user's settings.
 */
public final class BuildConfig {
  public static final String PROXY_HOST = null;

  public static final String PROXY_PORT_STR = null;
}
