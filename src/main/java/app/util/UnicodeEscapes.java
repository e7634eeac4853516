package app.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class UnicodeEscapes {

  private static final Pattern unicodePattern = Pattern.compile("\\\\u[0-9a-fA-F]{4}");

  public static String unescapeUnicode(String str) {
    if (!TextUtils.isEmpty(str)) {
      Matcher matcher = unicodePattern.matcher(str);

      int offset = 0;
      StringBuilder builder = null;
      while (matcher.find()) {
        if (builder == null) {
          builder = new StringBuilder();
        }

        // Count the backslashes ending at the match to see whether the
        // match's own backslash is itself escaped.
        int start = matcher.start();
        int current = start;
        while (current >= 0 && str.charAt(current) == '\\') {
          current--;
        }
        int foundBackslashes = start - current;

        if (foundBackslashes % 2 == 0) {
          // An even number of backslashes means the backslash of the match is
          // escaped, so this is not a unicode escape sequence.
          continue;
        }

        String match = matcher.group();
        String digits = match.substring(2);
        int unicode = Integer.parseInt(digits, 16);

        builder.append(str, offset, matcher.start());

        // If the character parsed from unicode is a backslash, append
        // an additional backslash to ensure an unescaped character
        if (unicode == '\\') {
          builder.append("\\\\");
        } else {
          builder.append(Character.toChars(unicode));
        }

        offset = matcher.end();
      }

      if (builder == null) {
        return str;
      }

      if (offset < matcher.regionEnd()) {
        builder.append(str, offset, matcher.regionEnd());
      }

      str = builder.toString();
    }

    return str;
  }
}
