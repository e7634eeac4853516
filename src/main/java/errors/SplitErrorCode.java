package errors;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks an int that holds a split install error code. */
@Retention(RetentionPolicy.CLASS)
public @interface SplitErrorCode {
}
