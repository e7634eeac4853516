/*
 * Parcelable holder of five telemetry settings: a version, enable flags for method invocation and
 * method timing telemetry, a batch period in milliseconds and a cap on method invocations per
 * batch. writeToParcel frames the fields in an object header and tags each field with the id from
 * its FieldMarker. CREATOR rebuilds instances from that form.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import app.annotations.KeepAnnotation;
import app.annotations.api.Keep;
import parcel.AbstractSafeParcelable;
import parcel.SafeParcelAnnotations;
import parcel.SafeParcelWriter;

@Keep
@SafeParcelAnnotations.ClassMarker(creator = "RootTelemetryConfigurationCreator")
public class TelemetryConfig extends AbstractSafeParcelable {
    @Keep
    @KeepAnnotation
    public static final Parcelable.Creator<TelemetryConfig> CREATOR = new TelemetryConfigCreator();

    /**
     * Ids 1 to 5 must agree across these FieldMarkers, the constructor's ParamMarkers and
     * writeToParcel. Changing one without the others mislabels fields on the wire.
     */
    @SafeParcelAnnotations.FieldMarker(getter = "getVersion", id = 1)
    private final int version;
    @SafeParcelAnnotations.FieldMarker(getter = "getMethodInvocationTelemetryEnabled", id = 2)
    private final boolean methodInvocationTelemetryEnabled;
    @SafeParcelAnnotations.FieldMarker(getter = "getMethodTimingTelemetryEnabled", id = 3)
    private final boolean methodTimingTelemetryEnabled;
    @SafeParcelAnnotations.FieldMarker(getter = "getBatchPeriodMillis", id = 4)
    private final int batchPeriodMillis;
    @SafeParcelAnnotations.FieldMarker(getter = "getMaxMethodInvocationsInBatch", id = 5)
    private final int maxMethodInvocationsInBatch;

    /**
     * Every field is final and set only here, so an instance never changes after construction.
     */
    @SafeParcelAnnotations.ConstructorMarker
    public TelemetryConfig(@SafeParcelAnnotations.ParamMarker(id = 1) int version, @SafeParcelAnnotations.ParamMarker(id = 2) boolean methodInvocationTelemetryEnabled, @SafeParcelAnnotations.ParamMarker(id = 3) boolean methodTimingTelemetryEnabled, @SafeParcelAnnotations.ParamMarker(id = 4) int batchPeriodMillis, @SafeParcelAnnotations.ParamMarker(id = 5) int maxMethodInvocationsInBatch) {
        this.version = version;
        this.methodInvocationTelemetryEnabled = methodInvocationTelemetryEnabled;
        this.methodTimingTelemetryEnabled = methodTimingTelemetryEnabled;
        this.batchPeriodMillis = batchPeriodMillis;
        this.maxMethodInvocationsInBatch = maxMethodInvocationsInBatch;
    }

    @Keep
    public boolean getMethodInvocationTelemetryEnabled() {
        return methodInvocationTelemetryEnabled;
    }

    @Keep
    public int getVersion() {
        return version;
    }

    @Keep
    public int getMaxMethodInvocationsInBatch() {
        return maxMethodInvocationsInBatch;
    }

    @Keep
    public boolean getMethodTimingTelemetryEnabled() {
        return methodTimingTelemetryEnabled;
    }

    @Keep
    public int getBatchPeriodMillis() {
        return batchPeriodMillis;
    }

    /**
     * Being final, this method cannot be overridden, so subclasses keep the same wire layout.
     */
    @Override
    public final void writeToParcel(@KeepAnnotation Parcel dest, int flags) {
        // The start position returned here is passed to finishObjectHeader after the last field,
        // so that every field written in between is framed inside the object.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, getVersion());
        SafeParcelWriter.writeBoolean(dest, 2, getMethodInvocationTelemetryEnabled());
        SafeParcelWriter.writeBoolean(dest, 3, getMethodTimingTelemetryEnabled());
        SafeParcelWriter.writeInt(dest, 4, getBatchPeriodMillis());
        SafeParcelWriter.writeInt(dest, 5, getMaxMethodInvocationsInBatch());
        SafeParcelWriter.finishObjectHeader(dest, beginObjectHeader);
    }
}
