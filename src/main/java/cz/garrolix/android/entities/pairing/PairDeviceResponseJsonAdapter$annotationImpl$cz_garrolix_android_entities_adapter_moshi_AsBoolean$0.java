/*
 * A plain object implementing the AsBoolean annotation interface, so an AsBoolean value can exist
 * at runtime like one read from a declaration.
 */
package cz.garrolix.android.entities.pairing;

import cz.garrolix.android.entities.adapter.moshi.AsBoolean;

import java.lang.annotation.Annotation;

public final class PairDeviceResponseJsonAdapter$annotationImpl$cz_garrolix_android_entities_adapter_moshi_AsBoolean$0
    implements AsBoolean {
  @Override
  public final Class<? extends Annotation> annotationType() {
    return AsBoolean.class;
  }

  @Override
  public final boolean equals(Object other) {
    // AsBoolean has no members, so any two instances are equal. The annotation hashCode rule, a
    // sum over members, gives 0.
    if (!(other instanceof AsBoolean)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return 0;
  }

  @Override
  public final String toString() {
    return "@cz.garrolix.android.entities.adapter.moshi.AsBoolean()";
  }
}
