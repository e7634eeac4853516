package app.results;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import api.internal.ConnectionCallbacks;
import api.internal.ListenerRegistrar;

import app.annotations.KeepAnnotation;
import app.annotations.Nullable;
import app.common.FeatureVersion;
import app.sdk.Keep;
import app.service.AccountAccessor;
import app.service.ServiceClient;
import app.service.ClientSettings;
import app.service.Preconditions;
import app.util.ApiHidden;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Describes an API by its name, its client builder and its client key.
 */
public final class Api<O extends Api.ApiOptions> {

    /**
     * A client for this API.
     */
    @Keep
    public interface Client extends Options {

        /**
         * Returns the minimum APK version required to connect to this client.
         *
         * @return The minimum APK version
         */
        @Keep
        int getMinApkVersion();

        /**
         * Returns the features required by this client.
         */
        @Keep
        @RecentlyNonNull FeatureVersion[] getRequiredFeatures();

        /**
         * Returns the features that are currently available.
         */
        @Keep
        @RecentlyNonNull FeatureVersion[] getAvailableFeatures();

        /** Returns an intent to sign-in to this API. */
        @Keep
        @RecentlyNonNull Intent getSignInIntent();

        /**
         * Returns true if this Api provides an intent to sign-in.
         */
        @Keep
        boolean providesSignIn();


        /**
         * Returns true if this API requires Google Play services in order to operate.
         */
        @Keep
        boolean requiresGooglePlayServices();


        @Keep
        boolean isAvailable();
        @Keep
        boolean isConnecting();
        @Keep
        void setConnectionListener(@RecentlyNonNull ServiceClient.ConnectionListener listener);
        @Keep
        @RecentlyNullable String getEndpointPackageName();

        @Keep
        void disconnect();

        @Keep
        boolean requiresAccount();

        @Keep
        void connect(@RecentlyNonNull ServiceClient.SignInCallback listener);
        @Keep
        void getRemoteService(@Nullable AccountAccessor accountAccessor, @Nullable Set<Scope> scopes);
        @Keep
        void dump(@RecentlyNonNull String prefix, @Nullable FileDescriptor fd,
                                           @RecentlyNonNull PrintWriter writer, @Nullable String[] args);

        /**
         * Gets the {@link IBinder} of the service broker.
         *
         * @return The binder if it is available, otherwise {@code null}.
         */
        @Keep
        @RecentlyNullable IBinder getServiceBrokerBinder();
        @Keep
        @RecentlyNonNull String getTargetPackageName();
        @Keep
        void notifyError(@RecentlyNonNull String message);
        @Keep
        @KeepAnnotation
        Set<Scope> getScopes();
        @Keep
        boolean isSignInRequired();
    }

    /**
     * A class used for typing returned by Google Api.
     */
    @Keep
    public static class ClientKeyBase<C extends Options> {
    }
    @Keep
    @ApiHidden
    public static final class ClientKey<C extends Client> extends ClientKeyBase<C> {
    }
    /**
     * Marker interface that every {@link Client} extends.
     */
    @Keep
    public interface Options {}

    /**
     * Base interface for the options an {@code Api} is created with.
     */
    public interface ApiOptions {

        @RecentlyNonNull
        public static final ApiOptions.NoOptions NO_OPTIONS = new ApiOptions.NoOptions(null);

        public interface ApiOptionsMarker extends ApiOptions {}

        public interface HasAccountOptions extends ApiOptions.RequiredOptions, ApiOptions.ApiOptionsMarker {
            @RecentlyNonNull
            Account getAccount();
        }

        public interface HasClientOptions extends ApiOptions.RequiredOptions, ApiOptions.ApiOptionsMarker {}

        public interface AccountOptions extends ApiOptions.RequiredOptions {
            @RecentlyNullable
            GoogleSignInAccount getGoogleSignInAccount();
        }

        public interface RequiredOptions extends ApiOptions {}

