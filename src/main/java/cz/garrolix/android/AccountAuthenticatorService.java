/*
 * Hands out the account authenticator's binder: onBind asks the injected provider for an
 * authenticator and returns that object's binder.
 */
package cz.garrolix.android;

import android.content.Intent;
import android.os.IBinder;

import cz.garrolix.android.auth.StvAccountAuthenticator;

import javax.inject.Inject;
import javax.inject.Provider;

public class AccountAuthenticatorService extends Hilt_AccountAuthenticatorService {

    /**
     * Must be set before onBind runs, or get() fails with a null pointer.
     */
    @Inject
    Provider<StvAccountAuthenticator> stvAccountAuthenticatorProvider;

    @Override
    public IBinder onBind(Intent intent) {
        return stvAccountAuthenticatorProvider.get().getIBinder();
    }
}
