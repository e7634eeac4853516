package oblanex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import app.install.play.InstallException;
import com.google.android.play.core.assetpacks.g4Pd0b_2;
import com.google.android.play.core.assetpacks.yXV_5V4J_2;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import playstore.AssetModuleStandIn;
import tasks.Task2;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AssetPackManagerTest {
  @Test
  public void fetchesReadsAndRemovesAPack() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    AssetModuleStandIn store = new AssetModuleStandIn(8);
    store.publish("level1", 3, Map.of("maps/a.txt", "the first level's map".getBytes(StandardCharsets.UTF_8)));
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent("com.google.android.play.core.assetmoduleservice.BIND_ASSET_MODULE_SERVICE").setPackage("com.android.vending"), new ComponentName("com.android.vending", "AssetModuleService"), store);
    AssetPackManager manager = new AssetPackManagerImpl(app);
    List<String> updates = new ArrayList<>();
    manager.registerListener(state -> updates.add(state.name() + ":" + state.status()));
    assertEquals(8, manager.getPackStatesInfo(List.of("level1")).packStates().get("level1").status());

    Task2<yXV_5V4J_2> fetch = manager.requestDownloads(List.of("level1"));
    Task2<yXV_5V4J_2> missing = manager.requestDownloads(List.of("level2"));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(4, fetch.getResult().packStates().get("level1").status());
    assertEquals(-2, ((InstallException) missing.getException()).getErrorCode());
    g4Pd0b_2 location = manager.getPackLocation("level1");
    assertEquals("the first level's map", new String(Files.readAllBytes(new File(location.assetsPath(), "maps/a.txt").toPath()), StandardCharsets.UTF_8));
    assertEquals(3, manager.getPackSnapshot("level1", "maps/a.txt").getVersionCode());
    assertEquals(Map.of("level1", location.path()), Map.of("level1", manager.getPackStates().get("level1").path()));

    manager.removePack("level1");
    assertNull(manager.getPackLocation("level1"));
    assertEquals(List.of("level1:4", "level2:5", "level1:8"), updates);
  }
}
