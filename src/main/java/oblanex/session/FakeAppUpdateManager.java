/*
 * Simulates an app update manager in memory: callers drive an update by calling the user and
 * download event methods, and the AppUpdateManager methods answer from the resulting state, with
 * no real download or install. The status moves 0 to 1 (userAcceptsUpdate), 2 (downloadStarts), 11
 * (downloadCompletes), 3 (completeUpdate) and 4 (installCompletes), and each event method does
 * nothing unless the status it expects holds. Failure and cancellation set 5 or 6, and like 4 that
 * value is reset to 0 before the method returns. Listeners held by InstallStateUpdater are told of
 * changes only while the flow in progress has type 0.
 */
package oblanex.session;

import appupdate.InstallStateUpdater;
import appupdate.AppUpdateOptions;
import appupdate.AppUpdateManager;
import appupdate.AppUpdateInfo;

import annotation.Nullable;

import app.install.play.InstallException;
import app.install.play.StateUpdateListener;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.android.play.core.install.InstallState;

import app.status.ErrorCodeDef;
import app.status.ResultCodeDef;
import app.status.SessionStatusDef;
import app.status.StateFlag;

import intents.IntentSenderStarter;

import java.util.ArrayList;
import java.util.List;

public class FakeAppUpdateManager implements AppUpdateManager {
    /**
     * Set by completeUpdate on the move from 11 to 3, and cleared when the install completes or
     * fails.
     */
    private boolean installSplashScreenVisible;
    private boolean updateAvailable;
    private final Context appContext;
    private long totalBytes;
    private int availableVersionCode;
    private long bytesDownloaded;
    /**
     * Update types being offered; setUpdateAvailable replaces the whole list. contains(0) boxes to
     * an Integer, so it matches the Integers added.
     */
    private final List allowedUpdateTypes;
    @SessionStatusDef
    private int installStatus;
    private int updatePriority;
    @ErrorCodeDef
    private int errorCode;
    /**
     * Null until acceptUpdateFlow accepts a flow; cleared again on rejection, failure,
     * cancellation or a finished install.
     */
    @Nullable
    @ResultCodeDef
    private Integer updateTypeInProgress;
    private @Nullable
    Integer clientVersionStalenessDays;
    private boolean confirmationDialogVisible;
    private boolean immediateFlowVisible;
    private final InstallStateUpdater stateUpdater;

    /**
     * Starts with no update available, no flow and status 0, so requestAppUpdateInfo reports
     * availability 1 until setUpdateAvailable is called.
     */
    public FakeAppUpdateManager(Context context) {
        this.allowedUpdateTypes = new ArrayList();
        this.installStatus = 0;
        this.errorCode = 0;
        this.updateAvailable = false;
        this.availableVersionCode = 0;
        this.clientVersionStalenessDays = null;
        this.updatePriority = 0;
        this.bytesDownloaded = 0;
        this.totalBytes = 0;
        this.confirmationDialogVisible = false;
        this.immediateFlowVisible = false;
        this.installSplashScreenVisible = false;
        this.stateUpdater = new InstallStateUpdater(context);
        this.appContext = context;
    }

    /**
     * Works from status 1 or 2, so a download can complete without downloadStarts. Byte counts are
     * zeroed before listeners are told, so they see status 11 with 0 of 0 bytes. A type 1 flow
     * goes straight on to completeUpdate, which moves the status to 3 and shows the splash screen;
     * the task it returns is not used.
     */
    public void downloadCompletes() {
        if (!(this.installStatus == 2) && !(this.installStatus == 1)) {
            return;
        }
        this.installStatus = 11;
        this.bytesDownloaded = 0;
        this.totalBytes = 0;
        if (Integer.valueOf(0).equals(this.updateTypeInProgress)) {
            notifyStateUpdate();
        } else if (Integer.valueOf(1).equals(this.updateTypeInProgress)) {
            completeUpdate();
        }
    }

    /**
     * Type 0 listeners see status 5 with the current error code, after which the flow is cleared
     * and the status goes back to 0.
     */
    public void downloadFails() {
        if (!(this.installStatus == 2) && !(this.installStatus == 1)) {
            return;
        }
        this.installStatus = 5;
        if (Integer.valueOf(0).equals(this.updateTypeInProgress)) {
            notifyStateUpdate();
        }
        this.updateTypeInProgress = null;
        this.immediateFlowVisible = false;
        this.installStatus = 0;
    }

