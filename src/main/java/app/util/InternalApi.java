package app.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a type meant for the app's own code only. */
@Retention(RetentionPolicy.CLASS)
public @interface InternalApi {
}
