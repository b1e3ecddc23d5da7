/*
 * Drives the add-device flow. It formats typed pairing codes and submits them to the pairing
 * repository. It reports results through Compose state (loading, naming dialog, inline input
 * error) and through shared flows (back, route to open, error toast) that the UI collects. After a
 * successful pairing, setDeviceName renames the device and exits. A device-limit failure stores
 * deviceLimitReachedArgs and routes to the limit screen, where removeDevice retries pairing with
 * the same code. Other failures become inline errors, route changes or toasts, and errors of the
 * expected types are also sent to the pairing reporter.
 */
package cz.garrolix.android.screens.add_device

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.garrolix.android.R
import cz.garrolix.android.collector.model.flowType.PreFlight
import cz.garrolix.android.collector.reporter.MParingReporter
import cz.garrolix.android.collector.reporter.PreFlightReporter
import cz.garrolix.android.common.error.ErrorManager
import cz.garrolix.android.common.error.ErrorResponseCode
import cz.garrolix.android.common.extensions.digitsOnly
import cz.garrolix.android.common.extensions.toInt
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.common.ui.SCREENSHOT
import cz.garrolix.android.common.ui.FragmentScreenshotUtil
import cz.garrolix.android.entities.PairingMethod
import cz.garrolix.android.entities.pairing.DeviceArg
import cz.garrolix.android.entities.pairing.DeviceLimitReachedArgs
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.repository.PairingRepository
import cz.garrolix.android.repository.app_config.AppUpdateCheckUtil
import cz.garrolix.android.repository.preferences.Preferences
import cz.garrolix.android.screens.add_device.components.LoadingState
import cz.garrolix.android.screens.rate_app.canShowRatingDialogSuccessPairing
import cz.garrolix.android.util.StringUtils
import cz.garrolix.androidapi.exception.DeviceLimitReachedException
import cz.garrolix.androidapi.exception.ErrorResponseException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Digits per group before a dash is inserted, giving XXX-XXX-XX.
 */
private const val DIVIDER_AFTER_CHARS_COUNT = 3
private const val PAIRING_CODE_SEPARATOR = '-'
/**
 * Exact digit count of a pairing code. pairDevice rejects shorter codes, and the formatter drops
 * digits beyond it.
 */
private const val PAIRING_CODE_TEXT_MAX_LENGTH = 8
private const val LAST_ACTIVE_DATE_FORMAT = "dd.MM.yyyy"

