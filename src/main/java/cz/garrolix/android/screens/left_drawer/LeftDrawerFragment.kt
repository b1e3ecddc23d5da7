package cz.garrolix.android.screens.left_drawer

private const val ID_HOME = android.R.id.home

/**
 * Only the TV and RADIO ids (0 and 1) allow the grid switch.
 */
fun isGridSwitchEnabled(id: Int): Boolean = (id == LeftDrawerButton.TV.id) || (id == LeftDrawerButton.RADIO.id)
