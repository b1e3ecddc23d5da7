/*
 * Hosts the add-device flow in a fragment whose whole UI is one Compose tree: a nested navigation
 * host, a two-button text dialog, a rename dialog shown after pairing, and a full-screen loading
 * overlay. User actions from the navigation (scan, confirm a code, remove a device) go through
 * onDialogAction, which first saves a screenshot of the fragment through the view model and then
 * runs the action. The view model drives the rest through its loading and pairing-dialog states
 * and its error, navigation and back event flows, which the composition collects for as long as it
 * lives. A pairing code passed to newInstance is used once and paired as if it were confirmed on
 * the AddDevice screen.
 */
package cz.garrolix.android.screens.add_device

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.compose.rememberNavController
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.common.util.pxToDp
import cz.garrolix.android.common.util.safeNavigate
import cz.garrolix.android.entities.pairing.Device
import cz.garrolix.android.screens.add_device.components.AddDeviceNavigation
import cz.garrolix.android.screens.add_device.components.BasicTextDialog
import cz.garrolix.android.screens.add_device.components.BasicTextDialogData
import cz.garrolix.android.screens.add_device.components.EditPairedDeviceDialog
import cz.garrolix.android.screens.add_device.components.FullScreenLoading
import cz.garrolix.android.screens.add_device.components.LoadingState
import cz.garrolix.android.screens.add_device.components.orDummy
import cz.garrolix.android.util.extensions.AnimatedFadeVisibility
import cz.garrolix.android.util.extensions.openAppSystemSettings
import cz.garrolix.android.util.keyboardHeightState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import theme.error500

@AndroidEntryPoint
class AddDeviceRootFragment : Hilt_AddDeviceRootFragment() {

	/**
	 * Scoped to this fragment by viewModels, so it survives configuration changes but not the
	 * fragment's removal.
	 */
	private val viewModel by viewModels<AddDeviceRootViewModel>()

	/**
	 * Hilt injects this when the fragment attaches, so it is set before the composition below
	 * reads it.
	 */
	@Inject
	lateinit var stringProvider: StringProvider

	companion object {
			private const val PAIRING_CODE_DEEP_LINK_ARG = "add_device.arg.pairing_code"

			/**
			 * A null code still stores the key, but it reads back as null, so no deep-link pairing
			 * starts.
			 */
			fun newInstance(pairingCode: String? = null): AddDeviceRootFragment = AddDeviceRootFragment().apply {
					arguments = bundleOf(PAIRING_CODE_DEEP_LINK_ARG to pairingCode)
			}
	}

	private val pairingCodeDeepLinkArg: String?
			get() {
					return arguments?.getString(PAIRING_CODE_DEEP_LINK_ARG)
			}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View = ComposeView(requireContext()).apply {
		// Ties the composition, and with it the effect collectors below, to the fragment's view
		// lifecycle, not just to window attachment.
		setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

		setContent {
			val activityContext = LocalContext.current
			val scope = rememberCoroutineScope()
			val navController = rememberNavController()
			val keyboardHeight = keyboardHeightState()
			// Null hides the dialog; there is only one slot, so new dialog data replaces whatever
			// is shown.
			var basicTextDialogData by remember { mutableStateOf<BasicTextDialogData?>(null) }
			// A granted camera permission opens the scanner route; a denial shows a dialog whose
			// confirm button opens this app's system settings.
			val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
				if (isGranted) {
					navController.safeNavigate(AddDeviceNavScreen.ScanQrCode.route)
				} else {
					showCameraNotAllowedDialog(
						scope = scope,
						onCancel = { basicTextDialogData = null },
						onConfirm = {
							basicTextDialogData = null
							activityContext.openAppSystemSettings()
						},
						dialogDataFactory = { basicTextDialogData = it },
					)
				}
			}
			Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
				AddDeviceNavigation(
					viewModel = viewModel,
					navController = navController,
					onScanQrCode = {
						permissionLauncher.launch(Manifest.permission.CAMERA)
					},
					onCodeConfirmed = { pairingCode, currentScreen, type ->
						onCodeConfirmed(
							scope = scope,
							pairingCode = pairingCode,
							currentScreen = currentScreen,
							type = type,
						)
					},
					onShowRemoveDeviceDialog = { device, pairingCode, type ->
						showRemoveDeviceDialog(
							scope = scope,
							device = device,
							onCancel = { basicTextDialogData = null },
							onConfirm = {
								basicTextDialogData = null
								viewModel.removeDevice(device.id, device.type, pairingCode, type)
							},
							dialogDataFactory = { basicTextDialogData = it },
						)
					},
				)
				// Visibility follows the nullable state, but BasicTextDialog takes non-null data,
				// so the value goes through orDummy, including during the fade-out after it has
				// become null.
				AnimatedFadeVisibility(isVisible = basicTextDialogData != null) {
					BasicTextDialog(
						data = basicTextDialogData.orDummy(),
					)
				}

				val isLoading = viewModel.isLoading.value
				val isLoadingDialogVisible = isLoading != LoadingState.IDLE
				val showPairingDialogState = viewModel.showPairingDialogState.value
				AnimatedFadeVisibility(isVisible = showPairingDialogState != null && !isLoadingDialogVisible) {
					showPairingDialogState?.let {
						// onConfirm hands setDeviceName the pairing state itself, together with
						// the typed name.
						EditPairedDeviceDialog(
							modifier = Modifier.padding(bottom = keyboardHeight.value.pxToDp.dp), // Account keyboard height
							onSkip = { viewModel.exitSuccessPairing() },
							onConfirm = { newName -> viewModel.setDeviceName(it, newName) },
							stringProvider = stringProvider,
						)
					}
				}

				// Any state other than IDLE keeps the overlay up; its finished animation sets
				// IDLE, which hides it and lets a pending rename dialog show.
				AnimatedFadeVisibility(isVisible = isLoadingDialogVisible) {
					FullScreenLoading(
						loadingState = isLoading,
						onDoneAnimComplete = { viewModel.isLoading.value = LoadingState.IDLE },
						stringProvider = stringProvider,
					)
				}
			}

