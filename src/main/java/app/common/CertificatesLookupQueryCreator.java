/*
 * Rebuilds a CertificatesLookupQuery from a Parcel written by its writeToParcel. Fields are read
 * by id, in whatever order they appear, until the object's end marker is reached. Unknown ids are
 * skipped, and any field never seen keeps its default of null or false.
 */
package app.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class CertificatesLookupQueryCreator implements Parcelable.Creator {
      
      @Override
      public final Object createFromParcel(Parcel in) {
          // marker is the end position of the object, and it bounds the read loop below.
          int marker=ParcelReader.beginObjectHeader(in);
          String callingPackage=null;
          boolean allowTestKeys=false;
          boolean ignoreTestKeysOverride=false;
          IBinder callingContextBinder=null;
          boolean isChimeraPackage=false;
          while(in.dataPosition()<marker) {
              int header=ParcelReader.readHeader(in);
              int id=ParcelReader.getHeaderId(header);
              
              switch(id) {
                  case 1: callingPackage=ParcelReader.readString(in,header);
                      break;
                  case 2: allowTestKeys=ParcelReader.readBoolean(in,header);
                      break;
                  case 3: ignoreTestKeysOverride=ParcelReader.readBoolean(in,header);
                      break;
                  case 4: callingContextBinder=ParcelReader.readBinder(in, header);
                      break;
                  case 5: isChimeraPackage=ParcelReader.readBoolean(in,header);
                      break;
                  default: ParcelReader.skipField(in,header);
                      break;
              }
          }
          // Runs after the loop to check that reading stopped exactly at the object's end.
          ParcelReader.validateObjectEnd(in,marker);
          return new CertificatesLookupQuery(callingPackage,allowTestKeys,ignoreTestKeysOverride,callingContextBinder,isChimeraPackage);
      }
      
      @Override
      public final Object[] newArray(int size) {
          return new CertificatesLookupQuery[size];
      }
      
  }
