/*
 * Immutable parcelable record of one method call: a method key, two result status codes, start and
 * end times in milliseconds, optional calling module and entry point strings, and a service id.
 * All eight fields are set once in the constructor. They are written to a parcel under field ids 1
 * through 8, the same ids the constructor parameters carry, so a reader can rebuild the object.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import app.annotations.Nullable;
import app.api.Keep;
import app.parcel.ParcelWriter;
import app.parcel.SafeParcel;
import app.parcel.SafeParcelBase;

@SafeParcel.ClassMarker(creator = "MethodInvocationCreator")
@Keep
public class MethodInvocation extends SafeParcelBase {
    /**
     * CREATOR is the Parcelable hook that Android uses to rebuild instances from a parcel. It has
     * to stay public, static and named CREATOR.
     */
    @RecentlyNonNull
    public static final Parcelable.Creator<MethodInvocation> CREATOR = new MethodInvocationCreator();
    @SafeParcel.FieldMarker(getter = "getMethodKey", id = 1)
    private final int methodKey;
    @SafeParcel.FieldMarker(getter = "getResultStatusCode", id = 2)
    private final int resultStatusCode;
    @SafeParcel.FieldMarker(getter = "getConnectionResultStatusCode", id = 3)
    private final int connectionResultStatusCode;
    @SafeParcel.FieldMarker(getter = "getStartTimeMillis", id = 4)
    private final long startTimeMillis;
    @SafeParcel.FieldMarker(getter = "getEndTimeMillis", id = 5)
    private final long endTimeMillis;
    @Nullable
    @SafeParcel.FieldMarker(getter = "getCallingModuleId", id = 6)
    private final String callingModuleId;
    @Nullable
    @SafeParcel.FieldMarker(getter = "getCallingEntryPoint", id = 7)
    private final String callingEntryPoint;
    @SafeParcel.FieldMarker(defaultValue = "0", getter = "getServiceId", id = 8)
    private final int serviceId;

    /**
     * Parameters map one-to-one to fields by id. No validation runs, so negative codes, an end
     * time earlier than the start time, or null strings are stored exactly as given.
     */
    @SafeParcel.ConstructorMarker
    public MethodInvocation(@SafeParcel.ParamMarker(id = 1) int methodKey, @SafeParcel.ParamMarker(id = 2) int resultStatusCode, @SafeParcel.ParamMarker(id = 3) int connectionResultStatusCode, @SafeParcel.ParamMarker(id = 4) long startTimeMillis, @SafeParcel.ParamMarker(id = 5) long endTimeMillis, @SafeParcel.ParamMarker(id = 6) @Nullable String callingModuleId, @SafeParcel.ParamMarker(id = 7) @Nullable String callingEntryPoint, @SafeParcel.ParamMarker(id = 8) int serviceId) {
        this.methodKey = methodKey;
        this.resultStatusCode = resultStatusCode;
        this.connectionResultStatusCode = connectionResultStatusCode;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.callingModuleId = callingModuleId;
        this.callingEntryPoint = callingEntryPoint;
        this.serviceId = serviceId;
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
        // Values are identified by id, not by their position in the parcel. Changing an id here
        // without changing the matching constructor marker stops that value from being read back
        // into its field.
        int headerStart = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.methodKey);
        ParcelWriter.writeInt(parcel, 2, this.resultStatusCode);
        ParcelWriter.writeInt(parcel, 3, this.connectionResultStatusCode);
        ParcelWriter.writeLong(parcel, 4, this.startTimeMillis);
        ParcelWriter.writeLong(parcel, 5, this.endTimeMillis);
        ParcelWriter.writeString(parcel, 6, this.callingModuleId, false);
        ParcelWriter.writeString(parcel, 7, this.callingEntryPoint, false);
        ParcelWriter.writeInt(parcel, 8, this.serviceId);
        ParcelWriter.endHeader(parcel, headerStart);
    }
}
