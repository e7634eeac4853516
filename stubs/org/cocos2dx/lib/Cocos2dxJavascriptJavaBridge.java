// Stand-in for the Cocos2d-x engine's JavaScript bridge (the engine and its script engine are not
// served): it keeps, in order, the script strings handed to it for evaluation so a run can show them.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public final class Cocos2dxJavascriptJavaBridge {
    private static final List<String> evaluated = new ArrayList<>();

    private Cocos2dxJavascriptJavaBridge() {
    }

    public static synchronized int evalString(String script) {
        evaluated.add(script);
        return 1;
    }

    public static synchronized List<String> getEvaluated() {
        return new ArrayList<>(evaluated);
    }
}
