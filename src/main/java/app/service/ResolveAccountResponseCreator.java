package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class ResolveAccountResponseCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.beginObjectHeader(parcel);
      String firstString = null;
      String secondString = null;
      long firstLong = 0L;
      long secondLong = 0L;
      int firstInt = 0;
      int secondInt = 0;
      int thirdInt = 0;
      int fourthInt = 0;

      while(parcel.dataPosition() < end) {
         int header = ParcelReader.readHeader(parcel);
         int fieldId = ParcelReader.getHeaderId(header);
         switch(fieldId) {
         case 1:
            firstInt = ParcelReader.readInt(parcel, header);
            break;
         case 2:
            secondInt = ParcelReader.readInt(parcel, header);
            break;
         case 3:
            thirdInt = ParcelReader.readInt(parcel, header);
            break;
         case 4:
            firstLong = ParcelReader.readLong(parcel, header);
            break;
         case 5:
            secondLong = ParcelReader.readLong(parcel, header);
            break;
         case 6:
            firstString = ParcelReader.readString(parcel, header);
            break;
         case 7:
            secondString = ParcelReader.readString(parcel, header);
            break;
         case 8:
            fourthInt = ParcelReader.readInt(parcel, header);
            break;
         default:
            ParcelReader.skipField(parcel, header);
         }
      }

      ParcelReader.validateObjectEnd(parcel, end);
      MethodInvocation invocation = new MethodInvocation(firstInt, secondInt, thirdInt, firstLong, secondLong, firstString, secondString, fourthInt);
      return invocation;
   }

   @Override
   public final Object[] newArray(int size) {
      return new MethodInvocation[size];
   }
}
