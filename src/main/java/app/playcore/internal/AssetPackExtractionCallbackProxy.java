package app.playcore.internal;

import android.os.IBinder;

/** Proxy to the store's callback for an asset pack extraction. */
public final class AssetPackExtractionCallbackProxy extends InterfaceProxyBase {
  AssetPackExtractionCallbackProxy(IBinder binder) {
    super(binder, "com.google.android.play.core.oblanex.protocol.IAssetPackExtractionServiceCallback");
  }
}
