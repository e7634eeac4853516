/*
 * Reads JSON text one character at a time from a BufferedReader into a FieldBase, using the
 * response's field map to decide how each value is read and to store it under the field's output
 * name. parseObject walks the members, parseValue picks a FieldParser by the descriptor's input
 * type and array flag, and nested objects recurse through parseChild into new instances. All
 * scanning rests on peek, next and skipWhitespace, which skip whitespace and use mark/reset to
 * look one character ahead. Unknown keys are skipped by skipValue, and every syntax or conversion
 * failure surfaces as ParseException.
 */
package app.fieldmap;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import nullness.Nullable;

/**
 * Reads a JSON object into the fields of a {@link FieldBase}, each value through the
 * {@link FieldParser} of its field's type; a value of another type is refused.
 */
public class StreamParser<T extends FieldBase> {
    /**
     * One parser per value kind, shared by every StreamParser instance. Each one is handed the
     * StreamParser and the reader at call time, as the lambda in parseValue shows.
     */
    private static final FieldParser<?> INTEGER = new IntegerParser();
    private static final FieldParser<?> LONG = new LongParser();
    private static final FieldParser<?> DOUBLE = new DoubleParser();
    private static final FieldParser<?> BOOLEAN = new BooleanParser();
    private static final FieldParser<?> BOOLEAN_ITEM = new BooleanItemParser();
    private static final FieldParser<?> STRING = new StringParser();
    private static final FieldParser<?> STRING_LIST = new ListParser();
    private static final FieldParser<?> STRING_MAP = new MapParser();

    /** A JSON text that does not fit the fields it is read into. */
    public static class ParseException extends Exception {
        public ParseException(String message) {
            super(message);
        }

        public ParseException(Throwable cause) {
            super(cause);
        }
    }

    public void parse(String json, T response) throws ParseException {
        // Try-with-resources closes the reader, and any IOException is rethrown as ParseException,
        // so callers handle one exception type.
        try (BufferedReader reader = new BufferedReader(new StringReader(json))) {
            parseObject(reader, response);
        } catch (IOException e) {
            throw new ParseException(e);
        }
    }

    private void parseObject(BufferedReader reader, FieldBase response) throws ParseException, IOException {
        expect(reader, '{');
        Map<String, FieldBase.FieldDescriptor<?, ?>> fields = response.getFieldMappings();
        // An empty object ends here; without this check the loop below would try to read a key
        // where '}' stands.
        if (peek(reader) == '}') {
            next(reader);
            return;
        }
        char c;
        do {
            String key = readString(reader);
            expect(reader, ':');
            // Fields are looked up by the JSON key but stored under outputFieldName. Keys with no
            // descriptor are skipped, not rejected, and a repeated key calls setValueObject again
            // with the later value.
            FieldBase.FieldDescriptor<?, ?> field = fields.get(key);
            if (field == null) {
                skipValue(reader);
            } else {
                response.setValueObject(field.outputFieldName, parseValue(reader, field));
            }
            // The next non-whitespace character decides what follows: ',' reads another member,
            // and anything else must be '}'. For {"a":1,"b":2} the loop runs twice and ends on
            // '}'.
            c = next(reader);
        } while (c == ',');
        if (c != '}') {
            throw new ParseException("Expected '}' but found '" + c + "'");
        }
    }

    @Nullable
    private Object parseValue(BufferedReader reader, FieldBase.FieldDescriptor<?, ?> field)
            throws ParseException, IOException {
        // A leading 'n' is taken as JSON null for any field type, arrays included. readLiteral
        // rejects tokens such as nul or nulls.
        if (peek(reader) == 'n') {
            readLiteral(reader, "null");
            return null;
        }
        // String arrays are handed whole to the list parser, ahead of the element loop below.
        if (field.typeInArray && field.typeIn == FieldBase.TYPE_STRING) {
            return STRING_LIST.parse(this, reader);
        }
        // Object fields get a parser that builds a child instance. Other types come from
        // parserFor, with the array flag passed as its item flag, so boolean array elements use
        // BOOLEAN_ITEM.
        FieldParser<?> parser = field.typeIn == FieldBase.TYPE_OBJECT ? (self, r) -> parseChild(r, field) : parserFor(field.typeIn, field.typeInArray);
        if (!field.typeInArray) {
            return parser.parse(this, reader);
        }
        // Other arrays are read element by element with the same parser. For an integer field, [1,
        // 2] gives a list of 1 and 2, and [] gives an empty list, not null.
        ArrayList<Object> values = new ArrayList<>();
        expect(reader, '[');
        if (peek(reader) == ']') {
            next(reader);
            return values;
        }
        char c;
        do {
            values.add(parser.parse(this, reader));
            c = next(reader);
        } while (c == ',');
        if (c != ']') {
            throw new ParseException("Expected ']' but found '" + c + "'");
        }
        return values;
    }

