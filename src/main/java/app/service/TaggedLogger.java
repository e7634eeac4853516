/*
 * Wraps android.util.Log with a fixed tag and an optional prefix added to the front of each
 * message. Every logging method first asks isLoggable, which checks the tag given to the
 * constructor, and only then writes using the tag passed to that call, so the gate tag and the
 * output tag can differ. Plain-message methods add the prefix through withPrefix, while
 * errorFormat and warnFormat first run String.format and then add the prefix. logNoOp and
 * logThrowableNoOp write nothing, and isDisabled always returns false.
 */
package app.service;

import android.util.Log;

import app.annotations.Annotations;
import app.annotations.ApiAnnotations;

import com.google.errorprone.annotations.FormatMethod;
import com.google.errorprone.annotations.FormatString;

@ApiAnnotations.Keep
public final class TaggedLogger {
    /**
     * Tag used only for the isLoggable check, never as the output tag of the log calls.
     */
    private final String tag;
    /**
     * Null when no prefix is wanted; the constructor turns an empty string into null, so the
     * helpers only need to test for null.
     */
    @Annotations.Nullable
    private final String prefix;

    @ApiAnnotations.Keep
    public TaggedLogger(@Annotations.KeepAnnotation String tag) {
        this(tag, null);
    }

    @ApiAnnotations.Keep
    public TaggedLogger(@Annotations.KeepAnnotation String tag, @Annotations.Nullable String prefix) {
        // A null tag fails the first check and a tag over 23 characters fails the second, whose
        // message is filled with the tag and the limit; a 30-character tag, for example, is
        // rejected.
        Preconditions.checkNotNull(tag, "log tag cannot be null");
        Preconditions.checkArgument(tag.length() <= 23, "tag \"%s\" is longer than the %d character maximum", tag, 23);
        this.tag = tag;
        if (prefix == null || prefix.length() <= 0) {
            this.prefix = null;
        } else {
            this.prefix = prefix;
        }
    }

    @FormatMethod
    private final String formatMessage(String message, Object... args) {
        // Formatting runs even when no prefix is set, so a malformed format string or mismatched
        // arguments throw from String.format before anything is logged.
        String logMessage = String.format(message, args);
        if (this.prefix == null) {
            return logMessage;
        }
        String prefix = this.prefix;
        // The builder is sized to the exact combined length; with prefix "[net] " (6 chars) and
        // message "ok" (2) the capacity is 8 and the result is "[net] ok".
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(prefix).length() + String.valueOf(logMessage).length());
        stringBuilder.append(prefix);
        stringBuilder.append(logMessage);
        return stringBuilder.toString();
    }

    private final String withPrefix(String message) {
        if (this.prefix == null) {
            // Returns the same message reference when there is no prefix.
            return message;
        }
        String prefix = this.prefix;
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(prefix).length() + String.valueOf(message).length());
        stringBuilder.append(prefix);
        stringBuilder.append(message);
        return stringBuilder.toString();
    }

    @ApiAnnotations.Keep
    public void logVerbose(@Annotations.KeepAnnotation String tag, @Annotations.KeepAnnotation String message, @Annotations.KeepAnnotation Throwable throwable) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(tag, withPrefix(message), throwable);
        }
    }

    @ApiAnnotations.Keep
    public void logWarn(@Annotations.KeepAnnotation String tag, @Annotations.KeepAnnotation String message, @Annotations.KeepAnnotation Throwable throwable) {
        if (isLoggable(Log.WARN)) {
            Log.w(tag, withPrefix(message), throwable);
        }
    }

    @ApiAnnotations.Keep
    public boolean isLoggable(int level) {
        return Log.isLoggable(this.tag, level);
    }

    @ApiAnnotations.Keep
    public void logWtf(@Annotations.KeepAnnotation String tag, @Annotations.KeepAnnotation String message, @Annotations.KeepAnnotation Throwable throwable) {
        if (isLoggable(Log.ASSERT)) {
            // At ASSERT level the message is written twice, first as an error and then through
            // Log.wtf, with the same prefixed text and throwable.
            Log.e(tag, withPrefix(message), throwable);
            Log.wtf(tag, withPrefix(message), throwable);
        }
    }

    @ApiAnnotations.Keep
    public void logInfo(@Annotations.KeepAnnotation String tag, @Annotations.KeepAnnotation String message, @Annotations.KeepAnnotation Throwable throwable) {
        if (isLoggable(Log.INFO)) {
            Log.i(tag, withPrefix(message), throwable);
        }
    }

    @ApiAnnotations.Keep
    public void logError(@Annotations.KeepAnnotation String tag, @Annotations.KeepAnnotation String message) {
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, withPrefix(message));
        }
    }

    /**
     * Accepts its arguments and discards them; no level check or output happens.
     */
    @ApiAnnotations.Keep
    public void logNoOp(@Annotations.KeepAnnotation String tag, @Annotations.KeepAnnotation String message) {
    }

    @ApiAnnotations.Keep
    public boolean isDisabled() {
        // Hard-wired to false; logging is governed only by isLoggable.
        return false;
    }

    @ApiAnnotations.Keep
    public void logVerboseMessage(@Annotations.KeepAnnotation String tag, @Annotations.KeepAnnotation String message) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(tag, withPrefix(message));
        }
    }

    @ApiAnnotations.Keep
    public void logDebug(@Annotations.KeepAnnotation String tag, @Annotations.KeepAnnotation String message) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(tag, withPrefix(message));
        }
    }

    @ApiAnnotations.Keep
    public void logWarnMessage(@Annotations.KeepAnnotation String tag, @Annotations.KeepAnnotation String message) {
        if (isLoggable(Log.WARN)) {
            Log.w(tag, withPrefix(message));
        }
    }

    @ApiAnnotations.Keep
    public void logThrowableNoOp(@Annotations.KeepAnnotation String tag, @Annotations.KeepAnnotation String message, @Annotations.KeepAnnotation Throwable throwable) {
    }

    @ApiAnnotations.Keep
    public void logErrorWithThrowable(@Annotations.KeepAnnotation String tag, @Annotations.KeepAnnotation String message, @Annotations.KeepAnnotation Throwable throwable) {
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, withPrefix(message), throwable);
        }
    }

    @ApiAnnotations.Keep
    public void logInfoMessage(@Annotations.KeepAnnotation String tag, @Annotations.KeepAnnotation String message) {
        if (isLoggable(Log.INFO)) {
            Log.i(tag, withPrefix(message));
        }
    }

    @ApiAnnotations.Keep
    @FormatMethod
    public void errorFormat(@Annotations.KeepAnnotation String tag, @Annotations.KeepAnnotation @FormatString String message, @Annotations.KeepAnnotation Object... args) {
        // Because the level is checked before formatting, String.format runs only when the message
        // will actually be written.
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, formatMessage(message, args));
        }
    }

    @ApiAnnotations.Keep
    @FormatMethod
    public void warnFormat(@Annotations.KeepAnnotation String tag, @Annotations.KeepAnnotation @FormatString String message, @Annotations.KeepAnnotation Object... args) {
        if (isLoggable(Log.WARN)) {
            Log.w(tag, formatMessage(message, args));
        }
    }

    @ApiAnnotations.Keep
    public void logDebugWithThrowable(@Annotations.KeepAnnotation String tag, @Annotations.KeepAnnotation String message, @Annotations.KeepAnnotation Throwable throwable) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(tag, withPrefix(message), throwable);
        }
    }
}
