// Stand-in for Google sign-in (not served). No Google service answers here, so it never signs
// anybody in by itself: a result intent gives the account only when one was put in it under
// EXTRA_ACCOUNT_ID (with the other EXTRA_ fields), otherwise the task fails with ApiException.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    public static final String EXTRA_ACCOUNT_ID = "accountId";
    public static final String EXTRA_AUTH_CODE = "serverAuthCode";
    public static final String EXTRA_NAME = "displayName";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_PHOTO_URL = "photoUrl";
    /** Status code of a failed sign-in. */
    public static final int SIGN_IN_FAILED = 12500;

    static GoogleSignInAccount signedInAccount;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return signedInAccount;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_ACCOUNT_ID) == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_FAILED, "Google sign-in is not available")));
        }
        String photo = data.getStringExtra(EXTRA_PHOTO_URL);
        signedInAccount = new GoogleSignInAccount(
                data.getStringExtra(EXTRA_ACCOUNT_ID),
                data.getStringExtra(EXTRA_AUTH_CODE),
                data.getStringExtra(EXTRA_NAME),
                data.getStringExtra(EXTRA_EMAIL),
                photo == null ? null : Uri.parse(photo));
        return Tasks.forResult(signedInAccount);
    }
}
