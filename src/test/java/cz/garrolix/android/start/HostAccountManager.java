/*
 * Replaces AccountManager's asynchronous calls for every test with the path the system takes.
 * addAccount and getAuthToken each create a HostFuture, bind the manifest's authenticator service
 * and call it through IAccountAuthenticator, passing the future's response. An answer holding an
 * intent starts it from the caller's activity and leaves the call open until that screen answers
 * through the same response; any other answer or error completes the future.
 * getAuthTokenByFeatures chains the two calls into an outer future. A CountDownLatch makes
 * getResult block until done or fail, and callbacks are posted to the given handler or the main
 * looper.
 */
package cz.garrolix.android.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import androidx.test.core.app.ApplicationProvider;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;

/**
 * The host's part of the account manager: as Android's account service does, addAccount and
 * getAuthToken go to the authenticator service that the manifest declares, an intent that it
 * answers is started from the caller's activity, and the answer that the authenticator's screen
 * gives later completes the call. Robolectric's own shadow only keeps accounts and tokens, which
 * this one still does. robolectric.properties installs it for every test.
 */
@Implements(AccountManager.class)
public class HostAccountManager extends ShadowAccountManager {

    @Implementation
    @Override
    protected AccountManagerFuture<Bundle> addAccount(String accountType, String authTokenType,
            String[] requiredFeatures, Bundle addAccountOptions, Activity activity,
            AccountManagerCallback<Bundle> callback, Handler handler) {
        // The future exists before the call so the authenticator can answer through its response,
        // even during the call.
        HostFuture future = new HostFuture(activity, callback, handler);
        try {
            // A null options bundle is replaced by an empty one.
            authenticator().addAccount(future.response, accountType, authTokenType, requiredFeatures,
                    addAccountOptions == null ? new Bundle() : addAccountOptions);
        } catch (RemoteException e) {
            future.fail(new AuthenticatorException(e));
        }
        return future;
    }

    @Implementation
    @Override
    protected AccountManagerFuture<Bundle> getAuthToken(Account account, String authTokenType,
            Bundle options, Activity activity, AccountManagerCallback<Bundle> callback, Handler handler) {
        HostFuture future = new HostFuture(activity, callback, handler);
        // Kept so the response can cache a returned token and done can add the account's name and
        // type.
        future.account = account;
        future.authTokenType = authTokenType;
        // A cached token answers at once and the authenticator is never bound.
        String cached = peekAuthToken(account, authTokenType);
        if (cached != null) {
            Bundle result = new Bundle();
            result.putString(AccountManager.KEY_AUTHTOKEN, cached);
            future.done(result);
            return future;
        }
        try {
            authenticator().getAuthToken(future.response, account, authTokenType,
                    options == null ? new Bundle() : options);
        } catch (RemoteException e) {
            future.fail(new AuthenticatorException(e));
        }
        return future;
    }

    /**
     * As Android does: the token of the type's account, or, with none and an activity to start
     * from, a new account through addAccount and then its token.
     */
    @Implementation
    protected AccountManagerFuture<Bundle> getAuthTokenByFeatures(String accountType, String authTokenType,
            String[] features, Activity activity, Bundle addAccountOptions, Bundle getAuthTokenOptions,
            AccountManagerCallback<Bundle> callback, Handler handler) {
        HostFuture future = new HostFuture(activity, callback, handler);
        // With several accounts of the type, the first is used.
        Account[] accounts = getAccountsByType(accountType);
        if (accounts.length > 0) {
            // The inner call posts its callback to the main looper, so the outer future completes
            // only once that looper runs it.
            getAuthToken(accounts[0], authTokenType, getAuthTokenOptions, activity, future::take, null);
        } else if (activity == null) {
            // No account and no activity to start from gives an empty result, not an error.
            future.done(new Bundle());
        } else {
            // The account added is rebuilt from the name and type in its result, then asked for
            // its token.
            addAccount(accountType, authTokenType, features, addAccountOptions, activity, added -> {
                try {
                    Bundle result = added.getResult();
                    Account account = new Account(result.getString(AccountManager.KEY_ACCOUNT_NAME),
                            result.getString(AccountManager.KEY_ACCOUNT_TYPE));
                    getAuthToken(account, authTokenType, getAuthTokenOptions, activity, future::take, null);
                } catch (Exception e) {
                    // Any failure, of the add call or of building the account, fails the outer
                    // future.
                    future.fail(e);
                }
            }, null);
        }
        return future;
    }

