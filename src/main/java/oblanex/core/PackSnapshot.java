/*
 * Abstract view of a pack: version code, name and total size in bytes.
 */
package oblanex.core;

public abstract class PackSnapshot {
  public abstract long getVersionCode();

  public abstract String getPackName();

  public abstract long getTotalBytes();
}
