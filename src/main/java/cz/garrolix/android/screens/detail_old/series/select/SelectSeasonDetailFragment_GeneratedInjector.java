/*
 * Interface a Dagger component implements to fill a SelectSeasonDetailFragment's injected fields.
 */
package cz.garrolix.android.screens.detail_old.series.select;

public interface SelectSeasonDetailFragment_GeneratedInjector {
  void injectSelectSeasonDetailFragment(SelectSeasonDetailFragment selectSeasonDetailFragment);
}
