/*
 * Contract a Dagger component implements to fill the injected fields of a DetailBigButtonView.
 */
package cz.garrolix.android.screens.detail_old.buttons;

public interface DetailBigButtonView_GeneratedInjector {
  void injectDetailBigButtonView(DetailBigButtonView detailBigButtonView);
}
