package app.playcore.internal;

import java.io.File;

public final class SplitNames {
    public static String getSplitConfigName(File file) {
        String strReplace;
        String str;
        if (!file.getName().endsWith(".apk")) {
            throw new IllegalArgumentException("Non-apk found in splits directory.");
        }
        String name = file.getName();
        String str2 = "";
        String strReplaceFirst = name.replaceFirst("(_\\d+)?\\.apk", "");
        if (strReplaceFirst.equals("base-master") || strReplaceFirst.equals("base-main")) {
            return "";
        }
        if (strReplaceFirst.startsWith("base-")) {
            strReplace = strReplaceFirst;
            str = "base-";
            str2 = "config.";
        } else {
            strReplace = strReplaceFirst.replace("-", ".config.").replace(".config.master", "");
            str = ".config.main";
        }
        return strReplace.replace(str, str2);
    }
}
