package appupdate;

import app.annotations.KeepAnnotation;
import app.status.ResultCodeDef;

/**
 * Represents options for requesting an in-app update.
 */
public abstract class AppUpdateOptions {
  /**
   * Creates the default options for given update type.
   */
  @KeepAnnotation
  public static AppUpdateOptions forUpdateType(@ResultCodeDef int updateType) {
    return builder(updateType).build();
  }

  /**
   * Returns an {@link AppUpdateOptions.Builder} object.
   */
  @KeepAnnotation
  public static Builder builder(@ResultCodeDef int updateType) {
    AutoValueAppUpdateOptionsBuilder builder = new AutoValueAppUpdateOptionsBuilder();
    builder.setUpdateType(updateType);
    builder.setAllowAssetPackDeletion(false);
    return builder;
  }

  /**
   * Returns the update type.
   */
  @ResultCodeDef
  public abstract int getUpdateType();

  /**
   * Returns whether asset pack deletion is allowed.
   */
  public abstract boolean isAllowAssetPackDeletion();

  /**
   * Builder for {@link AppUpdateOptions}.
   */
  public abstract static class Builder {
    /**
     * Sets the update type.
     */
    @KeepAnnotation
    public abstract Builder setUpdateType(@ResultCodeDef int updateType);

    /**
     * Sets whether asset pack deletion is allowed.
     */
    @KeepAnnotation
    public abstract Builder setAllowAssetPackDeletion(boolean allowAssetPackDeletion);

    /**
     * Builds the {@link AppUpdateOptions} instance.
     */
    @KeepAnnotation
    public abstract AppUpdateOptions build();
  }
}
