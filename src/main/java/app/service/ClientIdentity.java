/*
 * Immutable record of a calling client, holding a package name, an optional account name, a uid
 * and an allowed flag, which are read back through package-private getters.
 */
package app.service;

import app.annotations.Nullable;

public final class ClientIdentity {
    private final String packageName;
    /**
     * May be null, and getAccountName returns it unchanged.
     */
    @Nullable
    private final String accountName;
    private final int uid;
    private final boolean allowed;

    public ClientIdentity(String packageName, @Nullable String accountName, boolean flag, int uid, boolean allowed) {
        this.packageName = packageName;
        this.accountName = accountName;
        this.uid = uid;
        this.allowed = allowed;
    }

    final int getUid() {
        return this.uid;
    }

    final String getPackageName() {
        return this.packageName;
    }

    @Nullable
    final String getAccountName() {
        return this.accountName;
    }

    final boolean getAllowed() {
        return this.allowed;
    }
}
