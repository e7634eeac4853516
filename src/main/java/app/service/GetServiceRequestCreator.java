/*
 * Converts a GetServiceRequest to and from a tagged-field parcel. writeToParcel writes each field
 * under a numeric id, between a header it begins and finishes around the writes. createFromParcel
 * walks the fields by id until the recorded end, fills locals that start at defaults, and then
 * builds the request. The ids used on both sides must stay the same for a written request to read
 * back with the same values.
 */
package app.service;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import app.common.FeatureVersion;
import parcel.ParcelReader;
import parcel.ParcelWriter;

/** Reads and writes a {@link GetServiceRequest} as a safe parcel. */
public final class GetServiceRequestCreator implements Parcelable.Creator<GetServiceRequest> {
    /**
     * Opens an object header, writes fields 1 to 8 and 10 to 15 in id order, then closes the
     * header with the saved start position; id 9 is never written, and every field write must sit
     * between the two header calls.
     */
    static void writeToParcel(GetServiceRequest request, Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeInt(dest, 1, request.versionCode);
        ParcelWriter.writeInt(dest, 2, request.serviceId);
        ParcelWriter.writeInt(dest, 3, request.callingUid);
        ParcelWriter.writeString(dest, 4, request.packageName, false);
        ParcelWriter.writeIBinder(dest, 5, request.callbackBinder, false);
        ParcelWriter.writeTypedArray(dest, 6, request.scopes, flags, false);
        ParcelWriter.writeBundle(dest, 7, request.extraArgs, false);
        ParcelWriter.writeParcelable(dest, 8, request.account, flags, false);
        ParcelWriter.writeTypedArray(dest, 10, request.features, flags, false);
        ParcelWriter.writeTypedArray(dest, 11, request.optionalFeatures, flags, false);
        ParcelWriter.writeBoolean(dest, 12, request.requestingTelemetry);
        ParcelWriter.writeInt(dest, 13, request.telemetryLevel);
        ParcelWriter.writeBoolean(dest, 14, request.requestingTelemetryConfiguration);
        // The attribution tag is read through its getter rather than a field, unlike the values
        // above.
        ParcelWriter.writeString(dest, 15, request.getAttributionTag(), false);
        ParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public GetServiceRequest createFromParcel(Parcel parcel) {
        // Returns the position where this object's fields end; the loop below stops there rather
        // than at the end of the whole parcel.
        int end = ParcelReader.beginObjectHeader(parcel);
        int versionCode = 0, serviceId = 0, callingUid = 0, telemetryLevel = 0;
        String packageName = null, attributionTag = null;
        IBinder callbackBinder = null;
        // Absent fields keep these defaults: the shared empty arrays for scopes and features, a
        // fresh empty Bundle for extras, and 0, false or null otherwise. For example, a parcel
        // carrying only ids 1 and 4 yields its version code and package name, with serviceId 0, no
        // scopes and an empty Bundle.
        Scope[] scopes = GetServiceRequest.EMPTY_SCOPES;
        Bundle args = new Bundle();
        Account account = null;
        FeatureVersion[] features = GetServiceRequest.EMPTY_FEATURES, optionalFeatures = GetServiceRequest.EMPTY_FEATURES;
        boolean requestingTelemetry = false, requestingTelemetryConfiguration = false;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getHeaderId(header)) {
                case 1: versionCode = ParcelReader.readInt(parcel, header); break;
                case 2: serviceId = ParcelReader.readInt(parcel, header); break;
                case 3: callingUid = ParcelReader.readInt(parcel, header); break;
                case 4: packageName = ParcelReader.readString(parcel, header); break;
                case 5: callbackBinder = ParcelReader.readBinder(parcel, header); break;
                case 6: scopes = ParcelReader.readTypedArray(parcel, header, Scope.CREATOR); break;
                case 7: args = ParcelReader.readBundle(parcel, header); break;
                case 8: account = ParcelReader.readParcelable(parcel, header, Account.CREATOR); break;
                case 10: features = ParcelReader.readTypedArray(parcel, header, FeatureVersion.CREATOR); break;
                case 11: optionalFeatures = ParcelReader.readTypedArray(parcel, header, FeatureVersion.CREATOR); break;
                case 12: requestingTelemetry = ParcelReader.readBoolean(parcel, header); break;
                case 13: telemetryLevel = ParcelReader.readInt(parcel, header); break;
                case 14: requestingTelemetryConfiguration = ParcelReader.readBoolean(parcel, header); break;
                case 15: attributionTag = ParcelReader.readString(parcel, header); break;
                // Any other id, including 9, is skipped by its header so that the fields after it
                // still line up.
                default: ParcelReader.skipField(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the end recorded by the header.
        ParcelReader.validateObjectEnd(parcel, end);
        return new GetServiceRequest(versionCode, serviceId, callingUid, packageName, callbackBinder, scopes, args, account,
                features, optionalFeatures, requestingTelemetry, telemetryLevel, requestingTelemetryConfiguration, attributionTag);
    }

    @Override
    public GetServiceRequest[] newArray(int size) {
        return new GetServiceRequest[size];
    }
}
