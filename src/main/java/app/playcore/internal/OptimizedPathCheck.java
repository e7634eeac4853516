/*
 * Reports a dex file as valid only if its optimized output already exists. It gets the path by
 * reflectively calling the static optimizedPathFor on the path list's class.
 */
package app.playcore.internal;

import java.io.File;

final class OptimizedPathCheck implements ValidationCheck {
    @Override // app.playcore.internal.ValidationCheck
    public final boolean isValid(Object pathList, File dexFile, File optimizedDirectory) {
        return new File((String) ReflectionUtil.invokeStatic(pathList.getClass(), "optimizedPathFor", String.class, File.class, dexFile, File.class, optimizedDirectory)).exists();
    }
}
