/*
 * Four state flag values, zero through three, held as annotation constants kept in class files.
 */
package app.status;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Available session states. */
@Retention(RetentionPolicy.CLASS)
public @interface StateFlag {

  int FLAG_ZERO = 0;

  int FLAG_ONE = 1;

  int FLAG_TWO = 2;

  int FLAG_THREE = 3;
}
