package intents;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

/** Starts an {@link IntentSender} whose result is delivered to the caller. */
public interface IntentSenderStarter {
  void startIntentSender(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException;
}
