/*
 * Turns a set of Scope objects into an array of their URI strings, in the set's iteration order.
 */
package app.util;

import app.annotations.api.Keep;
import app.annotations.KeepAnnotation;
import app.service.Preconditions;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

@Keep
public final class ScopeUtils {
    private ScopeUtils() {
    }

    @KeepAnnotation
    @Keep
    public static String[] toScopeStrings(@KeepAnnotation Set<Scope> set) {
        // A null set fails here with this message rather than inside toArray.
        Preconditions.checkNotNull(set, "scopes can't be null.");
        // An array sized to set.size() lets toArray fill it in place; each slot of the result then
        // takes the URI of the scope at the same index.
        Scope[] scopes = set.toArray(new Scope[set.size()]);
        Preconditions.checkNotNull(scopes, "scopes can't be null.");
        String[] scopeUris = new String[scopes.length];
        for (int i = 0; i < scopes.length; i++) {
            scopeUris[i] = scopes[i].getScopeUri();
        }
        return scopeUris;
    }
}
