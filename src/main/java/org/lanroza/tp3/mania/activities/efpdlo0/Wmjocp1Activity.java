/*
 * Hosts the Cocos2d-x activity and a set of public static helpers that all reach the running
 * activity through Cocos2dxHelper, so they rely on onCreate having called init first. Results go
 * back to the script engine through arrayRender. It builds a script string from a numeric code and
 * an escaped value, then evaluates it on the GL thread. f2 reports its failures through that
 * channel with code 3, and Shapehome sends the install referrer through it with code 2.
 */
package org.lanroza.tp3.mania.activities.efpdlo0;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.lanroza.tp3.mania.R;
import org.lanroza.tp3.mania.namego.movewent.Cardcall;

import app.res3.StringDecoder;

public class Wmjocp1Activity extends Activity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with Cocos2dxHelper; getActivity in f2, f1 and Shapehome depends
        // on this having run.
        Cocos2dxHelper.init(this);

        this.setContentView(R.layout.activity_wmjocp1);
    }

    public static void arrayRender(final int code, final String value) {

        // Evaluation is posted to the GL thread, so callers on the UI thread or a listener thread
        // can invoke this directly.
        Cocos2dxHelper.runOnGLThread(() -> {

            // The script text places three decoded fragments around the code and the escaped
            // value; a null value becomes the text null through string concatenation.
            String str = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    code +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    escapeJsString(value) +
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                Cocos2dxJavascriptJavaBridge.evalString(str);

        });

    }

    private static String escapeJsString(final String value) {
        if (value == null) {
            return null;
        }
        // Sixteen extra characters of capacity leave room for a few escapes before the builder
        // must grow.
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '`' || c == '$') {
                sb.append('\\').append(c);
            } else if (c < 0x20 || c == 0x2028 || c == 0x2029) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static String f3() {
        return Build.MODEL;
    }

    public static void f2(final String appId) {

        // Intent work runs on the UI thread. Any exception while building or starting it, such as
        // no app being able to handle it, is reported to script with code 3 and an empty value.
        Cocos2dxHelper.getActivity().runOnUiThread(() -> {

            try {
                // The action, a URI prefix completed with appId, and the target package are each
                // decoded from byte arrays with the same two-byte key.
                Intent intent = new Intent(StringDecoder.decode(new byte[]{114, 89, 119, 69, 124, 94, 119, 25, 122, 89, 103, 82, 125, 67, 61, 86, 112, 67, 122, 88, 125, 25, 69, 126, 86, 96}, new byte[]{19, 55}));
                intent.setData(Uri.parse(StringDecoder.decode(new byte[]{126, 86, 97, 92, 118, 67, 41, 24, 60, 83, 118, 67, 114, 94, 127, 68, 44, 94, 119, 10}, new byte[]{19, 55}) + appId));

                intent.setPackage(StringDecoder.decode(new byte[]{112, 88, 126, 25, 114, 89, 119, 69, 124, 94, 119, 25, 101, 82, 125, 83, 122, 89, 116}, new byte[]{19, 55}));
                Cocos2dxHelper.getActivity().startActivity(intent);
            } catch (Exception e) {
                arrayRender(3, "");
            }

        });

    }

    /**
     * After the empty loop i holds 12, the first value failing i <= 11, so the printed line ends
     * with 12.
     */
    void printLoopCounter() {
        int i;
        for (i = 0; i <= 11; i++) {
        }

        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) +
                i);
    }

    /**
     * Counts occurrences of c in a decoded source string, returning 0 when there is no match.
     */
    public static int countCharInPrimary(char c) {
        String source = StringDecoder.decode(new byte[]{}, new byte[]{});
        int count = 0;

        for (int i = 0; i < source.length(); i++) {
            if (source.charAt(i) == c) {
                count++;
            }
        }
        return count;
    }

    /**
     * Same counting as countCharInPrimary over its own decoded source.
     */
    public static int countCharInSecondary(char c) {
        String source = StringDecoder.decode(new byte[]{}, new byte[]{});
        int count = 0;

        for (int i = 0; i < source.length(); i++) {
            if (source.charAt(i) == c) {
                count++;
            }
        }
        return count;
    }


    /**
     * Delegates unchanged to Cardcall.turnForward.
     */
    public static int turnForward(String text, int first, int second) {
        return Cardcall.turnForward(text, first, second);
    }

    /**
     * Returns true as soon as either of two decoded status strings equals a third decoded string,
     * checked in order; otherwise false.
     */
    public static Boolean isLicenseValid() {
        String[] licenseStatus = {
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        };

        for (int i = 0; i < licenseStatus.length; i++) {
            if (licenseStatus[i].equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return true;
            }
        }
        return false;
    }


    /**
     * Logs a named event through AppsFlyer against the current Cocos2d-x activity, with no event
     * values attached.
     */
    public static void f1(String eventName) {
        AppsFlyerLib.getInstance().logEvent(Cocos2dxHelper.getActivity(), eventName, null);
    }

    /**
     * Same comparison scheme as isLicenseValid over its own decoded strings.
     */
    public static Boolean isConfigReady() {
        String[] configStatus = {
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        };

        for (int i = 0; i < configStatus.length; i++) {
            if (configStatus[i].equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same comparison scheme as isLicenseValid over its own decoded strings.
     */
    public static Boolean isSignatureOkA() {
        String[] signatureStatus = {
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        };

        for (int i = 0; i < signatureStatus.length; i++) {
            if (signatureStatus[i].equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same comparison scheme as isLicenseValid over its own decoded strings.
     */
    public static Boolean isSignatureOkB() {
        String[] signatureStatus = {
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        };

        for (int i = 0; i < signatureStatus.length; i++) {
            if (signatureStatus[i].equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return true;
            }
        }
        return false;
    }

}
