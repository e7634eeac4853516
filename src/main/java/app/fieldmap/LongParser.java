/*
 * Delegates a FieldParser call to the given StreamParser's parseLong and returns its result
 * unchanged, which may be null.
 */
package app.fieldmap;

import nullness.Nullable;

import java.io.BufferedReader;
import java.io.IOException;

final class LongParser implements FieldParser {
  @Override
  @Nullable
  public final Object parse(StreamParser streamParser, BufferedReader reader)
      throws StreamParser.ParseException, IOException {
    return streamParser.parseLong(reader);
  }
}
