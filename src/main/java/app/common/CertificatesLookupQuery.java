/*
 * Carries a certificate lookup request through a Parcel: the calling package, two test-key flags,
 * the caller's Context and a Chimera-package flag. The constructor turns the incoming binder back
 * into a Context, and writeToParcel wraps it into a binder again, so the Context field always
 * travels as an IBinder. Field ids 1 to 5 here must match the cases that
 * CertificatesLookupQueryCreator reads. CREATOR uses that creator to rebuild the object.
 */
package app.common;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.AbstractSafeParcelable;
import parcel.ParcelWriter;
import parcel.SafeParcel;
import wrapper.Converter;
import wrapper.WrappedObject;

@SafeParcel.ClassMarker(creator = "GoogleCertificatesLookupQueryCreator")
public final class CertificatesLookupQuery extends AbstractSafeParcelable {

      public static final Parcelable.Creator<CertificatesLookupQuery> CREATOR = new CertificatesLookupQueryCreator();
      @SafeParcel.FieldMarker(getter = "getCallingPackage", id = 1)
      private final String callingPackage;
      @SafeParcel.FieldMarker(getter = "getAllowTestKeys", id = 2)
      private final boolean allowTestKeys;
      @SafeParcel.FieldMarker(defaultValue = "false", getter = "getIgnoreTestKeysOverride", id = 3)
      private final boolean ignoreTestKeysOverride;
      /**
       * Declared as a Context but written under id 4 as an IBinder, as the type attribute records.
       */
      @SafeParcel.FieldMarker(getter = "getCallingContextBinder", id = 4, type = "android.os.IBinder")
      private final Context callingContextBinder;
      @SafeParcel.FieldMarker(getter = "getIsChimeraPackage", id = 5)
      private final boolean isChimeraPackage;

      @SafeParcel.ConstructorMarker
      CertificatesLookupQuery(@SafeParcel.ParamMarker(id = 1) String callingPackage,@SafeParcel.ParamMarker(id = 2) boolean allowTestKeys,
          @SafeParcel.ParamMarker(id = 3) boolean ignoreTestKeysOverride, @SafeParcel.ParamMarker(id = 4) IBinder callingContextBinder,
          @SafeParcel.ParamMarker(id = 5) boolean isChimeraPackage) {
          this.callingPackage=callingPackage;
          this.allowTestKeys=allowTestKeys;
          this.ignoreTestKeysOverride=ignoreTestKeysOverride;
          // The binder is viewed as a WrappedObject and then unwrapped. The cast throws
          // ClassCastException if the unwrapped object is of some other type.
          this.callingContextBinder=(Context)Converter.unwrap(WrappedObject.Stub.asInterface(callingContextBinder));
          this.isChimeraPackage=isChimeraPackage;
      }

      @Override
      public final void writeToParcel(Parcel parcel,int flags) {
          // The marker returned here must be handed to finishWriteHeader after all fields are
          // written, so that the object's header can be completed.
          int marker=ParcelWriter.beginWriteHeader(parcel);
          ParcelWriter.writeString(parcel,1,callingPackage,false);
          ParcelWriter.writeBoolean(parcel,2,allowTestKeys);
          ParcelWriter.writeBoolean(parcel,3,ignoreTestKeysOverride);
          ParcelWriter.writeBinder(parcel,4,(android.os.IBinder)Converter.wrap(callingContextBinder),false);
          ParcelWriter.writeBoolean(parcel,5,isChimeraPackage);
          ParcelWriter.finishWriteHeader(parcel,marker);
      }

  }
