/*
 * Keeps the two option values in boxed fields so an unset one stays null. build throws
 * IllegalStateException naming each missing value; otherwise it creates the options with a null
 * constructor marker. Example: setting only the type gives a message ending in
 * "allowAssetPackDeletion".
 */
package appupdate;

/** Builder of {@link AutoValueAppUpdateOptions}. */
final class AutoValueAppUpdateOptionsBuilder extends AppUpdateOptions.Builder {
  private Integer updateType;
  private Boolean allowAssetPackDeletion;

  @Override
  public AppUpdateOptions.Builder setUpdateType(int updateType) {
    this.updateType = updateType;
    return this;
  }

  @Override
  public AppUpdateOptions.Builder setAllowAssetPackDeletion(boolean allowAssetPackDeletion) {
    this.allowAssetPackDeletion = allowAssetPackDeletion;
    return this;
  }

  @Override
  public AppUpdateOptions build() {
    if (updateType == null || allowAssetPackDeletion == null) {
      throw new IllegalStateException("Missing required properties: " + (updateType == null ? "appUpdateType " : "") + (allowAssetPackDeletion == null ? "allowAssetPackDeletion" : ""));
    }
    return new AutoValueAppUpdateOptions(updateType, allowAssetPackDeletion, null);
  }
}
