/*
 * Integer error codes held as annotation constants, which are kept in class files but not at run
 * time.
 */
package app.status;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Available error codes describing errors. */
@Retention(RetentionPolicy.CLASS)
public @interface ErrorCodeDef {

  int ERROR_ZERO = 0;

  int ERROR_ONE = 1;

  int ERROR_TWO = 2;

  int ERROR_THREE = 3;

  int ERROR_FOUR = 4;

  int ERROR_FIVE = 5;

  int ERROR_SIX = 6;

  /** No longer used. */
  @Deprecated
  int ERROR_TEN = 10;

  /**
   * The defined codes run from zero to six, then ten and eleven.
   */
  int ERROR_ELEVEN = 11;
}
