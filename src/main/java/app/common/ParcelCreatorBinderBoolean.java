package app.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class ParcelCreatorBinderBoolean implements Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel parcel) {
          int marker=ParcelReader.beginObjectHeader(parcel);
          String fieldA=null;
          IBinder fieldB=null;
          boolean fieldC=false;
          boolean fieldD=false;
          
          while(parcel.dataPosition()<marker) {
              int header=ParcelReader.readHeader(parcel);
              int id=ParcelReader.getHeaderId(header);
              
              switch(id) {
                  case 1: fieldA=ParcelReader.readString(parcel,header); 
                          break;
                  case 2: fieldB=ParcelReader.readBinder(parcel,header); 
                          break;
                  case 3: fieldC=ParcelReader.readBoolean(parcel,header); 
                          break;
                  case 4: fieldD=ParcelReader.readBoolean(parcel,header); 
                          break;
                  default:
                      ParcelReader.skipField(parcel,header); 
                      break;
              }
          }
          ParcelReader.validateObjectEnd(parcel,marker);
          return new BinderBooleanData(fieldA,fieldB,fieldC,fieldD);
      }
      @Override
      public final Object[] newArray(int size) {
          return new BinderBooleanData[size];
      }
  }
