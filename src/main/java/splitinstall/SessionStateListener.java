package splitinstall;

/** A {@link StateUpdateListener} registered through {@link SplitInstallHelper}. */
public interface SessionStateListener extends StateUpdateListener {
}