			// Keyed on Unit, so the three collectors start once and are cancelled only when the
			// composition is disposed.
			LaunchedEffect(key1 = Unit) {
				viewModel.errorToastEvent.onEach { message ->
					Toast.makeText(activityContext, message, Toast.LENGTH_LONG).show()
				}.launchIn(this)
				viewModel.openScreenEvent.onEach { screen ->
					openScreen(navController = navController, route = screen)
				}.launchIn(this)
				// Back first closes an open text dialog, then pops the nested navigation, and
				// exits the flow only when there is nothing left to pop.
				viewModel.onBackEvent.onEach {
					if (basicTextDialogData != null) {
						basicTextDialogData = null
					} else if (!navController.popBackStack()) {
						viewModel.exit()
					}
				}.launchIn(this)
			}

			// Pairs right away with the code passed in by a deep link.
			LaunchedEffect(pairingCodeDeepLinkArg) {
                // The argument is removed before pairing so that the code is not paired again. If
                // a later recomposition reads the now-null key and restarts this effect, the
                // pairing still goes on, because it was launched in the remembered scope and not
                // in this effect's coroutine.
                pairingCodeDeepLinkArg?.let {
                    arguments?.remove(PAIRING_CODE_DEEP_LINK_ARG)
                    onCodeConfirmed(
                        scope = scope,
                        pairingCode = it,
                        currentScreen = AddDeviceNavScreen.AddDevice,
                        type = "deeplink",
                    )
                }
			}
		}
	}

	/**
	 * Handled only while the fragment is at least started.
	 */
	fun onBackPressed(): Boolean = if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
		viewModel.onBackPressed()
	} else {
		// Returning false while the fragment is below STARTED leaves the back press to the caller.
		false
	}

	private fun openScreen(navController: NavHostController, route: String) {
		// Opening AddDevice pops up to and including its existing entry, so the back stack resets
		// to a single AddDevice instead of holding a copy; other routes are pushed normally.
		val options = if (route == AddDeviceNavScreen.AddDevice.route) {
			NavOptions.Builder().setPopUpTo(
				route = route,
				inclusive = true,
			).build()
		} else {
			null
		}
		navController.safeNavigate(route, options)
	}

	private fun onCodeConfirmed(
		scope: CoroutineScope,
		pairingCode: String,
		currentScreen: AddDeviceNavScreen,
		type: String,
	) {
		// The screen and type go to pairDevice unchanged, so a deep link reports type "deeplink"
		// from the AddDevice screen.
		onDialogAction(scope = scope, currentScreen = currentScreen) {
			viewModel.pairDevice(pairingCode, currentScreen, type)
		}
	}

	private fun showCameraNotAllowedDialog(
		scope: CoroutineScope,
		onCancel: () -> Unit,
		onConfirm: () -> Unit,
		dialogDataFactory: (BasicTextDialogData) -> Unit,
	) {
		// Denial is handled as though it happened on AddDevice, so a screenshot is taken before
		// the dialog appears.
		onDialogAction(scope = scope, currentScreen = AddDeviceNavScreen.AddDevice) {
			dialogDataFactory(
				BasicTextDialogData(
					title = stringProvider.tr(Translation.CAMERA_NOT_ALLOWED),
					description = stringProvider.tr(Translation.CAMERA_NOT_ALLOWED_DESCRIPTION),
					onCancelButtonText = stringProvider.tr(Translation.CANCEL),
					onCancel = onCancel,
					onConfirmButtonText = stringProvider.tr(Translation.GO_TO_SETTINGS),
					onConfirm = onConfirm,
				)
			)
		}
	}

	private fun showRemoveDeviceDialog(
		scope: CoroutineScope,
		device: Device,
		onCancel: () -> Unit,
		onConfirm: () -> Unit,
		dialogDataFactory: (BasicTextDialogData) -> Unit,
	) {
		// Removal is offered from the ExceededLimitPairedDevices screen. The title is filled with
		// the device's non-null name, and the confirm text is drawn in error500.
		onDialogAction(scope = scope, currentScreen = AddDeviceNavScreen.ExceededLimitPairedDevices) {
			dialogDataFactory(
				BasicTextDialogData(
					title = stringProvider.tr(
						Translation.PAIRING_UNPAIR_DEVICE_TITLE,
						device.nameNonNullable
					),
					description = stringProvider.tr(Translation.PAIRING_UNPAIR_DEVICE_DESCRIPTION),
					onCancelButtonText = stringProvider.tr(Translation.CANCEL),
					onCancel = onCancel,
					onConfirmButtonText = stringProvider.tr(Translation.UNPAIR),
					onConfirm = onConfirm,
					onConfirmTextColor = error500,
				)
			)
		}
	}

	private fun onDialogAction(
		scope: CoroutineScope,
		currentScreen: AddDeviceNavScreen,
		onNext: () -> Unit,
	) {
		// Runs in the composition's scope, so a pending action is cancelled if the composition is
		// disposed first.
		scope.launch {
			// No screenshot on the QR code scanner screen
			if (currentScreen != AddDeviceNavScreen.ScanQrCode) {
				// The screenshot is taken before onNext, so it shows the screen as it was before
				// the dialog or the pairing changes it.
				viewModel.fragmentScreenshotUtil.takeAndSaveScreenshot(this@AddDeviceRootFragment)
			}
			onNext()
		}
	}
}
