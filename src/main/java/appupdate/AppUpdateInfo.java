/*
 * Holds one snapshot of the store's update report for the app, built through create from values
 * the service client reads out of a reply bundle. Most fields are only stored. The four pending
 * intents decide which flows may start: getPendingIntent picks one for the given options, and
 * isUpdateAllowed turns that choice into a yes or no. The one mutable field, set by prepareUpdate,
 * marks that a flow has been started from this snapshot.
 */
package appupdate;

import android.app.PendingIntent;

/** What the store reports about an update of the app, with the intents that start each allowed flow. */
public final class AppUpdateInfo {
  private final String packageName;
  private final int availableVersionCode;
  private final int updateAvailability;
  private final int installStatus;
  /**
   * Boxed so that an unknown staleness can be null; the service client maps the bundle's -1
   * default to null before it gets here.
   */
  private final Integer clientVersionStalenessDays;
  private final int updatePriority;
  private final long bytesDownloaded;
  private final long totalBytesToDownload;
  private final long additionalSpaceRequired;
  private final long assetPackStorageSize;
  private final PendingIntent immediateUpdateIntent;
  private final PendingIntent flexibleUpdateIntent;
  private final PendingIntent immediateDestructiveUpdateIntent;
  private final PendingIntent flexibleDestructiveUpdateIntent;
  /**
   * Starts false and is set only by prepareUpdate. Nothing here resets it, so a snapshot stays
   * marked once a flow has started from it.
   */
  private boolean updateInProgress;

  private AppUpdateInfo(String packageName, int availableVersionCode, int updateAvailability, int installStatus, Integer clientVersionStalenessDays, int updatePriority, long bytesDownloaded, long totalBytesToDownload, long additionalSpaceRequired, long assetPackStorageSize, PendingIntent immediateUpdateIntent, PendingIntent flexibleUpdateIntent, PendingIntent immediateDestructiveUpdateIntent, PendingIntent flexibleDestructiveUpdateIntent) {
    this.packageName = packageName;
    this.availableVersionCode = availableVersionCode;
    this.updateAvailability = updateAvailability;
    this.installStatus = installStatus;
    this.clientVersionStalenessDays = clientVersionStalenessDays;
    this.updatePriority = updatePriority;
    this.bytesDownloaded = bytesDownloaded;
    this.totalBytesToDownload = totalBytesToDownload;
    this.additionalSpaceRequired = additionalSpaceRequired;
    this.assetPackStorageSize = assetPackStorageSize;
    this.immediateUpdateIntent = immediateUpdateIntent;
    this.flexibleUpdateIntent = flexibleUpdateIntent;
    this.immediateDestructiveUpdateIntent = immediateDestructiveUpdateIntent;
    this.flexibleDestructiveUpdateIntent = flexibleDestructiveUpdateIntent;
  }

  public static AppUpdateInfo create(String packageName, int availableVersionCode, int updateAvailability, int installStatus, Integer clientVersionStalenessDays, int updatePriority, long bytesDownloaded, long totalBytesToDownload, long additionalSpaceRequired, long assetPackStorageSize, PendingIntent immediateUpdateIntent, PendingIntent flexibleUpdateIntent, PendingIntent immediateDestructiveUpdateIntent, PendingIntent flexibleDestructiveUpdateIntent) {
    return new AppUpdateInfo(packageName, availableVersionCode, updateAvailability, installStatus, clientVersionStalenessDays, updatePriority, bytesDownloaded, totalBytesToDownload, additionalSpaceRequired, assetPackStorageSize, immediateUpdateIntent, flexibleUpdateIntent, immediateDestructiveUpdateIntent, flexibleDestructiveUpdateIntent);
  }

  public String packageName() {
    return packageName;
  }

  public int availableVersionCode() {
    return availableVersionCode;
  }

  public int updateAvailability() {
    return updateAvailability;
  }

  public int installStatus() {
    return installStatus;
  }

  /** Returns the intent that starts the flow of the given options' type, or null if that type is not allowed. */
  PendingIntent getPendingIntent(AppUpdateOptions appUpdateOptions) {
    // Only update type 1 selects the immediate intents; every other value, including an unknown
    // one, falls to the flexible intents.
    boolean immediate = appUpdateOptions.getUpdateType() == 1;
    PendingIntent intent = immediate ? immediateUpdateIntent : flexibleUpdateIntent;
    // The destructive intent is only a fallback, used when the plain intent of that type is null
    // and the options allow asset pack deletion. Example: with an immediate type, a null plain
    // immediate intent and a present destructive one, the destructive intent is returned if
    // deletion is allowed, and null if it is not.
    if (intent == null && appUpdateOptions.isAllowAssetPackDeletion()) {
      intent = immediate ? immediateDestructiveUpdateIntent : flexibleDestructiveUpdateIntent;
    }
    return intent;
  }

  public boolean isUpdateAllowed(AppUpdateOptions appUpdateOptions) {
    return getPendingIntent(appUpdateOptions) != null;
  }

  /** Each info starts one flow only. */
  boolean isUpdateInProgress() {
    return updateInProgress;
  }

  void prepareUpdate() {
    updateInProgress = true;
  }
}
