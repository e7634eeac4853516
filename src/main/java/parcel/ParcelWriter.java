/*
 * Writes each field into an Android Parcel as a header int followed by its payload, so a reader
 * can skip fields it does not know. Fixed-size values get a header with the payload size in its
 * upper 16 bits and the field id in its lower 16. Variable-size values get a header whose upper
 * half is all ones, then a size int that beginField reserves and finishField fills in after the
 * payload. Objects are wrapped the same way under OBJECT_HEADER, so every begin call needs a
 * matching finish call given the position that begin returned.
 */
package parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** Writes size-prefixed fields that {@link ParcelReader} reads back. */
public class ParcelWriter {

    /** Header id that marks the start of an object. */
    static final int OBJECT_HEADER = 20293;

    /**
     * Protected so subclasses such as SafeParcelWriter can exist; every method is static.
     */
    protected ParcelWriter() {
    }

    private static void writeHeader(Parcel parcel, int id, int size) {
        // With id 2 and size 4 this writes 0x00040002.
        parcel.writeInt((size << 16) | id);
    }

    /** Writes a header whose size follows later; returns where the size goes. */
    private static int beginField(Parcel parcel, int id) {
        parcel.writeInt(0xffff0000 | id);
        // Placeholder for the payload size; finishField overwrites the int just before the
        // returned position, so nothing may be written between here and that position.
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void finishField(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // Steps back over the placeholder, writes the payload length in bytes and returns to the
        // end. Example: begin at position 100 returns 108, a 12-byte payload ends at 120, so 12 is
        // written at 104 and writing resumes at 120. Nested pairs work because each keeps its own
        // start.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    private static void writeNull(Parcel parcel, int id, boolean writeNull) {
        // A zero-size header lets the reader see the field as present but null; when writeNull is
        // false nothing is written and the field is absent.
        if (writeNull) {
            writeHeader(parcel, id, 0);
        }
    }

    public static int beginObjectHeader(Parcel parcel) {
        return beginField(parcel, OBJECT_HEADER);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        finishField(parcel, start);
    }

    /**
     * beginHeader and beginWriteHeader do the same as beginObjectHeader, and finishHeader,
     * endHeader and finishWriteHeader do the same as finishObjectHeader, so any begin pairs with
     * any finish.
     */
    public static int beginHeader(Parcel parcel) {
        return beginObjectHeader(parcel);
    }

    public static int beginWriteHeader(Parcel parcel) {
        return beginObjectHeader(parcel);
    }

    public static void finishHeader(Parcel parcel, int start) {
        finishField(parcel, start);
    }

    public static void endHeader(Parcel parcel, int start) {
        finishField(parcel, start);
    }

    public static void finishWriteHeader(Parcel parcel, int start) {
        finishField(parcel, start);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeHeader(parcel, id, 4);
        // A boolean takes a full 4-byte int, 1 for true and 0 for false.
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            writeNull(parcel, id, writeNull);
            return;
        }
        int start = beginField(parcel, id);
        parcel.writeString(value);
        finishField(parcel, start);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value, boolean writeNull) {
        if (value == null) {
            writeNull(parcel, id, writeNull);
            return;
        }
        int start = beginField(parcel, id);
        parcel.writeBundle(value);
        finishField(parcel, start);
    }

    public static void writeBinder(Parcel parcel, int id, IBinder value, boolean writeNull) {
        if (value == null) {
            writeNull(parcel, id, writeNull);
            return;
        }
        int start = beginField(parcel, id);
        parcel.writeStrongBinder(value);
        finishField(parcel, start);
    }

    public static void writeIBinder(Parcel parcel, int id, IBinder value, boolean writeNull) {
        writeBinder(parcel, id, value, writeNull);
    }

    public static void writeIntArray(Parcel parcel, int id, int[] value, boolean writeNull) {
        if (value == null) {
            writeNull(parcel, id, writeNull);
            return;
        }
        int start = beginField(parcel, id);
        parcel.writeIntArray(value);
        finishField(parcel, start);
    }

    public static void writeParcel(Parcel parcel, int id, Parcel value, boolean writeNull) {
        if (value == null) {
            writeNull(parcel, id, writeNull);
            return;
        }
        int start = beginField(parcel, id);
        // Copies all of value, from offset 0 to its data size, whatever its current data position.
        parcel.appendFrom(value, 0, value.dataSize());
        finishField(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            writeNull(parcel, id, writeNull);
            return;
        }
        int start = beginField(parcel, id);
        // The value writes itself between the reserved size and finishField, so any headers it
        // writes fall inside this field's length.
        value.writeToParcel(parcel, flags);
        finishField(parcel, start);
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] value, int flags, boolean writeNull) {
        if (value == null) {
            writeNull(parcel, id, writeNull);
            return;
        }
        int start = beginField(parcel, id);
        parcel.writeTypedArray(value, flags);
        finishField(parcel, start);
    }

    public static <T extends Parcelable> void writeTypedList(Parcel parcel, int id, List<T> value, boolean writeNull) {
        if (value == null) {
            writeNull(parcel, id, writeNull);
            return;
        }
        int start = beginField(parcel, id);
        parcel.writeTypedList(value);
        finishField(parcel, start);
    }
}
