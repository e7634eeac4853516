/*
 * Starts AppsFlyer on the current Cocos2dx activity with a key read from the string resource
 * cd_code. It passes two results into Wmjocp1Activity.arrayRender: the AppsFlyer UID under slot 5
 * once start succeeds, and one value from the conversion data under slot 1. The conversion
 * listener is registered before start is called, so callbacks triggered by starting already have a
 * receiver. The remaining static methods store into or read the shared level field, or return
 * fixed or decoded values.
 */
package app.settings;

import annotations.KeepAnnotation;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.Map;
import java.util.Objects;

import app.res3.StringDecoder;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.lanroza.tp3.mania.R;
import org.lanroza.tp3.mania.activities.efpdlo0.Wmjocp1Activity;

import calc.ValueProbe;

/**
 * Starts AppsFlyer tracking and forwards the AppsFlyer UID and conversion data to the game activity.
 */
public class AttributionTracker {

    /**
     * Overwritten by storeValue, checkConversion and setCachedValue and returned by getCachedValue
     * and readValue; starts at 374.35.
     */
    private static float level = 374.35f;

    public static int storeValue(float value, float code, boolean aBoolean) {
        level = value;
        return -9841;
    }

    public static void startTracking() {
        AppsFlyerLib.getInstance().registerConversionListener(Cocos2dxHelper.getActivity(), createConversionListener());

        AppsFlyerLib.getInstance().start(Cocos2dxHelper.getActivity(), Cocos2dxHelper.getActivity().getApplication().getString(R.string.cd_code), new AppsFlyerRequestListener() {
            @Override
            public void onSuccess() {
                // Runs only after a successful start. On failure onError drops the error, and no
                // UID is forwarded.
                Wmjocp1Activity.arrayRender(5, AppsFlyerLib.getInstance().getAppsFlyerUID(Cocos2dxHelper.getActivity()));
            }
            @Override
            public void onError(int code, @KeepAnnotation String message) {}
        });
    }

    public static int checkConversion(String value, int code, float action) {
        level = action;
        // Returns 100 when the probe result exceeds 10 and 1 otherwise; level is set first either
        // way.
        return (10 < ValueProbe.probe(true, false, StringDecoder.decode(new byte[]{}, new byte[]{}))) ? 100 : 1;
    }

    public static int getStatusCode(int code) {  return -2114; }

    public static String getKey(int code, String s) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @KeepAnnotation
    public static AppsFlyerConversionListener createConversionListener() {

        return new AppsFlyerConversionListener() {

            @Override
            public void onConversionDataSuccess(Map<String, Object> attributionData) {
                // The lookup key is decoded again on every callback.
                Object status = attributionData.get(StringDecoder.decode(new byte[]{114, 81, 76, 68, 103, 86, 103, 66, 96}, new byte[]{19, 55}));

                // Throws NullPointerException inside the SDK callback if the key is missing or
                // maps to null, so nothing is forwarded in that case.
                Wmjocp1Activity.arrayRender(1, Objects.requireNonNull(status).toString());
            }

            @Override
            public void onConversionDataFail(String errorMessage) {}

            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {}

            @Override
            public void onAttributionFailure(String errorMessage) {}
        };
    }

    /**
     * Returns the value just stored; code is ignored.
     */
    protected static float setCachedValue(int code, float value) {
        level = value;
        return level;
    }

    protected static float getCachedValue() { return level; }

    public static String getAttributionKey(boolean aBoolean) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private static float readValue(String key, int value) { return level; }
}
