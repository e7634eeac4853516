/*
 * Two result codes, zero and one, held as annotation constants kept in class files.
 */
package app.status;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Available result codes. */
@Retention(RetentionPolicy.CLASS)
public @interface ResultCodeDef {

  int RESULT_ZERO = 0;

  int RESULT_ONE = 1;
}
