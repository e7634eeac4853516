package app.service;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The extra scopes one API of a client asks for. */
public final class ScopeOptions {
    public final Set<Scope> scopes;

    public ScopeOptions(Set<Scope> scopes) {
        this.scopes = Collections.unmodifiableSet(new HashSet<>(scopes));
    }
}
