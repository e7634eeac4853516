/*
 * Reads a MethodInvocation from a tagged-field parcel through the raw, untyped Parcelable.Creator
 * interface, so callers get Object and Object[] back. Field ids 1 to 8 fill locals, unknown ids
 * are skipped, and the locals build the invocation once the recorded end is reached.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class RawMethodInvocationCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.beginObjectHeader(parcel);
      String callingModuleId = null;
      String callingEntryPoint = null;
      long startTimeMillis = 0L;
      long endTimeMillis = 0L;
      int methodKey = 0;
      int resultStatusCode = 0;
      int connectionResultStatusCode = 0;
      // Every absent field keeps its default from these lines, so a parcel without id 8 gives
      // serviceId 0.
      int serviceId = 0;

      while(parcel.dataPosition() < end) {
         int header = ParcelReader.readHeader(parcel);
         int fieldId = ParcelReader.getHeaderId(header);
         switch(fieldId) {
         case 1:
            methodKey = ParcelReader.readInt(parcel, header);
            break;
         case 2:
            resultStatusCode = ParcelReader.readInt(parcel, header);
            break;
         case 3:
            connectionResultStatusCode = ParcelReader.readInt(parcel, header);
            break;
         case 4:
            startTimeMillis = ParcelReader.readLong(parcel, header);
            break;
         case 5:
            endTimeMillis = ParcelReader.readLong(parcel, header);
            break;
         case 6:
            callingModuleId = ParcelReader.readString(parcel, header);
            break;
         case 7:
            callingEntryPoint = ParcelReader.readString(parcel, header);
            break;
         case 8:
            serviceId = ParcelReader.readInt(parcel, header);
            break;
         default:
            // Skipping by header keeps the fields after an unknown id aligned.
            ParcelReader.skipField(parcel, header);
         }
      }

      ParcelReader.validateObjectEnd(parcel, end);
      return new MethodInvocation(methodKey, resultStatusCode, connectionResultStatusCode, startTimeMillis, endTimeMillis, callingModuleId, callingEntryPoint, serviceId);
   }

   @Override
   public final Object[] newArray(int size) {
      // The array is created as MethodInvocation[] and returned through the Object[] signature.
      return new MethodInvocation[size];
   }
}
