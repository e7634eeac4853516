/*
 * Public static entry points for checking Google Play services and for reporting its errors to the
 * user. Most methods delegate directly to PlayServicesUtilBase; the dialog and notification
 * methods go through the ErrorDialogHelper singleton. showErrorDialog and
 * showErrorDialogWithListener funnel into showErrorDialogFragment with no fragment, and
 * buildErrorDialog funnels into buildErrorDialogWithListener. While Play services is updating,
 * both the fragment path and the build path replace the result code with 18 before a dialog is
 * chosen.
 */
package app.common;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;
import androidx.fragment.app.Fragment;

import app.util.ApiHidden;
import app.service.PendingAction;
import internal.VersionAnnotation;
import app.annotations.KeepAnnotation;
import nullness.Nullable;

public final class PlayServicesUtil extends PlayServicesUtilBase {

    @Deprecated
    @RecentlyNonNull
    public static final String GOOGLE_PLAY_SERVICES_PACKAGE ="com.google.android.gms";

    @RecentlyNonNull
    public static final String VENDING_PACKAGE ="com.android.vending";

    @RecentlyNonNull
    public static final String ERROR_DIALOG_TAG ="GooglePlayServicesErrorDialog";

  @Deprecated
  public static final int GOOGLE_PLAY_SERVICES_VERSION = PlayServicesUtilBase.GOOGLE_PLAY_SERVICES_VERSION;
  

  
  /**
   * Private so that the class, which holds only static members, cannot be instantiated.
   */
  private PlayServicesUtil() {
 }

  @Deprecated
  public static boolean isUserRecoverableError(int conResult) {
      return PlayServicesUtilBase.isUserRecoverableError(conResult);
  }

  @Deprecated
  @KeepAnnotation
  public static int isGooglePlayServicesAvailable(@RecentlyNonNull Context context,int minGmsVersion) {
      return PlayServicesUtilBase.isGooglePlayServicesAvailable(context,minGmsVersion);
  }

  /**
   * Returns true once a dialog is shown and false when none could be built for this result.
   * Without a fragment, the helper's own showErrorDialog makes that decision.
   */
  public static boolean showErrorDialogFragment(int conResult, @RecentlyNonNull Activity owner, @Nullable Fragment fragment, int requestCode, @Nullable DialogInterface.OnCancelListener onCancel) {
      if (PlayServicesUtilBase.isPlayServicesUpdating(owner, conResult)) {
          conResult = 18;
      }
       ErrorDialogHelper helper=ErrorDialogHelper.getInstance(); 
       if(fragment==null) {
           return helper.showErrorDialog(owner,conResult, requestCode, onCancel);
       } else {
           // With a fragment, the dialog's action is the helper's error action for this result.
           // PendingAction.forFragment wraps that action together with the fragment and
           // requestCode.
           Dialog dialog=helper.createDialogWithListener(owner,conResult,PendingAction.forFragment(fragment,ErrorDialogHelper.getInstance().getErrorAction(owner,conResult,"d"),requestCode),onCancel);
           if (dialog == null) {
               return false;
           }
           
           // Shown under ERROR_DIALOG_TAG, with onCancel also passed to the helper.
           helper.showDialog(owner, dialog, ERROR_DIALOG_TAG, onCancel);
           return true;
       }
      
  }

  
  @Deprecated
  @RecentlyNullable
  public static Dialog buildErrorDialog(int conResult, @RecentlyNonNull Activity owner, int requestCode) {
      // Builds the dialog without a cancel listener; nothing is shown.
      return buildErrorDialogWithListener(conResult,owner,requestCode,null);
  }

  @Deprecated
  public static void promptForError(int conResult, @RecentlyNonNull Context context) {
     ErrorDialogHelper helper=ErrorDialogHelper.getInstance();
      // While either Play services or the Play Store is updating, existing notifications are
      // cancelled instead of a new one being posted for conResult.
      if (PlayServicesUtilBase.isPlayServicesUpdating(context, conResult) || PlayServicesUtilBase.isPlayStoreUpdating(context, conResult)) {
          helper.cancelNotifications(context);
      } else {
          helper.showErrorNotification(context, conResult);
      }
  }

  @RecentlyNonNull
  public static Context getRemoteContext(@RecentlyNonNull Context context) {
      return PlayServicesUtilBase.getRemoteContext(context);
  }

  @Deprecated
  public static boolean showErrorDialog(int conResult, @RecentlyNonNull Activity owner, int requestCode) {
      // Passes a null listener, so cancelling the dialog notifies no one.
      return showErrorDialogWithListener(conResult,owner,requestCode,null);
  }

  @Deprecated
  public static boolean showErrorDialogWithListener(int conResult, @RecentlyNonNull Activity owner, int requestCode, @Nullable DialogInterface.OnCancelListener onCancel) {
      // A null fragment sends the call down showErrorDialogFragment's activity-only branch.
      return showErrorDialogFragment(conResult,owner,null,requestCode,onCancel);
  }

  @RecentlyNonNull
  public static Resources getRemoteResources(@RecentlyNonNull Context context) {
      return PlayServicesUtilBase.getRemoteResources(context);
  }

  @Deprecated
  @VersionAnnotation
  public static int getApkVersion(@RecentlyNonNull Context context) {
      return PlayServicesUtilBase.getApkVersion(context);
  }

  @Deprecated
  @RecentlyNullable
  public static Dialog buildErrorDialogWithListener(int conResult, @RecentlyNonNull Activity activity, int requestCode, @Nullable DialogInterface.OnCancelListener listener)
  {
     // Same remapping to 18 as in showErrorDialogFragment, so both paths choose the dialog from
     // the same code.
     if(PlayServicesUtilBase.isPlayServicesUpdating(activity,conResult)) {
        conResult=18;
     }
     ErrorDialogHelper helper=ErrorDialogHelper.getInstance();
     // May return null. This method only builds the dialog; showing it is left to the caller.
     return helper.createDialog(activity, conResult, requestCode, listener);
      
  }

  @Deprecated
  @RecentlyNonNull
  public static PendingIntent getErrorPendingIntent(int conResult, @RecentlyNonNull Context context, int requestCode) {
      return PlayServicesUtilBase.getErrorPendingIntent(conResult,context,requestCode);
  }

  @Deprecated
  @ApiHidden
  @RecentlyNonNull
  public static String getErrorString(int conResult) {
      return  PlayServicesUtilBase.getErrorString(conResult);
  }
  
}