    /** Binds the service that answers android.accounts.AccountAuthenticator, as the system does. */
    private static IAccountAuthenticator authenticator() {
        Application app = ApplicationProvider.getApplicationContext();
        // The caller here is the system's account service, which holds this permission.
        shadowOf(app).grantPermissions(Manifest.permission.ACCOUNT_MANAGER);
        Intent intent = new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(app.getPackageName());
        // Only the app's own package is searched, and the first matching service is used.
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(intent, PackageManager.GET_META_DATA);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest declares no account authenticator");
        }
        try {
            Class<? extends Service> type = Class.forName(found.get(0).serviceInfo.name).asSubclass(Service.class);
            // A new service instance is built and created on every call.
            Service service = Robolectric.buildService(type, intent).create().get();
            // The binder is local, so asInterface gives the service's stub itself and calls run on
            // this thread.
            return IAccountAuthenticator.Stub.asInterface(service.onBind(intent));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A call's future; the authenticator answers it through {@link #response}. */
    private final class HostFuture implements AccountManagerFuture<Bundle> {
        private final Activity activity;
        private final AccountManagerCallback<Bundle> callback;
        private final Handler handler;
        /**
         * Count of one: done or fail opens it, and later countdowns have no effect.
         */
        private final CountDownLatch finished = new CountDownLatch(1);
        private Account account;
        private String authTokenType;
        private Bundle result;
        private Exception error;

        final IAccountAuthenticatorResponse response = new IAccountAuthenticatorResponse.Stub() {
            @Override
            public void onResult(Bundle bundle) {
                // An intent is started only with an activity to start from; without one the bundle
                // completes the future as it is.
                Intent intent = bundle == null ? null : bundle.getParcelable(AccountManager.KEY_INTENT);
                if (intent != null && activity != null) {
                    activity.startActivity(intent);
                    return;
                }
                String token = bundle == null ? null : bundle.getString(AccountManager.KEY_AUTHTOKEN);
                // Only getAuthToken sets account, so only its tokens are cached, under that call's
                // token type.
                if (token != null && account != null) {
                    setAuthToken(account, authTokenType, token);
                }
                done(bundle);
            }

            @Override
            public void onRequestContinued() {
            }

            @Override
            public void onError(int code, String message) {
                // Cancel and network codes get their own exception types; every other code becomes
                // an AuthenticatorException.
                fail(code == AccountManager.ERROR_CODE_CANCELED ? new OperationCanceledException(message)
                        : code == AccountManager.ERROR_CODE_NETWORK_ERROR ? new IOException(message)
                        : new AuthenticatorException(message));
            }
        };

        HostFuture(Activity activity, AccountManagerCallback<Bundle> callback, Handler handler) {
            this.activity = activity;
            this.callback = callback;
            this.handler = handler;
        }

        void done(Bundle bundle) {
            // A null answer becomes an empty bundle; the account's name and type overwrite any the
            // authenticator gave.
            result = bundle == null ? new Bundle() : bundle;
            if (account != null) {
                result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
                result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            }
            finish();
        }

        void take(AccountManagerFuture<Bundle> other) {
            try {
                done(other.getResult());
            } catch (Exception e) {
                fail(e);
            }
        }

        void fail(Exception e) {
            error = e;
            finish();
        }

        /**
         * The latch opens before the callback is posted, so getResult inside the callback returns
         * without waiting.
         */
        private void finish() {
            finished.countDown();
            if (callback != null) {
                (handler != null ? handler : new Handler(Looper.getMainLooper())).post(() -> callback.run(this));
            }
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            // Calls cannot be cancelled, so isCancelled is always false.
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return finished.getCount() == 0;
        }

        @Override
        public Bundle getResult() throws OperationCanceledException, IOException, AuthenticatorException {
            // Waits at most 30 seconds.
            return getResult(30, TimeUnit.SECONDS);
        }

        @Override
        public Bundle getResult(long timeout, TimeUnit unit)
                throws OperationCanceledException, IOException, AuthenticatorException {
            try {
                if (!finished.await(timeout, unit)) {
                    // A call with no answer in time is reported as cancelled.
                    throw new OperationCanceledException("no answer from the authenticator");
                }
            } catch (InterruptedException e) {
                throw new OperationCanceledException(e);
            }
            // A stored error is rethrown as its own checked type, in the order cancelled, I/O,
            // authenticator.
            if (error instanceof OperationCanceledException) {
                throw (OperationCanceledException) error;
            } else if (error instanceof IOException) {
                throw (IOException) error;
            } else if (error != null) {
                throw (AuthenticatorException) error;
            }
            return result;
        }
    }
}
