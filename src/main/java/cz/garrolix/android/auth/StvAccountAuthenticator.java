/*
 * Connects the app's login to the Android account framework as an AbstractAccountAuthenticator.
 * addAccount, and getAuthToken when no token can be obtained, answer with an Intent for
 * LoginActivity instead of a result, and AccountManager launches that Intent. A successful
 * getAuthToken returns the account name, type and token directly. getAuthToken first uses a token
 * cached in AccountManager; otherwise it logs in with the password and device id that AccountInfo
 * reads for the account. If that login throws, a mapped LoginErrorType is stored in the error
 * field. The remaining callbacks return null.
 */
package cz.garrolix.android.auth;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import cz.garrolix.android.activity.LoginActivity;
import cz.garrolix.android.common.error.ErrorManager;
import cz.garrolix.android.common.error.LoginErrorType;
import cz.garrolix.android.mobile.core.account.AccountInfo;
import cz.garrolix.android.repository.LoginRepository;
import cz.garrolix.android.util.AppVersionUtil;
import cz.garrolix.android.utils.netinfo.NetInfo;

import javax.inject.Inject;

import timber.log.Timber;

public class StvAccountAuthenticator extends AbstractAccountAuthenticator {

    public static final String ARG_IS_ADDING_NEW_ACCOUNT =
            "cz.garrolix.account.IS_ADDING_NEW_ACCOUNT";

    public static final String EXTRAS_KEY_ERROR = "error";
    /**
     * Keys for the account type and auth token type extras on the LoginActivity Intent; unlike the
     * two public keys, these are used only inside this class.
     */
    private final String ARG_ACCOUNT_TYPE = "cz.garrolix.account.ACCOUNT_TYPE";
    private final String ARG_AUTH_TYPE = "cz.garrolix.account.AUTH_TYPE";

    private final NetInfo netInfo;
    private final AppVersionUtil appVersionUtil;
    private final AccountManager accountManager;
    private final ErrorManager errorManager;
    private final LoginRepository loginRepository;
    private final AccountInfo accountInfo;

    private final Context context;

    /**
     * Holds the last login failure as mapped by ErrorManager. As an instance field it keeps its
     * value on this authenticator between getAuthToken calls, and it decides both account removal
     * and the error extra.
     */
    private LoginErrorType error = null;

    /**
     * Two Contexts are taken: the first goes only to the superclass constructor, while appContext
     * is kept and used to build every LoginActivity Intent.
     */
    @Inject
    public StvAccountAuthenticator(Context context, ErrorManager errorManager, LoginRepository loginRepository, AccountManager accountManager, NetInfo netInfo, AppVersionUtil appVersionUtil, AccountInfo accountInfo, Context appContext) {
        super(context);
        this.errorManager = errorManager;
        this.loginRepository = loginRepository;
        this.accountManager = accountManager;
        this.netInfo = netInfo;
        this.appVersionUtil = appVersionUtil;
        this.accountInfo = accountInfo;
        this.context = appContext;
    }

    @Override
    public Bundle addAccount(final AccountAuthenticatorResponse response, final String accountType,
                             final String authTokenType, final String[] requiredFeatures, final Bundle options) {
        Timber.d("#ADD "+ "Type " + authTokenType);
        // Putting the response in the Intent lets the started activity answer the same
        // AccountManager request. The true flag separates this path from the re-login Intent in
        // getAuthToken, which omits it.
        final Intent intent = new Intent(context, LoginActivity.class)
                .putExtra(ARG_ACCOUNT_TYPE, accountType)
                .putExtra(ARG_AUTH_TYPE, authTokenType)
                .putExtra(ARG_IS_ADDING_NEW_ACCOUNT, true)
                .putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        final Bundle bundle = new Bundle();
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        return bundle;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) throws NetworkErrorException {
        return null;
    }

    @Override
    public Bundle getAuthToken(final AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) throws NetworkErrorException {

        String authToken = accountManager.peekAuthToken(account, authTokenType);
        Timber.d("getAuthToken(), authToken present = " + !TextUtils.isEmpty(authToken));

        if (TextUtils.isEmpty(authToken)) {
            final String password;
            final String deviceId;

            // setAccount is called first so that the two getters below read this account's stored
            // values.
            accountInfo.setAccount(account);
            password = accountInfo.getPassword();
            deviceId = accountInfo.getDeviceId();

            // Login is tried only with a non-null password, an active connection and a non-empty
            // device id. Otherwise authToken stays empty and the method falls through to removal
            // and the login screen.
            if (password != null && netInfo.isConnected() && !TextUtils.isEmpty(deviceId)) {
                Timber.d("Logging in");
                try {
                    // blockingFirst holds the calling thread until the first token is emitted. An
                    // error, or a stream that completes without emitting, throws here and is
                    // caught below.
                    authToken = loginRepository.deviceLoginMobile(deviceId, password, appVersionUtil.getVersionName()).blockingFirst();
                } catch (Exception e) {
                    // Only the exception message reaches ErrorManager, which turns it into a
                    // LoginErrorType.
                    this.error = errorManager.resolveErrorLogin(e.getMessage());
                }
            }
        }

        if (!TextUtils.isEmpty(authToken)) {
            Timber.d("authToken obtained");
            final Bundle result = new Bundle();
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            result.putString(AccountManager.KEY_AUTHTOKEN, authToken);
            return result;
        }

        //remove the account unless the login failed because it is inactive or disabled
        if (error != LoginErrorType.INACTIVE && error != LoginErrorType.DISABLED) {
            // removeAccountExplicitly exists from API 22; older devices use removeAccount with no
            // callback or handler. A null error, such as when no password or no connection
            // prevented any login attempt, also leads to removal.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                accountManager.removeAccountExplicitly(account);
            } else {
                accountManager.removeAccount(account, null, null);
            }
        }

        Timber.d("authToken not obtained - launching login activity");
        // The error travels as its enum ordinal, or null when no failure was recorded, so the
        // receiver must map it back using the same LoginErrorType order.
        final Integer errorId = error != null ? error.ordinal() : null;
        final Intent intent = new Intent(context, LoginActivity.class)
                .putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
                .putExtra(ARG_ACCOUNT_TYPE, account.type)
                .putExtra(ARG_AUTH_TYPE, authTokenType)
                .putExtra(EXTRAS_KEY_ERROR, errorId);

        final Bundle bundle = new Bundle();
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        return bundle;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        return null;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        return null;
    }
}