class AddDeviceRootViewModel @Inject constructor(
    preFlightReporter: PreFlightReporter,
    val stringProvider: StringProvider,
    val mainRxBus: MainRxBus,
    val fragmentScreenshotUtil: FragmentScreenshotUtil,
    private val appUpdateCheckUtil: AppUpdateCheckUtil,
    private val pairingRepository: PairingRepository,
    private val mPairingReporter: MParingReporter,
    private val errorManager: ErrorManager,
    private val preferences: Preferences
) : ViewModel() {

    /**
     * Written only when pairing hits the device limit from a screen other than the limit screen;
     * it keeps its previous value otherwise.
     */
    var deviceLimitReachedArgs: DeviceLimitReachedArgs? = null
        private set

    /**
     * Formatted text from the previous formatPairingCode call, used to decide whether the cursor
     * stays put.
     */
    private var lastPairingInputText: String = ""

    val isLoading: MutableState<LoadingState> = mutableStateOf(LoadingState.IDLE)
    val showPairingDialogState: MutableState<PairingDialogData?> = mutableStateOf(null)
    val pairingInputErrorState: MutableState<String?> = mutableStateOf(null)

    /**
     * These flows have no replay, so an event emitted while nothing collects is lost.
     */
    private val _onBackEvent = MutableSharedFlow<Boolean>()
    val onBackEvent: SharedFlow<Boolean> = _onBackEvent.asSharedFlow()

    private val _openScreenEvent = MutableSharedFlow<String>()
    val openScreenEvent: SharedFlow<String> = _openScreenEvent.asSharedFlow()

    private val _errorToastEvent = MutableSharedFlow<String>()
    val errorToastEvent: SharedFlow<String> = _errorToastEvent.asSharedFlow()

    init {
        // Reported once per view model instance, at creation.
        preFlightReporter.report(PreFlight("mpairing"))
    }

    fun pairDevice(pairingCode: String, currentScreen: AddDeviceNavScreen, type: String) = viewModelScope.launch {
        // Separators are stripped first, so "123-456-78" is sent as "12345678".
        val cleanPairingCode = pairingCode.digitsOnly

        // Short codes never reach the repository; the bad-PIN handling runs instead.
        if (cleanPairingCode.length < PAIRING_CODE_TEXT_MAX_LENGTH) {
            showBadPinError(currentScreen)
            return@launch
        }
        isLoading.value = LoadingState.LOADING

        try {
            val response = pairingRepository.pairDevice(cleanPairingCode).getOrNull()
            val deviceId = response?.deviceId
            val deviceType = response?.deviceType
            // A null response or a missing id or type is reported as an error and only resets
            // loading, with no toast.
            if (deviceId != null && deviceType != null) {
                isLoading.value = LoadingState.DONE
                mPairingReporter.reportDevicePaired(type, deviceId, deviceType)
                // A non-null value carries the id and type that setDeviceName later needs.
                showPairingDialogState.value = PairingDialogData(deviceId, deviceType)
            } else {
                mPairingReporter.reportDevicePairingError("deviceId or deviceType is null")
                isLoading.value = LoadingState.IDLE
            }
        } catch (throwable: Throwable) {
            // Loading is reset before error handling, so any toast or route change happens with
            // the spinner already cleared.
            isLoading.value = LoadingState.IDLE
            handlePairDeviceError(throwable, currentScreen, pairingCode, type)
        }
    }

    private suspend fun handlePairDeviceError(
        pThrowable: Throwable,
        pCurrentScreen: AddDeviceNavScreen,
        pPairingCode: String,
        pType: String
    ) {
        // Only messages of the two server exception types are reported; other throwables go
        // unreported.
        getReportErrorMessage(pThrowable)?.run {
            mPairingReporter.reportDevicePairingError(this)
        }

        if (pThrowable is DeviceLimitReachedException) {
            // When the failure comes from the limit screen itself (the retry after removeDevice),
            // a toast is shown instead of navigating there again.
            if (pCurrentScreen !is AddDeviceNavScreen.ExceededLimitPairedDevices) {
                // The arguments are stored before the route is emitted, so they are in place when
                // the limit screen opens.
                deviceLimitReachedArgs = processDeviceLimitReachedException(pPairingCode, pThrowable)
                _openScreenEvent.emit(AddDeviceNavScreen.ExceededLimitPairedDevices.createRoute(pType))
            } else {
                showErrorToastMsg(tr(stringProvider, Translation.UNPAIR_FAILED_MESSAGE))
            }
        } else {
            // Errors are matched by comparing the exception message with the error-code ids.
            if (pThrowable.message == ErrorResponseCode.BAD_PIN.id) {
                showBadPinError(pCurrentScreen)
            } else if (pThrowable.message == ErrorResponseCode.MISSING_SERVICE.id) {
                _openScreenEvent.emit(AddDeviceNavScreen.PairingNotAllowed.createRoute("https://api.provider.example/"))
            } else {
                // On the QR scan screen, the flow first returns to AddDevice and then shows the
                // toast.
                showErrorToastCode(pThrowable.message, pCurrentScreen is AddDeviceNavScreen.ScanQrCode)
            }
        }
    }

    /**
     * Sets scanned device name and exits add-device screen if successfull
     */
    fun setDeviceName(data: PairingDialogData, name: String) = viewModelScope.launch {
        try {
            // The id is passed as text, while removeDevice passes it as a Long.
            val response = pairingRepository.editDevice(data.deviceId.toString(), name).getOrNull()
            if (response?.isSuccess == true) {
                mPairingReporter.reportDeviceRenamed(data.deviceId, data.deviceType)
                exitSuccessPairing()
            } else {
                // A failed or empty response falls back to the generic translated error.
                showErrorToastCode()
            }
        } catch (throwable: Throwable) {
            getReportErrorMessage(throwable)?.let {
                // The rename is reported with the error message attached.
                mPairingReporter.reportDeviceRenamed(data.deviceId, data.deviceType, it)
            }
            showErrorToastCode(throwable.message)
        }
    }

    fun removeDevice(deviceId: Long, deviceType: String, pairingCode: String, type: String) {
        viewModelScope.launch {
            try {
                val response = pairingRepository.removeDevice(deviceId).getOrNull()
                if (response?.isSuccess == true) {
                    mPairingReporter.reportDeviceRemoved(deviceId, deviceType)
                    // The retry names the limit screen as the current screen, so another limit
                    // failure toasts instead of re-navigating. It runs in its own coroutine.
                    pairDevice(pairingCode, AddDeviceNavScreen.ExceededLimitPairedDevices, type)
                } else {
                    showErrorToastMsg(tr(stringProvider, Translation.UNPAIR_FAILED_MESSAGE))
                }
            } catch (throwable: Throwable) {
                getReportErrorMessage(throwable)?.let {
                    mPairingReporter.reportDeviceRemoved(deviceId, deviceType, it)
                }
                showErrorToastMsg(tr(stringProvider, Translation.UNPAIR_FAILED_MESSAGE))
            }
        }
    }

    /**
     * Splits pairing code into format XXX-XXX-XX
     * Maximum characters allowed are 8 digits
     */
    fun formatPairingCode(pairingCodeValue: TextFieldValue): TextFieldValue {
        // Example: "1234567" becomes "123-456-7" and "123456789" becomes "123-456-78". "123" stays
        // "123", because no dash follows the last input character.
        val charactersToKeep = pairingCodeValue.text.digitsOnly
        // When the field is down to one digit or empty, the remembered text is cleared so the
        // cursor comparison starts fresh.
        if (charactersToKeep.length <= 1) {
            lastPairingInputText = ""
        }
        val pairingCodeSB = StringBuilder()
        charactersToKeep.forEachIndexed { index, character ->
            var digitsCount = pairingCodeSB.toString().digitsOnly.length
            // Digits after the eighth are skipped, but the loop still runs for them.
            if (digitsCount < PAIRING_CODE_TEXT_MAX_LENGTH) {
                pairingCodeSB.append(character)
                digitsCount++
            }
            // The dash is added only when more input follows, so the text never ends in a
            // separator.
            if (index != charactersToKeep.length - 1 && digitsCount.mod(DIVIDER_AFTER_CHARS_COUNT) == 0) {
                pairingCodeSB.append('-')
            }
        }

        // cursor position should keep position when diff is found within typed numbers, otherwise move it to end
        val newCursorPosition = if (shouldKeepCursorPosition(lastPairingInputText, pairingCodeSB.toString())) {
            val currentPosition = pairingCodeValue.selection.start
            // If the character just before the reported cursor is a dash, the cursor moves one
            // place right; if that index is out of range, it stays put.
            currentPosition + ((pairingCodeSB.getOrNull(currentPosition - 1) == '-').toInt() ?: 0)
        } else {
            // Otherwise the cursor goes to the end of the formatted text.
            pairingCodeSB.length
        }

        lastPairingInputText = pairingCodeSB.toString()
        return pairingCodeValue.copy(text = pairingCodeSB.toString(), selection = TextRange(newCursorPosition))
    }

    private fun shouldKeepCursorPosition(pOldText: String, pNewText: String): Boolean {
        val oldTextClean = pOldText.digitsOnly
        val newTextClean = pNewText.digitsOnly
        // Compares digits only. The cursor is kept unless the first difference falls on the last
        // new digit; for example, typing at the end moves it to the end.
        return StringUtils.indexOfDifference(oldTextClean, newTextClean) != newTextClean.length - 1
    }

    fun isPairingCodeMethodAvailable(): Boolean {
        // Reads the app config on every call; with no config the list is empty and both checks
        // return false.
        return pairingMethods.contains(PairingMethod.DEVICE_PAIRING_CODE)
    }

    fun isQrCodeMethodAvailable(): Boolean {
        return pairingMethods.contains(PairingMethod.PAIRING_BOX)
    }

    fun exit() {
        // The shared screenshot is cleared before the back event is posted.
        SCREENSHOT = null
        mainRxBus.goBackEvent.post()
    }

    fun exitSuccessPairing() {
        exit()
        // The rating sheet is requested after exit, and only when the preferences allow it.
        if (preferences.canShowRatingDialogSuccessPairing()) {
            mainRxBus.showRateAppBottomSheetEvent.post()
        }
    }

    fun onBackPressed(): Boolean {
        viewModelScope.launch {
            // The event is emitted asynchronously; the caller gets true at once.
            _onBackEvent.emit(true)
        }
        return true // we always handle back presses
    }

    // ------------------------------------------
    // ----- UTIL -------------------------------
    // ------------------------------------------

    private val pairingMethods: List<PairingMethod>
        get() = appUpdateCheckUtil.appConfig?.pairingMethodsTyped.orEmpty()

    /**
     * Only the AddDevice screen shows the inline field error. Other screens get a bad-PIN toast,
     * and the QR screen is also sent back to AddDevice.
     */
    private suspend fun showBadPinError(pCurrentScreen: AddDeviceNavScreen) {
        if (pCurrentScreen is AddDeviceNavScreen.AddDevice) {
            pairingInputErrorState.value = tr(stringProvider, Translation.PAIRING_CODE_IS_NOT_CORRECT_PLEASE_ENTER_CORRECT_ONE)
        } else {
            showErrorToastCode(ErrorResponseCode.BAD_PIN.id, pCurrentScreen is AddDeviceNavScreen.ScanQrCode)
        }
    }

    private suspend fun showErrorToastCode(pErrorCode: String? = "", pResetScreenFlow: Boolean = false) {
        if (pResetScreenFlow) {
            // The route is emitted before the toast, so the toast follows the screen reset.
            _openScreenEvent.emit(AddDeviceNavScreen.AddDevice.route)
        }
        // The code is wrapped in an ErrorResponseException so errorManager can translate it.
        _errorToastEvent.emit(errorManager.translateError(ErrorResponseException(pErrorCode), true))
    }

    /**
     * Toast with String message (without error code)
     */
    private suspend fun showErrorToastMsg(pErrorMessage: String, pResetScreenFlow: Boolean = false) {
        if (pResetScreenFlow) {
            _openScreenEvent.emit(AddDeviceNavScreen.AddDevice.route)
        }
        _errorToastEvent.emit(pErrorMessage)
    }

    fun getDeviceIcon(type: String): Int {
        // The prefix is checked first, so any type starting with "androidbox" (for example
        // "androidbox2") gets the box icon. Types not listed get the TV icon.
        if (type.startsWith("androidbox")) {
            return R.drawable.ic_device_box
        }

        return when (type) {
            "androidportable", "androidsmarttv" -> R.drawable.ic_device_android
            "arrisbox", "magstb", "rokutv", "androidtv" -> R.drawable.ic_device_box
            "appletv", "ios" -> R.drawable.ic_device_apple
            "web", "web2" -> R.drawable.ic_device_browser
            else -> R.drawable.ic_device_tv
        }
    }

    private fun processDeviceLimitReachedException(pPairingCode: String, pException: DeviceLimitReachedException): DeviceLimitReachedArgs {
        // A null device list becomes empty. A device without a last login gets a null subtitle;
        // otherwise its date is formatted as dd.MM.yyyy inside the translated LAST_LOGGED_IN text.
        val deviceArgList = pException.devices?.map {
            DeviceArg(it.id, it.type, it.nameNonNullable, it.lastLogin?.toString("dd.MM.yyyy")?.let {
                tr(stringProvider, Translation.LAST_LOGGED_IN, it)
            }, it)
        }

        // The original pairing code is kept so that a later removeDevice can retry with it.
        return DeviceLimitReachedArgs(
            pPairingCode,
            tr(stringProvider, Translation.PAIRED_DEVICES_LIMIT_REACHED),
            tr(stringProvider, Translation.PAIRED_DEVICES_LIMIT_REACHED_DESCRIPTION),
            deviceArgList.orEmpty()
        )
    }

    /**
     * Returns the message only for the two server exception types and null for anything else, so
     * callers skip reporting.
     */
    private fun getReportErrorMessage(pThrowable: Throwable?): String? {
        return if (pThrowable is DeviceLimitReachedException || pThrowable is ErrorResponseException) {
            pThrowable.message
        } else {
            null
        }
    }

}
