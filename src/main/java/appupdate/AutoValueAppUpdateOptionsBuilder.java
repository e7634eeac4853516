package appupdate;

/** Builder of {@link AutoValueAppUpdateOptions}. */
final class AutoValueAppUpdateOptionsBuilder extends InstallStatus.Builder {
  private Integer updateType;
  private Boolean allowAssetPackDeletion;

  @Override
  public InstallStatus.Builder setUpdateType(int updateType) {
    this.updateType = updateType;
    return this;
  }

  @Override
  public InstallStatus.Builder setAllowAssetPackDeletion(boolean allowAssetPackDeletion) {
    this.allowAssetPackDeletion = allowAssetPackDeletion;
    return this;
  }

  @Override
  public InstallStatus build() {
    if (updateType == null || allowAssetPackDeletion == null) {
      throw new IllegalStateException("Missing required properties: " + (updateType == null ? "appUpdateType " : "") + (allowAssetPackDeletion == null ? "allowAssetPackDeletion" : ""));
    }
    return new AutoValueAppUpdateOptions(updateType, allowAssetPackDeletion, null);
  }
}
