/*
 * Turns a typed or scanned voucher code into either a success event with the code and its fetched
 * VoucherInfo, or a translated error message. A scanned QR value is first reduced to the URL's
 * last path segment and uppercased, then goes through the same lookup. loadingState turns true
 * before the repository call and false on both the success and the failure path.
 */
package cz.garrolix.android.screens.voucher

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.garrolix.android.common.error.ErrorManager
import cz.garrolix.android.common.mvvm.SingleLiveEvent
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.entities.userinfo.VoucherInfo
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.repository.VoucherRepository
import cz.garrolix.androidapi.exception.ErrorResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import java.util.Locale
import javax.inject.Inject

class VoucherViewModel @Inject constructor(
    private val stringProvider: StringProvider,
    internal val voucherRepository: VoucherRepository,
    private val errorManager: ErrorManager,
    private val mainRxBus: MainRxBus
) : ViewModel() {

    val showVoucherInput = MutableLiveData(false)
    val loadingState = MutableLiveData(false)
    val errorEvent = SingleLiveEvent.Data<String>()
    val successScreenEvent = SingleLiveEvent.Data<Pair<String, VoucherInfo>>()

    fun onVoucherQrCodeScanned(urlCode: String?) {
        // A scan ending in /v/abc12 yields ABC12, while a null input or a URL with no path
        // segments yields null, which requestCodeInfo reports as an error.
        val code = urlCode?.let { Uri.parse(it).lastPathSegment }?.uppercase(Locale.getDefault())
        requestCodeInfo(code)
    }

    fun requestCodeInfo(voucherCode: String?) {

        // Null and empty codes are rejected before loading starts, so loadingState is never set.
        if (voucherCode.isNullOrEmpty()) {
            return errorEvent.call(tr(stringProvider, Translation.YOU_MUST_ENTER_VOUCHER_CODE))
        }

        loadingState.value = true
        viewModelScope.launch {
            try {
                // The repository's Rx result is awaited on the IO dispatcher, and the code after
                // it resumes in viewModelScope on the main thread, where LiveData values can be
                // set directly.
                val voucherInfoResponse = withContext(Dispatchers.IO) {
                    voucherRepository.voucherInfo(voucherCode).await()
                }
                loadingState.value = false
                successScreenEvent.call(voucherCode to voucherInfoResponse)
            } catch (t: Throwable) {
                onError(t)
            }
        }
    }

    private fun onError(throwable: Throwable) {
        loadingState.value = false
        // The flag tells the error manager whether the failure is an ErrorResponseException or
        // some other throwable.
        val message = errorManager.translateErrorVoucher(throwable, isErrorResponseException = throwable is ErrorResponseException)
        errorEvent.call(message)
    }

    fun onBackPressed() {
        mainRxBus.goBackEvent.post()
    }
}
