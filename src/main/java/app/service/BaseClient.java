/*
 * Base for service clients that carry a ClientSettings object. Each constructor passes the
 * context, a handler or looper, the shared ServiceConnector and PlayServicesAvailability instances
 * and the client version up to ServiceClient. It then copies the account and a checked scope set
 * from the settings. Scope checking calls the overridable expandScopes hook and keeps its result
 * only if it adds nothing new. Subclasses read the settings and scopes through final getters,
 * while getScopes exposes the scopes only to clients that provide sign-in.
 */
package app.service;

import android.accounts.Account;
import android.content.Context;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.api.Scope;

import api.internal.ConnectionCallbacks;
import api.internal.LifecycleHost;
import api.internal.ListenerRegistrar;
import app.annotations.Annotations;
import app.annotations.ApiAnnotations;
import app.common.ConnectionResult;
import app.common.FeatureVersion;
import app.common.PlayServicesAvailability;
import app.results.Api;
import app.util.ConfigUtils;

import java.util.Collections;
import java.util.Set;

@ApiAnnotations.Keep
public abstract class BaseClient<T extends IInterface> extends ServiceClient<T> implements Api.Client, AvailabilityCheck {

    /**
     * Kept as passed in; the account and scopes below are read from it once at construction and
     * never refreshed.
     */
    private final ClientSettings clientSettings;
    @Annotations.Nullable
    private final Account account;
    private final Set<Scope> scopes;

    @ApiAnnotations.Keep
    @ConfigUtils.ApiHidden
    protected BaseClient(@RecentlyNonNull Context context, @RecentlyNonNull Handler handler, int clientVersion, @RecentlyNonNull ClientSettings clientSettings) {
        // This path gives the superclass no connection callbacks, no failure listener and no real
        // client class name.
        super(context, handler, ServiceConnector.getInstance(context), PlayServicesAvailability.getInstance(), clientVersion, null, null);
        // Fails fast on null settings before they are dereferenced for the account and scopes.
        this.clientSettings = Preconditions.checkNotNull(clientSettings);
        this.account = clientSettings.getAccount();
        this.scopes = this.checkScopes(clientSettings.getAllScopes());
    }


    @ApiAnnotations.Keep
    protected BaseClient(@RecentlyNonNull Context context, @RecentlyNonNull Looper looper, int clientVersion, @RecentlyNonNull ClientSettings clientSettings) {
        this(context, looper, ServiceConnector.getInstance(context), PlayServicesAvailability.getInstance(), clientVersion, clientSettings, null, null);
    }

    @ApiAnnotations.Keep
    protected BaseClient(@RecentlyNonNull Context context, @RecentlyNonNull Looper looper, int clientVersion, @RecentlyNonNull ClientSettings clientSettings, @RecentlyNonNull ConnectionCallbacks connectionCallbacks, @RecentlyNonNull ListenerRegistrar listenerRegistrar) {
        // Unlike the full constructor, this one rejects null callbacks and a null registrar up
        // front; both are then wrapped in adapters.
        this(context, looper, ServiceConnector.getInstance(context), PlayServicesAvailability.getInstance(), clientVersion, clientSettings, Preconditions.checkNotNull(connectionCallbacks), Preconditions.checkNotNull(listenerRegistrar));
    }


    @ApiAnnotations.Keep
    @Deprecated
    protected BaseClient(@RecentlyNonNull Context context, @RecentlyNonNull Looper looper, int clientVersion, @RecentlyNonNull ClientSettings clientSettings, @RecentlyNonNull app.results.PendingResultClient.ConnectedListener callbacks, @RecentlyNonNull app.results.PendingResultClient.FailureListener listener) {
        // Both listener arguments must also implement ConnectionCallbacks and ListenerRegistrar,
        // or these casts throw ClassCastException.
        this(context, looper, clientVersion, clientSettings, (ConnectionCallbacks) callbacks, (ListenerRegistrar) listener);
    }


    @ConfigUtils.ApiHidden
    protected BaseClient(@RecentlyNonNull Context context, @RecentlyNonNull Looper looper, @RecentlyNonNull ServiceConnector serviceConnector, @RecentlyNonNull PlayServicesAvailability versions, int clientVersion, @RecentlyNonNull ClientSettings clientSettings, @Annotations.Nullable ConnectionCallbacks connectionCallbacks, @Annotations.Nullable ListenerRegistrar listenerRegistrar) {
        // Null callbacks stay null; non-null ones are wrapped so the superclass receives its own
        // callback types.
        super(context, looper, serviceConnector, versions, clientVersion, connectionCallbacks == null ? null : new ConnectionCallbacksAdapter(connectionCallbacks), listenerRegistrar == null ? null : new CallbackForwarder(listenerRegistrar), clientSettings.getRealClientClassName());
        this.clientSettings = clientSettings;
        this.account = clientSettings.getAccount();
        this.scopes = this.checkScopes(clientSettings.getAllScopes());
    }

    /**
     * Runs during construction, so a subclass expandScopes override executes before the subclass's
     * own fields are initialised. The hook may return the same set or a subset; returning {a, b}
     * for input {a} throws because b was not in the input.
     */
    private final Set<Scope> checkScopes(@Annotations.KeepAnnotation Set<Scope> scopes) {
        Set<Scope> expanded = this.expandScopes(scopes);
        for (Scope scope : expanded) {
            if (!scopes.contains(scope)) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        return expanded;
    }

    /**
     * Identity by default; an override may only narrow the set, since checkScopes rejects any
     * added scope.
     */
    @ApiAnnotations.Keep
    @Annotations.KeepAnnotation
    protected Set<Scope> expandScopes(@RecentlyNonNull Set<Scope> scopes) {
        return scopes;
    }

    @Override
    @ApiAnnotations.Keep
    @RecentlyNonNull
    protected final Set<Scope> getClientScopes() {
        return this.scopes;
    }



    @ApiAnnotations.Keep
    @RecentlyNonNull
    protected final ClientSettings getClientSettings() {
        return this.clientSettings;
    }

    @RecentlyNullable
    public final Account getAccount() {
        return this.account;
    }


    @Override
    @ApiAnnotations.Keep
    @Annotations.KeepAnnotation
    public Set<Scope> getScopes() {
        // Clients without sign-in report an empty set even though getClientScopes still returns
        // the checked scopes.
        return this.providesSignIn() ? this.scopes : Collections.emptySet();
    }

    @Override
    @ApiAnnotations.Keep
    @RecentlyNonNull
    public FeatureVersion[] getAvailableFeatures() {
        // A new zero-length array on each call, meaning no features unless a subclass overrides
        // this.
        return new FeatureVersion[0];
    }

}
