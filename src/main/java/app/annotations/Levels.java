package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Level values, with the level that applies otherwise.
 */
@Retention(RetentionPolicy.CLASS)
public @interface Levels {
    int THREE = 3;
    int FOUR = 4;
    int FIVE = 5;
    int TWO = 2;

    int otherwise() default 2;
}
