/*
 * Holds a service id together with the view shown for it.
 */
package cz.garrolix.android.fragment

import android.view.View

class DrawerTab(val serviceId: Int, val view: View)
