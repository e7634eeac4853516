/*
 * Pairs a package name with two key materials, held in final fields that the constructor sets
 * once.
 */
package app.common;

final class KeyEntry {
      private final String packageName;
      private final keys.KeyMaterial firstKey;
      private final keys.KeyMaterial secondKey;
   
      KeyEntry(String packageName, long lastUsed, keys.KeyMaterial firstKey, keys.KeyMaterial secondKey,  EmptyMarker marker) {
          this.packageName=packageName;
          this.firstKey=firstKey;
          this.secondKey=secondKey;
      }
  
  
  }
