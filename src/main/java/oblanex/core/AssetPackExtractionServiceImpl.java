package oblanex.core;

import android.os.Bundle;
import android.os.RemoteException;

import app.playcore.internal.AssetPackExtractionCallbackProxy;
import app.playcore.internal.AssetPackExtractionServiceStub;
import com.google.android.play.core.assetpacks.AssetPackState;

import java.io.IOException;
import java.util.List;

/**
 * The extraction service that the store calls for packs it has left in the app's packs folder: a request
 * names them ("pack_names") with their versions ("version.code:PACK"). The manager extracts them on its
 * background executor, and the callback is answered with each pack's status ("status:PACK").
 */
final class AssetPackExtractionServiceImpl extends AssetPackExtractionServiceStub {
  private final AssetPackManagerImpl manager;

  AssetPackExtractionServiceImpl(AssetPackManagerImpl manager) {
    this.manager = manager;
  }

  @Override
  public void extractPacks(Bundle request, AssetPackExtractionCallbackProxy callback) {
    manager.background.execute(() -> {
      Bundle result = new Bundle();
      try {
        for (String pack : request.getStringArrayList("pack_names")) {
          manager.extract(pack, request.getLong("version.code:" + pack));
        }
      } catch (IOException e) {
        result.putInt("error.code", -100);
      }
      report(request.getStringArrayList("pack_names"), result, callback);
    });
  }

  @Override
  public void getPackExtractionState(Bundle request, AssetPackExtractionCallbackProxy callback) {
    manager.background.execute(() -> report(request.getStringArrayList("pack_names"), new Bundle(), callback));
  }

  private void report(List<String> packs, Bundle result, AssetPackExtractionCallbackProxy callback) {
    for (AssetPackState state : manager.getPackStates(packs).packStates().values()) {
      result.putInt("status:" + state.name(), state.status());
    }
    try {
      callback.onResult(result);
    } catch (RemoteException e) {
      // The store is gone; the packs stay extracted.
    }
  }
}
