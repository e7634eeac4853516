// Stand-in: Google's internal error-prone marker restricting who may subclass a type (not served in error_prone_annotations).
package com.google.errorprone.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RestrictedInheritance {
    String explanation();

    String link();

    String allowedOnPath();
}
