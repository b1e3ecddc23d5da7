/*
 * Drawer tabs; each id is also used as the tab's id in the TabLayout.
 */
package cz.garrolix.android.screens.left_drawer

enum class LeftDrawerButton(val id: Int) {
    TV(0),
    RADIO(1),
    VOD(2),
    PVR(3)
}
