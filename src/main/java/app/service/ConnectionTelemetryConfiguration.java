/*
 * Immutable parcelable bundle of connection telemetry settings. It holds a nested root
 * TelemetryConfig, two on/off switches for method invocation and timing telemetry, optional allow
 * and deny lists of integer method keys, and a cap on logged invocations. Values are set once in
 * the constructor and read back through getters. writeToParcel serializes the six fields under ids
 * 1 to 6 by calling those same getters, so the parcel always mirrors what the getters return.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import app.annotations.Annotations;
import app.annotations.ApiAnnotations;
import parcel.SafeParcel;
import parcel.SafeParcelAnnotations;
import parcel.SafeParcelWriter;

@ApiAnnotations.Keep
@SafeParcelAnnotations.AbstractSafeParcelable(creator = "ConnectionTelemetryConfigurationCreator")
public class ConnectionTelemetryConfiguration extends SafeParcel.AbstractSafeParcelable {
    @ApiAnnotations.Keep
    @Annotations.KeepAnnotation
    public static final Parcelable.Creator<ConnectionTelemetryConfiguration> CREATOR = new ConnectionTelemetryConfigurationCreator();
    /**
     * Nested configuration, written as a child parcelable under id 1.
     */
    @SafeParcelAnnotations.FieldMarker(id = 1, getter = "getRootTelemetryConfiguration")
    private final TelemetryConfig rootConfiguration;
    @SafeParcelAnnotations.FieldMarker(id = 2, getter = "getMethodInvocationTelemetryEnabled")
    private final boolean methodInvocationEnabled;
    @SafeParcelAnnotations.FieldMarker(id = 3, getter = "getMethodTimingTelemetryEnabled")
    private final boolean methodTimingEnabled;
    /**
     * May be null; the array is kept by reference, not copied, so a caller that mutates it also
     * changes what is later parcelled.
     */
    @SafeParcelAnnotations.FieldMarker(id = 4, getter = "getMethodInvocationMethodKeyAllowlist")
    @Annotations.Nullable
    private final int[] methodInvocationAllowlist;
    @SafeParcelAnnotations.FieldMarker(id = 5, getter = "getMaxMethodInvocationsLogged")
    private final int maxMethodInvocationsLogged;
    /**
     * Same null and reference rules as the allowlist.
     */
    @SafeParcelAnnotations.FieldMarker(id = 6, getter = "getMethodInvocationMethodKeyDisallowlist")
    @Annotations.Nullable
    private final int[] methodInvocationDisallowlist;

    @SafeParcelAnnotations.ConstructorMarker
    public ConnectionTelemetryConfiguration(@SafeParcelAnnotations.ParamMarker(id = 1) @Annotations.KeepAnnotation TelemetryConfig rootConfiguration,
                                            @SafeParcelAnnotations.ParamMarker(id = 2) boolean methodInvocationEnabled,
                                            @SafeParcelAnnotations.ParamMarker(id = 3) boolean methodTimingEnabled,
                                            @SafeParcelAnnotations.ParamMarker(id = 4) @Annotations.Nullable int[] methodInvocationAllowlist,
                                            @SafeParcelAnnotations.ParamMarker(id = 5) int maxMethodInvocationsLogged,
                                            @SafeParcelAnnotations.ParamMarker(id = 6) @Annotations.Nullable int[] methodInvocationDisallowlist) {
        // No validation happens here: null arrays, a null root configuration and any int limit,
        // including zero or negative, are stored as given.
        this.rootConfiguration = rootConfiguration;
        this.methodInvocationEnabled = methodInvocationEnabled;
        this.methodTimingEnabled = methodTimingEnabled;
        this.methodInvocationAllowlist = methodInvocationAllowlist;
        this.maxMethodInvocationsLogged = maxMethodInvocationsLogged;
        this.methodInvocationDisallowlist = methodInvocationDisallowlist;
    }

    @ApiAnnotations.Keep
    @Annotations.Nullable
    public int[] getMethodInvocationDisallowlist() {
        // Returns the stored array itself, so callers share it with this object.
        return methodInvocationDisallowlist;
    }

    @ApiAnnotations.Keep
    public boolean isMethodTimingEnabled() {
        return methodTimingEnabled;
    }

    @ApiAnnotations.Keep
    @Annotations.Nullable
    public int[] getMethodInvocationAllowlist() {
        return methodInvocationAllowlist;
    }

    @ApiAnnotations.Keep
    public boolean isMethodInvocationEnabled() {
        return methodInvocationEnabled;
    }

    @ApiAnnotations.Keep
    public int getMaxMethodInvocationsLogged() {
        return maxMethodInvocationsLogged;
    }

    @Override
    public final void writeToParcel(@Annotations.KeepAnnotation Parcel parcel, int flags) {
        // beginObjectHeader returns the position that finishObjectHeader needs to close the
        // object, so every field write must sit between the two calls.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // The caller's flags are forwarded to the nested configuration's own serialization.
        SafeParcelWriter.writeParcelable(parcel, 1, getRootTelemetryConfiguration(), flags, false);
        SafeParcelWriter.writeBoolean(parcel, 2, isMethodInvocationEnabled());
        SafeParcelWriter.writeBoolean(parcel, 3, isMethodTimingEnabled());
        // Ids 4 and 6 are written through the same call with the same flag, so a null allowlist
        // and a null disallowlist are treated alike.
        SafeParcelWriter.writeIntArray(parcel, 4, getMethodInvocationAllowlist(), false);
        SafeParcelWriter.writeInt(parcel, 5, getMaxMethodInvocationsLogged());
        SafeParcelWriter.writeIntArray(parcel, 6, getMethodInvocationDisallowlist(), false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    @Annotations.KeepAnnotation
    public final TelemetryConfig getRootTelemetryConfiguration() {
        return rootConfiguration;
    }
}
