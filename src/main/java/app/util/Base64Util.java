package app.util;

import app.annotations.ApiAnnotations;
import android.util.Base64;

import app.annotations.KeepAnnotation;

@ApiAnnotations.Keep
public final class Base64Util {

  /**
   * Decode base 64 to byte array using the {@link Base64#DEFAULT} flag.
   */
  @ApiAnnotations.Keep
  @KeepAnnotation
  public static byte[] decodeBase64(@KeepAnnotation String input) {
    return input == null ? null : Base64.decode(input, Base64.DEFAULT);
  }

  /**
   * Encode to a string using the {@link Base64#URL_SAFE} and {@link Base64#NO_WRAP} flags.
   */
  @ApiAnnotations.Keep
  @KeepAnnotation
  public static String encodeUrlSafe(@KeepAnnotation byte[] input) {
    return input == null ? null : Base64.encodeToString(input, Base64.URL_SAFE | Base64.NO_WRAP);
  }

  /**
   * Decode base 64 to byte array using the {@link Base64#URL_SAFE} and {@link Base64#NO_WRAP} flags.
   */
  @ApiAnnotations.Keep
  @KeepAnnotation
  public static byte[] decodeUrlSafe(@KeepAnnotation String input) {
    return input == null ? null : Base64.decode(input, Base64.URL_SAFE | Base64.NO_WRAP);
  }

  /**
   * Decodes base 64 to byte array using the {@link Base64#URL_SAFE}, {@link Base64#NO_WRAP}
   * and {@link Base64#NO_PADDING} flags.
   */
  @ApiAnnotations.Keep
  @KeepAnnotation
  public static byte[] decodeUrlSafeNoPadding(@KeepAnnotation String input) {
    return input == null ? null : Base64.decode(input, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
  }

  /**
   * Encode to a string using the {@link Base64#URL_SAFE}, {@link Base64#NO_WRAP}
   * and {@link Base64#NO_PADDING} flags.
   */
  @ApiAnnotations.Keep
  @KeepAnnotation
  public static String encodeUrlSafeNoPadding(@KeepAnnotation byte[] input) {
    return input == null //
        ? null
        : Base64.encodeToString(input, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
  }

  /**
   * Encode to a string using the {@link Base64#DEFAULT} flag.
   */
  @ApiAnnotations.Keep
  @KeepAnnotation
  public static String encodeBase64(@KeepAnnotation byte[] input) {
    return input == null //
        ? null
        : Base64.encodeToString(input, Base64.DEFAULT);
  }
}
