// Stand-in: the service through which the Play Store asks an app to extract its asset packs (Play Asset Delivery, not served on Maven Central); it extracts nothing.
package com.google.android.play.core.assetpacks;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AssetPackExtractionService extends Service {
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
