/*
 * Renders one DetailButton as a large button: bind pushes clickability, background, label and
 * compound icon onto the view in four steps. Styling comes from the DetailBigButton interface. A
 * button without that interface yields a null buttonStyle and iconPosition, so it stays clickable,
 * gets no background and shows no icon. Static names are translated through the injected
 * StringProvider, while Dynamic names are shown as given.
 */
package cz.garrolix.android.screens.detail_old.buttons

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import cz.garrolix.android.R
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.tr
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DetailBigButtonView : Hilt_DetailBigButtonView {

    /**
     * Filled by Hilt injection. bindText needs it for every Static button, and reading a lateinit
     * before it is set throws.
     */
    @Inject
    lateinit var stringProvider: StringProvider

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Each call sets every visual property it touches, so the same view can be rebound to another
     * button without keeping leftovers from the previous one.
     */
    fun bind(button: DetailButton) {
        bindLogic(button)
        bindBackground(button)
        bindText(button)
        bindIcon(button)
    }

    private fun bindLogic(button: DetailButton) {
        // Only a DISABLED big button turns clicks off. For any other button the cast yields null,
        // and null != DISABLED is true. The enabled field is not read here.
        val clickable = (button as? DetailButton.DetailBigButton)?.buttonStyle != DetailButton.ButtonStyle.DISABLED
        isClickable = clickable
        isFocusable = clickable
    }

    private fun bindBackground(button: DetailButton) {
        // Resource 0 for a non-big button removes any background left from an earlier bind.
        setBackgroundResource(
                when ((button as? DetailButton.DetailBigButton)?.buttonStyle) {
                    DetailButton.ButtonStyle.REGULAR -> R.drawable.detail_button_background
                    DetailButton.ButtonStyle.OUTLINED_HIGH -> R.drawable.detail_button_background_outlined_high
                    DetailButton.ButtonStyle.OUTLINED_LOW -> R.drawable.detail_button_background_outlined_low
                    DetailButton.ButtonStyle.DISABLED -> R.drawable.detail_button_background_disabled
                    DetailButton.ButtonStyle.TRANSPARENT -> R.drawable.detail_button_background_transparent
                    DetailButton.ButtonStyle.REGULAR_PROGRESS -> R.drawable.detail_button_progress_background
                    DetailButton.ButtonStyle.REGULAR_SECONDARY -> R.drawable.detail_button_secondary_background
                    else -> 0
                }
        )
    }

    private fun bindText(button: DetailButton) {
        // Tag and content description both carry the testing tag id, or null when the button has
        // none.
        tag = button.testingTag?.id
        contentDescription = button.testingTag?.id
        // Turns ellipsizing off, so a long label is never shortened with an ellipsis.
        ellipsize = null
        // Derives the style from the current typeface: PlayEpisode is set to normal weight, and
        // every other button is bold.
        typeface = Typeface.create(typeface, if (button is DetailButton.PlayEpisode) Typeface.NORMAL else Typeface.BOLD)
        // A Dynamic name may be null, which leaves the label empty.
        text = when (button) {
            is DetailButton.Static -> stringProvider.tr(button.name)
            is DetailButton.Dynamic -> button.name
        }
        // DISABLED big buttons get grey text; all others, including non-big buttons, get white.
        setTextColor(
            ContextCompat.getColor(
                context,
                if ((button as? DetailButton.DetailBigButton)?.buttonStyle == DetailButton.ButtonStyle.DISABLED) R.color.disabled_grey
                else R.color.white
            )
        )
    }

    private fun bindIcon(button: DetailButton) {
        val buttonStyle = (button as? DetailButton.DetailBigButton)?.buttonStyle
        // The arguments are left, top, right, bottom. A null icon becomes 0, which places nothing,
        // and NONE or a non-big button clears all four slots.
        when ((button as? DetailButton.DetailBigButton)?.iconPosition) {
            DetailButton.IconPosition.LEFT ->
                setCompoundDrawablesWithIntrinsicBounds(button.icon ?: 0, 0, 0, 0)
            DetailButton.IconPosition.RIGHT ->
                setCompoundDrawablesWithIntrinsicBounds(0, 0, button.icon ?: 0, 0)
            else -> setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        // For DISABLED buttons, each present compound drawable is tinted grey with SRC_ATOP, which
        // keeps its shape and replaces its colour. Any other style sets the filter to null.
        compoundDrawables.forEach {
            it?.colorFilter = if (buttonStyle == DetailButton.ButtonStyle.DISABLED) {
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ContextCompat.getColor(
                        context,
                        R.color.disabled_grey
                    ),
                    BlendModeCompat.SRC_ATOP
                )
            } else null
        }
    }
}
