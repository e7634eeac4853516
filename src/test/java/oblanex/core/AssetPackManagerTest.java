/*
 * Exercises the asset pack manager against the store object, which is bound for the asset module
 * service intent. The store publishes level1 at version 3 with one text file, and large with a
 * file just over 10 MiB. Tests fetch, read and remove packs, cancel pending downloads, answer the
 * download confirmation dialog, and call the extraction service over a raw Binder transaction the
 * way the store does. Every manager gets a listener that records name:status strings and the
 * thread the listener ran on. await and nextUpdate pump the main looper while results arrive from
 * other threads.
 */
package oblanex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.ResultReceiver;

import app.install.play.InstallException;
import app.playcore.internal.AssetModuleCallback;
import app.playcore.internal.ParcelUtils;
import com.google.android.play.core.assetpacks.AssetPackExtractionService;
import com.google.android.play.core.assetpacks.AssetPackLocation;
import com.google.android.play.core.assetpacks.AssetPackStates;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import playstore.AssetModuleStandIn;
import tasks.Task;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AssetPackManagerTest {
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * 8 is passed to the store as shown. It is also the status getPackStates reports for a pack not
   * yet downloaded.
   */
  private final AssetModuleStandIn store = new AssetModuleStandIn(app, 8);
  /**
   * Collects updates as name:status in arrival order. It is a blocking queue so nextUpdate can
   * wait for updates posted from other threads.
   */
  private final BlockingQueue<String> updates = new LinkedBlockingQueue<>();
  /**
   * Records the thread of each listener call, so a test can check that updates don't arrive on the
   * main thread.
   */
  private final List<Thread> listenerThreads = new ArrayList<>();

  @Before
  public void setUp() {
    store.publish("level1", 3, Map.of("maps/a.txt", "the first level's map".getBytes(StandardCharsets.UTF_8)));
    // 10 MiB plus one byte, enough that requesting this pack reports status 9 and waits for
    // confirmation instead of downloading.
    store.publish("large", 1, Map.of("video.bin", new byte[10 * 1024 * 1024 + 1]));
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent("com.google.android.play.core.assetmoduleservice.BIND_ASSET_MODULE_SERVICE").setPackage("com.android.vending"), new ComponentName("com.android.vending", "AssetModuleService"), store);
  }

  private AssetPackManager manager(AssetPackService component) {
    AssetPackManager manager = component.getManager();
    manager.registerListener(state -> {
      listenerThreads.add(Thread.currentThread());
      updates.add(state.name() + ":" + state.status());
    });
    return manager;
  }

  /** Runs the main looper until the task, completed on a background thread, is done. */
  private static <T> Task<T> await(Task<T> task) throws InterruptedException {
    // Runs up to 500 rounds of idling plus a 10 ms sleep, about five seconds in all. The task is
    // returned even if it is still incomplete, so callers must check its state.
    for (int i = 0; i < 500 && !task.isComplete(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    return task;
  }

  private String nextUpdate() throws InterruptedException {
    // Idling first delivers anything the manager posted to the main looper. poll then waits up to
    // five seconds and returns null on timeout.
    shadowOf(Looper.getMainLooper()).idle();
    return updates.poll(5, TimeUnit.SECONDS);
  }

  @Test
  public void fetchesReadsAndRemovesAPack() throws Exception {
    AssetPackManager manager = manager(new AssetPackComponent(app));
    assertEquals(8, manager.getPackStates(List.of("level1")).packStates().get("level1").status());

    Task<AssetPackStates> fetch = manager.requestDownloads(List.of("level1"));
    // level2 was never published, so its request fails with InstallException -2 and the listener
    // hears level2:5.
    Task<AssetPackStates> missing = manager.requestDownloads(List.of("level2"));
    // 4 is the status after a completed fetch; the same value appears as level1:4 among the
    // updates.
    assertEquals(4, await(fetch).getResult().packStates().get("level1").status());
    assertEquals(-2, ((InstallException) await(missing).getException()).getErrorCode());
    AssetPackLocation location = manager.getPackLocation("level1");
    assertEquals("the first level's map", new String(Files.readAllBytes(new File(location.assetsPath(), "maps/a.txt").toPath()), StandardCharsets.UTF_8));
    assertEquals(3, manager.getPackSnapshot("level1", "maps/a.txt").getVersionCode());
    // Comparing single-entry maps checks that getPackLocations gives the same path as
    // getPackLocation.
    assertEquals(Map.of("level1", location.path()), Map.of("level1", manager.getPackLocations().get("level1").path()));

    manager.removePack("level1");
    // After removal the location is gone, and the listener hears level1:8, the not-downloaded
    // status again.
    assertNull(manager.getPackLocation("level1"));
    assertEquals(List.of("level1:4", "level2:5", "level1:8"), List.of(nextUpdate(), nextUpdate(), nextUpdate()));
    assertNotEquals("listeners hear on the update executor", Looper.getMainLooper().getThread(), listenerThreads.get(0));
  }

  @Test
  public void cancelAllDropsTheBindAndTellsTheStore() throws Exception {
    AssetPackManager manager = manager(new AssetPackComponent(app));
    // Requested at once, before the bind to the store has finished.
    Task<AssetPackStates> beforeBound = manager.requestDownloads(List.of("level1"));
    manager.cancelAll();
    Task<AssetPackStates> waiting = manager.requestDownloads(List.of("large"));
    // cancelAll turns the earlier request into status 6. The request made after it goes ahead and
    // waits at status 9, and the store lists large as waiting.
    assertEquals(List.of("level1:6", "large:9"), List.of(nextUpdate(), nextUpdate()));
    assertEquals(Set.of("large"), store.waiting());
    // The second cancelAll cancels the waiting download too. Both tasks end with 6, the store's
    // waiting set empties once the looper runs, the connection is unbound, and nothing is written
    // for level1.
    manager.cancelAll();

    assertEquals(6, beforeBound.getResult().packStates().get("level1").status());
    assertEquals(6, waiting.getResult().packStates().get("large").status());
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(store.waiting().isEmpty());
    assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    assertFalse("nothing downloaded", new File(app.getFilesDir(), "assetpacks/level1").exists());
  }

  @Test
  public void confirmationDialogAnswersTheUsersChoice() throws Exception {
    AssetPackManager manager = manager(new AssetPackComponent(app));
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // With no download waiting for confirmation, the dialog task fails at once with
    // IllegalStateException.
    assertTrue(manager.showConfirmationDialog(activity).getException() instanceof IllegalStateException);
    Task<AssetPackStates> fetch = manager.requestDownloads(List.of("large"));
    assertEquals("large:9", nextUpdate());

    Task<Integer> choice = manager.showConfirmationDialog(activity);
    Intent dialog = shadowOf(activity).getNextStartedActivity();
    PendingIntent confirmation = dialog.getParcelableExtra("confirmation_intent", PendingIntent.class);
    // The dialog carries a PendingIntent whose saved intent has the store's confirm action, and a
    // ResultReceiver for the answer.
    assertEquals("com.google.android.finsky.CONFIRM_ASSET_PACK_DOWNLOAD", shadowOf(confirmation).getSavedIntent().getAction());
    // Result code 1 on the receiver completes choice with RESULT_OK. The fetch stays pending
    // because the download itself is up to the store.
    dialog.getParcelableExtra("result_receiver", ResultReceiver.class).send(1, null);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Activity.RESULT_OK, (int) choice.getResult());
    assertFalse("the download waits for the store", fetch.isComplete());
  }

  @Test
  public void theStoresExtractionServiceExtractsThroughTheManager() throws Exception {
    // Uses the component from AssetPackComponent.get. The extraction service started below works
    // through it, as the snapshot check after the calls shows.
    AssetPackManager manager = manager(AssetPackComponent.get(app));
    Bundle request = new Bundle();
    request.putStringArrayList("pack_names", new ArrayList<>(List.of("level1")));
    Bundle params = new Bundle();
    params.putString("packs.dir", new File(app.getFilesDir(), "assetpacks").getPath());
    // Starts an install of level1 on the store, with packs.dir under files/assetpacks. The
    // callback ignores the store's answer.
    store.startInstall(app.getPackageName(), request, params, new AssetModuleCallback() {
      @Override
      public void onResult(Bundle result) {
      }

      @Override
      public IBinder asBinder() {
        return null;
      }
    });
    // The request names the version to extract. Removing this key later makes the service answer
    // error.code -100.
    request.putLong("version.code:level1", 3);
    IBinder service = Robolectric.buildService(AssetPackExtractionService.class).create().get().onBind(new Intent());

    // Code 3 answers status 8 for level1 and code 2 answers 4, after which the extracted snapshot
    // reports version 3.
    assertEquals(8, call(service, 3, request).getInt("status:level1"));
    assertEquals(4, call(service, 2, request).getInt("status:level1"));
    assertEquals(3, manager.getPackSnapshot("level1", "maps/a.txt").getVersionCode());

    request.remove("version.code:level1");
    assertEquals(-100, call(service, 2, request).getInt("error.code"));
  }

  /** Makes the store's call to the extraction service and returns what its callback answers. */
  private static Bundle call(IBinder service, int code, Bundle request) throws Exception {
    // The service is called one-way, so its answer comes back through the callback binder into
    // this queue, not through a reply parcel.
    BlockingQueue<Bundle> answers = new LinkedBlockingQueue<>();
    Binder callback = new Binder() {
      @Override
      protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // The callback checks the callback interface token before reading the typed Bundle the
        // service sends.
        data.enforceInterface("com.google.android.play.core.oblanex.protocol.IAssetPackExtractionServiceCallback");
        answers.add((Bundle) ParcelUtils.readTypedObject(data, Bundle.CREATOR));
        return true;
      }
    };
    Parcel data = Parcel.obtain();
    // The parcel holds the interface token, the request Bundle, then the callback binder, in this
    // order.
    data.writeInterfaceToken("com.google.android.play.core.oblanex.protocol.IAssetPackExtractionService");
    ParcelUtils.writeBundle(data, request);
    data.writeStrongBinder(callback);
    // FLAG_ONEWAY with a null reply parcel. The data parcel is recycled once transact returns.
    service.transact(code, data, null, IBinder.FLAG_ONEWAY);
    data.recycle();
    // Returns null if no answer arrives within five seconds.
    return answers.poll(5, TimeUnit.SECONDS);
  }
}
