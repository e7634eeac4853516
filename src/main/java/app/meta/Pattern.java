package app.meta;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The regular expression that a string value must match.
 */
@Retention(RetentionPolicy.CLASS)
public @interface Pattern {
    String value();
}
