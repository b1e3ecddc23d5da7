package cz.garrolix.android.repository
