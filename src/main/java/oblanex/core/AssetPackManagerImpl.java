/*
 * Each download request becomes a FetchCallback that stays in pendingFetches until its finish
 * runs. While pending, the fetch binds the store and asks it to install. On the store's answer it
 * either waits for user confirmation or extracts each pack's slices on the background executor.
 * pendingFetches is guarded by the manager's lock, and membership in it settles races between
 * cancelAll, the confirmation lookup and late store answers: whichever call removes the fetch
 * first decides the outcome. Queries such as getPackLocation and getPackStates read only the
 * newest numeric version folder on disk.
 */
package oblanex.core;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import app.install.play.InstallException;
import app.playcore.internal.AssetModuleCallback;
import app.playcore.internal.AssetModuleServiceProxy;
import app.playcore.internal.BinderStubBase;
import app.playcore.internal.ParcelUtils;
import app.playcore.internal.AssetModuleService;
import appupdate.InstallResultReceiver;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.AssetPackLocation;
import com.google.android.play.core.assetpacks.AssetPackStates;
import tasks.Callback;
import tasks.Task;
import tasks.Tasks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Fetches asset packs through the store's asset module service and keeps them under
 * files/assetpacks/PACK/VERSION: the store leaves a pack there as slices PACK-N.apk of one zip,
 * which are joined and extracted into its assets folder on the background executor. Listeners hear of
 * each pack's state on the update executor.
 */
public final class AssetPackManagerImpl implements AssetPackManager {
  /**
   * These statuses go into AssetPackState. Listeners receive these numbers, and so do the
   * extraction service's status:PACK entries.
   */
  static final int STATUS_COMPLETED = 4;
  static final int STATUS_FAILED = 5;
  static final int STATUS_CANCELED = 6;
  static final int STATUS_NOT_INSTALLED = 8;
  static final int STATUS_REQUIRES_USER_CONFIRMATION = 9;

  private final Context context;
  private final File packsDir;
  final Executor background;
  private final Executor updates;
  /**
   * Insertion-ordered and without duplicates. Guarded by this, and copied before notifying, so
   * listeners run without the lock held.
   */
  private final Set<PackStateListener> listeners = new LinkedHashSet<>();
  /**
   * Fetches that have not finished yet. A fetch leaves this list only in finish, and isPending
   * checks for its presence here.
   */
  private final List<FetchCallback> pendingFetches = new ArrayList<>();

  public AssetPackManagerImpl(Context context, Executor background, Executor updates) {
    this.context = context;
    this.packsDir = new File(context.getFilesDir(), "assetpacks");
    this.background = background;
    this.updates = updates;
  }

  @Override
  public void cancelAll() {
    List<FetchCallback> fetches;
    synchronized (this) {
      // Copied under the lock because finish removes entries while holding the same lock. Looping
      // over the copy lets each finish take the lock itself.
      fetches = new ArrayList<>(pendingFetches);
    }
    for (FetchCallback fetch : fetches) {
      // Each finish removes the fetch and tells the store to cancel if a connection was made.
      // Error code 0 makes the task complete with CANCELED states rather than fail.
      fetch.finish(STATUS_CANCELED, 0, null);
    }
  }

  /** Shows the store's confirmation for the packs that wait for it; the task answers the user's choice. */
  @Override
  public Task<Integer> showConfirmationDialog(Activity activity) {
    PendingIntent confirmation = null;
    synchronized (this) {
      // Takes the first pending fetch, in request order, whose store answer carried a confirmation
      // intent.
      for (int i = 0; i < pendingFetches.size() && confirmation == null; i++) {
        confirmation = pendingFetches.get(i).confirmation;
      }
    }
    if (confirmation == null) {
      return Tasks.forException(new IllegalStateException("No asset pack awaits the user's confirmation."));
    }
    Callback<Integer> callback = new Callback<>();
    Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
    intent.putExtra("confirmation_intent", confirmation);
    // The receiver gets the callback and a main-looper handler. The task returned below is that
    // callback's task.
    intent.putExtra("result_receiver", new InstallResultReceiver(null, new Handler(Looper.getMainLooper()), callback));
    activity.startActivity(intent);
    return callback.getTask();
  }

