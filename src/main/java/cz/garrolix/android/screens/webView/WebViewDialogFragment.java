/*
 * Shows a web page in a dialog fragment, loading the URL from its arguments into a WebView with
 * JavaScript on. Links to the same host as that URL stay in the WebView, and other links go to an
 * external app through an ACTION_VIEW intent. Page start and finish events each schedule, after a
 * delay, a swap between the progress bar and the page through one shared scheduled task. The page
 * can report order status changes through a JavaScript bridge that posts them to the app-wide
 * event bus. A presenter is bound once the view is built and unbound when it is destroyed.
 */
package cz.garrolix.android.screens.webView;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import cz.garrolix.android.databinding.FragmentDialogWebViewBinding;
import cz.garrolix.android.mobile.core.screens.IWebView;
import cz.garrolix.android.mobile.core.screens.WebViewPresenter;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.utils.ScheduledTask;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;
import javax.inject.Provider;

import timber.log.Timber;

@AndroidEntryPoint
public class WebViewDialogFragment extends Hilt_WebViewDialogFragment<WebViewPresenter> implements IWebView {

    public static final String TAG = "WebViewDialogFragment";
    public static final String URL = "URL";

    private String mUrl = "https://www.example.com";
    private FragmentDialogWebViewBinding binding;

    @Inject
    Provider<WebViewPresenter> presenterProvider;

    @Inject
    ScheduledTask changeProgressTask;

    @Inject
    MainRxBus mainRxBus;

    public static WebViewDialogFragment newInstance(Bundle args) {
        WebViewDialogFragment fragment = new WebViewDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set, as newInstance does, or getArguments() returns null here; the
        // default URL above is replaced by whatever the bundle holds under URL.
        mUrl = getArguments().getString(URL);
        Timber.d("#WebView opening URL => " + mUrl);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentDialogWebViewBinding.inflate(inflater, container, false);

        //to make background transparent
        binding.webView.setBackgroundColor(Color.argb(1, 0, 0, 0));

        // Enable javascript
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach this fragment as the global "Android", and can call only methods
        // marked @JavascriptInterface, such as Android.orderStatusChanged("paid").
        binding.webView.addJavascriptInterface(this, "Android");

        // open urls of the opened page's host on WebView itself (the page's script bridge is only for them);
        // urls of other hosts in external app
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(mUrl).getHost())) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // no app on the device opens it: the link is not followed
                    }
                }
                // Returning true tells the WebView the app handled the URL in both branches, so it
                // does not load it a second time.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                // Cancelling first means a quick start after a finish keeps only the latest of the
                // two toggles scheduled.
                changeProgressTask.cancel();
                changeProgressTask.runDelayed(500L, () -> {
                    showProgressBar();
                    hideContent();
                });
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                changeProgressTask.cancel();
                changeProgressTask.runDelayed(500L, () -> {
                    hideProgressBar();
                    showContent();
                });
            }
        });
        openUrl(mUrl);

        WebViewPresenter presenter = getPresenter();
        presenter.bindView(this);
        presenter.initView();

        return binding.getRoot();
    }

    @JavascriptInterface
    public void orderStatusChanged(String orderStatus) {
        mainRxBus.getOrderStatusChangedEvent().post(orderStatus);
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super drops the presenter's link to this view while the binding still
        // exists.
        getPresenter().unbindView();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // onShow runs only when the fragment becomes visible again, not when it is hidden.
            getPresenter().onShow();
        }
    }

    @Override
    public WebViewPresenter createPresenter() {
        return presenterProvider.get();
    }

    @Override
    public void openUrl(String url) {
        binding.webView.loadUrl(url);
    }

    @Override
    public void showProgressBar() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        binding.webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContent() {
        binding.webView.setVisibility(View.GONE);
    }

    public boolean canGoBack() {
        return binding.webView.canGoBack();
    }

    public void goBack() {
        binding.webView.goBack();
    }
}
