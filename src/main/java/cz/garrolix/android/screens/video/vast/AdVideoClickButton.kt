/*
 * Button that opens an ad's click target: setOnClick ties a URL to a click on the background view
 * and sets the translated title.
 */
package cz.garrolix.android.screens.video.vast

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.databinding.AdClickButtonBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AdVideoClickButton : Hilt_AdVideoClickButton {

    @Inject
    lateinit var stringProvider: StringProvider

    private val binding = AdClickButtonBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * The URL is captured when this is called and passed to clickListener on each tap. A later
     * call replaces both the handler and the title, and until the first call the title keeps its
     * layout text.
     */
    fun setOnClick(url: String, clickListener: (url: String) -> Unit) {
        binding.background.setOnClickListener { clickListener(url) }
        binding.title.text = stringProvider.translate(Translation.VAST_VISIT_AD_WEB)
    }
}
