package app.service;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.annotations.Nullable;

/** A request to resolve a client's account: the account, the client's session and the signed-in account, if any. */
public final class AccountRequest {
    final int versionCode;
    final Account account;
    final int sessionId;
    @Nullable
    final GoogleSignInAccount signInAccount;

    AccountRequest(int versionCode, Account account, int sessionId, @Nullable GoogleSignInAccount signInAccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }
}
