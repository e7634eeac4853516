/*
 * Gives access to an asset pack manager and accepts an extraction service to attach.
 */
package oblanex.core;

import com.google.android.play.core.assetpacks.AssetPackExtractionService;

public interface AssetPackService {

    AssetPackManager getManager();

    void attachExtractionService(AssetPackExtractionService service);
}
