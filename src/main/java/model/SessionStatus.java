package model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks an int that holds a split install session status. */
@Retention(RetentionPolicy.CLASS)
public @interface SessionStatus {
}
