package app.status;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Available status codes. */
@Retention(RetentionPolicy.CLASS)
public @interface SessionStatusDef {

  int CODE_ZERO = 0;

  int CODE_MINUS_2 = -2;

  int CODE_MINUS_3 = -3;

  int CODE_MINUS_4 = -4;

  int CODE_MINUS_5 = -5;

  int CODE_MINUS_6 = -6;

  int CODE_MINUS_7 = -7;

  int CODE_MINUS_9 = -9;

  int CODE_MINUS_10 = -10;

  int CODE_MINUS_100 = -100;

  @Deprecated int CODE_ONE = 1;
}
