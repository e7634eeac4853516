/*
 * Carries a certificate lookup reply through a Parcel: a result flag, an optional error message
 * and two status codes. The constructor does not keep the status arguments as given. It passes
 * each one through its mapper and subtracts one, and writeToParcel writes those stored values. The
 * public getters run the stored values back through the same mappers.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

import parcel.AbstractSafeParcelable;
import parcel.ParcelWriter;
import parcel.SafeParcel;

@SafeParcel.ClassMarker(creator = "GoogleCertificatesLookupResponseCreator")
public final class CertificatesLookupResponse extends AbstractSafeParcelable {
  
  
      public static final Parcelable.Creator<CertificatesLookupResponse> CREATOR=new CertificatesLookupResponseCreator();
      @SafeParcel.FieldMarker(getter = "getResult", id = 1)
      private final boolean result;
      @Nullable
      @SafeParcel.FieldMarker(getter = "getErrorMessage", id = 2)
      private final String errorMessage;
      @SafeParcel.FieldMarker(getter = "getStatusValue", id = 3)
      private final int statusValue;
      @SafeParcel.FieldMarker(getter = "getFirstPartyStatusValue", id = 4)
      private final int firstPartyStatusValue;
      
      @SafeParcel.ConstructorMarker
      CertificatesLookupResponse(@SafeParcel.ParamMarker(id = 1) boolean result,@SafeParcel.ParamMarker(id = 2) String errorMessage, @SafeParcel.ParamMarker(id = 3) int status,@SafeParcel.ParamMarker(id = 4) int firstPartyStatus) {
          this.result=result;
          this.errorMessage=errorMessage; 
          // Example: if StatusMapper.map(status) returns 4, statusValue holds 3, and getStatus
          // later returns StatusMapper.map(3). The first-party status follows the same pattern
          // with its own mapper.
          this.statusValue=StatusMapper.map(status)-1;
          this.firstPartyStatusValue=FirstPartyStatusMapper.map(firstPartyStatus)-1; 
          }
      
      public final int getFirstPartyStatus() {
          return FirstPartyStatusMapper.map(firstPartyStatusValue);
          }
  
      public final boolean getResult() {
          return result;
          }
  
      public final int getStatus() {
          return StatusMapper.map(statusValue);
      }
  
      @Nullable
      public final String getErrorMessage() {
          return errorMessage;
      }
  
      @Override
      public final void writeToParcel(Parcel parcel,int flags) {
          int marker=ParcelWriter.beginWriteHeader(parcel);
          ParcelWriter.writeBoolean(parcel,1,result);
          ParcelWriter.writeString(parcel,2,errorMessage,false);
          // Writes the offset statusValue, not the status that was passed to the constructor.
          ParcelWriter.writeInt(parcel,3,statusValue);
          ParcelWriter.writeInt(parcel,4,firstPartyStatusValue);
          ParcelWriter.finishWriteHeader(parcel,marker);
      }

  }