    /**
     * Only has an effect while the dialog or the immediate flow is showing; it sends no
     * notification.
     */
    public void userRejectsUpdate() {
        if (!this.confirmationDialogVisible && !this.immediateFlowVisible) {
            return;
        }
        this.confirmationDialogVisible = false;
        this.immediateFlowVisible = false;
        this.updateTypeInProgress = null;
        this.installStatus = 0;
    }

    // Accepts the request only if its options are allowed; type 1 shows the immediate flow, any other type the confirmation dialog.
    private final boolean acceptUpdateFlow(AppUpdateInfo appUpdateInfo, AppUpdateOptions appUpdateOptions) {
        if (!appUpdateInfo.isUpdateAllowed(appUpdateOptions)) {
            // When the options as given are not allowed, the request is still accepted if they
            // equal the default options for their type and those default options are allowed.
            if (!AppUpdateOptions.forUpdateType(appUpdateOptions.getUpdateType()).equals(appUpdateOptions) || !appUpdateInfo.isUpdateAllowed(AppUpdateOptions.forUpdateType(appUpdateOptions.getUpdateType()))) {
                return false;
            }
        }
        // Accepting only sets the visibility flag and flow type; installStatus stays unchanged
        // until userAcceptsUpdate.
        boolean isUpdate = appUpdateOptions.getUpdateType() == 1;
        if (isUpdate) {
            this.immediateFlowVisible = true;
            this.updateTypeInProgress = 1;
        } else {
            this.confirmationDialogVisible = true;
            this.updateTypeInProgress = 0;
        }
        return true;
    }

    /**
     * Only acts from status 3. It clears the whole update offer, so the next requestAppUpdateInfo
     * reports availability 1. Type 0 listeners receive status 4 with zeroed byte counts before the
     * status resets to 0.
     */
    public void installCompletes() {
        if (this.installStatus == 3) {
            this.installStatus = 4;
            this.updateAvailable = false;
            this.availableVersionCode = 0;
            this.clientVersionStalenessDays = null;
            this.updatePriority = 0;
            this.bytesDownloaded = 0;
            this.totalBytes = 0;
            this.immediateFlowVisible = false;
            this.installSplashScreenVisible = false;
            if (Integer.valueOf(0).equals(this.updateTypeInProgress)) {
                notifyStateUpdate();
            }
            this.updateTypeInProgress = null;
            this.installStatus = 0;
        }
    }

    /**
     * Unlike installCompletes, updateAvailable stays true, so after the reset to 0 availability is
     * 2 again and a new flow can be started.
     */
    public void installFails() {
        if (this.installStatus == 3) {
            this.installStatus = 5;
            if (Integer.valueOf(0).equals(this.updateTypeInProgress)) {
                notifyStateUpdate();
            }
            this.updateTypeInProgress = null;
            this.installSplashScreenVisible = false;
            this.immediateFlowVisible = false;
            this.installStatus = 0;
        }
    }

    /**
     * Acts from status 1 or 2; type 0 listeners see status 6 before the flow is cleared and the
     * status returns to 0.
     */
    public void userCancelsDownload() {
        if (!(this.installStatus == 1) && !(this.installStatus == 2)) {
            return;
        }
        this.installStatus = 6;
        if (Integer.valueOf(0).equals(this.updateTypeInProgress)) {
            notifyStateUpdate();
        }
        this.updateTypeInProgress = null;
        this.immediateFlowVisible = false;
        this.installStatus = 0;
    }

    /**
     * Offers a single update type: setUpdateAvailable(5, 1) leaves only the type 1 intents
     * non-null in requestAppUpdateInfo. installStatus is not touched.
     */
    public void setUpdateAvailable(int availableVersionCode, @ResultCodeDef int updateType) {
        this.updateAvailable = true;
        this.allowedUpdateTypes.clear();
        this.allowedUpdateTypes.add(updateType);
        this.availableVersionCode = availableVersionCode;
    }

    /**
     * Offers both types 0 and 1 for the given version code.
     */
    public void setUpdateAvailable(int availableVersionCode) {
        this.updateAvailable = true;
        this.allowedUpdateTypes.clear();
        this.allowedUpdateTypes.add(0);
        this.allowedUpdateTypes.add(1);
        this.availableVersionCode = availableVersionCode;
    }

    /**
     * Any nonzero code makes requestAppUpdateInfo and completeUpdate fail with an InstallException
     * carrying it, and it goes out in every notification; 0 clears it.
     */
    public void setErrorCode(@ErrorCodeDef int errorCode) {
        this.errorCode = errorCode;
    }

