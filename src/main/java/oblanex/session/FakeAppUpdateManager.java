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

import intents.InstallIntentData;

import java.util.ArrayList;
import java.util.List;

public class FakeAppUpdateManager implements AppUpdateManager {
    private boolean finalized;
    private boolean inSession;
    private final Context appContext;
    private long totalBytes;
    private int sessionId;
    private long bytesDownloaded;
    private final List requestedModules;
    @SessionStatusDef
    private int sessionStatus;
    private int downloadProgress;
    @ErrorCodeDef
    private int errorCode;
    @Nullable
    @ResultCodeDef
    private Integer confirmationState;
    private @Nullable
    Integer resultCode;
    private boolean hasPendingInstall;
    private boolean hasPendingUpdate;
    private final InstallStateUpdater stateUpdater;

    public FakeAppUpdateManager(Context context) {
        this.requestedModules = new ArrayList();
        this.sessionStatus = 0;
        this.errorCode = 0;
        this.inSession = false;
        this.sessionId = 0;
        this.resultCode = null;
        this.downloadProgress = 0;
        this.bytesDownloaded = 0;
        this.totalBytes = 0;
        this.hasPendingInstall = false;
        this.hasPendingUpdate = false;
        this.finalized = false;
        this.stateUpdater = new InstallStateUpdater(context);
        this.appContext = context;
    }

    public void cancelSession() {
        if (!(this.sessionStatus == 2) && !(this.sessionStatus == 1)) {
            return;
        }
        this.sessionStatus = 11;
        this.bytesDownloaded = 0;
        this.totalBytes = 0;
        if (Integer.valueOf(0).equals(this.confirmationState)) {
            notifyStateUpdate();
        } else if (Integer.valueOf(1).equals(this.confirmationState)) {
            completeUpdate();
        }
    }

    public void cancelSessionAll() {
        if (!(this.sessionStatus == 2) && !(this.sessionStatus == 1)) {
            return;
        }
        this.sessionStatus = 5;
        if (Integer.valueOf(0).equals(this.confirmationState)) {
            notifyStateUpdate();
        }
        this.confirmationState = null;
        this.hasPendingUpdate = false;
        this.sessionStatus = 0;
    }

    public void clearPendingInstall() {
        if (!this.hasPendingInstall && !this.hasPendingUpdate) {
            return;
        }
        this.hasPendingInstall = false;
        this.hasPendingUpdate = false;
        this.confirmationState = null;
        this.sessionStatus = 0;
    }

    // Accepts the request only if its options are allowed; type 1 sets the pending-update flag, any other type the pending-install flag.
    private final boolean checkAndStartInstall(AppUpdateInfo appUpdateInfo, AppUpdateOptions appUpdateOptions) {
        if (!appUpdateInfo.isUpdateAllowed(appUpdateOptions)) {
            if (!AppUpdateOptions.forUpdateType(appUpdateOptions.getUpdateType()).equals(appUpdateOptions) || !appUpdateInfo.isUpdateAllowed(AppUpdateOptions.forUpdateType(appUpdateOptions.getUpdateType()))) {
                return false;
            }
        }
        boolean isUpdate = appUpdateOptions.getUpdateType() == 1;
        if (isUpdate) {
            this.hasPendingUpdate = true;
            this.confirmationState = 1;
        } else {
            this.hasPendingInstall = true;
            this.confirmationState = 0;
        }
        return true;
    }

    public void completeInstall() {
        if (this.sessionStatus == 3) {
            this.sessionStatus = 4;
            this.inSession = false;
            this.sessionId = 0;
            this.resultCode = null;
            this.downloadProgress = 0;
            this.bytesDownloaded = 0;
            this.totalBytes = 0;
            this.hasPendingUpdate = false;
            this.finalized = false;
            if (Integer.valueOf(0).equals(this.confirmationState)) {
                notifyStateUpdate();
            }
            this.confirmationState = null;
            this.sessionStatus = 0;
        }
    }

