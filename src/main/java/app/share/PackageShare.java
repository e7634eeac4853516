package app.share;

import app.annotation.KeepAnnotation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.cocos2dx.lib.Cocos2dxHelper;

import app.res3.StringDecoder;

public class PackageShare {

    public static float scale = 3;

    public static synchronized boolean isPackageInstalled(String packagename) {
        try {
            PackageManager pi = Cocos2dxHelper.getActivity().getPackageManager();
            PackageInfo packageInfo = pi.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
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
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(packageName);
    }

    public static int getRequestCode(boolean apiEnable, boolean controlVisibility, boolean simpleScore) {
        return 782;
    }


	@KeepAnnotation
    private Intent createIntent(String shareText) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), shareText);
        return intent;
    }

    // Sends the text to the given app, but only if that app is installed.
    public boolean shareToPackage(String dataToShare, String packageName) {
        Context context = Cocos2dxHelper.getActivity();

        if (isPackageInstalled(packageName)) {
            android.content.Intent intent = createIntent(dataToShare);
            intent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            configureIntent(packageName, intent);
            context.startActivity(intent);
            return true;
        }
        return false;
    }
}
