/*
 * Loads VOD entries from one of three sources (a category, a search string or a shopping package)
 * and exposes the loading, content and empty states as LiveData. A caller sets type and that
 * source's property, then calls loadEntries. Each loader builds a Single of LoadEntriesResult and
 * hands it to the private loadEntries, which resets the flags, subscribes and posts the outcome.
 * Clicking an entry opens its detail at once, or posts a PIN dialog first if the entry is locked.
 * All subscriptions share one CompositeDisposable, which is cleared in onCleared.
 */
package cz.garrolix.android.mobile.vod.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cz.garrolix.android.common.mvvm.SingleLiveEvent
import cz.garrolix.android.common.rx.plusAssign
import cz.garrolix.android.common.util.PinInfo
import cz.garrolix.android.entities.extensions.isLocked
import cz.garrolix.android.entities.vod.VodCategory
import cz.garrolix.android.entities.vod.VodEntry
import cz.garrolix.android.mobile.core.entity.PinAction
import cz.garrolix.android.mobile.core.event.DetailEvent
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.mobile.core.util.Util
import cz.garrolix.android.repository.VodRepository
import cz.garrolix.android.utils.collector.PlayCollectorData
import cz.garrolix.android.utils.collector.SourcePlay
import cz.garrolix.androidapi.model.VodCategoryFilter

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class VodEntriesViewModel @Inject constructor(
        private val mainRxBus: MainRxBus,
        private val vodRepository: VodRepository,
        private val pinInfo: PinInfo
) : ViewModel() {

    /**
     * Read again whenever a favorites event arrives, so a later reassignment changes which
     * category gets reloaded.
     */
    lateinit var category: VodCategory
    var searchString: String? = null
    lateinit var type: Type
    var shoppingPackageId: Long = -1

    /**
     * Starts true so the view shows loading before the first result arrives.
     */
    val isProgressBarDisplayed: MutableLiveData<Boolean> = MutableLiveData(
        true
    )
    val isContentDisplayed: MutableLiveData<Boolean> = MutableLiveData(
        false
    )
    val isEmptyContentDisplayed: MutableLiveData<Boolean> = MutableLiveData(
        false
    )

    val vodEntries: MutableLiveData<List<VodEntry>> = MutableLiveData()
    val header: MutableLiveData<String> = MutableLiveData()
    /**
     * Receives each load error, alongside the empty-content flag.
     */
    val loadingFailed: SingleLiveEvent.Data<Throwable> = SingleLiveEvent.Data()

    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Set on the first category load and never reset.
     */
    private var favoritesSubscribed = false

    /**
     * type is lateinit, so calling this before setting it throws.
     */
    fun loadEntries() {
        when (type) {
            Type.CATEGORY -> loadEntriesByCategory()
            Type.SEARCH -> loadEntriesBySearch()
            Type.SHOPPING_PACKAGE -> loadEntriesByShoppingPackage()
        }
    }

    private fun loadEntriesByCategory() {
        val single = vodRepository.getCategoryEntries(category)
                .map { LoadEntriesResult(it, category.name) }
        loadEntries(single)

        // Subscribed once: a reload must not add another listener.
        if (favoritesSubscribed) return
        favoritesSubscribed = true
        disposables += mainRxBus.favoritesChangedEvent
                .subscribe {
                    // Checked when the event fires, so only a favorite category reloads. The
                    // reload re-enters this method but returns early because the flag is already
                    // set.
                    if (category.isFavorite) {
                        loadEntriesByCategory()
                    }
                }
    }

    private fun loadEntriesBySearch() {
        // A null searchString returns without posting anything, so the flags keep their earlier
        // values (initially a visible progress bar).
        val searchFor = searchString ?: return

        val single = vodRepository.search(searchFor)
                .map { LoadEntriesResult(it, searchFor) }
        loadEntries(single)
    }

    private fun loadEntriesByShoppingPackage() {
        val filter = VodCategoryFilter(
                null,
                -1,
                null,
                null,
                shoppingPackageId.toInt()
        )

        val single = vodRepository.search(filter)
                .map { LoadEntriesResult(it, null) }
        loadEntries(single)
    }

    private fun loadEntries(single: Single<LoadEntriesResult>) {
        // The reset runs before subscribing, so a reload shows the spinner and drops stale
        // entries. With postValue, the last value posted before the main thread runs wins.
        isProgressBarDisplayed.postValue(true)
        isEmptyContentDisplayed.postValue(false)
        isContentDisplayed.postValue(false)
        vodEntries.postValue(null)

        disposables += single
                .compose(Util.applySingleSchedulers())
                .doOnTerminate { isProgressBarDisplayed.postValue(false) }
                .subscribe(
                        {
                            it.header?.let { shoppingName -> header.postValue(shoppingName) }

                            // For an empty list, the empty flag becomes true, content stays false
                            // and vodEntries stays null from the reset.
                            if (it.entries.isEmpty()) {
                                isEmptyContentDisplayed.postValue(true)
                            } else {
                                isContentDisplayed.postValue(true)
                                vodEntries.postValue(it.entries)
                            }
                        },
                        {
                            it.printStackTrace()
                            // A failure shows the empty view and emits the throwable once through
                            // loadingFailed.
                            isEmptyContentDisplayed.postValue(true)
                            loadingFailed.postValue(it)
                        }
                )
    }

    fun onEntryClick(vodEntry: VodEntry, category: VodCategory) {
        // Mutates the caller's entry before the lock check, so the category is recorded even when
        // the PIN dialog intervenes.
        vodEntry.sourceCategory = category
        if (vodEntry.isLocked(pinInfo)) {
            // The detail opens only if whoever handles showPinDialogEvent runs this Runnable.
            val next: () -> Unit = { openDetail(vodEntry) }
            val action = PinAction(doAfterUnlockFunc = Runnable { next() }, sourcePlay = SourcePlay.VOD)
            mainRxBus.showPinDialogEvent.post(action)
        } else {
            openDetail(vodEntry)
        }
    }

    private fun openDetail(vodEntry: VodEntry) {
        // The event carries the content id plus source data of VOD and the entry id as a string.
        mainRxBus.openDetailEvent.post(
                DetailEvent(vodEntry.contentId,
                        PlayCollectorData.SourcePlayCollectorData(
                                SourcePlay.VOD,
                                vodEntry.id.toString()))
        )
    }

    override fun onCleared() {
        // clear disposes every subscription, including the favorites listener, yet leaves the
        // composite reusable.
        disposables.clear()
    }

    inner class LoadEntriesResult(
            val entries: List<VodEntry>,
            val header: String?
    )

    enum class Type {
        CATEGORY,
        SHOPPING_PACKAGE,
        SEARCH
    }
}
