/*
 * Renders a settings screen as a mixed list of logo, title, on/off option, multi-choice, button
 * and text-input rows, and routes user actions back to the screen through two callbacks.
 * getItemViewType maps each OptionWrapper subtype to its row layout id, onCreateViewHolder
 * inflates that layout and wires its listeners once, and onBindViewHolder fills the holder from
 * the item at that position. Toggles, button taps and submitted text go to onItemChanged as an
 * option id, a value and a confirmation flag, while taps on a multi-choice row go to
 * showMoreOptions with the whole item. The position of the input that last took focus is kept in
 * lastFocusedIndex.
 */
package cz.garrolix.android.screens.settings.adapter

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import cz.garrolix.android.R
import cz.garrolix.android.databinding.RowSettingsButtonBinding
import cz.garrolix.android.databinding.RowSettingsInputBinding
import cz.garrolix.android.databinding.RowSettingsLogoBinding
import cz.garrolix.android.databinding.RowSettingsMultiOptionBinding
import cz.garrolix.android.databinding.RowSettingsSingleOptionBinding
import cz.garrolix.android.databinding.RowSettingsTitleBinding
import cz.garrolix.android.screens.settings.data.OptionWrapper
import javax.inject.Inject
import timber.log.Timber

class OptionsAdapter @Inject constructor() :
        ListAdapter<OptionWrapper, RecyclerView.ViewHolder>(
                object : DiffUtil.ItemCallback<OptionWrapper>() {
                    /**
                     * Items count as the same only when fully equal, so an edited row is diffed as
                     * removed and re-added rather than changed in place.
                     */
                    override fun areItemsTheSame(
                            oldItem: OptionWrapper,
                            newItem: OptionWrapper
                    ): Boolean {
                        return oldItem == newItem
                    }

                    override fun areContentsTheSame(
                            oldItem: OptionWrapper,
                            newItem: OptionWrapper
                    ): Boolean {
                        return when {
                            oldItem as? OptionWrapper.SingleOption == newItem as? OptionWrapper.SingleOption ->
                                true

                            oldItem as? OptionWrapper.MultiOption == newItem as? OptionWrapper.MultiOption ->
                                true

                            else ->
                                oldItem == newItem
                        }
                    }
                }
        ) {
    // Adapter position of the input row that last gained focus, e.g. 4 after focusing the fifth
    // row; it is not cleared when focus leaves, and holds NO_POSITION if focus arrived while the
    // row had no position.
    var lastFocusedIndex: Int? = null
        private set
    // Receives the option id, the value (a Boolean for toggles, null for buttons, the text for
    // inputs) and whether the change needs confirmation.
    var onItemChanged: ((optionId: String, value: Any?, confirmationNeeded: Boolean) -> Unit)? = null
    // Called with the tapped multi-choice item; no value on the item is changed before the call.
    var showMoreOptions: ((OptionWrapper.MultiOption) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the layout resource id returned by getItemViewType, so each branch inflates
        // exactly the layout it names.
        when (viewType) {
            R.layout.row_settings_logo -> {
                val binding =
                        RowSettingsLogoBinding.inflate(
                                /* inflater= */ inflater,
                                /* parent=   */ parent,
                                /* attachToParent= */ false
                        )
                return SettingsLogoViewHolder(binding = binding)
            }

            R.layout.row_settings_title -> {
                val binding =
                        RowSettingsTitleBinding.inflate(
                                /* inflater= */ inflater,
                                /* parent=   */ parent,
                                /* attachToParent= */ false
                        )
                return SettingsTitleViewHolder(binding = binding)
            }

            R.layout.row_settings_single_option -> {
                val binding =
                        RowSettingsSingleOptionBinding.inflate(
                                /* inflater= */ inflater,
                                /* parent=   */ parent,
                                /* attachToParent= */ false
                        )
                val viewHolder = SettingsSingleOptionViewHolder(binding = binding)
                // Listeners are set once here, not in bind, so each click looks the item up by its
                // current position instead of capturing the item.
                binding.option.setOnClickListener { view ->
                    val checked = binding.option.isChecked
                    // Guards rows that were removed or not yet laid out; getItem(NO_POSITION)
                    // would throw.
                    if (viewHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    val option = getItem(viewHolder.bindingAdapterPosition) as OptionWrapper.SingleOption
                    // When confirmation is needed, the control and the item are put back to their
                    // prior state, so the row keeps showing the old value while the callback still
                    // receives the requested one; e.g. if checked reads true, the row and item go
                    // back to false and true is sent.
                    if (option.confirmationNeeded) {
                        binding.option.isChecked = !checked
                        option.isChecked = !checked
                    } else {
                        option.isChecked = checked
                    }
                    onItemChanged?.invoke(option.id, checked, option.confirmationNeeded)
                }
                return viewHolder
            }

            R.layout.row_settings_multi_option -> {
                val binding =
                        RowSettingsMultiOptionBinding.inflate(
                                /* inflater= */ inflater,
                                /* parent=   */ parent,
                                /* attachToParent= */ false
                        )
                val viewHolder = SettingsMultiOptionViewHolder(binding = binding)
                // The whole row is the tap target, and the item is passed as it is at the tapped
                // position.
                binding.root.setOnClickListener { view ->
                    if (viewHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    val item = getItem(viewHolder.bindingAdapterPosition) as OptionWrapper.MultiOption
                    showMoreOptions?.invoke(item)
                }
                return viewHolder
            }

            R.layout.row_settings_button -> {
                val binding =
                        RowSettingsButtonBinding.inflate(
                                /* inflater= */ inflater,
                                /* parent=   */ parent,
                                /* attachToParent= */ false
                        )
                val viewHolder = SettingsButtonViewHolder(binding = binding)
                binding.root.setOnClickListener { view ->
                    if (viewHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    val button = getItem(viewHolder.bindingAdapterPosition) as OptionWrapper.Button
                    // Buttons carry no value, so null is sent together with the button's own
                    // confirmation flag.
                    onItemChanged?.invoke(
                            button.id,
                            null,
                            button.confirmationNeeded
                    )
                }
                return viewHolder
            }

            R.layout.row_settings_input -> {
                val binding =
                        RowSettingsInputBinding.inflate(
                                /* inflater= */ inflater,
                                /* parent=   */ parent,
                                /* attachToParent= */ false
                        )
                val viewHolder = SettingsInputViewHolder(binding = binding)
                // Only gaining focus is recorded; losing it leaves the last index in place.
                binding.input.setOnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        lastFocusedIndex = viewHolder.bindingAdapterPosition
                    }
                }
                binding.input.setOnEditorActionListener { textView, i, keyEvent ->
                    if (i == EditorInfo.IME_ACTION_DONE) {
                        // Returns false, leaving the action unhandled, when the row has no
                        // position.
                        if (viewHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnEditorActionListener false
                        val button = getItem(viewHolder.bindingAdapterPosition) as OptionWrapper.Input
                        onItemChanged?.invoke(
                                button.id,
                                binding.input.text.toString(),
                                false
                        )
                        true
                    } else {
                        false
                    }
                }
                return viewHolder
            }

            else -> throw UnsupportedOperationException("Unknown item view type.")
        }
    }

    // Layout ids double as view types, which keeps them distinct per row kind and lets
    // onCreateViewHolder switch on them; an OptionWrapper of any other kind throws.
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is OptionWrapper.Logo -> R.layout.row_settings_logo
            is OptionWrapper.Title -> R.layout.row_settings_title
            is OptionWrapper.SingleOption -> R.layout.row_settings_single_option
            is OptionWrapper.MultiOption -> R.layout.row_settings_multi_option
            is OptionWrapper.Button -> R.layout.row_settings_button
            is OptionWrapper.Input -> R.layout.row_settings_input
            else -> throw UnsupportedOperationException("Unknown item view type.")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class was picked from the same item's view type, so each cast matches its
        // item; a holder of another class is left unbound.
        when (holder) {
            is SettingsLogoViewHolder -> holder.bind(data = getItem(position) as OptionWrapper.Logo)
            is SettingsTitleViewHolder -> holder.bind(data = getItem(position) as OptionWrapper.Title)
            is SettingsSingleOptionViewHolder -> holder.bind(data = getItem(position) as OptionWrapper.SingleOption)
            is SettingsMultiOptionViewHolder -> holder.bind(data = getItem(position) as OptionWrapper.MultiOption)
            is SettingsButtonViewHolder -> holder.bind(data = getItem(position) as OptionWrapper.Button)
            is SettingsInputViewHolder -> holder.bind(data = getItem(position) as OptionWrapper.Input)
        }
    }

    private inner class SettingsLogoViewHolder(private val binding: RowSettingsLogoBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(data: OptionWrapper.Logo) {
            val context = binding.logo.context
            // Logs and returns, leaving the logo unloaded, when the view has no context.
            if (context == null) {
                Timber.e("Context is null.")
                return
            }

            // Glide.with can throw, for example for a context whose activity is already destroyed,
            // so the error is logged and the logo left as is instead of failing the bind; on
            // success the image is scaled with fitCenter to fit inside the view keeping its aspect
            // ratio.
            runCatching { Glide.with(context) }
                    .onSuccess { requestManager ->
                        requestManager
                                .load(data.logoUrl)
                                .fitCenter()
                                .into(binding.logo)
                    }
                    .onFailure { error -> Timber.e(error) }
        }
    }

    private inner class SettingsTitleViewHolder(private val binding: RowSettingsTitleBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(data: OptionWrapper.Title) {
            binding.title.text = data.title
        }
    }

    private inner class SettingsSingleOptionViewHolder(
            private val binding: RowSettingsSingleOptionBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: OptionWrapper.SingleOption) {
            binding.title.text = data.title
            // Rebinds the checked state on every bind because a recycled holder still shows the
            // previous item's state.
            binding.option.isChecked = data.isChecked
            binding.description.text = data.description
            // The description collapses with GONE when empty, so no blank space is left under the
            // title.
            binding.description.visibility = if (data.description.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    private inner class SettingsMultiOptionViewHolder(
            private val binding: RowSettingsMultiOptionBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: OptionWrapper.MultiOption) {
            binding.title.text = data.title
            // Visibility is not changed here, so the description keeps whatever the layout sets,
            // even when its text is empty.
            binding.description.text = data.description
        }
    }

    private inner class SettingsButtonViewHolder(private val binding: RowSettingsButtonBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(data: OptionWrapper.Button) {
            binding.title.text = data.title
            binding.description.text = data.description
            binding.description.visibility = if (data.description.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    // Public with a public binding, unlike the other holders, so code outside the adapter can
    // reach the input field.
    inner class SettingsInputViewHolder(val binding: RowSettingsInputBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(data: OptionWrapper.Input) {
            binding.title.text = data.title
            binding.description.text = data.description
            binding.description.visibility = if (data.description.isNotEmpty()) View.VISIBLE else View.GONE
            // setText replaces whatever was typed into a recycled row with the item's stored
            // value.
            binding.input.setText(data.value)
            // NUMBER maps to the phone keyboard class; every other input type gets plain text.
            binding.input.inputType = (when(data.inputType) {
                OptionWrapper.Input.InputType.NUMBER -> InputType.TYPE_CLASS_PHONE
                else -> InputType.TYPE_CLASS_TEXT
            })
        }
    }
}
