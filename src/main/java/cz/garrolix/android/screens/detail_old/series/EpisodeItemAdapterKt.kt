package cz.garrolix.android.screens.detail_old.series
