package splitinstall;

import com.google.android.play.core.listener.StateUpdatedListener;

/** Hears each state that a split install session goes through. */
public interface StateUpdateListener extends StateUpdatedListener<SessionState> {
}
