/*
 * Value object that names a service to bind, either by action plus package or by explicit
 * component, together with bind flags and a lookup flag. Equality and hash cover all five fields,
 * so it works as the map key for shared bindings. getBaseIntent builds the matching intent for the
 * bind.
 */
package app.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;

/** What a client binds: a service action in a package, or a component, with its bind flags. */
final class ConnectionRequest {
    private final String action;
    private final String packageName;
    private final ComponentName componentName;
    private final int flags;
    private final boolean useDynamicLookup;

    /**
     * In component form, action and package stay null, and getBaseIntent and toString check the
     * null action to pick the component branch.
     */
    ConnectionRequest(ComponentName componentName, int flags) {
        this.action = null;
        this.packageName = null;
        this.componentName = Preconditions.checkNotNull(componentName);
        this.flags = flags;
        this.useDynamicLookup = false;
    }

    ConnectionRequest(String action, int flags, boolean useDynamicLookup) {
        // Defaults the package to com.google.android.gms.
        this(action, "com.google.android.gms", flags, useDynamicLookup);
    }

    ConnectionRequest(String action, String packageName, int flags, boolean useDynamicLookup) {
        this.action = Preconditions.checkNotNull(action);
        this.packageName = Preconditions.checkNotNull(packageName);
        this.componentName = null;
        this.flags = flags;
        this.useDynamicLookup = useDynamicLookup;
    }

    Intent getBaseIntent(Context context) {
        // An action request gets an intent for that action limited to the package; a component
        // request gets an intent with only the component set.
        return action == null ? new Intent().setComponent(componentName) : new Intent(action).setPackage(packageName);
    }

    int getFlags() {
        return flags;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ConnectionRequest)) {
            return false;
        }
        ConnectionRequest other = (ConnectionRequest) o;
        // Requests that differ only in flags or in useDynamicLookup are distinct keys, so each
        // gets its own binding.
        return Objects.equals(action, other.action) && Objects.equals(packageName, other.packageName)
                && Objects.equals(componentName, other.componentName) && flags == other.flags
                && useDynamicLookup == other.useDynamicLookup;
    }

    @Override
    public int hashCode() {
        return Objects.hash(action, packageName, componentName, flags, useDynamicLookup);
    }

    @Override
    public String toString() {
        // The action form prints the action alone, and the component form prints the flattened
        // package/class name.
        return action == null ? componentName.flattenToString() : action;
    }
}
