/*
 * Injectable singleton that adds nothing to FlavorCustomizationsBase; the empty constructor exists
 * only to enable injection.
 */
package cz.garrolix.android.flavor;

import cz.garrolix.android.FlavorCustomizationsBase;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FlavorCustomizations extends FlavorCustomizationsBase {

    @Inject
    public FlavorCustomizations() {
    }
}
