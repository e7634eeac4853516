package appupdate;

/** Marks the constructor meant for the builder. */
final class ConstructorMarker {
  private ConstructorMarker() {
  }
}
