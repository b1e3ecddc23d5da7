/*
 * Creates ActionButtonsAdapter objects, which need no dependencies. create returns one shared
 * factory held in a lazily loaded holder class, while get and newInstance each build a new adapter
 * per call.
 */
package cz.garrolix.android.screens.detail_old.adapter;

import dagger.internal.Factory;

public final class ActionButtonsAdapter_Factory implements Factory<ActionButtonsAdapter> {
  @Override
  public ActionButtonsAdapter get() {
    return newInstance();
  }

  public static ActionButtonsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActionButtonsAdapter newInstance() {
    return new ActionButtonsAdapter();
  }

  private static final class InstanceHolder {
    private static final ActionButtonsAdapter_Factory INSTANCE = new ActionButtonsAdapter_Factory();
  }
}
