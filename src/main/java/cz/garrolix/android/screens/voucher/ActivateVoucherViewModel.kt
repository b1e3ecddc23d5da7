/*
 * Drives voucher activation. requestCodeActivation sends the code to VoucherRepository through
 * Rx.subscribeSingle and raises loadingState once subscribed. When the call finishes, it lowers
 * loadingState again and fires either successEvent or errorEvent with a translated message. Each
 * subscription is handed to one CompositeDisposable, which onCleared clears.
 */
package cz.garrolix.android.screens.voucher

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cz.garrolix.android.common.error.ErrorManager
import cz.garrolix.android.common.mvvm.SingleLiveEvent
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.entities.userinfo.VoucherInfo
import cz.garrolix.android.repository.VoucherRepository
import cz.garrolix.androidapi.exception.ErrorResponseException
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ActivateVoucherViewModel @Inject constructor(
    private val voucherRepository: VoucherRepository,
    private val errorManager: ErrorManager
) : ViewModel() {

    val loadingState = MutableLiveData<Boolean>(false)
    val successEvent = SingleLiveEvent.Empty()
    val errorEvent = SingleLiveEvent.Data<String>()
    val voucher = MutableLiveData<Pair<String, VoucherInfo>>()

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun requestCodeActivation(voucherCode: String) {
        Rx.subscribeSingle(
            voucherRepository.activateVoucher(code = voucherCode)
                .doOnSubscribe { loadingState.postValue(true) },
            onSuccess = { onVoucherActivated() },
            onError = ::onVoucherActivationError,
            disposables = disposables
        )
    }

    private fun onVoucherActivated() {
        loadingState.value = false
        successEvent.call()
    }

    /**
     * Lowers the loading flag before reporting, so a failed request never leaves loadingState
     * stuck at true.
     */
    private fun onVoucherActivationError(throwable: Throwable) {
        loadingState.value = false
        val errorMessage =
            errorManager.translateErrorVoucher(throwable, throwable is ErrorResponseException)
        errorEvent.call(errorMessage)
    }
}
