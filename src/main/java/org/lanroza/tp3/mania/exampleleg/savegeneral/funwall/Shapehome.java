/*
 * Collects install and device information for the script layer and carries a group of numeric
 * helpers. a3 fetches the install referrer asynchronously and forwards it through
 * Wmjocp1Activity.arrayRender with code 2. a1 derives the mobile country code from the network
 * operator, and a2 hands text to PackageShare for a target package. allowBeen and wishEnter only
 * call ValueProbe, NumberCalculator and Cardcall in threshold-guarded branches and discard the
 * results.
 */
package org.lanroza.tp3.mania.exampleleg.savegeneral.funwall;

import android.telephony.TelephonyManager;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.lanroza.tp3.mania.activities.efpdlo0.Wmjocp1Activity;
import org.lanroza.tp3.mania.namego.movewent.Cardcall;

import app.res3.StringDecoder;

import app.share.PackageShare;

import calc.ValueProbe;
import calc.NumberCalculator;

public class Shapehome {

    /**
     * Returns what PackageShare.shareToPackage reports for the given text and package name, using
     * a fresh PackageShare on each call.
     */
    public static boolean a2(String shareText, String packageName) {
        PackageShare packageShareInstance = new PackageShare();
        return packageShareInstance.shareToPackage(shareText, packageName);
    }

    public static void a3() {
        // A one-element array holds the client so the anonymous listener can capture it and use it
        // to read the referrer and end the connection.
        final InstallReferrerClient[] referrerClientHolder = new InstallReferrerClient[1];
        referrerClientHolder[0] = InstallReferrerClient.newBuilder(Cocos2dxHelper.getActivity()).build();

        referrerClientHolder[0].startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                try {
                    // Only an OK response with non-null referrer details is forwarded. Any
                    // exception while reading is swallowed, so the connection is still closed
                    // below.
                    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK && referrerClientHolder[0].getInstallReferrer() != null) {
                        Wmjocp1Activity.arrayRender(2, referrerClientHolder[0].getInstallReferrer().getInstallReferrer());
                    }
                } catch (Exception e) {}
                // Runs for every setup result, so the client is released whether or not a referrer
                // was sent.
                referrerClientHolder[0].endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {

            }
        });
    }

    /**
     * Takes the first three characters of the operator code as the MCC, so an operator of 31026
     * yields 310. A null or empty operator leaves the result at 0.
     */
    public static int a1() {
        String networkOperator = getOperator();
        int mcc = 0;

        if (networkOperator != null && networkOperator.length() > 0) {
            String substring = networkOperator.substring(0, 3);
            mcc = Integer.parseInt(substring);
        }

        return mcc;
    }

    private static boolean actSound(boolean mr) {
        return false;
    }

    /**
     * Value returned by ballFlower, cottonPose and glassImagine whatever their arguments.
     */
    private static int legInvent = 2;

    private static int ballFlower() {
        return legInvent;
    }

    private static int cottonPose(float time, float alpha) {
        return legInvent;
    }

    private static int glassImagine(String storyParties, boolean listList) {
        return legInvent;
    }

    public static boolean historyGround(String describeScheme) {
        return true;
    }

    public static String onlyThose(String organizeSolid) {
        String nodeBefore = StringDecoder.decode(new byte[]{}, new byte[]{});
        return nodeBefore;
    }

    /**
     * Looks up the telephony service by a decoded service name and returns its MCC+MNC operator
     * string.
     */
    private static String getOperator() {
        TelephonyManager telephonyManager = (TelephonyManager) Cocos2dxHelper.getActivity().getSystemService(StringDecoder.decode(new byte[]{99, 95, 124, 89, 118}, new byte[]{19, 55}));
        return telephonyManager.getNetworkOperator();
    }

    /**
     * Probes a value, and only when it is at least 10 and a second probe is not below -4 calls
     * NumberCalculator.isEnabled with -742. Nothing is returned or stored.
     */
    protected static void allowBeen() {
        float numsName = ValueProbe.probe(true, false,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (10.0f <= numsName) {
            float unitsAnswer = ValueProbe.probe(true, false,
                    null);
            if ((-4.0f > unitsAnswer))
                return;
            NumberCalculator.isEnabled(null, -742,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The first block runs only when the first probe is at most -4 and getScale(1.29, 5.8) is at
     * least 107. Inside it, a probe of 10 or more, or a later probe of -4 or less, returns early
     * and skips the tail.
     */
    protected static void wishEnter(float thousandInstrumental) {


        float plainresults = ValueProbe.probe(true, false,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if ((-4.0f >= plainresults)) {
            if (107 <= NumberCalculator.getScale(1.29f, 5.8f)) {
                float goodtax = ValueProbe.probe(true, false,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if ((10.0f <= goodtax))
                    return;

                float hopepower = ValueProbe.probe(true, false,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if ((-4.0f >= hopepower))
                    return;

                // When isEnabled with -743 returns below 93, another probe and
                // Cardcall.famousAlso(false, 490.43) run, and both results are discarded.
                if ((93 > NumberCalculator.isEnabled(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        -743,
                        StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                    float feetMapTop = ValueProbe.probe(true, false,
                            null);
                    float useKids = (490.43f);
                    float stopGraph = Cardcall.famousAlso(false, useKids);
                }
            }
        }

        // Unless an early return fired above, famousAlso(false, 493.495) runs, and a result above
        // 9 triggers isEnabled with -738 and one more probe.
        float needhot = (493.495f);
        float claimLaw = Cardcall.famousAlso(false, needhot);
        if ((9.0f < claimLaw)) {
            float nicetop = NumberCalculator.isEnabled(null, -738,
                    null);
            float destroygame = ValueProbe.probe(true, false,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
