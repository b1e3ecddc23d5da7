/*
 * Defines the closed set of action buttons, each fixing its label, icon, enabled flag, click
 * callback and testing tag. Identity works on two levels. equals and hashCode use only id, which
 * defaults to the class name but is shared by related buttons. computeContentUniqueIdentifier then
 * tells apart buttons that share an id. Subclasses that also implement DetailBigButton carry the
 * icon position and style that DetailBigButtonView renders, while the rest carry only data.
 */
package cz.garrolix.android.screens.detail_old.buttons

import androidx.annotation.DrawableRes
import cz.garrolix.android.R
import cz.garrolix.android.common.testing.TestingTag
import cz.garrolix.android.common.translations.Translation

/**
 * Same text as the id returned by Play, AvailableIn, NotAvailable, NotifyMe and UnNotifyMe; those
 * overrides write the literal instead of this constant.
 */
private const val MUTABILITY_PLAY_STATE = "playstate"
/**
 * Same text as the id of RecordMovie and DeleteMovie.
 */
private const val MUTABILITY_RECORD_DELETE_MOVIE = "m|record|delete"
/**
 * Same text as the id of RecordSeries and DeleteSeries.
 */
private const val MUTABILITY_RECORD_DELETE_SERIES = "s|record|delete"

/**
 * enabled is a var that equals and hashCode ignore. DetailBigButtonView decides clickability from
 * buttonStyle, not from this flag.
 */