    public void completeSession() {
        if (this.sessionStatus == 3) {
            this.sessionStatus = 5;
            if (Integer.valueOf(0).equals(this.confirmationState)) {
                notifyStateUpdate();
            }
            this.confirmationState = null;
            this.finalized = false;
            this.hasPendingUpdate = false;
            this.sessionStatus = 0;
        }
    }

    public void failSession() {
        if (!(this.sessionStatus == 1) && !(this.sessionStatus == 2)) {
            return;
        }
        this.sessionStatus = 6;
        if (Integer.valueOf(0).equals(this.confirmationState)) {
            notifyStateUpdate();
        }
        this.confirmationState = null;
        this.hasPendingUpdate = false;
        this.sessionStatus = 0;
    }

    public void startSession(int sessionId, @ResultCodeDef int resultCode) {
        this.inSession = true;
        this.requestedModules.clear();
        this.requestedModules.add(resultCode);
        this.sessionId = sessionId;
    }

    public void startSessionWithModules(int sessionId) {
        this.inSession = true;
        this.requestedModules.clear();
        this.requestedModules.add(0);
        this.requestedModules.add(1);
        this.sessionId = sessionId;
    }

    public void setErrorCode(@ErrorCodeDef int errorCode) {
        this.errorCode = errorCode;
    }

    @Nullable
    @ResultCodeDef
    public Integer getConfirmationState() {
        return this.confirmationState;
    }

    public boolean hasPendingInstallFlag() {
        return this.hasPendingInstall;
    }

    public void updateBytesDownloaded(long bytesDownloaded) {
        if (this.sessionStatus != 2) {
            return;
        }
        if (bytesDownloaded > this.totalBytes) {
            return;
        }
        this.bytesDownloaded = bytesDownloaded;
        if (Integer.valueOf(0).equals(this.confirmationState)) {
            notifyStateUpdate();
        }
    }

    public void markInstalling() {
        if (this.sessionStatus != 1) {
            return;
        }
        this.sessionStatus = 2;
        if (Integer.valueOf(0).equals(this.confirmationState)) {
            notifyStateUpdate();
        }
    }

    public void markDownloading() {
        if (!this.hasPendingInstall && !this.hasPendingUpdate) {
            return;
        }
        this.hasPendingInstall = false;
        this.sessionStatus = 1;
        if (Integer.valueOf(0).equals(this.confirmationState)) {
            notifyStateUpdate();
        }
    }

    public void setTotalBytes(long totalBytes) {
        if (this.sessionStatus != 2) {
            return;
        }
        this.totalBytes = totalBytes;
        if (Integer.valueOf(0).equals(this.confirmationState)) {
            notifyStateUpdate();
        }
    }

    public void setDownloadProgress(int downloadProgress) {
        if (this.inSession) {
            this.downloadProgress = downloadProgress;
        }
    }

    public void setResultCode(@Nullable Integer resultCode) {
        if (this.inSession) {
            this.resultCode = resultCode;
        }
    }

    public void resetSession() {
        this.inSession = false;
        this.resultCode = null;
    }

    public boolean hasPendingUpdate() {
        return this.hasPendingUpdate;
    }

    public boolean isFinalized() {
        return this.finalized;
    }

    // 1 when no session is active, 2 when the session is idle or finished, 3 while it is in progress.
    private final @StateFlag
    int getStateCode() {
        if (!this.inSession) {
            return 1;
        }
        if (this.sessionStatus == 0 || this.sessionStatus == 4 || this.sessionStatus == 5 || this.sessionStatus == 6) {
            return 2;
        }
        return 3;
    }

    private static int pendingIntentFlags() {
        if (Build.VERSION.SDK_INT >= 23) {
            return PendingIntent.FLAG_IMMUTABLE;
        }
        return 0;
    }

