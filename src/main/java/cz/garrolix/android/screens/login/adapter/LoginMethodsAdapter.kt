/*
 * Renders the login methods as RecyclerView rows, picking a credentials form, a pairing-code panel
 * or a one-button row from each item's LoginInputType. The type's ordinal doubles as the view
 * type, so onCreateViewHolder turns it back into a holder class and onBindViewHolder dispatches on
 * that class. Text typed into the credentials row flows into lastUserName and lastPassword, which
 * only the row's watchers write. The row's buttons and the keyboard Done action call the bound
 * item's click lambdas.
 */
package cz.garrolix.android.screens.login.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.databinding.RowLoginCredentialsBinding
import cz.garrolix.android.databinding.RowLoginMethodBinding
import cz.garrolix.android.databinding.RowLoginPairingCodeBinding
import cz.garrolix.android.screens.detail_old.buttons.DetailButton

/**
 * Lists the login methods of one login screen. The typed name and password are kept here, so they
 * survive the list being rebuilt on every state change.
 */
class LoginMethodsAdapter(private val stringProvider: StringProvider) :
    ListAdapter<LoginMethodWrapper, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<LoginMethodWrapper>() {
            /**
             * One row per LoginInputType: two wrappers of the same type are the same row, whatever
             * else differs.
             */
            override fun areItemsTheSame(oldItem: LoginMethodWrapper, newItem: LoginMethodWrapper) =
                oldItem.type == newItem.type

            // Wrappers hold new click lambdas on every rebuild, so rows are always rebound.
            override fun areContentsTheSame(oldItem: LoginMethodWrapper, newItem: LoginMethodWrapper) = false
        }
    ) {

    // Updated on every keystroke by CredentialsViewHolder's watcher and null until the user types;
    // the private setter leaves outside code read-only.
    var lastUserName: String? = null
        private set
    var lastPassword: String? = null
        private set

    // The enum ordinal is the view type; onCreateViewHolder decodes it with values()[viewType], so
    // the two must stay in step.
    override fun getItemViewType(position: Int) = getItem(position).type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only CREDENTIALS and DEVICE_PAIRING_CODE get their own layouts; every other type, such
        // as GOOGLE or PAIRING_BOX, shares the single-button row.
        return when (LoginInputType.values()[viewType]) {
            LoginInputType.CREDENTIALS -> CredentialsViewHolder(RowLoginCredentialsBinding.inflate(inflater, parent, false))
            LoginInputType.DEVICE_PAIRING_CODE -> PairingCodeViewHolder(RowLoginPairingCodeBinding.inflate(inflater, parent, false))
            else -> MethodViewHolder(RowLoginMethodBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The holder was created for this item's view type, so its class tells which bind to call.
        when (holder) {
            is CredentialsViewHolder -> holder.bind(item)
            is PairingCodeViewHolder -> holder.bind(item)
            is MethodViewHolder -> holder.bind(item)
        }
    }

    inner class CredentialsViewHolder(val binding: RowLoginCredentialsBinding) : RecyclerView.ViewHolder(binding.root) {
        private var item: LoginMethodWrapper? = null

        /**
         * Listeners are attached once per holder and read the item field when an event fires, so
         * after a rebind they act on the newest wrapper without being registered again.
         */
        init {
            binding.loginInput.doAfterTextChanged { lastUserName = it?.toString() }
            binding.passwordInput.doAfterTextChanged { lastPassword = it?.toString() }
            binding.loginButton.setOnClickListener { item?.primaryOnClick?.invoke() }
            binding.forgottenPassword.setOnClickListener { item?.secondaryOnClick?.invoke() }
            // Returns true, consuming the event, only for IME_ACTION_DONE, which submits like the
            // sign-in button; other actions return false and keep their default handling.
            binding.passwordInput.setOnEditorActionListener { _, actionId, _ ->
                (actionId == EditorInfo.IME_ACTION_DONE).also { done -> if (done) item?.primaryOnClick?.invoke() }
            }
        }

        fun bind(item: LoginMethodWrapper) {
            this.item = item
            // isLoading is nullable; null counts as not loading.
            val isLoading = item.isLoading == true
            binding.loginInputLayout.hint = tr(stringProvider, Translation.USERNAME_EMAIL)
            binding.passwordInputLayout.hint = tr(stringProvider, Translation.PASSWORD_LOGIN)
            // Text saved before the view was rebuilt is restored once; typing is never overwritten.
            if (binding.loginInput.text.isNullOrEmpty() && !item.lastUsername.isNullOrEmpty()) binding.loginInput.setText(item.lastUsername)
            if (binding.passwordInput.text.isNullOrEmpty() && !item.lastPassword.isNullOrEmpty()) binding.passwordInput.setText(item.lastPassword)
            // An empty error string is mapped to null, which clears the error instead of showing a
            // blank one.
            binding.loginInputLayout.error = item.hasUsernameError?.takeIf { it.isNotEmpty() }
            binding.passwordInputLayout.error = item.hasPasswordError?.takeIf { it.isNotEmpty() }
            // While loading, the button gets an empty label and is disabled, and loginProgress is
            // shown.
            binding.loginButton.bind(DetailButton.LoginButton(if (isLoading) "" else tr(stringProvider, Translation.SIGN_IN), !isLoading))
            binding.loginProgress.isVisible = isLoading
            binding.forgottenPassword.text = tr(stringProvider, Translation.FORGOTTEN_PASSWORD)
        }
    }

    inner class PairingCodeViewHolder(private val binding: RowLoginPairingCodeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LoginMethodWrapper) {
            binding.pairingDescription.text = item.description
            binding.pairingProgress.isVisible = item.isLoading == true
            binding.pairingCode.text = item.pairingCode
            binding.pairingTime.text = item.timeLeft
        }
    }

    inner class MethodViewHolder(private val binding: RowLoginMethodBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LoginMethodWrapper) {
            binding.button.bind(
                when (item.type) {
                    LoginInputType.PAIRING_BOX -> DetailButton.PairNowWithLinkButton()
                    LoginInputType.FACEBOOK -> DetailButton.PairNowWithFacebook()
                    LoginInputType.GOOGLE -> DetailButton.PairNowWithGoogle()
                    else -> DetailButton.MoreLoginOptionsButton(item.isPrimary)
                }
            )
            // Set on every bind because the lambda captures this item, replacing the listener from
            // the row's previous item.
            binding.button.setOnClickListener { item.primaryOnClick?.invoke() }
        }
    }
}
