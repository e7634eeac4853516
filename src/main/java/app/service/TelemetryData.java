/*
 * Holds a telemetry config version and a list of method invocations that may be null, and writes
 * both into a parcel under field ids 1 and 2. The list is whatever the constructor receives, or is
 * created on the first addMethodInvocation call, so getMethodInvocations may return null.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcel.ClassMarker;
import app.parcel.SafeParcel.ConstructorMarker;
import app.parcel.SafeParcel.FieldMarker;
import app.parcel.SafeParcel.ParamMarker;
import app.parcel.SafeParcelWriter;
import app.sdk.Keep;

/**
 * 用于在telemetry中发送监控数据的类。
 */
@Keep
@ClassMarker(creator = "TelemetryDataCreator")
public class TelemetryData extends AbstractSafeParcelable {
    /**
     * Android looks up Parcelable creators through a static field with exactly this name.
     */
    @RecentlyNonNull
    public static final Parcelable.Creator<TelemetryData> CREATOR = new TelemetryDataCreator();
    /**
     * Telemetry配置的版本。
     */
    @FieldMarker(id = 1, getter = "getTelemetryConfigVersion")
    private final int telemetryConfigVersion;
    /**
     * 监控值。
     */
    @FieldMarker(id = 2, getter = "getMethodInvocations")
    @Nullable
    private List<MethodInvocation> methodInvocations;
    @ConstructorMarker
    public TelemetryData(@ParamMarker(id = 1) int telemetryConfigVersion,
                  @Nullable @ParamMarker(id = 2) List<MethodInvocation> methodInvocations) {
        this.telemetryConfigVersion = telemetryConfigVersion;
        this.methodInvocations = methodInvocations;
    }

    /**
     * 获得Telemetry配置的版本。
     */
    public final int getTelemetryConfigVersion() {
        return telemetryConfigVersion;
    }

    /**
     * 增加一次方法调用。
     *
     * @param methodInvocation 在此次监控中方法调用的描述。
     */
    public final void addMethodInvocation(@RecentlyNonNull MethodInvocation methodInvocation) {
        // Creating the list here keeps the first add from failing when the constructor was given
        // null.
        if (methodInvocations == null) {
            methodInvocations = new ArrayList<>();
        }

        // A list handed to the constructor is appended to directly, not copied.
        methodInvocations.add(methodInvocation);
    }

    /**
     * 获得监控值。
     */
    @RecentlyNullable
    public final List<MethodInvocation> getMethodInvocations() {
        return methodInvocations;
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel out, int flags) {
        // The position returned here goes to finishHeader, so every field write must sit between
        // the two calls.
        int begin = SafeParcelWriter.beginHeader(out);
        // Ids 1 and 2 match the FieldMarker and ParamMarker ids, which ties parcel fields to
        // constructor arguments.
        SafeParcelWriter.writeInt(out, 1, telemetryConfigVersion);
        SafeParcelWriter.writeTypedList(out, 2, methodInvocations, false);
        SafeParcelWriter.finishHeader(out, begin);
    }
}