    /** Reads an object into a new instance of the field's child class. */
    private FieldBase parseChild(BufferedReader reader, FieldBase.FieldDescriptor<?, ?> field) throws ParseException, IOException {
        FieldBase child;
        try {
            // The class named by concreteTypeName needs a no-argument constructor and must extend
            // FieldBase. A null name, a missing class or a wrong type all end as ParseException
            // through the catch below.
            child = (FieldBase) Class.forName(field.concreteTypeName).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new ParseException(e);
        }
        // The child is filled using its own field map, so each nesting level recurses once more.
        parseObject(reader, child);
        return child;
    }

    /**
     * TYPE_OBJECT and any unlisted code fail here, because parseValue deals with objects before
     * calling this. The item flag only changes the choice for booleans.
     */
    private static FieldParser<?> parserFor(int type, boolean item) throws ParseException {
        switch (type) {
            case FieldBase.TYPE_INTEGER:
                return INTEGER;
            case FieldBase.TYPE_LONG:
                return LONG;
            case FieldBase.TYPE_DOUBLE:
                return DOUBLE;
            case FieldBase.TYPE_BOOLEAN:
                return item ? BOOLEAN_ITEM : BOOLEAN;
            case FieldBase.TYPE_STRING:
                return STRING;
            case FieldBase.TYPE_STRING_MAP:
                return STRING_MAP;
            default:
                throw new ParseException("Unsupported field type " + type);
        }
    }

    final Integer parseInteger(BufferedReader reader) throws ParseException, IOException {
        try {
            // readNumber refuses quoted values. A token that is not a whole number in int range,
            // such as 1.5 or 3000000000, throws NumberFormatException, which is rethrown as
            // ParseException.
            return Integer.valueOf(readNumber(reader));
        } catch (NumberFormatException e) {
            throw new ParseException(e);
        }
    }

    final Long parseLong(BufferedReader reader) throws ParseException, IOException {
        try {
            return Long.valueOf(readNumber(reader));
        } catch (NumberFormatException e) {
            throw new ParseException(e);
        }
    }

    final Double parseDouble(BufferedReader reader) throws ParseException, IOException {
        try {
            // Double.valueOf also accepts tokens such as NaN and Infinity, so these pass as
            // numbers.
            return Double.valueOf(readNumber(reader));
        } catch (NumberFormatException e) {
            throw new ParseException(e);
        }
    }

    final Boolean parseBoolean(BufferedReader reader) throws ParseException, IOException {
        // Single booleans also accept a quoted "true" or "false".
        return readBoolean(this, reader, true);
    }

    /** Reads {@code true} or {@code false}; quoted only if {@code quotedAllowed}. */
    static Boolean readBoolean(StreamParser<?> parser, BufferedReader reader, boolean quotedAllowed)
            throws ParseException, IOException {
        // Only the exact lowercase tokens pass, so True or 1 is refused.
        String token = quotedAllowed && peek(reader) == '"' ? readString(reader) : readToken(reader);
        if ("true".equals(token) || "false".equals(token)) {
            return Boolean.valueOf(token);
        }
        throw new ParseException("Expected a boolean but found '" + token + "'");
    }

    final String parseString(BufferedReader reader) throws ParseException, IOException {
        return readString(reader);
    }

    final ArrayList<String> parseList(BufferedReader reader) throws ParseException, IOException {
        ArrayList<String> values = new ArrayList<>();
        expect(reader, '[');
        if (peek(reader) == ']') {
            next(reader);
            return values;
        }
        char c;
        do {
            values.add(readString(reader));
            c = next(reader);
        } while (c == ',');
        if (c != ']') {
            throw new ParseException("Expected ']' but found '" + c + "'");
        }
        return values;
    }

    final HashMap<String, String> parseMap(BufferedReader reader) throws ParseException, IOException {
        HashMap<String, String> values = new HashMap<>();
        expect(reader, '{');
        if (peek(reader) == '}') {
            next(reader);
            return values;
        }
        char c;
        do {
            String key = readString(reader);
            expect(reader, ':');
            // Map values must be JSON strings, and a later duplicate key replaces the earlier
            // value in the HashMap.
            values.put(key, readString(reader));
            c = next(reader);
        } while (c == ',');
        if (c != '}') {
            throw new ParseException("Expected '}' but found '" + c + "'");
        }
        return values;
    }

