// Stand-in: the state of one asset pack, from Play Asset Delivery (com.google.android.play:asset-delivery, not served on Maven Central).
package com.google.android.play.core.assetpacks;

/**
 * A final class with a public constructor here; Play Asset Delivery's AssetPackState is abstract.
 */
public final class AssetPackState {
  private final String name;
  private final int status;
  private final int errorCode;
  private final long bytesDownloaded;
  private final long totalBytesToDownload;

  public AssetPackState(String name, int status, int errorCode, long bytesDownloaded, long totalBytesToDownload) {
    this.name = name;
    this.status = status;
    this.errorCode = errorCode;
    this.bytesDownloaded = bytesDownloaded;
    this.totalBytesToDownload = totalBytesToDownload;
  }

  public String name() {
    return name;
  }

  public int status() {
    return status;
  }

  public int errorCode() {
    return errorCode;
  }

  public long bytesDownloaded() {
    return bytesDownloaded;
  }

  public long totalBytesToDownload() {
    return totalBytesToDownload;
  }
}
