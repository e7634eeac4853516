/*
 * Robolectric tests of the field-mapping metadata and of the streaming JSON parser that fills it.
 * Response declares one field of each kind the parser reads and keeps the parsed values in a plain
 * map, so the assertions read back exactly what the parser set. The dictionary and entry tests
 * write to a Parcel, rewind it, read it back and check that every written byte was consumed. The
 * parser tests feed JSON strings and check typed values, nested objects, skipped keys and rejected
 * input.
 */
package app.fieldmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FieldMappingTest {

    /** A response with a field of each kind the parsers read. */
    public static class Response extends FieldBase {
        /**
         * Holds every value the parser set, keyed by field name; getValueObject and
         * isPrimitiveFieldSet both read this map.
         */
        final Map<String, Object> values = new HashMap<>();

        @Override
        public Map<String, FieldDescriptor<?, ?>> getFieldMappings() {
            // A new map is built on each call. Each descriptor gives a type constant, an array
            // flag, the JSON key and a distinct number, and object fields also give the class to
            // create.
            Map<String, FieldDescriptor<?, ?>> fields = new HashMap<>();
            fields.put("name", FieldDescriptor.of(TYPE_STRING, false, "name", 2, null));
            fields.put("count", FieldDescriptor.of(TYPE_INTEGER, false, "count", 3, null));
            fields.put("size", FieldDescriptor.of(TYPE_LONG, false, "size", 4, null));
            fields.put("tags", FieldDescriptor.of(TYPE_STRING, true, "tags", 5, null));
            fields.put("flags", FieldDescriptor.of(TYPE_BOOLEAN, true, "flags", 6, null));
            fields.put("extra", FieldDescriptor.of(TYPE_STRING_MAP, false, "extra", 7, null));
            // child and items name Response itself, so nested objects are parsed with these same
            // mappings.
            fields.put("child", FieldDescriptor.of(TYPE_OBJECT, false, "child", 8, Response.class));
            fields.put("items", FieldDescriptor.of(TYPE_OBJECT, true, "items", 9, Response.class));
            return fields;
        }

        @Override
        protected Object getValueObject(String key) {
            return values.get(key);
        }

        @Override
        protected boolean isPrimitiveFieldSet(String key) {
            // A key counts as set as soon as it is stored, even with a null value.
            return values.containsKey(key);
        }

        @Override
        protected void setValueObject(String key, Object value) {
            values.put(key, value);
        }
    }

    @Test
    public void dictionarySurvivesAParcel() {
        FieldMappingDictionary dictionary = new FieldMappingDictionary(Response.class);
        dictionary.putFieldMap(Response.class, new Response().getFieldMappings());
        // The dictionary is filled with the root class's map and finalized before it is written.
        dictionary.finalizeFieldMaps();
        Parcel parcel = Parcel.obtain();
        dictionary.writeToParcel(parcel, 0);
        // Rewinding to position 0 lets CREATOR read from the first byte that was written.
        parcel.setDataPosition(0);

        FieldMappingDictionary read = FieldMappingDictionary.CREATOR.createFromParcel(parcel);

        // Equal size and position show that the reader consumed exactly the bytes the writer
        // produced.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        assertEquals(Response.class.getCanonicalName(), read.getRootClassName());
        // Comparing the toString output checks every mapping after the round trip at once.
        assertEquals(dictionary.toString(), read.toString());
        // The expected form is the field name with a number in parentheses, followed by [] for the
        // array flag that tags sets.
        assertEquals("tags(7[])", read.getFieldMap(read.getRootClassName()).get("tags").toString());
    }

    @Test
    public void nullFieldsAreLeftOutAndReadBackAsNull() {
        Parcel parcel = Parcel.obtain();
        // An entry with a null class name and null fields is written to check how absent values
        // are parceled.
        new FieldMapEntry(null, null).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        FieldMapEntry read = FieldMapEntry.CREATOR.createFromParcel(parcel);

        // The version code is expected to come back as 1 even though the constructor was given
        // none.
        assertEquals(1, read.versionCode);
        assertEquals(null, read.className);
        assertEquals(null, read.fields);
        // All bytes are consumed, so reading the left-out fields did not run past what was
        // written.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }

    @Test
    public void parsesJsonIntoFieldsAndSkipsUnknownKeys() throws Exception {
        Response response = new Response();
        // The input holds an escaped quote, an int, a value beyond int range, an unknown key whose
        // value nests arrays and objects, string and boolean arrays, and a string map.
        new StreamParser<Response>().parse("{\"name\": \"a\\\"b\", \"count\": 12, \"size\": 5000000000,"
                + " \"other\": {\"x\": [1, {\"y\": 2}]}, \"tags\": [\"p\", \"q\"], \"flags\": [true, false],"
                + " \"extra\": {\"k\": \"v\"}}", response);

        assertEquals("a\"b", response.values.get("name"));
        assertEquals(12, response.values.get("count"));
        // 5000000000 exceeds Integer.MAX_VALUE (2147483647), and the LONG field is expected to
        // hold it as a Long.
        assertEquals(5000000000L, response.values.get("size"));
        assertEquals(Arrays.asList("p", "q"), response.values.get("tags"));
        assertEquals(Arrays.asList(true, false), response.values.get("flags"));
        assertEquals(Collections.singletonMap("k", "v"), response.values.get("extra"));
        // The unknown key is skipped whole, nested contents included, and parsing goes on with
        // tags.
        assertFalse(response.values.containsKey("other"));
        assertTrue(response.isFieldSet(response.getFieldMappings().get("count")));
    }

    @Test
    public void parsesChildObjectsOfANestedClassAndListsOfThem() throws Exception {
        Response response = new Response();
        // child becomes one Response and items becomes a list of two, each filled through the same
        // mappings.
        new StreamParser<Response>().parse("{\"child\": {\"name\": \"c\"}, \"items\": [{\"count\": 1}, {\"count\": 2}]}", response);

        assertEquals("c", ((Response) response.values.get("child")).values.get("name"));
        assertEquals(2, ((Response) ((java.util.List<?>) response.values.get("items")).get(1)).values.get("count"));
    }

    @Test
    public void refusesAValueOfTheWrongType() {
        StreamParser<Response> parser = new StreamParser<>();
        assertThrows(StreamParser.ParseException.class, () -> parser.parse("{\"count\": \"12\"}", new Response()));
        assertThrows(StreamParser.ParseException.class, () -> parser.parse("{\"flags\": [\"true\"]}", new Response()));
        assertThrows(StreamParser.ParseException.class, () -> parser.parse("{\"count\": 1.5}", new Response()));
        assertThrows(StreamParser.ParseException.class, () -> parser.parse("{\"name\": \"a\"", new Response()));
        assertThrows(StreamParser.ParseException.class, () -> parser.parse("{\"name\": \"\\u00e\"}", new Response()));
    }
}
