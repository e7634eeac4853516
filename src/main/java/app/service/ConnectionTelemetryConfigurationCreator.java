package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class ConnectionTelemetryConfigurationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int header = ParcelReader.beginObjectHeader(parcel);
        TelemetryConfig telemetryConfig = null;
        int[] methodInvocationTelemetry = null;
        int[] asyncMethodInvocationTelemetry = null;
        boolean watchReconnect = false;
        boolean timeoutReconnect = false;
        int requestId = 0;
        while (parcel.dataPosition() < header) {
            int recvPosition = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getHeaderId(recvPosition)) {
                case 1:
                    telemetryConfig = ParcelReader.readParcelable(parcel, recvPosition, TelemetryConfig.CREATOR);
                    break;
                case 2:
                    watchReconnect = ParcelReader.readBoolean(parcel, recvPosition);
                    break;
                case 3:
                    timeoutReconnect = ParcelReader.readBoolean(parcel, recvPosition);
                    break;
                case 4:
                    methodInvocationTelemetry = ParcelReader.readIntArray(parcel, recvPosition);
                    break;
                case 5:
                    requestId = ParcelReader.readInt(parcel, recvPosition);
                    break;
                case 6:
                    asyncMethodInvocationTelemetry = ParcelReader.readIntArray(parcel, recvPosition);
                    break;
                default:
                    ParcelReader.skipField(parcel, recvPosition);
                    break;
            }
        }
        ParcelReader.validateObjectEnd(parcel, header);
        return new ConnectionTelemetryConfiguration(telemetryConfig, watchReconnect, timeoutReconnect, methodInvocationTelemetry, requestId, asyncMethodInvocationTelemetry);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionTelemetryConfiguration[size];
    }
}