    private final void notifyStateUpdate() {
        this.stateUpdater.notifyListeners(InstallState.zza(this.sessionStatus, this.bytesDownloaded, this.totalBytes, this.errorCode, this.appContext.getPackageName()));
    }

    @Override
    public tasks.Task<AppUpdateInfo> requestAppUpdateInfo() {
        PendingIntent flexibleDestructiveIntent;
        PendingIntent immediateDestructiveIntent;
        PendingIntent flexibleIntent;
        PendingIntent immediateIntent;
        if (this.errorCode != 0) {
            return tasks.Tasks.forException(new InstallException(this.errorCode));
        }
        if (getStateCode() == 2 && this.requestedModules.contains(0)) {
            flexibleIntent = PendingIntent.getBroadcast(this.appContext, 0, new Intent(), pendingIntentFlags());
            flexibleDestructiveIntent = PendingIntent.getBroadcast(this.appContext, 0, new Intent(), pendingIntentFlags());
        } else {
            flexibleIntent = null;
            flexibleDestructiveIntent = null;
        }
        if (getStateCode() == 2 && this.requestedModules.contains(1)) {
            immediateIntent = PendingIntent.getBroadcast(this.appContext, 0, new Intent(), pendingIntentFlags());
            immediateDestructiveIntent = PendingIntent.getBroadcast(this.appContext, 0, new Intent(), pendingIntentFlags());
        } else {
            immediateIntent = null;
            immediateDestructiveIntent = null;
        }
        return tasks.Tasks.forResult(AppUpdateInfo.create(this.appContext.getPackageName(), this.sessionId, getStateCode(), this.sessionStatus, this.resultCode, this.downloadProgress, this.bytesDownloaded, this.totalBytes, 0L, 0L, immediateIntent, flexibleIntent, immediateDestructiveIntent, flexibleDestructiveIntent));
    }

    @Override
    public final tasks.Task<Integer> startUpdateFlowWithDialog(AppUpdateInfo appUpdateInfo, Activity activity, AppUpdateOptions appUpdateOptions) {
        return checkAndStartInstall(appUpdateInfo, appUpdateOptions) ? tasks.Tasks.forResult(-1) : tasks.Tasks.forException(new InstallException(-6));
    }

    @Override
    public void unregisterListener(StateUpdateListener stateUpdateListener) {
        this.stateUpdater.unregister(stateUpdateListener);
    }

    @Override
    public boolean startUpdateFlowForResultWithActivity(AppUpdateInfo appUpdateInfo, @ResultCodeDef int resultCode, Activity activity, int requestCode) {
        return checkAndStartInstall(appUpdateInfo, AppUpdateOptions.builder(resultCode).build());
    }

    @Override
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, @ResultCodeDef int resultCode, InstallIntentData installIntentData, int requestCode) {
        return checkAndStartInstall(appUpdateInfo, AppUpdateOptions.builder(resultCode).build());
    }

    @Override
    public final boolean startUpdateFlow(AppUpdateInfo appUpdateInfo, Activity activity, AppUpdateOptions appUpdateOptions, int requestCode) {
        return checkAndStartInstall(appUpdateInfo, appUpdateOptions);
    }

    @Override
    public final boolean startUpdateFlowInternal(AppUpdateInfo appUpdateInfo, InstallIntentData installIntentData, AppUpdateOptions appUpdateOptions, int requestCode) {
        return checkAndStartInstall(appUpdateInfo, appUpdateOptions);
    }

    @Override
    public tasks.Task<Void> completeUpdate() {
        if (this.errorCode != 0) {
            return tasks.Tasks.forException(new InstallException(this.errorCode));
        }
        if (this.sessionStatus == 11) {
            this.sessionStatus = 3;
            this.finalized = true;
            if (Integer.valueOf(0).equals(this.confirmationState)) {
                notifyStateUpdate();
            }
            return tasks.Tasks.forResult(null);
        } else if (this.sessionStatus == 3) {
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
