package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class ParcelCreatorStringIntLong implements Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel parcel) {
          int marker=ParcelReader.beginObjectHeader(parcel);
          
          String fieldA=null;
          int fieldB=0;
          long fieldC=-1;
          
          while(parcel.dataPosition()<marker) {
              int header=ParcelReader.readHeader(parcel);
              int id=ParcelReader.getHeaderId(header);
              
              switch(id) {
                  case 1: fieldA=ParcelReader.readString(parcel,header); 
                          break;
                  case 2: fieldB=ParcelReader.readInt(parcel,header); 
                          break;
                  case 3: fieldC=ParcelReader.readLong(parcel,header); 
                          break;
                  default:
                      ParcelReader.skipField(parcel,header); 
                      break;
              }
          }
          ParcelReader.validateObjectEnd(parcel,marker);
          return new FeatureVersion(fieldA,fieldB,fieldC);
      }
      @Override
      public final Object[] newArray(int size) {
          return new FeatureVersion[size];
      }
  }
