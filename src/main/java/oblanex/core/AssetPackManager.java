/*
 * Declares the operations on asset packs: looking up pack locations, states and snapshots,
 * requesting downloads and removals, cancelling everything, showing a confirmation dialog, and
 * registering listeners for pack state changes. Operations that finish later return tasks, and
 * lookups that can find nothing are marked nullable.
 */
package oblanex.core;

import annotation.NonNull;
import annotation.Nullable;

import android.app.Activity;

import java.util.List;
import java.util.Map;

public interface AssetPackManager {

    void cancelAll();

    tasks.Task<Integer> showConfirmationDialog(@NonNull Activity activity);

    @Nullable
    com.google.android.play.core.assetpacks.AssetPackLocation getPackLocation(@NonNull String packName);

    @Nullable
    PackSnapshot getPackSnapshot(@NonNull String packName, @NonNull String name);

    Map<String, com.google.android.play.core.assetpacks.AssetPackLocation> getPackLocations();

    com.google.android.play.core.assetpacks.AssetPackStates getPackStates(@NonNull List<String> packNames);

    tasks.Task<Void> removePack(@NonNull String packId);

    tasks.Task<com.google.android.play.core.assetpacks.AssetPackStates> requestDownloads(List<String> list);

    tasks.Task<com.google.android.play.core.assetpacks.AssetPackStates> requestPackRemovals(List<String> list);

    void registerListener(@NonNull PackStateListener listener);

    void unregisterListener(@NonNull PackStateListener listener);
}
