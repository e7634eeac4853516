/*
 * Listener for asset pack state updates that adds nothing to StateUpdatedListener.
 */
package oblanex.core;

import com.google.android.play.core.assetpacks.AssetPackState;

public interface PackStateListener extends com.google.android.play.core.listener.StateUpdatedListener<AssetPackState> {
}
