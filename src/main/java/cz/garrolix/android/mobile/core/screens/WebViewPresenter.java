/*
 * Presenter for a web view screen; initView shows the progress bar and hides the content, and
 * onShow does nothing.
 */
package cz.garrolix.android.mobile.core.screens;

import eu.lantetix.androidmvp.base.BasePresenter;

import javax.inject.Inject;

public class WebViewPresenter extends BasePresenter<IWebView> {
  @Inject WebViewPresenter() {

  }

  public void initView() {
    IWebView view = getUpdatableView();
    view.showProgressBar();
    view.hideContent();
  }

  public void onShow() {

  }
}
