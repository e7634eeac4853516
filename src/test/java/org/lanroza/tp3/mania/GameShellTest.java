package org.lanroza.tp3.mania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import com.appsflyer.AppsFlyerLib;

import app.settings.AttributionTracker;
import app.settings.DeviceHelper;
import cynenex.CyneNexApplication;
import cynenex.CyneNexInstaller;
import file.utils.ResourceReader;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lanroza.tp3.mania.activities.efpdlo0.Wmjocp1Activity;
import org.lanroza.tp3.mania.exampleleg.savegeneral.funwall.Shapehome;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import playstore.InstallReferrerStandIn;
import splitinstall.ServiceHolder;

/** The game shell as the app starts it, and the bridge calls the game's script makes. */
@RunWith(RobolectricTestRunner.class)
public class GameShellTest {
    private Wmjocp1Activity activity;

    @Before
    public void startActivity() {
        activity = Robolectric.buildActivity(Wmjocp1Activity.class).setup().get();
    }

    private static String lastScript() {
        List<String> scripts = Cocos2dxJavascriptJavaBridge.getEvaluated();
        return scripts.get(scripts.size() - 1);
    }

    private static void install(Context context, String packageName, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /** The start: also the README's way to run the program here, printing what it shows. */
    @Test
    public void start() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CyneNexApplication);
        assertTrue(ServiceHolder.INSTANCE.getService() instanceof CyneNexInstaller);
        assertSame(activity, Cocos2dxHelper.getActivity());
        ViewGroup content = activity.findViewById(android.R.id.content);
        System.out.println("Started " + activity.getApplication().getClass().getName() + " (split installer "
                + ServiceHolder.INSTANCE.getService().getClass().getSimpleName() + "); "
                + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\" shows R.layout.activity_wmjocp1: "
                + content.getChildAt(0).getClass().getSimpleName() + " with " + ((ViewGroup) content.getChildAt(0)).getChildCount()
                + " views; the game's scene is drawn by the Cocos2d-x engine, which is not here");
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void arrayRenderEvaluatesTheEscapedStringOnTheGlThread() {
        Wmjocp1Activity.arrayRender(7, "it's \"$x\"\n");
        assertEquals("7it\\'s \\\"\\$x\\\"\\u000a", lastScript());
    }

    @Test
    public void f2OpensTheStorePageOrReportsTheFailure() {
        Wmjocp1Activity.f2("com.example.game");
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.game", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());

        shadowOf(activity.getApplication()).checkActivities(true);
        Wmjocp1Activity.f2("com.example.game");
        assertEquals("3", lastScript());
    }

    @Test
    public void f1LogsTheEventThroughAppsFlyer() {
        AppsFlyerLib.getInstance().setDebugLog(true);
        Wmjocp1Activity.f1("level_up");
        // The app ships no AppsFlyer dev key, so the SDK takes the event and refuses to send it.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.tag.startsWith("AppsFlyer") && log.msg.contains("[LogEvent/Launch]")));
    }

    @Test
    public void turnForwardWrapsAroundTheText() {
        assertEquals(1, Wmjocp1Activity.turnForward("abcd", 3, 2));
        assertEquals(5, Wmjocp1Activity.turnForward("", 3, 2));
    }

    @Test
    public void a1ReadsTheMobileCountryCode() {
        TelephonyManager telephony = activity.getSystemService(TelephonyManager.class);
        assertEquals(0, Shapehome.a1());
        shadowOf(telephony).setNetworkOperator("310260");
        assertEquals(310, Shapehome.a1());
    }

    @Test
    public void deviceIdIsTheTelephonyImei() {
        shadowOf(activity.getSystemService(TelephonyManager.class)).setImei("356938035643809");
        assertEquals("356938035643809", new DeviceHelper().getDeviceId());
    }

    @Test
    public void a2SharesTextOnlyToAnInstalledPackage() {
        assertFalse(Shapehome.a2("score 12", "com.example.chat"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        install(activity, "com.example.chat", 1);
        assertTrue(Shapehome.a2("score 12", "com.example.chat"));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("score 12", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("text/plain", share.getType());
        assertEquals("com.example.chat", share.getPackage());
    }

    @Test
    public void a3HandsTheInstallReferrerToTheScript() {
        ComponentName service = new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        install(activity, "com.android.vending", 80837300);
        shadowOf(activity.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(activity.getPackageManager()).addIntentFilterForService(service, new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        InstallReferrerStandIn store = new InstallReferrerStandIn();
        store.recordInstall(activity.getPackageName(), "utm_source=news&utm_medium=banner", 100, 160);
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(service), service, store);

        Shapehome.a3();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2utm_source=news&utm_medium=banner", lastScript());
    }

    @Test
    public void scriptChecksRunThroughTheirHelpers() throws Exception {
        assertTrue(Shapehome.historyGround("any"));
        assertEquals("", Shapehome.onlyThose("any"));
        java.lang.reflect.Method allowBeen = Shapehome.class.getDeclaredMethod("allowBeen");
        java.lang.reflect.Method wishEnter = Shapehome.class.getDeclaredMethod("wishEnter", float.class);
        allowBeen.setAccessible(true);
        wishEnter.setAccessible(true);
        allowBeen.invoke(null);
        wishEnter.invoke(null, 1.5f);
    }

    @Test
    public void attributionReachesTheScriptThroughAppsFlyer() {
        AttributionTracker.startTracking();
        AttributionTracker.createConversionListener().onConversionDataSuccess(Collections.singletonMap("af_status", "Organic"));
        assertEquals("1Organic", lastScript());
    }

    @Test
    public void resourceReaderReadsTheAppsResourcesAndReportsTheAdvertisingId() throws IOException {
        // The layout is kept compiled, its strings in UTF-16.
        assertTrue(ResourceReader.readRawResourceText(activity, R.layout.activity_wmjocp1).replace("\u0000", "").contains("FrameLayout"));
        assertNull(ResourceReader.readAssetText(activity, ""));
        // A stream that tells only part of its length as available is still read to its end.
        assertEquals("hello world", file.utils.StreamUtil.streamToString(new java.io.SequenceInputStream(
                new java.io.ByteArrayInputStream("hello ".getBytes()), new java.io.ByteArrayInputStream("world".getBytes()))));

        ResourceReader.start2();
        assertEquals("4", lastScript());
    }

    @Test
    public void unpackFilesSplitsTheSourceIntoItsEntries() throws Exception {
        File source = new File(activity.getCacheDir(), "pack.bin");
        Files.write(source.toPath(), "hello world!".getBytes(StandardCharsets.UTF_8));
        String target = new File(activity.getFilesDir(), "unpacked").getPath() + File.separator;

        DeviceHelper.unpackFiles(source.getPath(), new String[] {"a.txt", "6", "sub/b.txt", "6"}, target);
        assertEquals("hello ", new String(Files.readAllBytes(new File(target, "a.txt").toPath()), StandardCharsets.UTF_8));
        assertEquals("world!", new String(Files.readAllBytes(new File(target, "sub/b.txt").toPath()), StandardCharsets.UTF_8));

        assertThrows(IOException.class, () -> DeviceHelper.unpackFiles(source.getPath(), new String[] {"../out.txt", "5"}, target));
        assertFalse(new File(activity.getFilesDir(), "out.txt").exists());
    }
}
