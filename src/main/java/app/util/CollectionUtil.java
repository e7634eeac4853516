/*
 * Builds small read-only sets, maps and lists, and tests collections for emptiness. Two private
 * factories choose the backing type by size, using ArraySet or ArrayMap up to a threshold and
 * HashSet or HashMap above it. The public builders fill that result and then wrap it in an
 * unmodifiable view. setOf, listOf and zipToMap branch on the element count, so counts of zero and
 * one return the platform's empty and singleton collections without using a factory.
 */
package app.util;

import app.annotations.ApiAnnotations;
import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import app.annotations.KeepAnnotation;
import app.annotations.Nullable;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@ApiAnnotations.Keep
public final class CollectionUtil {

  private CollectionUtil() {
  }

  @ApiAnnotations.Keep
  public static boolean isNullOrEmpty(@Nullable Collection<?> collection) {
    // A null collection counts as empty, so callers need no separate null check.
    return null == collection || collection.isEmpty();
  }

  @Deprecated
  @ApiAnnotations.Keep
  @KeepAnnotation
  public static <T> Set<T> setOf3(@KeepAnnotation T a, @KeepAnnotation T b, @KeepAnnotation T c) {
    // Duplicates among a, b and c collapse, so the returned set may hold fewer than three
    // elements.
    Set<T> result = newSetWithCapacity(3, false);
    result.add(a);
    result.add(b);
    result.add(c);
    return Collections.unmodifiableSet(result);
  }

  @ApiAnnotations.Keep
  @KeepAnnotation
  public static <K, V> Map<K, V> mapOf3( //
      @KeepAnnotation K k1,
      @KeepAnnotation V v1, //
      @KeepAnnotation K k2,
      @KeepAnnotation V v2, //
      @KeepAnnotation K k3,
      @KeepAnnotation V v3) {
    Map<K, V> result = newMapWithCapacity(3, false);
    // When keys repeat, a later put overwrites the earlier value; for example, k1 equal to k3
    // leaves v3 under that key.
    result.put(k1, v1);
    result.put(k2, v2);
    result.put(k3, v3);
    return Collections.unmodifiableMap(result);
  }

  @Deprecated
  @ApiAnnotations.Keep
  @KeepAnnotation
  public static <T> Set<T> setOf(@KeepAnnotation T... keys) {
    // Counts of two and four are filled by hand, three delegates to setOf3, and any larger count
    // goes through Collections.addAll; in every case equal keys collapse to one element.
    switch (keys.length) {
      case 0:
        return Collections.emptySet();
      case 1:
        return Collections.singleton(keys[0]);
      case 2:
        T a = keys[0];
        T b = keys[1];
        Set<T> result = newSetWithCapacity(2, false);
        result.add(a);
        result.add(b);
        return Collections.unmodifiableSet(result);

      case 3:
        return setOf3(keys[0], keys[1], keys[2]);

      case 4:
        a = keys[0];
        b = keys[1];
        T c = keys[2];
        T d = keys[3];
        result = newSetWithCapacity(4, false);
        result.add(a);
        result.add(b);
        result.add(c);
        result.add(d);
        return Collections.unmodifiableSet(result);

      default:
        result = newSetWithCapacity(keys.length, false);
        Collections.addAll(result, keys);
        return Collections.unmodifiableSet(result);
    }
  }

  @Deprecated
  @ApiAnnotations.Keep
  @KeepAnnotation
  public static <T> List<T> emptyList() {
    return Collections.emptyList();
  }

  private static Set newSetWithCapacity(int size, boolean empty) {
    // Small sizes use an ArraySet, larger ones fall back to a HashSet.
    final int capacity_small = 256;
    final int capacity_large = 128;

    // The flag selects both the load factor and the threshold: false gives factor 1 with threshold
    // 256, true gives 0.75 with threshold 128. For example, size 200 yields an ArraySet when false
    // but HashSet(200, 0.75) when true.
    float factor = (true != empty) ? 1f : 0.75f;

    Set result;

    if (size <= (true == empty ? capacity_large : capacity_small)) {
      result = new ArraySet<>(size);
    } else {
      result = new HashSet<>(size, factor);
    }

    return result;
  }

  @Deprecated
  @ApiAnnotations.Keep
  @KeepAnnotation
  public static <T> List<T> listOf(@KeepAnnotation T element) {
    return Collections.singletonList(element);
  }

  private static Map newMapWithCapacity(int size, boolean empty) {
    // Small sizes use an ArrayMap, larger ones fall back to a HashMap.
    final int capacity_small = 256;

    // Only the size matters here. Six entries from mapOf6 give an ArrayMap, while zipToMap with
    // 300 pairs gives HashMap(300, 1f).
    return (size <= capacity_small) //
        ? new ArrayMap(size)
        : new HashMap(size, 1f);
  }

  @ApiAnnotations.Keep
  @KeepAnnotation
  public static <K, V> Map<K, V> mapOf6( //
      @KeepAnnotation K k1,
      @KeepAnnotation V v1, //
      @KeepAnnotation K k2,
      @KeepAnnotation V v2, //
      @KeepAnnotation K k3,
      @KeepAnnotation V v3, //
      @KeepAnnotation K k4,
      @KeepAnnotation V v4, //
      @KeepAnnotation K k5,
      @KeepAnnotation V v5, //
      @KeepAnnotation K k6,
      @KeepAnnotation V v6) {
    Map<K, V> result = newMapWithCapacity(6, false);
    result.put(k1, v1);
    result.put(k2, v2);
    result.put(k3, v3);
    result.put(k4, v4);
    result.put(k5, v5);
    result.put(k6, v6);
    return Collections.unmodifiableMap(result);
  }

  @ApiAnnotations.Keep
  @KeepAnnotation
  public static <T> Set<T> newSizedSet(int size) {
    // Unlike the builders, this returns a mutable set. Size 0 skips the factory and gets a default
    // ArraySet, and other sizes take the factory's true branch.
    return size == 0 ? new ArraySet<>() : newSetWithCapacity(size, true);
  }

  @ApiAnnotations.Keep
  @KeepAnnotation
  public static <K, V> Map<K, V> zipToMap( //
      @KeepAnnotation K[] keys, //
      @KeepAnnotation V[] values) {
    int keyLength = keys.length;
    int valuesLength = values.length;
    // Both lengths are checked before either array is read, and a mismatch throws with both
    // numbers in the message.
    if (keyLength != valuesLength) {
      throw new IllegalArgumentException("Key and values array lengths not equal: " + keyLength + " != " + valuesLength);
    }

    switch (keyLength) {
      case 0:
        return Collections.emptyMap();
      case 1:
        return Collections.singletonMap(keys[0], values[0]);
      default:
        Map<K, V> result = newMapWithCapacity(keyLength, false);

        // If keys repeat, the later value wins, so the map can end up smaller than the arrays.
        for (int i = 0; i < keys.length; i++) {
          K key = keys[i];
          result.put(key, values[i]);
        }

        return Collections.unmodifiableMap(result);
    }
  }

  @Deprecated
  @ApiAnnotations.Keep
  @KeepAnnotation
  public static <T> List<T> listOf(@KeepAnnotation T... keys) {
    switch (keys.length) {
      case 0:
        return emptyList();
      case 1:
        return listOf(keys[0]);
      default:
        // Arrays.asList is a view over the passed array rather than a copy, so later writes to
        // that array show through this unmodifiable list.
        return Collections.unmodifiableList(Arrays.asList(keys));
    }
  }
}
