/*
 * Gathers one connection outcome per distinct ApiKey and merges them into a single Task. The
 * constructor seeds an empty slot for each key, and each onResult call fills a slot and counts
 * down. When the count reaches zero, the task fails if any outcome was unsuccessful; otherwise it
 * yields the map of string values.
 */
package api.internal;

import app.annotations.Nullable;
import androidx.collection.ArrayMap;
import app.common.ConnectionResult;
import app.results.ConnectionFailureException;
import app.results.ServiceCallback;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ConnectionResultCollector {
   private final ArrayMap<ApiKey<?>, String> stringResults;
   private final TaskCompletionSource<Map<ApiKey<?>, String>> taskSource;
   private int remaining;
   private boolean hasError;
   private final ArrayMap<ApiKey<?>, ConnectionResult> results;

   public ConnectionResultCollector(Iterable<? extends ServiceCallback<?>> callbacks) {
      this.stringResults = new ArrayMap();
      this.taskSource = new TaskCompletionSource();
      this.hasError = false;
      this.results = new ArrayMap();
      Iterator iterator = callbacks.iterator();

      while(iterator.hasNext()) {
         ServiceCallback callback = (ServiceCallback)iterator.next();
         this.results.put(callback.getApiKey(), null);
      }

      // Counts distinct keys, so callbacks that share a key need only one report; for example,
      // three callbacks over two keys give remaining = 2.
      this.remaining = this.results.keySet().size();
   }

   public final void onResult(ApiKey<?> key, ConnectionResult result, @Nullable String value) {
      this.results.put(key, result);
      this.stringResults.put(key, value);
      --this.remaining;
      if (!result.isSuccess()) {
         this.hasError = true;
      }

      // The task completes only once every API has reported back.
      if (this.remaining == 0) {
         if (this.hasError) {
            // The exception carries the whole result map, including the entries that succeeded.
            this.taskSource.setException(new ConnectionFailureException(this.results));
         } else {
            this.taskSource.setResult(this.stringResults);
         }
      }

   }

   public final Task<Map<ApiKey<?>, String>> getTask() {
      return this.taskSource.getTask();
   }

   public final Set<ApiKey<?>> getApiKeys() {
      return this.results.keySet();
   }
}
