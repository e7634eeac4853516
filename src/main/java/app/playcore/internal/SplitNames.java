/*
 * Turns the file name of an APK in the splits directory into a config split name. It throws for
 * any non-APK name and returns an empty string for the base master or main split.
 */
package app.playcore.internal;

import java.io.File;

public final class SplitNames {
    public static String getSplitConfigName(File file) {
        String configName;
        String prefix;
        if (!file.getName().endsWith(".apk")) {
            throw new IllegalArgumentException("Non-apk found in splits directory.");
        }
        String name = file.getName();
        String replacement = "";
        // This strips an optional underscore-and-digits suffix along with the extension, so
        // base-master_2.apk becomes base-master.
        String splitName = name.replaceFirst("(_\\d+)?\\.apk", "");
        if (splitName.equals("base-master") || splitName.equals("base-main")) {
            return "";
        }
        // A base split swaps its prefix, so base-xxhdpi becomes config.xxhdpi.
        if (splitName.startsWith("base-")) {
            configName = splitName;
            prefix = "base-";
            replacement = "config.";
        } else {
            // Every dash becomes .config., so feature-de becomes feature.config.de. A master or
            // main split reduces to the bare name: feature-master and feature-main both become
            // feature.
            configName = splitName.replace("-", ".config.").replace(".config.master", "");
            prefix = ".config.main";
        }
        return configName.replace(prefix, replacement);
    }
}
