package cz.garrolix.android.common.translations
