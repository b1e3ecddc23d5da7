/*
 * Formats one string resource, fixed at construction by its id, with the arguments passed to
 * getString, using Resources.getString(int, Object...).
 */
package cz.garrolix.android.mobile.core.util;

import android.content.res.Resources;

import javax.inject.Inject;

public class ParameterString {
  private final Resources mResources;

  private final int mStringId;

  @Inject
  public ParameterString(Resources resources, int stringId) {
    mResources = resources;
    mStringId = stringId;
  }

  public String getString(Object... args) {
    return mResources.getString(mStringId, args);
  }
}
