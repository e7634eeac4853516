/*
 * Static helpers for null-tolerant equality, bundle comparison, varargs hashing and toString text.
 * equalBundles compares two bundles key by key and hands each pair of values to equal.
 * toStringHelper starts a builder that collects name=value entries through add, and its toString
 * joins them inside braces after the target's simple class name.
 */
package app.service;

import android.os.Bundle;

import app.annotations.KeepAnnotation;
import app.annotations.Nullable;
import app.annotations.api.Keep;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

@Keep
public final class ObjectHelper {
   /**
    * Throwing here stops even reflective instantiation from producing an instance.
    */
   private ObjectHelper() {
      throw new AssertionError("Uninstantiable");
   }

   @Keep
   public static boolean equalBundles(@KeepAnnotation Bundle first, @KeepAnnotation Bundle second) {
      boolean allEqual = true;
      boolean bothNull = true;
      // Two null bundles count as equal, but exactly one null does not.
      if (first == null) {
         if (second != null) {
            bothNull = false;
         }

         return bothNull;
      } else if (second == null) {
         return false;
      } else if (first.size() != second.size()) {
         return false;
      } else {
         Set keys = first.keySet();
         if (!keys.containsAll(second.keySet())) {
            return false;
         } else {
            Iterator iterator = keys.iterator();

            // Stops at the first key whose values differ and returns false; returns true once all
            // keys have matched.
            do {
               if (!iterator.hasNext()) {
                  return allEqual;
               }

               String key = (String)iterator.next();
               Object firstValue = first.get(key);
               Object secondValue = second.get(key);
               allEqual = equal(firstValue, secondValue);
            } while(allEqual);

            return false;
         }
      }
   }

   @Keep
   public static boolean equal(@Nullable Object first, @Nullable Object second) {
      boolean result = true;
      // The same reference, including both null, is equal; a null first with a non-null second is
      // not; otherwise first's equals decides.
      if (first != second) {
         if (first == null) {
            return false;
         }

         result = first.equals(second);
         if (!result) {
            return false;
         }
      }

      return result;
   }

   @Keep
   public static int hash(@KeepAnnotation Object... values) {
      // Arrays.hashCode mixes the element hashes in order, so hash(a, b) and hash(b, a) usually
      // differ, and a null element contributes 0.
      return Arrays.hashCode(values);
   }

   @Keep
   @KeepAnnotation
   public static ToStringHelper toStringHelper(@KeepAnnotation Object target) {
      return new ToStringHelper(target, null);
   }

   @Keep
   public static final class ToStringHelper {
      private final Object target;
      private final List values;

      ToStringHelper(Object target, Placeholder placeholder) {
         Preconditions.checkNotNull(target);
         this.target = target;
         this.values = new ArrayList();
      }

      @Keep
      @KeepAnnotation
      @CanIgnoreReturnValue
      public ObjectHelper.ToStringHelper add(@KeepAnnotation String name, @Nullable Object value) {
         Preconditions.checkNotNull(name);
         // A null value becomes the text null through String.valueOf.
         StringBuilder builder = new StringBuilder();
         StringBuilder entryBuilder = builder.append(name);
         entryBuilder = entryBuilder.append("=");
         String entry = entryBuilder.append(String.valueOf(value)).toString();
         this.values.add(entry);
         return this;
      }

      @Override
      @Keep
      @KeepAnnotation
      public String toString() {
         StringBuilder builder = new StringBuilder(100);
         StringBuilder nameBuilder = builder.append(this.target.getClass().getSimpleName());
         nameBuilder.append('{');
         int size = this.values.size();
         int index = 0;

         // Entries are joined in insertion order: with entries a=1 and b=2 on a Foo target the
         // result is Foo{a=1, b=2}, and with no entries it is Foo{}.
         while(true) {
            if (index >= size) {
               return builder.append('}').toString();
            }

            String entry = (String)this.values.get(index);
            StringBuilder entryBuilder = builder.append(entry);
            // No separator after the last entry
            if (index < size - 1) {
               entryBuilder.append(", ");
            }

            ++index;
         }
      }
   }
}
