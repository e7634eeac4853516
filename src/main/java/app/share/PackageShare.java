/*
 * Starts another installed app with a text payload, after checking through the current cocos2d-x
 * activity's PackageManager that the target package exists. shareToPackage builds the intent with
 * createIntent, sets its type, pins it to the package with configureIntent and starts it from that
 * activity. The other static helpers return fixed values and ignore their arguments.
 */
package app.share;

import app.annotation.KeepAnnotation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.cocos2dx.lib.Cocos2dxHelper;

import app.res3.StringDecoder;

public class PackageShare {

    /**
     * Public and mutable; getScale returns whatever is stored here, which is 3 unless reassigned.
     */
    public static float scale = 3;

    /**
     * Any PackageInfo returned means installed; getPackageInfo reports an unknown name by throwing
     * NameNotFoundException, which maps to false.
     */
    public static synchronized boolean isPackageInstalled(String packageName) {
        try {
            PackageManager packageManager = Cocos2dxHelper.getActivity().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                return true;
            } else {
                return false;
            }

        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static float getScale(int apiEnable){
        return scale;
    }

    public static boolean isEnabled(boolean apiEnable, boolean controlVisibility) {
        return true;
    }

    private void configureIntent(String packageName, Intent intent) {
        // The new-task flag starts the activity as its own task, and setPackage limits intent
        // resolution to that one package.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(packageName);
    }

    public static int getRequestCode(boolean apiEnable, boolean controlVisibility, boolean simpleScore) {
        return 782;
    }


	@KeepAnnotation
    private Intent createIntent(String shareText) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{114, 89, 119, 69, 124, 94, 119, 25, 122, 89, 103, 82, 125, 67, 61, 86, 112, 67, 122, 88, 125, 25, 64, 114, 93, 115}, new byte[]{19, 55}));
        intent.putExtra(StringDecoder.decode(new byte[]{114, 89, 119, 69, 124, 94, 119, 25, 122, 89, 103, 82, 125, 67, 61, 82, 107, 67, 97, 86, 61, 99, 86, 111, 71}, new byte[]{19, 55}), shareText);
        return intent;
    }

    // Sends the text to the given app, but only if that app is installed.
    public boolean shareToPackage(String dataToShare, String packageName) {
        Context context = Cocos2dxHelper.getActivity();

        if (isPackageInstalled(packageName)) {
            android.content.Intent intent = createIntent(dataToShare);
            intent.setType(StringDecoder.decode(new byte[]{103, 82, 107, 67, 60, 71, 127, 86, 122, 89}, new byte[]{19, 55}));
            configureIntent(packageName, intent);
            // If the package has no activity matching the intent, startActivity throws
            // ActivityNotFoundException, which is not caught here and reaches the caller.
            context.startActivity(intent);
            return true;
        }
        return false;
    }
}
