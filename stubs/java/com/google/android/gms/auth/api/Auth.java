// Stand-in for Google Sign-In (play-services-auth): com.google.android.gms.auth.api.Auth.
// Nothing answers the sign-in intent, so a result never carries an account: it reads as
// cancelled, or as an internal error when there is no result intent at all.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Status;

public final class Auth {

    public static final GoogleSignInApi GoogleSignInApi = data -> new GoogleSignInResult(
            data == null ? Status.RESULT_INTERNAL_ERROR : new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED));
}
