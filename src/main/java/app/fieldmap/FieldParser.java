/*
 * Common interface for stream readers that take a StreamParser and a reader and return one parsed
 * value or null.
 */
package app.fieldmap;

import nullness.Nullable;

import java.io.BufferedReader;
import java.io.IOException;

interface FieldParser<O> {
  @Nullable
  O parse(StreamParser streamParser, BufferedReader reader)
          throws StreamParser.ParseException, IOException;
}
