/*
 * Callback contract for a consent step: one method receives the granted scopes with an optional
 * account accessor, and the other reports the final connection result.
 */
package api.internal;

import app.annotations.InterfaceAnnotation;
import app.annotations.Nullable;
import app.service.AccountAccessor;
import app.common.ConnectionResult;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

@InterfaceAnnotation
public interface ConsentCallbacks {
   void grantScopes(@Nullable AccountAccessor accountAccessor, @Nullable Set<Scope> scopes);

   void onConsentResult(ConnectionResult result);
}
