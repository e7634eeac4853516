/*
 * Immutable value holding an update type and an asset-pack-deletion flag, with equality, hashing
 * and text built from those two fields only.
 */
package appupdate;

import app.status.ResultCodeDef;

/**
 * Value implementation of {@link AppUpdateOptions}.
 */
final class AutoValueAppUpdateOptions extends AppUpdateOptions {
  private final int updateType;
  private final boolean allowAssetPackDeletion;

  /**
   * marker is never read; it only gives this constructor its own signature.
   */
  AutoValueAppUpdateOptions(int updateType, boolean allowAssetPackDeletion, ConstructorMarker marker) {

    this.updateType = updateType;
    this.allowAssetPackDeletion = allowAssetPackDeletion;
  }

  @Override
  public final boolean isAllowAssetPackDeletion() {
    return allowAssetPackDeletion;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AppUpdateOptions) {
      AppUpdateOptions that = (AppUpdateOptions) o;
      // Compares through the abstract getters, so any AppUpdateOptions with the same two values
      // counts as equal, not just this class.
      return updateType == that.getUpdateType() && allowAssetPackDeletion == that.isAllowAssetPackDeletion();
    }
    return false;
  }

  @Override
  @ResultCodeDef
  public final int getUpdateType() {
    return updateType;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    // Example: type 1 with deletion off gives ((1 * 1000003) ^ 1) * 1000003 ^ 1237, with int
    // multiplication wrapping on overflow.
    h *= 1000003;
    h ^= updateType;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    h ^= allowAssetPackDeletion ? 1231 : 1237;
    return h;
  }

  @Override
  public final String toString() {
    // 73 is only an initial capacity; the builder grows if the text runs longer.
    StringBuilder builder = new StringBuilder(73);
    builder.append("AppUpdateOptions{appUpdateType=");
    builder.append(updateType);
    builder.append(", allowAssetPackDeletion=");
    builder.append(allowAssetPackDeletion);
    builder.append("}");
    return builder.toString();
  }
}
