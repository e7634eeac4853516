/*
 * Identifies a service connection by the API, its options and an optional account name, so it can
 * serve as a map key. Equality compares all three values, and the hash is computed once from the
 * same three.
 */
package api.internal;

import androidx.annotation.RecentlyNonNull;

import app.annotations.Nullable;
import app.results.Api;
import app.service.ObjectHelper;

public final class ApiKey<O extends Api.ApiOptions> {
   private final Api<O> api;
   @Nullable
   private final O options;
   @Nullable
   private final String accountName;
   private final int hash;

   /**
    * The hash can be cached at construction because every field is final; options and accountName
    * may be null.
    */
   private ApiKey(Api<O> api, @Nullable O options, @Nullable String accountName) {
      this.api = api;
      this.options = options;
      this.accountName = accountName;
      this.hash = ObjectHelper.hash(new Object[]{this.api, this.options, this.accountName});
   }

   @RecentlyNonNull
   public static <O extends Api.ApiOptions> ApiKey<O> of(@RecentlyNonNull Api<O> api, @Nullable O options, @Nullable String accountName) {
      return new ApiKey(api, options, accountName);
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      boolean equal = true;
      if (!(other instanceof ApiKey)) {
         equal = false;
      } else {
         if (this == other) {
            return true;
         }

         ApiKey otherKey = (ApiKey)other;
         // Two keys are equal only when api, options and accountName all match, which keeps
         // equality consistent with the cached hash.
         if (!ObjectHelper.equal(this.api, otherKey.api) || !ObjectHelper.equal(this.options, otherKey.options) || !ObjectHelper.equal(this.accountName, otherKey.accountName)) {
            return false;
         }
      }

      return equal;
   }

   @RecentlyNonNull
   public final String getApiName() {
      return this.api.getName();
   }

   @Override
   public final int hashCode() {
      return this.hash;
   }
}
