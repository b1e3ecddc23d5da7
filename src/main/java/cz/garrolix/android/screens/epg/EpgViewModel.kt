/*
 * Loads the TV channel list from the channel repository and hands it to the screen as a one-shot
 * event. The subscription is held in disposables, so it is dropped when the view model is cleared.
 */
package cz.garrolix.android.screens.epg

import androidx.lifecycle.ViewModel
import cz.garrolix.android.common.mvvm.SingleLiveEvent
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.repository.channel.ChannelRepository
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class EpgViewModel @Inject constructor(
    private val channelRepository: ChannelRepository
) : ViewModel() {

    private val disposables = CompositeDisposable()

    val openDetailEvent = SingleLiveEvent.Data<Program>()
    val updateEvent = SingleLiveEvent.Data<List<Channel>>()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Each call adds a new subscription to disposables. The list reaches observers through
     * updateEvent rather than as a return value.
     */
    fun updateEpgAdapter() {
        Rx.subscribeSingle(
            getTvChannelsSingle(),
            onSuccess = { channelList -> updateEvent.call(channelList) },
            disposables = disposables
        )
    }

    /**
     * Callers can subscribe to the repository source here directly, without going through
     * updateEvent.
     */
    fun getTvChannelsSingle(): Single<List<Channel>> = channelRepository.getTvChannels()
}