    /**
     * Consumes one value of any shape without storing it, recursing into nested objects and
     * arrays.
     */
    private void skipValue(BufferedReader reader) throws ParseException, IOException {
        char c = peek(reader);
        if (c == '"') {
            readString(reader);
        } else if (c == '{' || c == '[') {
            // After the opener, each object member has its key and colon read before its value is
            // skipped. The loop continues while the character after a value is ','.
            char close = c == '{' ? '}' : ']';
            next(reader);
            if (peek(reader) == close) {
                next(reader);
                return;
            }
            do {
                if (c == '{') {
                    readString(reader);
                    expect(reader, ':');
                }
                skipValue(reader);
            } while (next(reader) == ',');
        } else {
            // Numbers, true, false and null are all skipped as one bare token.
            readToken(reader);
        }
    }

    private static String readNumber(BufferedReader reader) throws ParseException, IOException {
        // A quoted number is refused here, so "5" cannot fill an integer, long or double field.
        if (peek(reader) == '"') {
            throw new ParseException("Expected a number but found a string");
        }
        return readToken(reader);
    }

    private static void readLiteral(BufferedReader reader, String literal) throws ParseException, IOException {
        String token = readToken(reader);
        if (!literal.equals(token)) {
            throw new ParseException("Expected " + literal + " but found '" + token + "'");
        }
    }

    /** Reads a bare number or literal up to the next delimiter. */
    private static String readToken(BufferedReader reader) throws ParseException, IOException {
        skipWhitespace(reader);
        StringBuilder sb = new StringBuilder();
        while (true) {
            // mark(1) followed by reset puts the delimiter back, so the caller's next or peek
            // still sees the ',', '}' or ']' that ended the token. Colons and quotes are not
            // delimiters and become part of the token.
            reader.mark(1);
            int c = reader.read();
            if (c == -1 || c == ',' || c == '}' || c == ']' || Character.isWhitespace(c)) {
                reader.reset();
                break;
            }
            sb.append((char) c);
        }
        // An empty token, as when ',' directly follows a colon, means a value is missing.
        if (sb.length() == 0) {
            throw new ParseException("Expected a value");
        }
        return sb.toString();
    }

    private static String readString(BufferedReader reader) throws ParseException, IOException {
        expect(reader, '"');
        StringBuilder sb = new StringBuilder();
        while (true) {
            int c = reader.read();
            if (c == -1) {
                throw new ParseException("Unterminated string");
            }
            if (c == '"') {
                return sb.toString();
            }
            if (c == '\\') {
                c = reader.read();
                switch (c) {
                    case 'n':
                        sb.append('\n');
                        break;
                    case 't':
                        sb.append('\t');
                        break;
                    case 'r':
                        sb.append('\r');
                        break;
                    case 'b':
                        sb.append('\b');
                        break;
                    case 'f':
                        sb.append('\f');
                        break;
                    case 'u':
                        char[] hex = new char[4];
                        if (reader.read(hex, 0, 4) != 4) {
                            throw new ParseException("Unterminated escape");
                        }
                        try {
                            sb.append((char) Integer.parseInt(new String(hex), 16));
                        } catch (NumberFormatException e) {
                            throw new ParseException(e);
                        }
                        break;
                    case -1:
                        throw new ParseException("Unterminated escape");
                    default:
                        sb.append((char) c);
                }
            } else {
                sb.append((char) c);
            }
        }
    }

    /**
     * next skips whitespace first, so " :" matches ':'.
     */
    private static void expect(BufferedReader reader, char expected) throws ParseException, IOException {
        char c = next(reader);
        if (c != expected) {
            throw new ParseException("Expected '" + expected + "' but found '" + c + "'");
        }
    }

    /**
     * Returns the next non-whitespace character without consuming it. End of input throws, so
     * callers never see -1.
     */
    private static char peek(BufferedReader reader) throws ParseException, IOException {
        skipWhitespace(reader);
        reader.mark(1);
        int c = reader.read();
        reader.reset();
        if (c == -1) {
            throw new ParseException("Unexpected end of input");
        }
        return (char) c;
    }

    /**
     * Consumes and returns the next non-whitespace character, throwing at end of input.
     */
    private static char next(BufferedReader reader) throws ParseException, IOException {
        skipWhitespace(reader);
        int c = reader.read();
        if (c == -1) {
            throw new ParseException("Unexpected end of input");
        }
        return (char) c;
    }

    private static void skipWhitespace(BufferedReader reader) throws IOException {
        while (true) {
            // mark(1) before each read lets the first non-whitespace character be put back. At end
            // of input, reset also leaves the reader at its end.
            reader.mark(1);
            int c = reader.read();
            if (c == -1 || !Character.isWhitespace(c)) {
                reader.reset();
                return;
            }
        }
    }
}
