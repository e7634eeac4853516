// Stand-in for the Cocos2d-x engine's Cocos2dxHelper (the engine is not served): it holds the
// current game activity and runs the work meant for the GL thread at once, there being no GL thread.
package org.cocos2dx.lib;

import android.app.Activity;

public final class Cocos2dxHelper {
    private static Activity activity;

    private Cocos2dxHelper() {
    }

    public static void init(Activity current) {
        activity = current;
    }

    public static Activity getActivity() {
        return activity;
    }

    public static void runOnGLThread(Runnable work) {
        work.run();
    }
}