    @Nullable
    @ResultCodeDef
    public Integer getTypeForUpdateInProgress() {
        return this.updateTypeInProgress;
    }

    public boolean isConfirmationDialogVisible() {
        return this.confirmationDialogVisible;
    }

    /**
     * Only accepted during status 2 and never above totalBytes, so setTotalBytes must come first.
     * With total 100, a value of 150 is ignored and 40 is kept; before any total is set the total
     * is 0, so any positive value is dropped.
     */
    public void setBytesDownloaded(long bytesDownloaded) {
        if (this.installStatus != 2) {
            return;
        }
        if (bytesDownloaded > this.totalBytes) {
            return;
        }
        this.bytesDownloaded = bytesDownloaded;
        if (Integer.valueOf(0).equals(this.updateTypeInProgress)) {
            notifyStateUpdate();
        }
    }

    /**
     * Only moves from 1 to 2, so userAcceptsUpdate must come first.
     */
    public void downloadStarts() {
        if (this.installStatus != 1) {
            return;
        }
        this.installStatus = 2;
        if (Integer.valueOf(0).equals(this.updateTypeInProgress)) {
            notifyStateUpdate();
        }
    }

    /**
     * Hides the dialog but leaves immediateFlowVisible set; it stays set until the flow completes,
     * fails or is cancelled.
     */
    public void userAcceptsUpdate() {
        if (!this.confirmationDialogVisible && !this.immediateFlowVisible) {
            return;
        }
        this.confirmationDialogVisible = false;
        this.installStatus = 1;
        if (Integer.valueOf(0).equals(this.updateTypeInProgress)) {
            notifyStateUpdate();
        }
    }

    /**
     * Only accepted during status 2; it is not checked against bytesDownloaded.
     */
    public void setTotalBytes(long totalBytes) {
        if (this.installStatus != 2) {
            return;
        }
        this.totalBytes = totalBytes;
        if (Integer.valueOf(0).equals(this.updateTypeInProgress)) {
            notifyStateUpdate();
        }
    }

    /**
     * Ignored when no update is available, so call it after setUpdateAvailable.
     */
    public void setUpdatePriority(int updatePriority) {
        if (this.updateAvailable) {
            this.updatePriority = updatePriority;
        }
    }

    /**
     * Ignored when no update is available; null means no staleness value is reported.
     */
    public void setClientVersionStalenessDays(@Nullable Integer clientVersionStalenessDays) {
        if (this.updateAvailable) {
            this.clientVersionStalenessDays = clientVersionStalenessDays;
        }
    }

    /**
     * Clears only the available flag and staleness; priority, version code and allowed types keep
     * their values.
     */
    public void setUpdateNotAvailable() {
        this.updateAvailable = false;
        this.clientVersionStalenessDays = null;
    }

    public boolean isImmediateFlowVisible() {
        return this.immediateFlowVisible;
    }

    public boolean isInstallSplashScreenVisible() {
        return this.installSplashScreenVisible;
    }

    // 1 when no update is available, 2 when one is and no install of it is under way, 3 while one is.
    private final @StateFlag
    int getUpdateAvailability() {
        if (!this.updateAvailable) {
            return 1;
        }
        if (this.installStatus == 0 || this.installStatus == 4 || this.installStatus == 5 || this.installStatus == 6) {
            return 2;
        }
        return 3;
    }

    /**
     * PendingIntent.FLAG_IMMUTABLE exists from API level 23, so older versions get no flags.
     */
    private static int pendingIntentFlags() {
        if (Build.VERSION.SDK_INT >= 23) {
            return PendingIntent.FLAG_IMMUTABLE;
        }
        return 0;
    }

    /**
     * Sends the current status, byte counts, error code and package name to every registered
     * listener.
     */
    private final void notifyStateUpdate() {
        this.stateUpdater.notifyListeners(InstallState.zza(this.installStatus, this.bytesDownloaded, this.totalBytes, this.errorCode, this.appContext.getPackageName()));
    }

