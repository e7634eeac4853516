/*
 * Checks ParcelReader's object framing on a hand-built parcel. It reads an outer object header,
 * one field with id 2 and value 7, and the end check. It then overwrites only the header's low
 * half and expects the reader to reject it.
 */
package parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelReaderTest {

    @Test
    public void readsAnObjectAndRejectsAForeignHeader() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(0xFFFF0000 | 20293);
        // 8 is the object's length in bytes after this word, made of the 4-byte field header and
        // the 4-byte value. validateObjectEnd can only pass once both have been read.
        parcel.writeInt(8);
        parcel.writeInt((4 << 16) | 2);
        parcel.writeInt(7);
        parcel.setDataPosition(0);

        int end = ParcelReader.beginObjectHeader(parcel);
        int header = ParcelReader.readHeader(parcel);
        assertEquals(2, ParcelReader.getHeaderId(header));
        assertEquals(7, ParcelReader.readInt(parcel, header));
        ParcelReader.validateObjectEnd(parcel, end);

        parcel.setDataPosition(0);
        // This rewrites just the first word, changing its low half from 20293 to 12 while keeping
        // the all-ones high half, so beginObjectHeader must throw.
        parcel.writeInt(0xFFFF0000 | 12);
        parcel.setDataPosition(0);
        assertThrows(ParcelReader.ParcelReadException.class, () -> ParcelReader.beginObjectHeader(parcel));
        parcel.recycle();
    }
}
