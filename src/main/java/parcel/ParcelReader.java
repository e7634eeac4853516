/*
 * Decodes fields from an Android Parcel laid out as tagged records. Each field starts with an int
 * header: the low 16 bits carry a field id, and the high 16 bits carry the payload length or an
 * escape meaning the length follows as its own int. The expected call order is beginObjectHeader
 * to learn where the object ends, then for each field readHeader followed by the matching typed
 * reader or skipField, and finally validateObjectEnd with that end. The Parcel's cursor is the
 * only state these methods share, so a field's header must be read before its reader runs.
 * Variable-length readers return null for a zero length, while fixed-size readers demand an exact
 * length and throw ParcelReadException otherwise.
 */
package parcel;

import annotations.KeepAnnotation;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/** Reads size-prefixed fields from a {@link Parcel}. */
public class ParcelReader {

    /**
     * Every member is static, and the private constructor keeps the class from being instantiated.
     */
    private ParcelReader() {
        
    }

    /**
     * Checks a length that readFieldSize has already returned, so the nullable readers can test
     * for zero first without calling readFieldSize twice, which for an extended header would
     * consume a second int. The header argument plays no part in the check.
     */
    private static void validateSize(Parcel parcel, int header, int size, int expectedSize) {
        if (size != expectedSize) {
            throw new ParcelReadException("Expected size " + expectedSize + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
        }
    }

    /**
     * Reads a binder element from the parcel given the {@link Parcel} and the header of
     * the element.
     *
     * @param parcel The parcel to read from
     * @param header The header value read previously
     * @return The read element (nullable)
     */
    @KeepAnnotation
    public static IBinder readBinder(@KeepAnnotation Parcel parcel, int header) {
        // The length must be read first because an extended header pulls one more int from the
        // Parcel, so the position saved next is the true start of the payload.
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        // A zero length marks a null field, and since no payload bytes follow, the cursor is
        // already at the next header.
        if (size == 0) {
            return null;
        }
        IBinder readStrongBinder = parcel.readStrongBinder();
        // Moving to start plus length, rather than relying on how far readStrongBinder advanced,
        // keeps the cursor aligned on the next header even if the payload has extra or padding
        // bytes. Every variable-length reader below ends with the same step.
        parcel.setDataPosition(size + dataPosition);
        return readStrongBinder;
    }

    /**
     * Returns null for a zero length, otherwise the list produced by createBinderArrayList from
     * the payload.
     */
    @KeepAnnotation
    public static ArrayList<IBinder> readBinderList(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<IBinder> createBinderArrayList = parcel.createBinderArrayList();
        parcel.setDataPosition(size + dataPosition);
        return createBinderArrayList;
    }

    @KeepAnnotation
    public static ArrayList<Double> readDoubleList(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<Double> arrayList = new ArrayList();
        // The payload is an int count followed by that many 8-byte doubles, so a count of 3
        // consumes 4 + 24 = 28 bytes before the jump to the recorded end. A count of zero or less
        // leaves the list empty.
        int count = parcel.readInt();
        for (int index = 0; index < count; index++) {
            arrayList.add(parcel.readDouble());
        }
        parcel.setDataPosition(size + dataPosition);
        return arrayList;
    }

    /**
     * createFloatArray reads its own count prefix inside the payload.
     */
    @KeepAnnotation
    public static float[] readFloatArray(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        float[] createFloatArray = parcel.createFloatArray();
        parcel.setDataPosition(size + dataPosition);
        return createFloatArray;
    }

    @KeepAnnotation
    public static BigDecimal readBigDecimal(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // The payload holds the unscaled value as big-endian two's-complement bytes, followed by
        // an int scale. For example, bytes 0x04 0xD2 give 1234, and a scale of 2 turns that into
        // 12.34. An empty byte array makes the BigInteger constructor throw NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal(new BigInteger(parcel.createByteArray()), parcel.readInt());
        parcel.setDataPosition(size + dataPosition);
        return bigDecimal;
    }

    /**
     * Same payload handling as readBinderList, but the result is an array built by
     * createBinderArray.
     */
    @KeepAnnotation
    public static IBinder[] readBinderArray(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder[] createBinderArray = parcel.createBinderArray();
        parcel.setDataPosition(size + dataPosition);
        return createBinderArray;
    }

    /**
     * A short occupies a full 4-byte int slot, so the length must be exactly 4. The cast keeps the
     * low 16 bits, so a stored 0x00012345 reads back as 0x2345.
     */
    public static short readShort(@KeepAnnotation Parcel parcel, int header) {
        enforceExpectedSize(parcel, header, 4);
        return (short) parcel.readInt();
    }

    @KeepAnnotation
    public static Parcel[] readParcelArray(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // The layout is a count, then for each element an int length followed by that many raw
        // bytes. A negative count makes the array allocation throw NegativeArraySizeException.
        int count = parcel.readInt();
        Parcel[] parcelArr = new Parcel[count];
        for (int index = 0; index < count; index++) {
            // A length of 0 stands for a null element, and no bytes follow it.
            int length = parcel.readInt();
            if (length != 0) {
                int start = parcel.dataPosition();
                Parcel copy = Parcel.obtain();
                // appendFrom copies the element's bytes into a fresh Parcel from Parcel.obtain.
                // Each returned Parcel is therefore a separate object held by the caller.
                copy.appendFrom(parcel, start, length);
                parcelArr[index] = copy;
                // The source cursor is set explicitly past the copied bytes, so the next element's
                // length is read from the right place.
                parcel.setDataPosition(start + length);
            } else {
                parcelArr[index] = null;
            }
        }
        parcel.setDataPosition(size + dataPosition);
        return parcelArr;
    }

    /**
     * readPendingIntentOrNullFromParcel can itself yield null even when the field length is
     * nonzero, so a null result does not prove the field was empty.
     */
    @KeepAnnotation
    public static PendingIntent readPendingIntent(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        PendingIntent readPendingIntentOrNullFromParcel = PendingIntent.readPendingIntentOrNullFromParcel(parcel);
        parcel.setDataPosition(size + dataPosition);
        return readPendingIntentOrNullFromParcel;
    }

    /**
     * Same layout as readDoubleList, with 4 bytes per element.
     */
    @KeepAnnotation
    public static ArrayList<Integer> readIntegerList(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<Integer> arrayList = new ArrayList();
        int count = parcel.readInt();
        for (int index = 0; index < count; index++) {
            arrayList.add(parcel.readInt());
        }
        parcel.setDataPosition(size + dataPosition);
        return arrayList;
    }

    @KeepAnnotation
    public static SparseArray<Float> readFloatSparseArray(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        SparseArray<Float> sparseArray = new SparseArray();
        int count = parcel.readInt();
        for (int index = 0; index < count; index++) {
            // Each entry is an int key followed by a float. SparseArray.append is cheapest when
            // keys arrive in ascending order but still stores them otherwise.
            sparseArray.append(parcel.readInt(), parcel.readFloat());
        }
        parcel.setDataPosition(size + dataPosition);
        return sparseArray;
    }

    /**
     * The Creator builds each element inside createTypedArrayList, which reads its own count and
     * per-element markers from the payload.
     */
    @KeepAnnotation
    public static <T> ArrayList<T> readTypedList(@KeepAnnotation Parcel parcel, int header, @KeepAnnotation Parcelable.Creator<T> creator) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList createTypedArrayList = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(size + dataPosition);
        return createTypedArrayList;
    }

