/*
 * Writes a map into the given builder as a JSON-style object, with keys and non-null values in
 * double quotes and null values as the bare word null.
 */
package app.util;

import app.annotations.api.Keep;
import app.annotations.KeepAnnotation;

import java.util.HashMap;

@Keep
public class JsonMapWriter {
    @Keep
    public static void appendMapAsJson(@KeepAnnotation StringBuilder builder, @KeepAnnotation HashMap<String, String> map) {
        builder.append("{");
        // first drops the comma before the first entry; e.g. {a=1, b=null} appends
        // {"a":"1","b":null}, with entries in HashMap iteration order, which is unspecified.
        boolean first = true;
        for (String key : map.keySet()) {
            if (!first) {
                builder.append(",");
            }
            String value = map.get(key);
            builder.append("\"");
            builder.append(key);
            builder.append("\":");
            if (value == null) {
                builder.append("null");
            } else {
                builder.append("\"");
                builder.append(value);
                builder.append("\"");
            }
            first = false;
        }
        builder.append("}");
    }
}
