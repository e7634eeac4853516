// Stand-in: the service through which the Play Store asks an app to extract its asset packs (Play Asset Delivery, not
// served on Maven Central). At its creation the app's asset pack component attaches the extraction binder it serves.
package com.google.android.play.core.assetpacks;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import oblanex.core.AssetPackComponent;

public class AssetPackExtractionService extends Service {
  /** The binder that the component attaches. */
  public IBinder binder;

  @Override
  public void onCreate() {
    super.onCreate();
    AssetPackComponent.get(this).attachExtractionService(this);
  }

  @Override
  public IBinder onBind(Intent intent) {
    return binder;
  }
}
