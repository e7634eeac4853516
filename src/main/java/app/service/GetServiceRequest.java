/*
 * Parcelable request describing which service a client wants bound. It carries the service id,
 * caller uid and package, a callback binder, scopes, extra arguments, an account, required and
 * optional feature versions, and telemetry and attribution settings. The constructor normalises
 * its input before storing it: null scopes, features and optional features become shared empty
 * arrays, and a null bundle becomes a new one, so those fields are non-null after construction.
 * How the binder argument is used depends on versionCode, and parcelling is delegated to
 * GetServiceRequestCreator.
 */
package app.service;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.annotations.Annotations;
import app.annotations.ApiAnnotations;
import app.common.ConnectionResult;
import app.common.FeatureVersion;
import app.common.PlayServicesAvailability;
import parcel.SafeParcel;
import parcel.SafeParcelAnnotations;

import com.google.android.gms.common.api.Scope;

@ApiAnnotations.Keep
@SafeParcelAnnotations.AbstractSafeParcelable(creator = "GetServiceRequestCreator")
@SafeParcelAnnotations.ClassVersion(9)
public class GetServiceRequest extends SafeParcel.AbstractSafeParcelable {
    @Annotations.KeepAnnotation
    public static final Parcelable.Creator<GetServiceRequest> CREATOR = new GetServiceRequestCreator();

    /**
     * Shared zero-length defaults, so a request built without scopes or features holds an empty
     * array rather than null.
     */
    static final Scope[] EMPTY_SCOPES = new Scope[0];
    static final FeatureVersion[] EMPTY_FEATURES = new FeatureVersion[0];
    @SafeParcelAnnotations.VersionField(id = 1)
    final int versionCode;
    @SafeParcelAnnotations.FieldMarker(id = 2)
    final int serviceId;
    /**
     * Unlike versionCode and serviceId, the remaining fields are not final; all but attributionTag
     * are package-private, so code in this package can reassign them after construction.
     */
    @SafeParcelAnnotations.FieldMarker(id = 3)
    int callingUid;
    @SafeParcelAnnotations.FieldMarker(id = 4)
    String packageName;
    @SafeParcelAnnotations.FieldMarker(id = 5)
    @Annotations.Nullable
    IBinder callbackBinder;
    @SafeParcelAnnotations.FieldMarker(id = 6, defaultValueUnchecked = "GetServiceRequest.EMPTY_SCOPES")
    Scope[] scopes;
    @SafeParcelAnnotations.FieldMarker(id = 7, defaultValueUnchecked = "new android.os.Bundle()")
    Bundle extraArgs;
    @SafeParcelAnnotations.FieldMarker(id = 8)
    @Annotations.Nullable
    Account account;
    @SafeParcelAnnotations.FieldMarker(id = 10, defaultValueUnchecked = "GetServiceRequest.EMPTY_FEATURES")
    FeatureVersion[] features;
    @SafeParcelAnnotations.FieldMarker(id = 11, defaultValueUnchecked = "GetServiceRequest.EMPTY_FEATURES")
    FeatureVersion[] optionalFeatures;
    @SafeParcelAnnotations.FieldMarker(id = 12)
    boolean requestingTelemetry;
    @SafeParcelAnnotations.FieldMarker(id = 13, defaultValue = "0")
    int telemetryLevel;
    @SafeParcelAnnotations.FieldMarker(id = 14, getter = "isRequestingTelemetryConfiguration")
    boolean requestingTelemetryConfiguration;
    @SafeParcelAnnotations.FieldMarker(id = 15, getter = "getAttributionTag")
    @Annotations.Nullable
    private String attributionTag;

    @SafeParcelAnnotations.ConstructorMarker
    GetServiceRequest(@SafeParcelAnnotations.ParamMarker(id = 1) int versionCode,
                      @SafeParcelAnnotations.ParamMarker(id = 2) int serviceId,
                      @SafeParcelAnnotations.ParamMarker(id = 3) int callingUid,
                      @SafeParcelAnnotations.ParamMarker(id = 4) String packageName,
                      @SafeParcelAnnotations.ParamMarker(id = 5) @Annotations.Nullable IBinder callbackBinder,
                      @SafeParcelAnnotations.ParamMarker(id = 6) Scope[] scopes,
                      @SafeParcelAnnotations.ParamMarker(id = 7) Bundle args,
                      @SafeParcelAnnotations.ParamMarker(id = 8) @Annotations.Nullable Account account,
                      @SafeParcelAnnotations.ParamMarker(id = 10) FeatureVersion[] features,
                      @SafeParcelAnnotations.ParamMarker(id = 11) FeatureVersion[] optionalFeatures,
                      @SafeParcelAnnotations.ParamMarker(id = 12) boolean requestingTelemetry,
                      @SafeParcelAnnotations.ParamMarker(id = 13) int telemetryLevel,
                      @SafeParcelAnnotations.ParamMarker(id = 14) boolean requestingTelemetryConfiguration,
                      @SafeParcelAnnotations.ParamMarker(id = 15) @Annotations.Nullable String attributionTag) {
        // Defaults are applied to the parameters before any field is set, so the assignments below
        // only ever see non-null scopes, bundle and feature arrays.
        scopes = (scopes == null) ? EMPTY_SCOPES : scopes;
        if (args == null) {
            args = new Bundle();
        }

        features = (features == null) ? EMPTY_FEATURES : features;
        if (optionalFeatures == null) {
            optionalFeatures = EMPTY_FEATURES;
        }

        this.versionCode = versionCode;
        this.serviceId = serviceId;
        this.callingUid = callingUid;

        // An equal name is replaced by the string literal itself, so the stored reference is the
        // interned constant; any other value, including null, is kept unchanged.
        if ("com.google.android.gms".equals(packageName)) {
            this.packageName = "com.google.android.gms";
        } else {
            this.packageName = packageName;
        }

        // Before version 2 the binder slot carries an account accessor instead of a callback
        if (versionCode < 2) {
            // For versionCode 1, say, callbackBinder is left null and the account is obtained from
            // the wrapped binder through AccountUtils, while the account parameter is ignored; a
            // null binder yields a null account.
            this.account = (callbackBinder != null) ? AccountUtils.getAccountFromAccessor(AccountAccessor.Stub.asInterface(callbackBinder)) : null;
        } else {
            // From version 2 on, both the binder and the account are taken as passed.
            this.callbackBinder = callbackBinder;
            this.account = account;
        }

        this.scopes = scopes;
        this.extraArgs = args;
        this.features = features;
        this.optionalFeatures = optionalFeatures;
        this.requestingTelemetry = requestingTelemetry;
        this.telemetryLevel = telemetryLevel;
        this.requestingTelemetryConfiguration = requestingTelemetryConfiguration;
        this.attributionTag = attributionTag;
    }

    @Annotations.Nullable
    public final String getAttributionTag() {
        return this.attributionTag;
    }

    @ApiAnnotations.Keep
    @Annotations.KeepAnnotation
    public Bundle getExtraArgs() {
        // Non-null unless reassigned after construction, since the constructor replaces a null
        // argument with an empty Bundle.
        return this.extraArgs;
    }

    @Override
    public final void writeToParcel(@Annotations.KeepAnnotation Parcel dest, int flags) {
        // Delegates all field writing to GetServiceRequestCreator, passing this object, the target
        // parcel and the flags unchanged.
        GetServiceRequestCreator.writeToParcel(this, dest, flags);
    }
}
