/*
 * Holds one nested marker annotation, kept in the class file, in a holder class that cannot be
 * instantiated.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Markers for the kept API.
 */
public final class ApiAnnotations {
    private ApiAnnotations() {}

    @Retention(RetentionPolicy.CLASS)
    public @interface Keep {
    }
}
