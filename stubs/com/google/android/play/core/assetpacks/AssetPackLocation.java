// Stand-in: where an asset pack's files lie (AssetPackLocation of Play Asset Delivery, not served on Maven Central).
package com.google.android.play.core.assetpacks;

public final class AssetPackLocation {
  private final String path;
  private final String assetsPath;

  public AssetPackLocation(String path, String assetsPath) {
    this.path = path;
    this.assetsPath = assetsPath;
  }

  public String path() {
    return path;
  }

  public String assetsPath() {
    return assetsPath;
  }
}
