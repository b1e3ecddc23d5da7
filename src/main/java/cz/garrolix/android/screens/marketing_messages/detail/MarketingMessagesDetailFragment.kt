/*
 * Shows one marketing message taken from the navigation arguments: a backdrop image, the headline,
 * a markdown body and an optional link button. On view creation it wires the toolbar's back
 * navigation, registers itself as a scroll listener and fills the views; the markdown is parsed
 * and rendered in a coroutine off the main thread. On each scroll it asks its view model whether
 * the headline has passed a trigger position and whether the bottom gradient should show. The
 * binding exists only between onCreateView and onDestroyView, so each helper returns early when it
 * is null.
 */
package cz.garrolix.android.screens.marketing_messages.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import cz.garrolix.android.R
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.databinding.FragmentMarketingMessagesDetailBinding
import cz.garrolix.android.entities.marketing_messages.MarketingMessage
import cz.garrolix.android.screens.marketing_messages.MarketingMessagesRootFragment
import cz.garrolix.android.screens.marketing_messages.MarketingMessagesRootViewModel
import cz.garrolix.android.util.WebPageOpenUiHelper
import dagger.hilt.android.AndroidEntryPoint
import io.noties.markwon.Markwon
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Implements the scroll listener itself so that the same instance can be added and later removed
 * from the scroll view's ViewTreeObserver.
 */
@AndroidEntryPoint
class MarketingMessagesDetailFragment :
    Hilt_MarketingMessagesDetailFragment(),
    ViewTreeObserver.OnScrollChangedListener {

    private val args by navArgs<MarketingMessagesDetailFragmentArgs>()

    @Inject
    lateinit var markwon: Markwon

    @Inject
    lateinit var stringProvider: StringProvider

    @Inject
    lateinit var webPageOpenUiHelper: WebPageOpenUiHelper

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views while its
     * view is destroyed.
     */
    private var binding: FragmentMarketingMessagesDetailBinding? = null

    private val viewModel by viewModels<MarketingMessagesDetailViewModel>()

    private lateinit var rootViewModel: MarketingMessagesRootViewModel

    /**
     * The ancestor search starts at this fragment and follows parentFragment until null; with no
     * matching ancestor, attaching fails with IllegalStateException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The root view model is scoped to the nearest MarketingMessagesRootFragment ancestor
        rootViewModel = generateSequence<Fragment>(this) { it.parentFragment }
            .filterIsInstance<MarketingMessagesRootFragment>()
            .firstOrNull()
            ?.let { ViewModelProvider(it).get(MarketingMessagesRootViewModel::class.java) }
            ?: throw IllegalStateException("Parent MarketingMessagesRootFragment of ${javaClass.simpleName} does not exist")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentMarketingMessagesDetailBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar()
        setToolbarTitle()
        setScrollListener()
        // Runs after the scroll listener is registered, so the toolbar starts with an empty title
        // until the first scroll event.
        loadMessage(args.message)
    }

    override fun onScrollChanged() {
        val binding = binding ?: return

        val scrollY = binding.rootScroll.scrollY
        // Example: with a trigger of 300, scrollY 320 puts the headline (or "" when it is null) in
        // the toolbar, and scrollY 299 clears it again.
        val titlePositionTrigger = viewModel.getTitlePositionTrigger(binding.title)
        when {
            scrollY >= titlePositionTrigger -> setToolbarTitle(args.message.headline ?: "")
            scrollY < titlePositionTrigger -> setToolbarTitle()
        }

        // Recomputed on every scroll; loadMessage sets the first value from the link button's
        // visibility.
        binding.bottomGradient.visibility =
            if (viewModel.isBottomGradientVisible(binding.rootScroll, args.message)) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        binding?.rootScroll?.viewTreeObserver?.removeOnScrollChangedListener(this)
        binding = null

        super.onDestroyView()
    }

    private fun setToolbar() {
        val binding = binding ?: return
        binding.toolbar?.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun setToolbarTitle(title: String = "") {
        // Skips the title update when the fragment is not added to its host.
        if (isAdded) {
            binding?.toolbar?.title = title
        }
    }

    private fun setScrollListener() {
        val binding = binding ?: return

        val viewTreeObserver = binding.rootScroll.viewTreeObserver
        // Removing first keeps a repeated call from registering this listener twice.
        viewTreeObserver.removeOnScrollChangedListener(this)
        viewTreeObserver.addOnScrollChangedListener(this)
    }

    private fun loadMessage(message: MarketingMessage) {
        val binding = binding ?: return
        val isLinkButtonVisible = viewModel.isLinkButtonVisible(args.message)

        // Glide.with is wrapped in runCatching so a failure is logged and not thrown; the elvis
        // branch only logs when the view has no context.
        binding.backdrop.context
            ?.runCatching { Glide.with(this) }
            ?.onSuccess { it.load(message.image).centerCrop().into(binding.backdrop) }
            ?.onFailure { Timber.e(it) }
            ?: Timber.e("Context is null.")

        binding.title.text = message.headline
        binding.linkButton.text = stringProvider.tr(Translation.OPEN_LINK)
        binding.linkButton.visibility = if (isLinkButtonVisible) View.VISIBLE else View.GONE
        binding.linkButton.setOnClickListener {
            // A message without a link makes the button do nothing when tapped.
            message.link?.let { link ->
                webPageOpenUiHelper.openWebPage(link, this)
            }
        }
        binding.bottomGradient.visibility = if (isLinkButtonVisible) View.VISIBLE else View.GONE

        // The coroutine is tied to the fragment's lifecycle, not the view's; setMessage re-reads
        // the binding when it starts.
        lifecycleScope.launch { setMessage(message, isLinkButtonVisible) }
    }

    private suspend fun setMessage(message: MarketingMessage, isLinkButtonVisible: Boolean) {
        val binding = binding ?: return

        // Parsing and rendering run on the Default dispatcher; the result is set on the view after
        // returning to the lifecycleScope's dispatcher. A null body renders as empty text.
        val markdown = withContext(Dispatchers.Default) {
            val node = markwon.parse(message.message ?: "")
            markwon.render(node)
        }

        markwon.setParsedMarkdown(binding.message, markdown)
        // The bottom padding uses one of two dimensions, depending on whether the link button is
        // shown.
        binding.message.updatePadding(
            bottom = resources.getDimensionPixelSize(
                if (isLinkButtonVisible) R.dimen.marketing_messages_detail_padding_bottom_button
                else R.dimen.marketing_messages_detail_padding_bottom_no_button
            )
        )
    }
}