  @Override
  public AssetPackLocation getPackLocation(String packName) {
    File dir = versionDir(packName);
    // Looks only at the newest version folder. A pack counts as present only once its assets
    // folder exists, and extract creates that folder as it writes.
    if (dir == null || !new File(dir, "assets").isDirectory()) {
      return null;
    }
    return new AssetPackLocation(dir.getPath(), new File(dir, "assets").getPath());
  }

  @Override
  public PackSnapshot getPackSnapshot(String packName, String name) {
    AssetPackLocation location = getPackLocation(packName);
    File asset = location == null ? null : new File(location.assetsPath(), name);
    if (asset == null || !asset.isFile()) {
      return null;
    }
    // The version code is parsed from the name of the version folder that holds the assets.
    long versionCode = Long.parseLong(new File(location.path()).getName());
    return new PackSnapshot() {
      @Override
      public long getVersionCode() {
        return versionCode;
      }

      @Override
      public String getPackName() {
        return packName;
      }

      @Override
      public long getTotalBytes() {
        // Read from disk on each call, so the value follows later changes to the file.
        return asset.length();
      }
    };
  }

  @Override
  public Map<String, AssetPackLocation> getPackLocations() {
    Map<String, AssetPackLocation> locations = new HashMap<>();
    String[] packs = packsDir.list();
    // list returns null for a missing or unreadable packs folder, which is treated as no packs.
    for (String pack : packs == null ? new String[0] : packs) {
      AssetPackLocation location = getPackLocation(pack);
      if (location != null) {
        locations.put(pack, location);
      }
    }
    return locations;
  }

  @Override
  public AssetPackStates getPackStates(List<String> packNames) {
    Map<String, AssetPackState> states = new HashMap<>();
    long totalBytes = 0;
    for (String pack : packNames) {
      AssetPackLocation location = getPackLocation(pack);
      // Downloaded and total bytes are both the on-disk size of the assets folder, and the error
      // code is always 0. A pack that is not present gets status 8 with size 0.
      long size = location == null ? 0 : sizeOf(new File(location.assetsPath()));
      states.put(pack, new AssetPackState(pack, location == null ? STATUS_NOT_INSTALLED : STATUS_COMPLETED, 0, size, size));
      totalBytes += size;
    }
    return new AssetPackStates(totalBytes, states);
  }

  @Override
  public Task<Void> removePack(String packId) {
    // Deletes every version of the pack, then tells listeners it is NOT_INSTALLED. Pending fetches
    // for the pack are left as they are, and the task is already complete.
    delete(new File(packsDir, packId));
    notifyListeners(new AssetPackState(packId, STATUS_NOT_INSTALLED, 0, 0, 0));
    return Tasks.forResult(null);
  }

  @Override
  public Task<AssetPackStates> requestDownloads(List<String> list) {
    Callback<AssetPackStates> callback = new Callback<>();
    // Added to pending before binding, so a connection that arrives straight away still finds the
    // fetch pending.
    FetchCallback fetch = new FetchCallback(list, callback);
    synchronized (this) {
      pendingFetches.add(fetch);
    }
    Intent intent = new Intent("com.google.android.play.core.assetmoduleservice.BIND_ASSET_MODULE_SERVICE").setPackage("com.android.vending");
    fetch.bound = context.bindService(intent, fetch, Context.BIND_AUTO_CREATE);
    if (!fetch.bound) {
      // A failed bind ends the fetch at once with error -11. Because bound is false, finish does
      // not unbind.
      fetch.finish(STATUS_FAILED, -11, null);
    }
    return callback.getTask();
  }

  @Override
  public Task<AssetPackStates> requestPackRemovals(List<String> list) {
    for (String pack : list) {
      removePack(pack);
    }
    // Each removal runs synchronously, so the returned states report every listed pack as
    // NOT_INSTALLED with size 0.
    return Tasks.forResult(getPackStates(list));
  }

  @Override
  public synchronized void registerListener(PackStateListener listener) {
    listeners.add(listener);
  }

  @Override
  public synchronized void unregisterListener(PackStateListener listener) {
    listeners.remove(listener);
  }

