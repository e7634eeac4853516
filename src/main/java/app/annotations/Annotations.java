/*
 * Groups four marker annotations, all kept in the class file but not at run time, as nested types
 * of a holder class that cannot be instantiated.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Markers for kept and nullable members.
 */
public final class Annotations {
    private Annotations() {}

    @Retention(RetentionPolicy.CLASS)
    public @interface KeepAnnotation {
    }

    @Retention(RetentionPolicy.CLASS)
    public @interface Nullable {
    }

    @Retention(RetentionPolicy.CLASS)
    public @interface Internal {
    }

    @Retention(RetentionPolicy.CLASS)
    public @interface KeepConstructor {
    }
}
