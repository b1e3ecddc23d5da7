/*
 * Builds an about screen in Compose and hosts it in a Fragment. It shows the app version, the
 * current user name and a privacy policy link. onCreateView returns a ComposeView that renders
 * AboutScreen: a toolbar above a column of captioned sections. Version and user texts come from
 * AboutViewModel, and captions come from the injected StringProvider. Back presses and version
 * taps go to the view model, while the privacy link opens through WebPageOpenHelper, with a toast
 * if that fails.
 */
package cz.garrolix.android.screens.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import cz.garrolix.android.R
import cz.garrolix.android.common.testing.TestingTag
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.screens.add_device.components.Toolbar
import cz.garrolix.android.utils.ToastFactory
import cz.garrolix.android.utils.web.WebPageOpenHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import theme.gray200
import theme.gray975

@AndroidEntryPoint
class AboutFragment : Hilt_AboutFragment() {

    @Inject
    lateinit var stringProvider: StringProvider

    @Inject
    lateinit var toastFactory: ToastFactory

    @Inject
    lateinit var webPageOpenHelper: WebPageOpenHelper

    /**
     * The viewModels() delegate creates the view model lazily on first access and scopes it to
     * this fragment, so it outlives configuration changes.
     */
    private val viewModel: AboutViewModel by viewModels()

    companion object {
        // No arguments Bundle is set, so the screen needs no input from its caller.
        fun newInstance(): AboutFragment {
            return AboutFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposing on the view tree lifecycle ties the composition to the fragment's view
            // rather than to window attachment, so it is torn down when the view is destroyed, for
            // example when the fragment goes to the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AboutScreen()
            }
        }
    }

    @Composable
    private fun AboutScreen() {
        // The Scaffold padding is applied before the background, so the gray975 fill stays below
        // the toolbar. The 16dp horizontal inset comes after the background, so the fill spans the
        // full width while the text is inset.
        Scaffold(
            topBar = {
                Toolbar(
                    title = stringProvider.tr(Translation.ABOUT_THE_APPLICATION),
                    onBackPressed = { viewModel.onBackPressed() }
                )
            },
        ) { padding ->
            Column(
                modifier = Modifier
                    .padding(padding)
                    .background(gray975)
                    .padding(horizontal = 16.dp)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The sections add no container of their own; each caption and value lands
                // directly in this Column, and 16dp spacers separate the groups.
                Spacer(modifier = Modifier.height(16.dp))
                AppVersion()
                Spacer(modifier = Modifier.height(16.dp))
                UserInfo()
                Spacer(modifier = Modifier.height(16.dp))
                PrivacyPolicy()
            }
        }
    }

    @Composable
    private fun AppVersion() {
        Label(stringProvider.translate(Translation.VERSION))

        // The value is read again on each recomposition and is not remembered.
        val text = viewModel.getVersionText()

        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable {
                    // fillMaxWidth comes before clickable, so the whole row width reacts to a tap,
                    // not just the text.
                    viewModel.onAboutVersionClicked()
                },
            color = Color.White
        )
    }

    @Composable
    private fun UserInfo() {
        Label(stringProvider.translate(Translation.USER))

        val text = viewModel.getUserNameText()

        // Unlike the version row, this value is display only and has no click handler.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth(),
            color = Color.White
        )
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    private fun PrivacyPolicy() {
        // The same resource string is both the visible text and the address that is opened.
        val privacyPolicyUrl = stringResource(R.string.privacy_policy_url)
        Label(stringProvider.translate(Translation.PRIVACY_POLICY))

        val hyperLinkStyle = SpanStyle(
            color = colorResource(id = R.color.brand),
            textDecoration = TextDecoration.Underline
        )

        // One span style covers the whole string, so the entire URL looks like a link.
        val text = AnnotatedString(privacyPolicyUrl, hyperLinkStyle)

        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // fragment = this passes the Fragment, because inside the clickable lambda this
                    // resolves to the enclosing AboutFragment. If the browser cannot be opened, a
                    // long toast is shown instead of failing silently.
                    webPageOpenHelper.openWebPage(
                        privacyPolicyUrl, fragment = this,
                        onError = {
                            toastFactory.make(
                                stringProvider.tr(Translation.ERROR_OPENING_WEB_BROWSER),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    )
                }
                .semantics {
                    // This exposes the testTag below as a view resource id, so tests that search
                    // by resource id can find the link.
                    testTagsAsResourceId = true
                }
                .testTag(TestingTag.PRIVACY_POLICY_LINK.id)
        )
    }

    @Composable
    private fun Label(label: String) {
        Text(
            text = label,
            modifier = Modifier.fillMaxWidth(),
            color = gray200
        )
    }
}
