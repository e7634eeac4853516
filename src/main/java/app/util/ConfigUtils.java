package app.util;

/** {@link app.util.SdkVersions} and {@link app.util.ApiHidden} under the names the clients use. */
public final class ConfigUtils {

    private ConfigUtils() {
    }

    /** Marks a member hidden from the public API. */
    public @interface ApiHidden {
    }

    public static final class SdkVersions {

        private SdkVersions() {
        }

        public static boolean isAtLeastApi31() {
            return app.util.SdkVersions.isAtLeastApi31();
        }
    }
}
