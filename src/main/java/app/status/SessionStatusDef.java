/*
 * Session status codes where zero means no error and every failure is negative; the only positive
 * code is deprecated.
 */
package app.status;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Available status codes. */
@Retention(RetentionPolicy.CLASS)
public @interface SessionStatusDef {

  int NO_ERROR = 0;

  int ERROR_UNKNOWN = -2;

  int ERROR_API_NOT_AVAILABLE = -3;

  int ERROR_INVALID_REQUEST = -4;

  int ERROR_INSTALL_UNAVAILABLE = -5;

  int ERROR_INSTALL_NOT_ALLOWED = -6;

  int ERROR_DOWNLOAD_NOT_PRESENT = -7;

  /**
   * The codes jump from minus seven to minus nine; minus eight is not defined here.
   */
  int ERROR_PLAY_STORE_NOT_FOUND = -9;

  int ERROR_APP_NOT_OWNED = -10;

  int ERROR_INTERNAL_ERROR = -100;

  @Deprecated int CODE_ONE = 1;
}