    /**
     * Each pair of broadcast PendingIntents over an empty Intent is non-null only when
     * availability is 2 and that type is offered. For example, after setUpdateAvailable(7, 0) with
     * no flow, the type 0 pair is set and the type 1 pair is null; once a flow is under way,
     * availability is 3 and all four are null.
     */
    @Override
    public tasks.Task<AppUpdateInfo> requestAppUpdateInfo() {
        PendingIntent flexibleDestructiveIntent;
        PendingIntent immediateDestructiveIntent;
        PendingIntent flexibleIntent;
        PendingIntent immediateIntent;
        if (this.errorCode != 0) {
            return tasks.Tasks.forException(new InstallException(this.errorCode));
        }
        if (getUpdateAvailability() == 2 && this.allowedUpdateTypes.contains(0)) {
            flexibleIntent = PendingIntent.getBroadcast(this.appContext, 0, new Intent(), pendingIntentFlags());
            flexibleDestructiveIntent = PendingIntent.getBroadcast(this.appContext, 0, new Intent(), pendingIntentFlags());
        } else {
            flexibleIntent = null;
            flexibleDestructiveIntent = null;
        }
        if (getUpdateAvailability() == 2 && this.allowedUpdateTypes.contains(1)) {
            immediateIntent = PendingIntent.getBroadcast(this.appContext, 0, new Intent(), pendingIntentFlags());
            immediateDestructiveIntent = PendingIntent.getBroadcast(this.appContext, 0, new Intent(), pendingIntentFlags());
        } else {
            immediateIntent = null;
            immediateDestructiveIntent = null;
        }
        return tasks.Tasks.forResult(AppUpdateInfo.create(this.appContext.getPackageName(), this.availableVersionCode, getUpdateAvailability(), this.installStatus, this.clientVersionStalenessDays, this.updatePriority, this.bytesDownloaded, this.totalBytes, 0L, 0L, immediateIntent, flexibleIntent, immediateDestructiveIntent, flexibleDestructiveIntent));
    }

    /**
     * Resolves to -1 when the flow is accepted, and otherwise fails with InstallException(-6).
     */
    @Override
    public final tasks.Task<Integer> startUpdateFlowWithDialog(AppUpdateInfo appUpdateInfo, Activity activity, AppUpdateOptions appUpdateOptions) {
        return acceptUpdateFlow(appUpdateInfo, appUpdateOptions) ? tasks.Tasks.forResult(-1) : tasks.Tasks.forException(new InstallException(-6));
    }

    @Override
    public void unregisterListener(StateUpdateListener stateUpdateListener) {
        this.stateUpdater.unregister(stateUpdateListener);
    }

    /**
     * Builds options from updateType alone; the activity and request code are not used.
     */
    @Override
    public boolean startUpdateFlowForResultWithActivity(AppUpdateInfo appUpdateInfo, @ResultCodeDef int updateType, Activity activity, int requestCode) {
        return acceptUpdateFlow(appUpdateInfo, AppUpdateOptions.builder(updateType).build());
    }

    /**
     * Builds options from updateType alone; the starter and request code are not used.
     */
    @Override
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, @ResultCodeDef int updateType, IntentSenderStarter intentSenderStarter, int requestCode) {
        return acceptUpdateFlow(appUpdateInfo, AppUpdateOptions.builder(updateType).build());
    }

    /**
     * The activity and request code are not used.
     */
    @Override
    public final boolean startUpdateFlow(AppUpdateInfo appUpdateInfo, Activity activity, AppUpdateOptions appUpdateOptions, int requestCode) {
        return acceptUpdateFlow(appUpdateInfo, appUpdateOptions);
    }

    /**
     * The starter and request code are not used.
     */
    @Override
    public final boolean startUpdateFlowInternal(AppUpdateInfo appUpdateInfo, IntentSenderStarter intentSenderStarter, AppUpdateOptions appUpdateOptions, int requestCode) {
        return acceptUpdateFlow(appUpdateInfo, appUpdateOptions);
    }

    /**
     * The error code is checked first. Only status 11 moves on to 3 and shows the splash screen; a
     * second call while at 3 fails with -8, and any other status fails with -7.
     */
    @Override
    public tasks.Task<Void> completeUpdate() {
        if (this.errorCode != 0) {
            return tasks.Tasks.forException(new InstallException(this.errorCode));
        }
        if (this.installStatus == 11) {
            this.installStatus = 3;
            this.installSplashScreenVisible = true;
            if (Integer.valueOf(0).equals(this.updateTypeInProgress)) {
                notifyStateUpdate();
            }
            return tasks.Tasks.forResult(null);
        } else if (this.installStatus == 3) {
            return tasks.Tasks.forException(new InstallException(-8));
        } else {
            return tasks.Tasks.forException(new InstallException(-7));
        }
    }

    @Override
    public void registerListener(StateUpdateListener stateUpdateListener) {
        this.stateUpdater.register(stateUpdateListener);
    }
}
