// Stand-in: androidx.annotation.RecentlyNonNull exists only in the Android SDK's compile stubs, not in a served package.
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
