package app.util;

import app.annotations.ApiAnnotations;
import app.annotations.Nullable;

import android.text.TextUtils;

import java.util.regex.Pattern;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

@ApiAnnotations.Keep
@ApiHidden
public class Strings {

  // Matches "${...}" placeholders.
  private static final Pattern PLACEHOLDER_PATTERN = Pattern.compile("\\$\\{(.*?)\\}");

  private Strings() {
  }

  @Nullable
  @ApiAnnotations.Keep
  public static String nullIfEmpty(@Nullable String str) {
    return TextUtils.isEmpty(str) ? null : str;
  }

  /**
   * Check that a String is not null, not empty and not just whitespace.
   *
   * If all of the above, return false else return true.
   *
   * @param string The input string to test.
   * @return {@literal true} If the input string is null, empty, or contains
   *         all whitespace.
   */
  @ApiAnnotations.Keep
  @EnsuresNonNullIf(expression = "#1", result = false)
  public static boolean isBlank(@Nullable String string) {
    return string == null || string.trim().isEmpty();
  }
}
