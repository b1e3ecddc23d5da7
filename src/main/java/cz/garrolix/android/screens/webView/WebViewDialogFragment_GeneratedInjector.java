/*
 * Hilt uses this interface to inject WebViewDialogFragment's fields.
 */
package cz.garrolix.android.screens.webView;

public interface WebViewDialogFragment_GeneratedInjector {
  void injectWebViewDialogFragment(WebViewDialogFragment webViewDialogFragment);
}
