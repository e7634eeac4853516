/*
 * Represents the outcome of a certificate check as a success flag, a status code and, for
 * failures, an optional message and cause. Static factories build each result: createSuccess hands
 * back one shared instance, and the other factories build a new object on each call. logResult
 * writes failures to the debug log under a fixed tag.
 */
package app.common;

import android.util.Log;

import com.google.errorprone.annotations.CheckReturnValue;

import javax.annotation.Nullable;

import nullness.NonNull;

@CheckReturnValue
class CertificateResult {

    /**
     * A success with status 3 and no message. It is created once and returned by every
     * createSuccess call.
     */
    private static final CertificateResult SUCCESS=new CertificateResult(true,3,1,null,null);

    final boolean success;
    final int statusCode;
    @Nullable
    final String errorMessage;
    @Nullable 
    final Throwable cause;
  
    private CertificateResult(boolean success,int statusCode,int reserved,@Nullable String errorMessage,@Nullable Throwable cause) {
        this.success=success;
        this.statusCode=statusCode;
        this.errorMessage=errorMessage;
        this.cause=cause;
    }

    // Ignores its arguments and always builds a failure result without message or cause.
    CertificateResult(boolean success,int statusCode,int reserved,String errorMessage,Throwable cause,EmptyStubA marker) {
        this(false,1,5,null,null);
    }

    @Deprecated
    static CertificateResult createSuccess() {
        return SUCCESS;
    }

    static CertificateResult createError(@NonNull String errorMessage) {
        return new CertificateResult(false,1,5,errorMessage,null);
    }

    /**
     * Unlike the error factories, this one marks the result as a success; only the status code
     * changes.
     */
    static CertificateResult createWithStatus(int status) {
        return new CertificateResult(true,status,1,null,null);
    }

    /**
     * Always a failure; the status and message come straight from the caller.
     */
    static CertificateResult createDetailed(int status,int reserved,@NonNull String errorMessage,@Nullable Throwable cause) {
        return new CertificateResult(false,status,reserved,errorMessage,cause);
    }

    static CertificateResult createErrorWithCause(@NonNull String errorMessage,@NonNull Throwable cause) {
        return new CertificateResult(false,1,5,errorMessage,cause);
    }

  
    @Nullable
    String getErrorMessage() {
        return  errorMessage;
    }

    /**
     * Does nothing for successes or when the tag is not loggable at DEBUG. When a cause is set it
     * is passed along, so its stack trace is logged too.
     */
    final void logResult() {
        if(!success&&Log.isLoggable("GoogleCertificatesRslt",Log.DEBUG)) {
            if(cause!=null) {
                Log.d("GoogleCertificatesRslt",getErrorMessage(),cause);
            } else {
                Log.d("GoogleCertificatesRslt",getErrorMessage());
            }
        }
    }

}
