/*
 * Parcelable record passed with onPostInitComplete in ServiceCallbacks: an extras bundle, feature
 * versions, a status code and an optional telemetry configuration. Each field is written under a
 * numeric field id inside a header. The package-private constructor carries the same ids, so
 * values read from a parcel map back to the right fields.
 */
package app.service;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.annotations.Nullable;
import app.common.FeatureVersion;
import app.parcel.ParcelWriter;
import app.parcel.SafeParcel;
import app.parcel.SafeParcelBase;

@SafeParcel.ClassMarker(creator = "ConnectionInfoCreator")
public final class ConnectionInfo extends SafeParcelBase {
    public static final Parcelable.Creator<ConnectionInfo> CREATOR = new ClientIdentityCreator();
    @SafeParcel.FieldMarker(id = 1)
    Bundle extras;
    @SafeParcel.FieldMarker(id = 2)
    FeatureVersion[] features;
    @SafeParcel.FieldMarker(defaultValue = "0", id = 3)
    int statusCode;
    @Nullable
    @SafeParcel.FieldMarker(id = 4)
    ConnectionTelemetryConfiguration telemetryConfiguration;

    public ConnectionInfo() {
    }

    @SafeParcel.ConstructorMarker
    ConnectionInfo(@SafeParcel.ParamMarker(id = 1) Bundle extras, @SafeParcel.ParamMarker(id = 2) FeatureVersion[] features, @SafeParcel.ParamMarker(id = 3) int statusCode, @SafeParcel.ParamMarker(id = 4) @Nullable ConnectionTelemetryConfiguration telemetryConfiguration) {
        this.extras = extras;
        this.features = features;
        this.statusCode = statusCode;
        this.telemetryConfiguration = telemetryConfiguration;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned by beginHeader is handed to endHeader, which closes the object.
        // Every field write has to sit between those two calls.
        int headerStart = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeBundle(parcel, 1, this.extras, false);
        ParcelWriter.writeTypedArray(parcel, 2, this.features, flags, false);
        ParcelWriter.writeInt(parcel, 3, this.statusCode);
        ParcelWriter.writeParcelable(parcel, 4, this.telemetryConfiguration, flags, false);
        ParcelWriter.endHeader(parcel, headerStart);
    }
}
