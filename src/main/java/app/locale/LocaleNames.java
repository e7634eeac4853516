/*
 * Chooses a display name for a broadcast service by matching the locales it has names for against
 * the device's configured locale list; it returns null before Android P, when the service lists no
 * named locales, or when no match is found.
 */
package app.locale;

import app.annotations.KeepAnnotation;
import app.annotations.Nullable;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;
import android.telephony.mbms.ServiceInfo;

import java.util.Locale;

/** Picks the service name that best matches the device locales. */
public final class LocaleNames {
  private LocaleNames() {} // Utility class.

  @Nullable
  @SuppressLint("BanTargetApiAnnotation")
  @TargetApi(Build.VERSION_CODES.P)
  public static CharSequence selectNameForLocale(
      @KeepAnnotation Context context, @KeepAnnotation ServiceInfo serviceInfo) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      return null;
    }
    Configuration configuration = context.getResources().getConfiguration();
    LocaleList locales = configuration.getLocales();

    int count = serviceInfo.getNamedContentLocales().size();
    if (count == 0) {
      return null;
    }

    // getFirstMatch takes BCP 47 tag strings, so the service's locales are converted in iteration
    // order into an array sized exactly by count.
    String[] languageTags = new String[count];
    int i = 0;
    for (Locale locale : serviceInfo.getNamedContentLocales()) {
      languageTags[i] = locale.toLanguageTag();
      i += 1;
    }

    Locale firstMatch = locales.getFirstMatch(languageTags);
    return firstMatch != null ? serviceInfo.getNameForLocale(firstMatch) : null;
  }
}
