/*
 * Writes formatted messages to the Android log under one tag, prefixing each with the bracketed
 * sub-tags given at construction. The lowest loggable level is worked out once in the constructor;
 * only debug and the verbose methods consult it, while info, warn, error and wtf always call Log.
 * Messages go through format, which applies String.format only when arguments are passed.
 */
package app.log;

import app.annotations.KeepAnnotation;
import app.sdk.Keep;

import android.util.Log;

import app.service.TaggedLogger;

import java.util.Locale;

@Keep
public class TagLogger {
    private final String prefix;
    private final TaggedLogger tagInfo;
    private final String tag;
    /**
     * Lowest level enabled for tag when the logger was built; later changes to the log settings
     * are not picked up.
     */
    private final int minLevel;

    @Keep
    public TagLogger(@KeepAnnotation String tag, @KeepAnnotation String... subTags) {
        if (subTags.length == 0) {
            prefix = "";
        } else {
            final StringBuilder buffer = new StringBuilder().append('[');
            for (final String str : subTags) {
                // The buffer holds only '[' until a non-empty sub-tag is added, so commas fall
                // only between entries: "a","b" gives "[a,b] ", while "","b" gives "[b] ".
                if (buffer.length() > 1) {
                    buffer.append(",");
                }
                buffer.append(str);
            }
            prefix = buffer.append("] ").toString();
        }
        this.tag = tag;
        this.tagInfo = new TaggedLogger(tag);

        int lv = Log.VERBOSE;
        // Tries levels from VERBOSE up to ASSERT and stops at the first enabled one; if none is
        // enabled, lv ends one above ASSERT and isLoggable returns false for every level.
        while (lv <= Log.ASSERT && !Log.isLoggable(this.tag, lv)) {
            lv++;
        }
        minLevel = lv;
    }

    @Keep
    public void debug(@KeepAnnotation String str, @KeepAnnotation Object... objects) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(tag, format(str, objects));
        }
    }

    @Keep
    public void verbose(@KeepAnnotation String str, @KeepAnnotation Object... objects) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(tag, format(str, objects));
        }
    }

    @Keep
    @KeepAnnotation
    public String getTag() {
        return this.tag;
    }

    @Keep
    public void warn(@KeepAnnotation String str, @KeepAnnotation Object... objects) {
        Log.w(tag, format(str, objects));
    }

    @Keep
    public void errorWithThrowable(@KeepAnnotation String str, @KeepAnnotation Throwable th, @KeepAnnotation Object... objects) {
        Log.e(tag, format(str, objects), th);
    }

    @Keep
    public void wtf(@KeepAnnotation Throwable th) {
        Log.wtf(tag, th);
    }

    @Keep
    public void error(@KeepAnnotation String str, @KeepAnnotation Object... objects) {
        Log.e(tag, format(str, objects));
    }

    @Keep
    public void wtfWithThrowable(@KeepAnnotation String str, @KeepAnnotation Throwable th, @KeepAnnotation Object... objects) {
        Log.wtf(tag, format(str, objects), th);
    }

    @Keep
    public void info(@KeepAnnotation String str, @KeepAnnotation Object... objects) {
        Log.i(tag, format(str, objects));
    }

    @Keep
    public void verboseWithThrowable(@KeepAnnotation String str, @KeepAnnotation Throwable th, @KeepAnnotation Object... objects) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(tag, format(str, objects), th);
        }
    }

    @Keep
    public boolean isLoggable(int level) {
        return minLevel <= level;
    }

    @Keep
    @KeepAnnotation
    protected String format(@KeepAnnotation String str, @KeepAnnotation Object... objects) {
        String message;
        // Without arguments the text is used as is, so a literal '%' in it is not read as a format
        // specifier; with arguments, Locale.US keeps number formatting the same on every device.
        if (objects == null || objects.length <= 0) {
            message = str;
        } else {
            message = String.format(Locale.US, str, objects);
        }
        return prefix.concat(message);
    }

}
