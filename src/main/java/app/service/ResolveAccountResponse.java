/*
 * Immutable parcelable result of an account resolution, holding an optional account accessor
 * binder, a connection result and two flags. writeToParcel writes each field under a numeric id
 * inside an object header, and the companion creator reads the fields back by the same ids, so the
 * ids here and in the creator must stay in step. getAccountAccessor turns the raw binder into a
 * typed interface on demand, and equals relies on it.
 */
package app.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.annotations.Nullable;
import app.common.ConnectionResult;
import parcel.AbstractSafeParcelable;
import parcel.SafeParcelAnnotations;
import parcel.SafeParcelWriter;

@SafeParcelAnnotations.ClassMarker(
   creator = "ResolveAccountResponseCreator"
)
public final class ResolveAccountResponse extends AbstractSafeParcelable {
   /**
    * Android finds this creator through the public static CREATOR field when it unparcels an
    * instance.
    */
   public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new ResolveAccountResponseCreator();
   /**
    * Version number written as field 1; it is 0 when the field is absent from a parcel.
    */
   @SafeParcelAnnotations.VersionField(
      id = 1
   )
   final int versionCode;
   @SafeParcelAnnotations.FieldMarker(
      id = 2
   )
   @Nullable
   final IBinder accountAccessorBinder;
   /**
    * equals calls this object's equals directly, so it is expected to be non-null whenever
    * instances are compared.
    */
   @SafeParcelAnnotations.FieldMarker(
      getter = "getConnectionResult",
      id = 3
   )
   private final ConnectionResult connectionResult;
   @SafeParcelAnnotations.FieldMarker(
      getter = "getSaveDefaultAccount",
      id = 4
   )
   private final boolean saveDefaultAccount;
   @SafeParcelAnnotations.FieldMarker(
      getter = "isFromCrossClientAuth",
      id = 5
   )
   private final boolean fromCrossClientAuth;

   @SafeParcelAnnotations.ConstructorMarker
   ResolveAccountResponse(@SafeParcelAnnotations.ParamMarker(
   id = 1
) int versionCode, @SafeParcelAnnotations.ParamMarker(
   id = 2
) @Nullable IBinder accountAccessorBinder, @SafeParcelAnnotations.ParamMarker(
   id = 3
) ConnectionResult connectionResult, @SafeParcelAnnotations.ParamMarker(
   id = 4
) boolean saveDefaultAccount, @SafeParcelAnnotations.ParamMarker(
   id = 5
) boolean fromCrossClientAuth) {
      this.versionCode = versionCode;
      this.accountAccessorBinder = accountAccessorBinder;
      this.connectionResult = connectionResult;
      this.saveDefaultAccount = saveDefaultAccount;
      this.fromCrossClientAuth = fromCrossClientAuth;
   }

   public final boolean getSaveDefaultAccount() {
      return this.saveDefaultAccount;
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      if (other == null) {
         return false;
      } else if (this == other) {
         return true;
      } else if (!(other instanceof ResolveAccountResponse)) {
         return false;
      } else {
         // Two responses match when their connection results are equal and their accessors are
         // equal under ObjectHelper.equal, which treats two null binders as equal.
         ResolveAccountResponse response = (ResolveAccountResponse)other;
         ConnectionResult ownResult = this.connectionResult;
         ConnectionResult otherResult = response.connectionResult;
         if (ownResult.equals(otherResult)) {
            AccountAccessor ownAccessor = this.getAccountAccessor();
            AccountAccessor otherAccessor = response.getAccountAccessor();
            boolean accessorsEqual = ObjectHelper.equal(ownAccessor, otherAccessor);
            if (accessorsEqual) {
               return true;
            }
         }

         return false;
      }
   }

   public final ConnectionResult getConnectionResult() {
      return this.connectionResult;
   }

   public final boolean isFromCrossClientAuth() {
      return this.fromCrossClientAuth;
   }

   @Nullable
   public final AccountAccessor getAccountAccessor() {
      IBinder binder = this.accountAccessorBinder;
      if (binder == null) {
         return null;
      } else {
         // A null binder yields null; otherwise the stub adapts the binder to the accessor
         // interface.
         return AccountAccessor.Stub.asInterface(binder);
      }
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The position returned by beginObjectHeader must be passed back to finishObjectHeader after
      // all fields are written, so every field write sits between the two calls.
      int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
      SafeParcelWriter.writeIBinder(parcel, 2, this.accountAccessorBinder, false);
      SafeParcelWriter.writeParcelable(parcel, 3, this.connectionResult, flags, false);
      SafeParcelWriter.writeBoolean(parcel, 4, this.saveDefaultAccount);
      SafeParcelWriter.writeBoolean(parcel, 5, this.fromCrossClientAuth);
      SafeParcelWriter.finishObjectHeader(parcel, headerStart);
   }
}