    /**
     * A zero length gives null, and any other length must be exactly 4. Any nonzero stored int
     * reads as TRUE, so a stored 2 becomes TRUE.
     */
    @KeepAnnotation
    public static Boolean readNullableBoolean(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        if (size == 0) {
            return null;
        }
        validateSize(parcel, header, size, 4);
        return parcel.readInt() != 0 ? Boolean.TRUE : Boolean.FALSE;
    }

    /**
     * Reads the length itself and demands an exact match. The non-nullable readers that use it
     * have no null case, so a zero length throws here as well; readInt on a header carrying length
     * 8 fails with "Expected size 4 got 8 (0x8)".
     */
    private static void enforceExpectedSize(Parcel parcel, int header, int expectedSize) {
        int size = readFieldSize(parcel, header);
        if (size != expectedSize) {
            throw new ParcelReadException("Expected size " + expectedSize + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
        }
    }

    /**
     * A double needs exactly 8 bytes.
     */
    public static double readDouble(@KeepAnnotation Parcel parcel, int header) {
        enforceExpectedSize(parcel, header, 8);
        return parcel.readDouble();
    }

    @KeepAnnotation
    public static ArrayList<Parcel> readParcelList(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // Elements use the same layout as in readParcelArray. Null elements are added to the list,
        // so list indices follow the written order.
        int count = parcel.readInt();
        ArrayList arrayList = new ArrayList();
        for (int index = 0; index < count; index++) {
            int length = parcel.readInt();
            if (length != 0) {
                int start = parcel.dataPosition();
                Parcel copy = Parcel.obtain();
                copy.appendFrom(parcel, start, length);
                arrayList.add(copy);
                parcel.setDataPosition(start + length);
            } else {
                arrayList.add(null);
            }
        }
        parcel.setDataPosition(size + dataPosition);
        return arrayList;
    }

    /**
     * The payload is a count, then key/value int pairs of 8 bytes each.
     */
    @KeepAnnotation
    public static SparseIntArray readIntSparseArray(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        SparseIntArray sparseIntArray = new SparseIntArray();
        int count = parcel.readInt();
        for (int index = 0; index < count; index++) {
            sparseIntArray.append(parcel.readInt(), parcel.readInt());
        }
        parcel.setDataPosition(size + dataPosition);
        return sparseIntArray;
    }

    public static void skipField(@KeepAnnotation Parcel parcel, int header) {
        // Java evaluates the left operand first, so any extended length int is consumed before
        // dataPosition is taken. For a field of length 12 whose payload starts at position 40, the
        // cursor moves to 52.
        parcel.setDataPosition(readFieldSize(parcel, header) + parcel.dataPosition());
    }

    @KeepAnnotation
    public static <T extends Parcelable> T readParcelable(@KeepAnnotation Parcel parcel, int header, @KeepAnnotation Parcelable.Creator<T> creator) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // The creator decodes directly from the shared Parcel. The jump afterwards covers a
        // creator that consumes fewer bytes than the field declares.
        T t = creator.createFromParcel(parcel);
        parcel.setDataPosition(dataPosition + size);
        return t;
    }

