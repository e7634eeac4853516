/*
 * Rebuilds a FeatureVersion from a Parcel that holds a name under id 1, an int old version under
 * id 2 and a long version under id 3. Unknown ids are skipped. The loop stops at the object's end
 * marker, which is then checked.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class FeatureCreator implements Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel parcel) {
          int marker=ParcelReader.beginObjectHeader(parcel);
          
          String name=null;
          int oldVersion=0;
          // Stays -1 when the parcel has no id 3 field; in the same way, oldVersion stays 0
          // without an id 2 field.
          long version=-1;
          
          while(parcel.dataPosition()<marker) {
              int header=ParcelReader.readHeader(parcel);
              int id=ParcelReader.getHeaderId(header);
              
              switch(id) {
                  case 1: name=ParcelReader.readString(parcel,header); 
                          break;
                  case 2: oldVersion=ParcelReader.readInt(parcel,header); 
                          break;
                  case 3: version=ParcelReader.readLong(parcel,header); 
                          break;
                  default:
                      ParcelReader.skipField(parcel,header); 
                      break;
              }
          }
          ParcelReader.validateObjectEnd(parcel,marker);
          return new FeatureVersion(name,oldVersion,version);
      }
      @Override
      public final Object[] newArray(int size) {
          return new FeatureVersion[size];
      }
  }
