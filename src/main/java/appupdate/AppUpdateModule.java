package appupdate;

import android.content.Context;

/** The context the app update objects are made for. */
final class AppUpdateModule {
  final Context context;

  AppUpdateModule(Context context) {
    this.context = context;
  }
}