sealed class DetailButton(
	@DrawableRes val icon: Int?,
	var enabled: Boolean,
	open val onClick: ((DetailButton) -> Unit)? = null,
	open val testingTag: TestingTag? = null,
	@DrawableRes val iconAnimated: Int? = null,
) {

	/**
	 * Set by DetailSecondaryButtonsAdapter.freezeButton and reset by unfreezeButtons; equals and
	 * hashCode ignore it.
	 */
	var frozen: Boolean = false

	/**
	 * Defaults to id. Overrides add the class name or minutes so that buttons sharing an id still
	 * differ in content, e.g. NotifyMe with minutes 15 gives "NotifyMe|15".
	 */
	open fun computeContentUniqueIdentifier(): String {
		return id
	}

	/**
	 * Stored once in the base constructor from the runtime class, so a Play instance holds "Play".
	 * Subclasses that override with a getter still reach this stored value through super.id.
	 */
	protected open val id: String = this.javaClass.simpleName

	/**
	 * name is a translation key, resolved through StringProvider when the button is bound.
	 */
	open class Static(
		val name: Translation,
		@DrawableRes icon: Int?,
		enabled: Boolean,
		onClick: ((DetailButton) -> Unit)? = null,
		testingTag: TestingTag? = null
	) : DetailButton(icon, enabled, onClick, testingTag)

	/**
	 * name is shown verbatim and may be null. Because it is a var, changing it also changes the id
	 * of buttons whose id embeds the name.
	 */
	open class Dynamic(
		var name: CharSequence?,
		@DrawableRes icon: Int?,
		enabled: Boolean,
		onClick: ((DetailButton) -> Unit)? = null,
		testingTag: TestingTag? = null,
		iconAnimated: Int? = null
	) : DetailButton(icon, enabled, onClick, testingTag, iconAnimated)

	/**
	 * Passes the button itself to the callback; when there is no callback nothing happens.
	 */
	fun click() {
		onClick?.invoke(this)
	}

	/**
	 * Only id decides equality, so two buttons with the same id are equal whatever their name,
	 * icon or callback, e.g. RecordMovie and DeleteMovie.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DetailButton) return false
		if (id != other.id) return false
		return true
	}

	/**
	 * Hashes id alone to stay consistent with equals.
	 */
	override fun hashCode(): Int {
		return id.hashCode()
	}

	/**
	 * Implemented by buttons that DetailBigButtonView styles. A button without it gets no
	 * background and no icon there, and stays clickable.
	 */
	interface DetailBigButton {
		val iconPosition: IconPosition
		val buttonStyle: ButtonStyle
	}

	class Play(
		onClick: (DetailButton) -> Unit
	) : Static(Translation.PLAY, R.drawable.ic_detail_play, true, onClick, TestingTag.DETAIL_PLAY),
		DetailBigButton {
		/**
		 * Shares "playstate" with AvailableIn, NotAvailable, NotifyMe and UnNotifyMe, so all five
		 * compare equal to each other.
		 */
		override val id: String
			get() = "playstate"

		override val iconPosition: IconPosition = IconPosition.RIGHT
		override val buttonStyle: ButtonStyle = ButtonStyle.REGULAR

		// Based on the class name, not on the shared "playstate" id
		override fun computeContentUniqueIdentifier(): String {
			return super.id
		}
	}

	/**
	 * Keeps the default id "PlayLive", so unlike Play it is not equal to the "playstate" buttons.
	 */
	class PlayLive(onClick: (DetailButton) -> Unit) : Static(
		Translation.PLAY_LIVE,
		R.drawable.ic_detail_play,
		true,
		onClick,
		TestingTag.DETAIL_PLAY_LIVE
	),
		DetailBigButton {
		override val iconPosition: IconPosition = IconPosition.RIGHT
		override val buttonStyle: ButtonStyle = ButtonStyle.OUTLINED_HIGH
	}

	/**
	 * Has no icon and is drawn in normal weight. Its content identifier is just "PlayEpisode", so
	 * a new name alone does not change it.
	 */
	class PlayEpisode(name: CharSequence, onClick: (DetailButton) -> Unit) : Dynamic(
		name,
		null,
		true,
		onClick
	),
		DetailBigButton {
		override val iconPosition: IconPosition = IconPosition.NONE
		override val buttonStyle: ButtonStyle = ButtonStyle.REGULAR
	}

	class Purchase(onClick: (DetailButton) -> Unit) : Static(
		Translation.PURCHASE,
		R.drawable.ic_detail_purchase,
		true,
		onClick
	),
		DetailBigButton {
		override val iconPosition: IconPosition = IconPosition.LEFT
		override val buttonStyle: ButtonStyle = ButtonStyle.REGULAR
	}

	/**
	 * Created disabled and with DISABLED style and no callback, so it shows grey and takes no
	 * clicks.
	 */
	class AvailableIn(name: String, private val minutes: Int?) : Dynamic(name, null, false),
		DetailBigButton {
		override val id: String
			get() = "playstate"

		override val iconPosition: IconPosition = IconPosition.NONE
		override val buttonStyle: ButtonStyle = ButtonStyle.DISABLED

		/**
		 * Appends minutes to the class name: 30 gives "AvailableIn|30" and null gives
		 * "AvailableIn|null", so a changed countdown counts as new content.
		 */
		override fun computeContentUniqueIdentifier(): String {
			return "${super.id}|$minutes"
		}
	}

	/**
	 * Disabled, iconless entry in the "playstate" id, with no callback.
	 */
	class NotAvailable : Static(Translation.NOT_AVAILABLE, null, false), DetailBigButton {
		override val id: String
			get() = "playstate"

		override val iconPosition: IconPosition = IconPosition.NONE
		override val buttonStyle: ButtonStyle = ButtonStyle.DISABLED

		override fun computeContentUniqueIdentifier(): String {
			return super.id
		}
	}

	class RecordMovie(onClick: (DetailButton) -> Unit) : Static(
		Translation.RECORD_DETAIL,
		R.drawable.ic_detail_record,
		true,
		onClick,
		TestingTag.DETAIL_RECORD
	) {
		/**
		 * Shares "m|record|delete" with DeleteMovie. The two are equal, while their content
		 * identifiers, the class names, differ.
		 */
		override val id: String
			get() = "m|record|delete"

		override fun computeContentUniqueIdentifier(): String {
			return super.id
		}
	}

	class DeleteMovie(onClick: (DetailButton) -> Unit) : Static(
		Translation.REMOVE,
		R.drawable.ic_detail_delete,
		true,
		onClick
	) {
		override val id: String
			get() = "m|record|delete"

		override fun computeContentUniqueIdentifier(): String {
			return super.id
		}
	}

	/**
	 * Keeps the default id "ProlongMovie", apart from the record/delete pair.
	 */
	class ProlongMovie(onClick: (DetailButton) -> Unit) : Static(
		Translation.PROLONG,
		R.drawable.ic_detail_prolong,
		true,
		onClick
	)

	class RecordSeries(onClick: (DetailButton) -> Unit) : Static(
		Translation.RECORD_SERIES,
		R.drawable.ic_detail_record,
		true,
		onClick,
		TestingTag.DETAIL_RECORD_SERIES
	) {
		/**
		 * Shares "s|record|delete" with DeleteSeries; the content identifiers remain the class
		 * names.
		 */
		override val id: String
			get() = "s|record|delete"

		override fun computeContentUniqueIdentifier(): String {
			return super.id
		}
	}

	class DeleteSeries(onClick: (DetailButton) -> Unit) : Static(
		Translation.REMOVE_RECORDED,
		R.drawable.ic_detail_delete,
		true,
		onClick,
		TestingTag.DETAIL_REMOVE_RECORDED
	) {
		override val id: String
			get() = "s|record|delete"

		override fun computeContentUniqueIdentifier(): String {
			return super.id
		}
	}

	class ProlongSeries(onClick: (DetailButton) -> Unit) : Static(
		Translation.PROLONG_ALL,
		R.drawable.ic_detail_prolong,
		true,
		onClick
	)

	class DeleteEpisode(onClick: (DetailButton) -> Unit) : Static(
		Translation.DELETE_EPISODE,
		R.drawable.ic_detail_delete,
		true,
		onClick,
		TestingTag.DETAIL_DELETE_EPISODE
	)

	class RemoveFromFavorites(onClick: (DetailButton) -> Unit) : Static(
		Translation.REMOVE_FROM_FAVORITES,
		R.drawable.ic_detail_delete_from_favorites,
		true,
		onClick,
		TestingTag.DETAIL_REMOVE_FROM_FAVORITES
	)

	class AddToFavorites(onClick: (DetailButton) -> Unit) : Static(
		Translation.ADD_TO_FAVOURITES,
		R.drawable.ic_detail_add_to_favorites,
		true,
		onClick,
		TestingTag.DETAIL_ADD_TO_FAVORITES
	)

	class StopRecordingSeries(onClick: (DetailButton) -> Unit) : Static(
		Translation.STOP_RECORDING,
		R.drawable.ic_detail_stop_recording,
		true,
		onClick,
		TestingTag.DETAIL_STOP_RECORDING
	)

	/**
	 * Takes its testing tag from the caller, whereas the other buttons fix theirs.
	 */
	class MoreInfo(onClick: (DetailButton) -> Unit, testingTag: TestingTag) : Static(
		Translation.MORE_INFO,
		R.drawable.ic_detail_more_info,
		true,
		onClick,
		testingTag
	)

	/**
	 * Enabled, with a left icon, yet equal to AvailableIn through the shared "playstate" id. Its
	 * content identifier is "NotifyMe|" plus minutes.
	 */
	class NotifyMe(name: String, private val minutes: Int?, onClick: (DetailButton) -> Unit) :
		Dynamic(name, R.drawable.ic_detail_add_notification, true, onClick),
		DetailBigButton {
		override val id: String
			get() = "playstate"

		override val iconPosition: IconPosition = IconPosition.LEFT
		override val buttonStyle: ButtonStyle = ButtonStyle.REGULAR

		override fun computeContentUniqueIdentifier(): String {
			return "${super.id}|$minutes"
		}
	}

	/**
	 * Same scheme as NotifyMe, giving "UnNotifyMe|" plus minutes, so the two differ in content
	 * while sharing one id.
	 */
	class UnNotifyMe(name: String, private val minutes: Int?, onClick: (DetailButton) -> Unit) :
		Dynamic(name, R.drawable.ic_detail_delete_notification, true, onClick),
		DetailBigButton {
		override val id: String
			get() = "playstate"

		override val iconPosition: IconPosition = IconPosition.LEFT
		override val buttonStyle: ButtonStyle = ButtonStyle.REGULAR

		override fun computeContentUniqueIdentifier(): String {
			return "${super.id}|$minutes"
		}
	}

	class RecordEpisode(onClick: (DetailButton) -> Unit) : Static(
		Translation.RECORD_EPISODE,
		R.drawable.ic_detail_record,
		true,
		onClick,
		TestingTag.DETAIL_RECORD_EPISODE
	)

	class PlayTrailer(onClick: (DetailButton) -> Unit) : Static(
		Translation.PLAY_TRAILER,
		R.drawable.ic_detail_play_trailer,
		true,
		onClick
	)

	/**
	 * No icon and no callback; the id is the default "RegisterButton".
	 */
	class RegisterButton : Static(
		Translation.CREATE_ACCOUNT,
		null,
		true
	), DetailBigButton {
		override val iconPosition: IconPosition = IconPosition.NONE
		override val buttonStyle: ButtonStyle = ButtonStyle.REGULAR
	}

	/**
	 * A null text becomes an empty label. isEnabled sets both enabled and the style, so a disabled
	 * login button is grey and not clickable.
	 */
	class LoginButton(text: String? = null, isEnabled: Boolean = true, icon: Int? = R.drawable.ic_arrow_right_button) :
		Dynamic(text ?: "", icon, isEnabled, testingTag = TestingTag.LOGIN_BUTTON_LOGIN_SCREEN),
		DetailBigButton {
		override val iconPosition: IconPosition = IconPosition.RIGHT
		override val buttonStyle: ButtonStyle = if (isEnabled) ButtonStyle.REGULAR else ButtonStyle.DISABLED
	}

	/**
	 * Follows the LoginButton pattern, without an icon or a testing tag.
	 */
	class SignInButton(text: String? = null, isEnabled: Boolean = true) :
		Dynamic(text ?: "", null, isEnabled),
		DetailBigButton {
		override val iconPosition: IconPosition = IconPosition.NONE
		override val buttonStyle: ButtonStyle = if (isEnabled) ButtonStyle.REGULAR else ButtonStyle.DISABLED
	}

	class VoucherActivate : Static(Translation.ACTIVATE, null, true),
		DetailBigButton {
		override val iconPosition: IconPosition = IconPosition.NONE
		override val buttonStyle: ButtonStyle = ButtonStyle.REGULAR

		/**
		 * Delegates to the default, so the identifier is just "VoucherActivate".
		 */
		override fun computeContentUniqueIdentifier(): String {
			return super.computeContentUniqueIdentifier()
		}
	}

	class VoucherUseCamera : Static(Translation.USE_A_CAMERA, null, true),
		DetailBigButton {
		override val iconPosition: IconPosition = IconPosition.NONE
		override val buttonStyle: ButtonStyle = ButtonStyle.REGULAR

		/**
		 * Delegates to the default, so the identifier is just "VoucherUseCamera".
		 */
		override fun computeContentUniqueIdentifier(): String {
			return super.computeContentUniqueIdentifier()
		}
	}

	/**
	 * Outlined, with the icon on the left and no callback passed in; Google and link pairing
	 * follow the same shape.
	 */
	class PairNowWithFacebook : Static(
		Translation.PAIR_WITH_FACEBOOK,
		R.drawable.ic_facebook_login,
		true,
		testingTag = TestingTag.LOGIN_FACEBOOK
	), DetailBigButton {
		override val iconPosition: IconPosition = IconPosition.LEFT
		override val buttonStyle = ButtonStyle.OUTLINED_HIGH
	}

	class PairNowWithGoogle : Static(
		Translation.PAIR_WITH_GOOGLE,
		R.drawable.ic_google_login,
		true,
		testingTag = TestingTag.LOGIN_GOOGLE
	), DetailBigButton {
		override val iconPosition: IconPosition = IconPosition.LEFT
		override val buttonStyle = ButtonStyle.OUTLINED_HIGH
	}

	class PairNowWithLinkButton : Static(
		Translation.PAIR_NOW_WITH_LINK,
		null,
		true,
		testingTag = TestingTag.LOGIN_PAIR_WITH_LINK
	), DetailBigButton {
		override val iconPosition: IconPosition = IconPosition.NONE
		override val buttonStyle = ButtonStyle.OUTLINED_HIGH
	}

	class MoreLoginOptionsButton(primary: Boolean) : Static(
		Translation.MORE_LOGIN_OPTIONS,
		R.drawable.ic_arrow_right_button,
		true,
		testingTag = TestingTag.LOGIN_MORE_OPTIONS
	), DetailBigButton {
		override val iconPosition: IconPosition = IconPosition.RIGHT
		/**
		 * primary true gives REGULAR and false gives OUTLINED_HIGH; the arrow icon sits on the
		 * right either way.
		 */
		override val buttonStyle = if (primary) ButtonStyle.REGULAR else ButtonStyle.OUTLINED_HIGH
	}

	/**
	 * Not a DetailBigButton. A non-null iconAnimated makes the secondary list play that animation
	 * in place of the static icon.
	 */
	class ContentSecondaryButton(
		text: String? = null,
		isEnabled: Boolean = true,
		@DrawableRes icon: Int? = R.drawable.ic_arrow_right_button,
		@DrawableRes iconAnimated: Int? = null,
		onClick: (DetailButton) -> Unit,
	) : Dynamic(text, icon, isEnabled, onClick, iconAnimated = iconAnimated) {
		/**
		 * Appends the label: text "Trailer" gives "ContentSecondaryButton|Trailer" and null gives
		 * "ContentSecondaryButton|null", so buttons differing only in text are not equal.
		 */
		override val id: String
			get() = super.id + "|" + name

	}

	/**
	 * Progress carries a value this class does not read; only the type chooses the style.
	 */
	class ContentPrimaryButton(
		text: String? = null,
		isEnabled: Boolean = true,
		@DrawableRes icon: Int? = R.drawable.ic_content_detail_play,
		onClick: (DetailButton) -> Unit,
		val contentPrimaryButtonType: ContentPrimaryButtonType,
		iconPosition: IconPosition = IconPosition.RIGHT,
	) : Dynamic(text, icon, isEnabled, onClick),
		DetailBigButton {
		/**
		 * A var, so the icon side can change after construction; DetailBigButtonView reads it on
		 * the next bind.
		 */
		override var iconPosition: IconPosition = iconPosition
		/**
		 * Exhaustive over the sealed type: Regular maps to REGULAR, RegularSecondary to
		 * REGULAR_SECONDARY and Progress to REGULAR_PROGRESS.
		 */
		override val buttonStyle = when (contentPrimaryButtonType) {
			is ContentPrimaryButtonType.Regular -> ButtonStyle.REGULAR
			is ContentPrimaryButtonType.RegularSecondary -> ButtonStyle.REGULAR_SECONDARY
			is ContentPrimaryButtonType.Progress -> ButtonStyle.REGULAR_PROGRESS
		}

		/**
		 * Same scheme as ContentSecondaryButton, e.g. text "Play" gives
		 * "ContentPrimaryButton|Play".
		 */
		override val id: String
			get() = super.id + "|" + name

	}

	/**
	 * LEFT and RIGHT pick the compound drawable slot, and NONE shows no icon.
	 */
	enum class IconPosition {
		LEFT,
		RIGHT,
		NONE
	}

	/**
	 * Each value picks one background drawable in DetailBigButtonView; DISABLED also greys text
	 * and icon and blocks clicks.
	 */
	enum class ButtonStyle {
		REGULAR,
		OUTLINED_HIGH,
		OUTLINED_LOW,
		DISABLED,
		TRANSPARENT,
		REGULAR_PROGRESS,
		REGULAR_SECONDARY
	}
}
