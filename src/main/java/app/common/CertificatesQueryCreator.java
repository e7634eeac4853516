/*
 * Rebuilds a CertificatesQuery from a Parcel by reading id-tagged fields until the object's end
 * marker. Its id layout differs from the lookup query's: id 2 is the context binder, ids 3 and 4
 * are the two test-key flags, and there is no id 5. Unknown ids are skipped, and absent fields
 * stay null or false.
 */
package app.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class CertificatesQueryCreator implements Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel parcel) {
          int marker=ParcelReader.beginObjectHeader(parcel);
          String callingPackage=null;
          IBinder callingContextBinder=null;
          boolean allowTestKeys=false;
          boolean ignoreTestKeysOverride=false;
          
          while(parcel.dataPosition()<marker) {
              int header=ParcelReader.readHeader(parcel);
              int id=ParcelReader.getHeaderId(header);
              
              switch(id) {
                  case 1: callingPackage=ParcelReader.readString(parcel,header); 
                          break;
                  case 2: callingContextBinder=ParcelReader.readBinder(parcel,header); 
                          break;
                  case 3: allowTestKeys=ParcelReader.readBoolean(parcel,header); 
                          break;
                  case 4: ignoreTestKeysOverride=ParcelReader.readBoolean(parcel,header); 
                          break;
                  default:
                      ParcelReader.skipField(parcel,header); 
                      break;
              }
          }
          // Confirms that the loop ended exactly at the object's end.
          ParcelReader.validateObjectEnd(parcel,marker);
          return new CertificatesQuery(callingPackage,callingContextBinder,allowTestKeys,ignoreTestKeysOverride);
      }
      @Override
      public final Object[] newArray(int size) {
          return new CertificatesQuery[size];
      }
  }
