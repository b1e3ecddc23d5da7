package cz.garrolix.android.repository.service

import cz.garrolix.android.common.rx.RxBusEmptyMessage

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance app-wide, so every subscriber sees the same homeScreenInvalidation bus.
 */
@Singleton
class InvalidationService @Inject constructor() {

    /**
     * Emits when the home screen should be invalidated.
     */
    val homeScreenInvalidation = RxBusEmptyMessage()
}