        public static final class NoOptions implements ApiOptions.ApiOptionsMarker {

            private NoOptions() {
            }
            NoOptions(ConstructorToken token) {
                this();
            }
        }
    }

    /**
     * Builds the clients of an {@code Api}.
     *
     * @param <O> The type of the API options.
     */
    @Keep
    @ApiHidden
    public abstract static class ClientBuilder<T extends Client, O> extends BaseClientBuilder<T, O> {

        @Deprecated
        @Keep
        public @RecentlyNonNull T buildClientLegacy(
                @RecentlyNonNull Context context,
                @RecentlyNonNull Looper looper,
                @RecentlyNonNull ClientSettings clientSettings,
                @RecentlyNonNull O apiOptions,
                @RecentlyNonNull PendingResultClient.ConnectedListener connectedListener,
                @RecentlyNonNull PendingResultClient.FailureListener connectionFailedListener) {
            return buildClient(context, looper, clientSettings, apiOptions, connectedListener, connectionFailedListener);
        }

        /**
         * Constructs a client object. Subclasses must override this method.
         *
         * @param context the application's Context object
         * @param looper a Looper for the client
         * @param clientSettings the settings of the client
         * @param connectedListener the connection listener
         * @param connectionFailedListener the connection failure listener
         */
        @Keep
        public @RecentlyNonNull T buildClient(
                @RecentlyNonNull Context context,
                @RecentlyNonNull Looper looper,
                @RecentlyNonNull ClientSettings clientSettings,
                @RecentlyNonNull O apiOptions,
                @RecentlyNonNull ConnectionCallbacks connectedListener,
                @RecentlyNonNull ListenerRegistrar connectionFailedListener) {
            throw new UnsupportedOperationException("buildClient must be implemented");
        }
    }

    /**
     * Base class of {@link ClientBuilder}, holding its priority and default scopes.
     */
    @Keep
    @ApiHidden
    public static abstract class BaseClientBuilder<T extends Options, O> {

        @Keep
        public static final int PRIORITY_FIRST = 1;
        @Keep
        public static final int PRIORITY_SECOND = 2;
        @Keep
        public static final int PRIORITY_DEFAULT = 2147483647;

        /** Returns the scopes for the given options; none by default. */
        @Keep
        @RecentlyNonNull
        public List<Scope> getDefaultScopes(@Nullable O options) {
            return Collections.emptyList();
        }

        /** Returns the priority of this builder. */
        @Keep
        public int getPriority() {
            return Integer.MAX_VALUE;
        }
    }

    private final String name;
    private final ClientBuilder<?, O> clientBuilder;
    private final ClientKey<?> clientKey;

    /**
     * Constructs a new API.
     *
     * @param name the name of the API
     * @param clientBuilder the ClientBuilder for this API
     * @param clientKey the ClientKey for this API
     */
    @Keep
    public <C extends Client> Api(@RecentlyNonNull String name,
                                 @RecentlyNonNull ClientBuilder<C, O> clientBuilder,
                                 @RecentlyNonNull ClientKey<C> clientKey) {
        Preconditions.checkNotNull(clientBuilder, "Cannot construct an Api with a null ClientBuilder");
        Preconditions.checkNotNull(clientKey, "Cannot construct an Api with a null ClientKey");
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    @RecentlyNonNull
    public final String getName() {
        return name;
    }

    /** Gets the ClientBuilder for this API as its base type. */
    @RecentlyNonNull
    public final BaseClientBuilder<?, O> getBaseClientBuilder() {
        return clientBuilder;
    }

    /** Gets the ClientBuilder for this API. */
    @RecentlyNonNull
    public final ClientBuilder<?, O> getClientBuilder() {
        return clientBuilder;
    }

    /** Gets the ClientKey for this API. */
    @RecentlyNonNull
    public final ClientKeyBase<?> getClientKey() {
        return clientKey;
    }
}