  private void notifyListeners(AssetPackState state) {
    List<PackStateListener> targets;
    synchronized (this) {
      targets = new ArrayList<>(listeners);
    }
    // Listeners are taken as a snapshot at this moment; one registered after this call misses this
    // update.
    updates.execute(() -> {
      for (PackStateListener listener : targets) {
        listener.onStateUpdate(state);
      }
    });
  }

  private File versionDir(String packName) {
    File[] versions = new File(packsDir, packName).listFiles();
    File newest = null;
    for (File version : versions == null ? new File[0] : versions) {
      // Chooses the folder with the largest numeric name. For folders 3 and 12 it picks 12, where
      // a string comparison would pick 3.
      if (newest == null || Long.parseLong(version.getName()) > Long.parseLong(newest.getName())) {
        newest = version;
      }
    }
    return newest;
  }

  /** Joins the pack's slices in order and extracts the zip they make into its assets folder. */
  void extract(String pack, long versionCode) throws IOException {
    File dir = new File(packsDir, pack + "/" + versionCode);
    File[] slices = dir.listFiles(new ApkPrefixFilter(pack));
    // listFiles gives null when the version folder does not exist. An empty folder instead gives
    // an empty array, and so an empty stream.
    if (slices == null) {
      throw new IOException("No slices in " + dir);
    }
    // Sorted by numeric slice index, so PACK-10.apk comes after PACK-2.apk. The joined bytes form
    // one zip only when the slices are in order.
    Arrays.sort(slices, (a, b) -> Integer.compare(sliceIndex(pack, a), sliceIndex(pack, b)));
    try (ZipInputStream zip = new ZipInputStream(new ConcatenatedFileStream(Collections.enumeration(Arrays.asList(slices))))) {
      byte[] buffer = new byte[8192];
      // The trailing separator stops a sibling such as assets2 from passing the prefix test below.
      String assets = new File(dir, "assets").getCanonicalPath() + File.separator;
      for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
        File target = new File(dir, "assets/" + entry.getName());
        // An entry whose name resolves outside the assets folder, for example through .., stops
        // the whole extraction with an IOException, and the slices are kept.
        if (!target.getCanonicalPath().startsWith(assets)) {
          throw new IOException("Entry is outside the assets folder: " + entry.getName());
        }
        if (entry.isDirectory()) {
          target.mkdirs();
          continue;
        }
        // Parent folders are created here because the zip may hold no entry for them, or list it
        // only later.
        target.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(target)) {
          for (int n = zip.read(buffer); n > 0; n = zip.read(buffer)) {
            out.write(buffer, 0, n);
          }
        }
      }
    }
    // Slices are deleted only after the whole zip has been written. A failure above throws before
    // this point and leaves them in place.
    for (File slice : slices) {
      slice.delete();
    }
  }

  private static int sliceIndex(String pack, File slice) {
    String name = slice.getName();
    // Strips the "PACK-" prefix and the ".apk" suffix. For pack maps and file maps-3.apk, this
    // takes substring(5, 6), which is 3.
    return Integer.parseInt(name.substring(pack.length() + 1, name.length() - ".apk".length()));
  }

  private static long sizeOf(File file) {
    File[] children = file.listFiles();
    // A plain file counts its own length. A folder counts 0 for itself plus the sizes of its
    // children, recursively.
    long size = children == null ? file.length() : 0;
    for (File child : children == null ? new File[0] : children) {
      size += sizeOf(child);
    }
    return size;
  }

  private static void delete(File file) {
    File[] children = file.listFiles();
    for (File child : children == null ? new File[0] : children) {
      delete(child);
    }
    // Children are deleted first, because File.delete cannot remove a folder that is not empty.
    file.delete();
  }

  /** Binds the store for one fetch, asks it for the packs and takes in what it leaves. */
  private final class FetchCallback extends BinderStubBase implements AssetModuleCallback, ServiceConnection {
    private final List<String> packs;
    private final Callback<AssetPackStates> callback;
    /**
     * Holds the requested names. It is sent to the store for both startInstall and cancelInstall.
     */
    private final Bundle packNames = new Bundle();
    private final Bundle params = new Bundle();
    /**
     * Set from the bind result and again on connection. finish unbinds only when it is true.
     */
    volatile boolean bound;
    private volatile AssetModuleService store;
    /**
     * Set from the store's answer on the background executor. showConfirmationDialog reads it from
     * the caller's thread, so it is volatile.
     */
    volatile PendingIntent confirmation;

    FetchCallback(List<String> packs, Callback<AssetPackStates> callback) {
      super("com.google.android.play.core.oblanex.protocol.IAssetModuleServiceCallback");
      this.packs = packs;
      this.callback = callback;
      packNames.putStringArrayList("pack_names", new ArrayList<>(packs));
      params.putString("packs.dir", packsDir.getPath());
    }

    private boolean isPending() {
      synchronized (AssetPackManagerImpl.this) {
        return pendingFetches.contains(this);
      }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
      bound = true;
      // A fetch that was cancelled or failed before the connection arrived does not contact the
      // store.
      if (!isPending()) {
        return;
      }
      store = AssetModuleServiceProxy.asInterface(binder);
      try {
        store.startInstall(context.getPackageName(), packNames, params, this);
      } catch (RemoteException | RuntimeException e) {
        // Any failure to reach the store ends the fetch with the unknown-error code -100.
        finish(STATUS_FAILED, -100, null);
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    @Override
    public void onResult(Bundle result) {
      // Moves handling of the store's answer, including extraction, off the binder thread onto the
      // background executor.
      background.execute(() -> takeResult(result));
    }

    /** Takes in the store's answer, unless the request was cancelled or finished before. */
    private void takeResult(Bundle result) {
      if (!isPending()) {
        return;
      }
      // A nonzero error.code from the store fails every pack of the fetch with that code.
      int errorCode = result.getInt("error.code", 0);
      if (errorCode != 0) {
        finish(STATUS_FAILED, errorCode, null);
        return;
      }
      // With a confirmation intent, the fetch stays pending and keeps the intent. Listeners hear
      // REQUIRES_USER_CONFIRMATION, and the task is not completed here.
      confirmation = result.getParcelable("confirmation_intent");
      if (confirmation != null) {
        for (String pack : packs) {
          notifyListeners(new AssetPackState(pack, STATUS_REQUIRES_USER_CONFIRMATION, 0, 0, 0));
        }
        return;
      }
      try {
        for (String pack : packs) {
          // Checked before each pack, so cancelAll stops any further extraction. A pack that is
          // already being extracted still runs to the end.
          if (!isPending()) {
            return;
          }
          extract(pack, result.getLong("version.code:" + pack));
        }
        // The states are read from disk after extraction, so the task reports the sizes of the
        // extracted assets.
        finish(STATUS_COMPLETED, 0, getPackStates(packs));
      } catch (IOException e) {
        finish(STATUS_FAILED, -100, null);
      }
    }

    void finish(int status, int errorCode, AssetPackStates states) {
      synchronized (AssetPackManagerImpl.this) {
        // Only the first finish for a fetch goes on. A later call, such as cancelAll after
        // completion, returns here with no effect.
        if (!pendingFetches.remove(this)) {
          return;
        }
      }
      // Only cancellation informs the store, and only when a connection was made.
      if (status == STATUS_CANCELED && store != null) {
        try {
          store.cancelInstall(context.getPackageName(), packNames, params, this);
        } catch (RemoteException | RuntimeException e) {
          // The request is dropped on this side whatever the store answers.
        }
      }
      if (bound) {
        context.unbindService(this);
      }
      // With no states given, each pack gets this status and error code with zero sizes.
      if (states == null) {
        Map<String, AssetPackState> failed = new HashMap<>();
        for (String pack : packs) {
          failed.put(pack, new AssetPackState(pack, status, errorCode, 0, 0));
        }
        states = new AssetPackStates(0, failed);
      }
      for (AssetPackState state : states.packStates().values()) {
        notifyListeners(state);
      }
      // A nonzero code fails the task with an InstallException. Cancellation passes 0, so it
      // completes the task with CANCELED states.
      if (errorCode != 0) {
        callback.setException(new InstallException(errorCode));
      } else {
        callback.setResult(states);
      }
    }

    @Override
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
      // Only transaction code 2, the result call, is handled; every other code returns false,
      // unhandled.
      if (code != 2) {
        return false;
      }
      onResult((Bundle) ParcelUtils.readTypedObject(data, Bundle.CREATOR));
      return true;
    }
  }
}
