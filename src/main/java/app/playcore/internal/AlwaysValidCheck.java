/*
 * Validation check that accepts every path list, dex file and optimized directory by returning
 * true.
 */
package app.playcore.internal;

import java.io.File;

final class AlwaysValidCheck implements ValidationCheck {
    @Override // app.playcore.internal.ValidationCheck
    public final boolean isValid(Object pathList, File dexFile, File optimizedDirectory) {
        return true;
    }
}