    @KeepAnnotation
    public static <T> SparseArray<T> readSparseParcelableArray(@KeepAnnotation Parcel parcel, int header, @KeepAnnotation Parcelable.Creator<T> creator) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        int count = parcel.readInt();
        SparseArray sparseArray = new SparseArray();
        for (int index = 0; index < count; index++) {
            // Each entry is a key, then a presence int. A nonzero presence makes the creator read
            // an object; zero stores null under that key.
            sparseArray.append(parcel.readInt(), parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null);
        }
        parcel.setDataPosition(size + dataPosition);
        return sparseArray;
    }

    /**
     * The payload is a count followed by that many length-prefixed byte arrays. An element is null
     * wherever createByteArray meets a negative length.
     */
    @KeepAnnotation
    public static byte[][] readByteArrayArray(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        int count = parcel.readInt();
        byte[][] bArr = new byte[count][];
        for (int index = 0; index < count; index++) {
            bArr[index] = parcel.createByteArray();
        }
        parcel.setDataPosition(size + dataPosition);
        return bArr;
    }

    /**
     * The payload is a count followed by 8-byte longs.
     */
    @KeepAnnotation
    public static ArrayList<Long> readLongList(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<Long> arrayList = new ArrayList();
        int count = parcel.readInt();
        for (int index = 0; index < count; index++) {
            arrayList.add(parcel.readLong());
        }
        parcel.setDataPosition(size + dataPosition);
        return arrayList;
    }

    @KeepAnnotation
    public static Parcel readParcel(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Parcel copy = Parcel.obtain();
        // The whole payload is copied into a new Parcel from Parcel.obtain, which the caller then
        // holds. Unlike readParcelArray, there is no inner length here; the field length itself
        // bounds the copy.
        copy.appendFrom(parcel, dataPosition, size);
        parcel.setDataPosition(dataPosition + size);
        return copy;
    }

    @KeepAnnotation
    public static boolean[] readBooleanArray(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // createBooleanArray reads its own count prefix.
        boolean[] createBooleanArray = parcel.createBooleanArray();
        parcel.setDataPosition(size + dataPosition);
        return createBooleanArray;
    }

    @KeepAnnotation
    public static SparseArray<byte[]> readByteArraySparseArray(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        int count = parcel.readInt();
        // The SparseArray is presized to the count. Each entry is an int key followed by a
        // length-prefixed byte array.
        SparseArray sparseArray = new SparseArray(count);
        for (int index = 0; index < count; index++) {
            sparseArray.append(parcel.readInt(), parcel.createByteArray());
        }
        parcel.setDataPosition(size + dataPosition);
        return sparseArray;
    }

    /**
     * The id is the low 16 bits. For header 0x00100003 the id is 3, while the high half 0x0010 is
     * the length 16.
     */
    public static int getHeaderId(int header) {
        return header & 65535;
    }

    @KeepAnnotation
    public static SparseArray<IBinder> readBinderSparseArray(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        int count = parcel.readInt();
        SparseArray<IBinder> sparseArray = new SparseArray(count);
        for (int index = 0; index < count; index++) {
            // Each entry is an int key followed by a strong binder.
            sparseArray.append(parcel.readInt(), parcel.readStrongBinder());
        }
        parcel.setDataPosition(size + dataPosition);
        return sparseArray;
    }

    @KeepAnnotation
    public static ArrayList<String> readStringList(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // createStringArrayList reads its own count and strings.
        ArrayList<String> createStringArrayList = parcel.createStringArrayList();
        parcel.setDataPosition(size + dataPosition);
        return createStringArrayList;
    }

    @KeepAnnotation
    public static Double readNullableDouble(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        if (size == 0) {
            return null;
        }
        // A double must occupy exactly 8 bytes, while a zero length yields null.
        validateSize(parcel, header, size, 8);
        return Double.valueOf(parcel.readDouble());
    }

    public static long readLong(@KeepAnnotation Parcel parcel, int header) {
        // A long must occupy exactly 8 bytes.
        enforceExpectedSize(parcel, header, 8);
        return parcel.readLong();
    }

    @KeepAnnotation
    public static Long readNullableLong(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        if (size == 0) {
            return null;
        }
        // Same rules as readNullableDouble, returning a boxed long.
        validateSize(parcel, header, size, 8);
        return Long.valueOf(parcel.readLong());
    }

    @KeepAnnotation
    public static SparseBooleanArray readSparseBooleanArray(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // Parcel.readSparseBooleanArray reads its own entry count from the payload.
        SparseBooleanArray readSparseBooleanArray = parcel.readSparseBooleanArray();
        parcel.setDataPosition(size + dataPosition);
        return readSparseBooleanArray;
    }

    /**
     * The size sits in the upper half of the header; if that half is 0xffff,
     * the real size follows as a separate int.
     */
    public static int readFieldSize(@KeepAnnotation Parcel parcel, int header) {
        // Masking with 0xffff0000 tests whether the high half is all ones. For header 0x00100003
        // it is not, so the length 16 is taken from the header itself, and the largest inline
        // length is 0xfffe.
        if ((header & -65536) != -65536) {
            // The arithmetic shift copies the sign bit into the top, and the mask removes it,
            // keeping the result non-negative.
            return (header >> 16) & 65535;
        }
        // For header 0xffff0003 the id is 3 and the length is the next int, which may exceed
        // 0xffff. Its sign is not checked here.
        return parcel.readInt();
    }

    /**
     * The cast is unchecked: createTypedArray builds the array through the Creator's newArray, so
     * its runtime type comes from the Creator.
     */
    @KeepAnnotation
    public static <T> T[] readTypedArray(@KeepAnnotation Parcel parcel, int header, @KeepAnnotation Parcelable.Creator<T> creator) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Object[] createTypedArray = parcel.createTypedArray(creator);
        parcel.setDataPosition(size + dataPosition);
        return (T[]) createTypedArray;
    }

    public static char readChar(@KeepAnnotation Parcel parcel, int header) {
        // A char occupies a 4-byte int slot, and the cast keeps the low 16 bits.
        enforceExpectedSize(parcel, header, 4);
        return (char) parcel.readInt();
    }

    @KeepAnnotation
    public static BigDecimal[] readBigDecimalArray(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        int count = parcel.readInt();
        BigDecimal[] bigDecimalArr = new BigDecimal[count];
        for (int index = 0; index < count; index++) {
            // Each element repeats readBigDecimal's layout: unscaled bytes, then an int scale.
            bigDecimalArr[index] = new BigDecimal(new BigInteger(parcel.createByteArray()), parcel.readInt());
        }
        parcel.setDataPosition(size + dataPosition);
        return bigDecimalArr;
    }

    @KeepAnnotation
    public static double[] readDoubleArray(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // createDoubleArray reads its own count prefix.
        double[] createDoubleArray = parcel.createDoubleArray();
        parcel.setDataPosition(size + dataPosition);
        return createDoubleArray;
    }

    public static boolean readBoolean(@KeepAnnotation Parcel parcel, int header) {
        // Any nonzero stored int counts as true.
        enforceExpectedSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static int readInt(@KeepAnnotation Parcel parcel, int header) {
        // An int needs exactly 4 bytes.
        enforceExpectedSize(parcel, header, 4);
        return parcel.readInt();
    }

    @KeepAnnotation
    public static long[] readLongArray(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // createLongArray reads its own count prefix.
        long[] createLongArray = parcel.createLongArray();
        parcel.setDataPosition(size + dataPosition);
        return createLongArray;
    }

    public static float readFloat(@KeepAnnotation Parcel parcel, int header) {
        // A float needs exactly 4 bytes.
        enforceExpectedSize(parcel, header, 4);
        return parcel.readFloat();
    }

    /**
     * Begin reading the object from the Parcel. Checks the object header and
     * returns the position where the object ends.
     *
     * @param parcel Parcel to read from
     * @return The end position of the object in the parcel
     */
    public static int beginObjectHeader(@KeepAnnotation Parcel parcel) {
        // This method reads the header itself, so the cursor must sit at the object's start before
        // any field header is read.
        int header = readHeader(parcel);
        int fieldSize = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        // Only the low 16 bits are compared to ParcelWriter.OBJECT_HEADER, while the message shows
        // the whole header in hex.
        if (getHeaderId(header) != ParcelWriter.OBJECT_HEADER) {
            throw new ParcelReadException("Expected object header. Got 0x".concat(String.valueOf(Integer.toHexString(header))), parcel);
        }
        int end = fieldSize + dataPosition;
        // The check end >= dataPosition rejects a negative extended length or a sum that overflows
        // int, and end <= dataSize keeps the object inside the buffer. With the cursor at 20,
        // length 40 and dataSize 100, end is 60 and is returned; a length of 90 gives 110 and
        // throws.
        if (end >= dataPosition && end <= parcel.dataSize()) {
            return end;
        }
        throw new ParcelReadException("Size read is invalid start=" + dataPosition + " end=" + end, parcel);
    }

    /**
     * Checks that reading stopped exactly at the end position returned by
     * {@link #beginObjectHeader}.
     *
     * @param parcel Parcel to read from
     * @param end    The expected end position
     */
    public static void validateObjectEnd(@KeepAnnotation Parcel parcel, int end) {
        int dataPosition = parcel.dataPosition();
        // Any mismatch throws, whether reading went past end or stopped before it, and the message
        // is the same in both cases.
        if (dataPosition != end) {
            throw new ParcelReadException("Overread allowed size end=" + end, parcel);
        }
    }

    @KeepAnnotation
    public static Integer readNullableInt(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        if (size == 0) {
            return null;
        }
        // A zero length yields null, and otherwise the length must be exactly 4.
        validateSize(parcel, header, size, 4);
        return Integer.valueOf(parcel.readInt());
    }

    @KeepAnnotation
    public static Float readNullableFloat(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        if (size == 0) {
            return null;
        }
        // Same rules as readNullableInt, decoding a float.
        validateSize(parcel, header, size, 4);
        return Float.valueOf(parcel.readFloat());
    }

    @KeepAnnotation
    public static SparseArray<Parcel> readParcelSparseArray(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        int count = parcel.readInt();
        SparseArray<Parcel> sparseArray = new SparseArray();
        for (int index = 0; index < count; index++) {
            // Each entry is a key, then a length, then that many bytes. A zero length stores null
            // under the key.
            int key = parcel.readInt();
            int length = parcel.readInt();
            if (length != 0) {
                int start = parcel.dataPosition();
                Parcel copy = Parcel.obtain();
                copy.appendFrom(parcel, start, length);
                sparseArray.append(key, copy);
                parcel.setDataPosition(start + length);
            } else {
                sparseArray.append(key, null);
            }
        }
        parcel.setDataPosition(size + dataPosition);
        return sparseArray;
    }

    /**
     * Elements are added to the caller's list instead of being returned, and a zero length leaves
     * the list unchanged. The class loader is passed to Parcel.readList for resolving element
     * classes.
     */
    public static void readList(@KeepAnnotation Parcel parcel, int header, @KeepAnnotation List list, @KeepAnnotation ClassLoader classLoader) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return;
        }
        parcel.readList(list, classLoader);
        parcel.setDataPosition(size + dataPosition);
    }

    @KeepAnnotation
    public static String readString(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // readString can also yield null from the payload itself.
        String readString = parcel.readString();
        parcel.setDataPosition(size + dataPosition);
        return readString;
    }

    /**
     * The header is simply the next int; readFieldSize and getHeaderId split it into length and
     * id.
     */
    public static int readHeader(@KeepAnnotation Parcel parcel) {
        return parcel.readInt();
    }

    @KeepAnnotation
    public static BigInteger readBigInteger(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // Same byte encoding as the unscaled part of readBigDecimal, with no scale.
        BigInteger bigInteger = new BigInteger(parcel.createByteArray());
        parcel.setDataPosition(size + dataPosition);
        return bigInteger;
    }

    @KeepAnnotation
    public static int[] readIntArray(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // createIntArray reads its own count prefix.
        int[] createIntArray = parcel.createIntArray();
        parcel.setDataPosition(size + dataPosition);
        return createIntArray;
    }

    @KeepAnnotation
    public static SparseArray<Double> readDoubleSparseArray(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        SparseArray<Double> sparseArray = new SparseArray();
        int count = parcel.readInt();
        for (int index = 0; index < count; index++) {
            // Each entry is an int key followed by a double.
            sparseArray.append(parcel.readInt(), parcel.readDouble());
        }
        parcel.setDataPosition(size + dataPosition);
        return sparseArray;
    }

    @KeepAnnotation
    public static char[] readCharArray(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // createCharArray reads its own count prefix.
        char[] createCharArray = parcel.createCharArray();
        parcel.setDataPosition(size + dataPosition);
        return createCharArray;
    }

    @KeepAnnotation
    public static ArrayList<Boolean> readBooleanList(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<Boolean> arrayList = new ArrayList();
        int count = parcel.readInt();
        for (int index = 0; index < count; index++) {
            // Each boolean is stored as a whole int, and any nonzero value reads as TRUE.
            arrayList.add(parcel.readInt() != 0 ? Boolean.TRUE : Boolean.FALSE);
        }
        parcel.setDataPosition(size + dataPosition);
        return arrayList;
    }

    public static byte readByte(@KeepAnnotation Parcel parcel, int header) {
        // A byte occupies a 4-byte int slot, and the cast keeps the low 8 bits, so a stored 0x1FF
        // reads as -1.
        enforceExpectedSize(parcel, header, 4);
        return (byte) parcel.readInt();
    }

    @KeepAnnotation
    public static byte[] readByteArray(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // createByteArray reads its own length prefix.
        byte[] createByteArray = parcel.createByteArray();
        parcel.setDataPosition(size + dataPosition);
        return createByteArray;
    }

    @KeepAnnotation
    public static Bundle readBundle(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // Parcel.readBundle is called without a class loader.
        Bundle readBundle = parcel.readBundle();
        parcel.setDataPosition(size + dataPosition);
        return readBundle;
    }

    @KeepAnnotation
    public static ArrayList<Float> readFloatList(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<Float> arrayList = new ArrayList();
        int count = parcel.readInt();
        for (int index = 0; index < count; index++) {
            // The payload is a count followed by 4-byte floats.
            arrayList.add(parcel.readFloat());
        }
        parcel.setDataPosition(size + dataPosition);
        return arrayList;
    }

    @KeepAnnotation
    public static SparseArray<String> readStringSparseArray(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        SparseArray<String> sparseArray = new SparseArray();
        int count = parcel.readInt();
        for (int index = 0; index < count; index++) {
            // Each entry is an int key followed by a string.
            sparseArray.append(parcel.readInt(), parcel.readString());
        }
        parcel.setDataPosition(size + dataPosition);
        return sparseArray;
    }

    @KeepAnnotation
    public static BigInteger[] readBigIntegerArray(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        int count = parcel.readInt();
        BigInteger[] bigIntegerArr = new BigInteger[count];
        for (int index = 0; index < count; index++) {
            // Each element is decoded from its own length-prefixed byte array.
            bigIntegerArr[index] = new BigInteger(parcel.createByteArray());
        }
        parcel.setDataPosition(size + dataPosition);
        return bigIntegerArr;
    }

    @KeepAnnotation
    public static SparseLongArray readLongSparseArray(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        SparseLongArray sparseLongArray = new SparseLongArray();
        int count = parcel.readInt();
        for (int index = 0; index < count; index++) {
            // Each entry is an int key followed by a long.
            sparseLongArray.append(parcel.readInt(), parcel.readLong());
        }
        parcel.setDataPosition(size + dataPosition);
        return sparseLongArray;
    }

    @KeepAnnotation
    public static String[] readStringArray(@KeepAnnotation Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // createStringArray reads its own count prefix.
        String[] createStringArray = parcel.createStringArray();
        parcel.setDataPosition(size + dataPosition);
        return createStringArray;
    }

    public static class ParcelReadException extends RuntimeException {
        public ParcelReadException(@KeepAnnotation String message, @KeepAnnotation Parcel parcel) {
            // The message records the cursor position and data size at the moment the exception is
            // built, which shows where reading stopped.
            super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }
}
