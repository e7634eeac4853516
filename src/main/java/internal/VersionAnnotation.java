package internal;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a member that reports a version. */
@Retention(RetentionPolicy.CLASS)
public @interface VersionAnnotation {
}
