package app.service;

import android.accounts.Account;
import android.content.Context;
import android.view.View;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import app.results.Api;
import app.api.ApiClient;
import androidx.collection.ArraySet;
import app.sdk.Keep;
import app.signin.SignInMode;
import app.util.ApiHidden;

/**
 * Represent the settings used for client connection to services.
 *
 */
@Keep
@ApiHidden
public final class ClientSettings {
    @Nullable
    private final Account account;
    private final Set<Scope> scopes;
    private final Map<Api<?>, ScopeOptions> scopeOptions;
    @Nullable
    private final View view;
    private final int popupGravity;
    private final String clientPackageName;
    private final String realClientClassName;

    private final SignInMode signInMode;

    private final Set<Scope> allScopes;//包含了scopes+scopeOptions的set

    private Integer sessionId;

    @Keep
    public ClientSettings(
            @RecentlyNonNull Account account,
            @RecentlyNonNull Set<Scope> scopes,
            @RecentlyNonNull Map<Api<?>, ScopeOptions> scopeOptions,
            int popupGravity,
            @Nullable View view,
            @RecentlyNonNull String clientPackageName,
            @RecentlyNonNull String realClientClassName,
            @Nullable SignInMode signInMode) {
        this(
                account,
                scopes,
                scopeOptions,
                popupGravity,
                view,
                clientPackageName,
                realClientClassName,
                signInMode,
                /*requireGoogleAuthService=*/ false);
    }

    public ClientSettings(
            @Nullable Account account,
            @RecentlyNonNull Set<Scope> scopes,
            @RecentlyNonNull Map<Api<?>, ScopeOptions> scopeOptions,
            int popupGravity,
            @Nullable View view,
            @RecentlyNonNull String clientPackageName,
            @RecentlyNonNull String realClientClassName,
            @Nullable SignInMode signInMode,
            boolean requireGoogleAuthService) {
        this.account = account;
        this.scopes =
                (scopes == null ? Collections.<Scope>emptySet() : Collections.unmodifiableSet(scopes));
        if (scopeOptions == null) {
            scopeOptions = Collections.emptyMap();
        }

        this.scopeOptions = scopeOptions;
        this.view = view;
        this.popupGravity = popupGravity;
        this.clientPackageName = clientPackageName;
        this.realClientClassName = realClientClassName;
        this.signInMode = signInMode == null ? SignInMode.DEFAULT : signInMode;

        Set<Scope> allScopes = new HashSet<>(this.scopes);

        /*取出scopeOptions的set集合*/
        for (ScopeOptions options : scopeOptions.values()) {
            allScopes.addAll(options.scopes);
        }
        this.allScopes = Collections.unmodifiableSet(allScopes);
    }

    /**
     * Creates a default ClientSettings for the given context.
     */
    @Keep
    @RecentlyNonNull
    public static ClientSettings createDefault(@RecentlyNonNull Context context) {
        return new ApiClient.ClientBuilder(context).buildClientSettings();
    }

    /**
     * Gets the sign-in mode.
     */
    @RecentlyNonNull
    public final SignInMode getSignInMode() {
        return signInMode;
    }

    /**
     * Sets the session id for a client.
     */
    public final void setSessionId(@RecentlyNonNull Integer sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Set of required scopes for the user who is signing in.
     */
    @Keep
    @RecentlyNonNull
    public Set<Scope> getScopes() {
        return scopes;
    }

    /**
     * Set of all required scopes for the user who is signing in.
     */
    @Keep
    @RecentlyNonNull
    public Set<Scope> getAllScopes() {
        return allScopes;
    }

    /**
     * Gets the optional view.
     */
    @Keep
    @RecentlyNullable
    public View getView() {
        return view;
    }

    /**
     * Gets the account for the user who is signing in.
     */
    @Keep
    @RecentlyNullable
    public Account getAccount() {
        return account;
    }

    @RecentlyNullable
    public final String getRealClientClassName() {
        return realClientClassName;
    }

    /**
     * Gets the account name of the user who is signing in, or null if no account is set.
     */
    @Deprecated
    @Keep
    @RecentlyNullable
    public String getAccountName() {
        return account != null ? account.name : null;
    }

    @RecentlyNullable
    public final Integer getSessionId() {
        return sessionId;
    }

    /**
     * Gets the ScopeOptions map keyed by API.
     *
     */
    @RecentlyNonNull
    public final Map<Api<?>, ScopeOptions> getScopeOptions() {
        return scopeOptions;
    }

    /**
     * Gets all the required scopes and any additional requested scopes for the specified API.
     *
     * @param api The API for getting scopes.
     */
    @Keep
    @RecentlyNonNull
    public  Set<Scope> getScopesForApi(@RecentlyNonNull Api<?> api) {
        ScopeOptions scopeOptions = this.scopeOptions.get(api);
        if (scopeOptions == null || scopeOptions.scopes.isEmpty()) {
            return scopes;
        } else {
            Set<Scope> scopes = new HashSet<>(this.scopes);
            scopes.addAll(scopeOptions.scopes);
            return scopes;
        }
    }

    /**
     * Gets the client package name associated with this connection.
     */
    @Keep
    @RecentlyNonNull
    public String getClientPackageName() {
        return clientPackageName;
    }

    /**
     * Gets the popup gravity.
     */
    @Keep
    public int getPopupGravity() {
        return popupGravity;
    }

    @Keep
    @RecentlyNonNull
    public Account getDefaultAccount() {
        return account != null ? account : new Account("<<default account>>", "com.google");
    }

    @Keep
    public static final class Builder {
        @Nullable
        private Account account;
        private ArraySet<Scope> scopes;
        private String clientPackageName;
        private String realClientClassName;
        private SignInMode signInMode = SignInMode.DEFAULT;



        /**
         * Constructs a {@link ClientSettings} with this builder.
         */
        @Keep
        @RecentlyNonNull
        public ClientSettings build() {
            return new ClientSettings(
                    account,
                    scopes,
                    null,
                    0, null,/*view*/
                    clientPackageName,
                    realClientClassName,
                    signInMode,
                    false);

        }

        @RecentlyNonNull
        public final Builder setRealClientClassName(@RecentlyNonNull String realClientClassName) {
            this.realClientClassName = realClientClassName;
            return this;
        }

        /**
         * Sets a {@link String} representing the package name of the client application owning the
         * connection.
         */
        @Keep
        @RecentlyNonNull
        public Builder setClientPackageName(@RecentlyNonNull String clientPackageName) {
            this.clientPackageName = clientPackageName;
            return this;
        }


        /**
         * Sets the account of the user who is signing in.
         */
        @RecentlyNonNull
        public final Builder setAccount(@Nullable Account account) {
            this.account = account;
            return this;
        }

        /**
         * Adds a {@link Collection} of required scopes for the user who is signing in.
         */
        @RecentlyNonNull
        public final Builder addScopes(@RecentlyNonNull Collection<Scope> scopes) {
            if (this.scopes == null) {
                this.scopes = new ArraySet<>();
            }
            this.scopes.addAll(scopes);
            return this;
        }
    }
}
