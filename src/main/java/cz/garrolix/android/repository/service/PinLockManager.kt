/*
 * Controls the server-side PIN lock. unlock calls the API, marks the PIN unlocked on pinBus and
 * starts a 30-second timer, and tickle restarts that timer. When the timer expires, lock calls the
 * API, clears the PVR and channel caches and marks the PIN locked. Requests and the timer use
 * separate disposables, so lock can cancel the timer without dropping requests.
 */
package cz.garrolix.android.repository.service

import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.common.util.PinBus
import cz.garrolix.android.repository.PvrRepository
import cz.garrolix.android.repository.base.BaseRepository
import cz.garrolix.android.repository.channel.ChannelRepository
import cz.garrolix.androidapi.Api

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

/**
 * This is the idle time before auto-lock; each tickle pushes it back, so locking happens 30000 ms
 * after the last tickle.
 */
private const val AUTOMATIC_LOCK_INTERVAL = 30000L  // ms

@Singleton
class PinLockManager @Inject constructor(
    private val api: Api,
    private val baseRepository: BaseRepository,
    private val pvrRepository: PvrRepository,
    private val pinBus: PinBus,
    private val channelRepository: ChannelRepository,
) {

    private val requestDisposables = CompositeDisposable()

    private val timerDisposables = CompositeDisposable()

    fun initialPinLock() {
        Rx.subscribeSingle(
            channelRepository.getChannels()
                .map { it.none { channel -> channel.isParentLocked } },
            onSuccess = { isNoneLocked ->
                if (isNoneLocked) {
                    // The lock is forced because the unlocked flag may be false at this point,
                    // which would make an unforced lock return early.
                    lock(forceLock = true)
                }
            },
            disposables = requestDisposables,
        )
    }

    fun lock(
        forceLock: Boolean = false,
    ) {
        // An unforced call only locks when the PIN is currently marked unlocked.
        if (!forceLock && !pinBus.pinUnlockedEvent.value) {
            return
        }
        // Cancels any pending auto-lock timer before locking, so it cannot fire again.
        timerDisposables.clear()
        Rx.subscribeCompletable(
            performLock(),
            onComplete = {
                Timber.d("#PinLock pin locked")
                pvrRepository.clearCache()
                channelRepository.clearCache()
                pinBus.pinUnlockedEvent.post(false)
            },
            disposables = requestDisposables,
        )
    }

    fun unlock(pin: String): Completable {
        return performUnlock(pin)
            .doOnComplete {
                Timber.d("#PinLock pin unlocked for $AUTOMATIC_LOCK_INTERVAL ms")
                pvrRepository.clearCache()
                channelRepository.clearCache()
                pinBus.pinUnlockedEvent.post(true)
                // start timer if unlocked
                tickle()
            }
    }

    fun tickle() {
        if (!pinBus.pinUnlockedEvent.value) {
            return
        }
        Timber.d("#PinLock restarting timer")
        // Clearing first keeps at most one auto-lock timer pending.
        timerDisposables.clear()
        Rx.delayUI(
            delayMs = AUTOMATIC_LOCK_INTERVAL,
            disposables = timerDisposables,
            task = {
                Timber.d("#PinLock timer finished => locking PIN")
                lock(forceLock = false)
            },
        )
    }

    // region private methods

    private fun performLock(): Completable {
        return baseRepository.uncachedCompletable(api.pinLock())
    }

    private fun performUnlock(pin: String): Completable {
        return baseRepository.uncachedCompletable(api.pinUnlock(pin))
    }

    // endregion

    fun clear() {
        // Cancels in-flight lock requests as well as the timer.
        requestDisposables.clear()
        timerDisposables.clear()
    }
}
