/*
 * Points at one row of a DataHolder and reads that row's columns by name for subclasses. The
 * constructor and setPosition fix the row and cache the holder's window index for it, and every
 * typed getter passes both to the holder, so the two must always change together. Two refs are
 * equal when they share position, window index and the very same holder instance.
 */
package app.data;

import app.annotations.Nullable;
import app.sdk.Keep;

import android.database.CharArrayBuffer;
import android.net.Uri;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.data.DataHolder;

import app.service.ObjectHelper;
import app.service.Preconditions;

@Keep
public abstract class DataBufferRef {

    @Keep
    @RecentlyNonNull
    protected final DataHolder dataHolder;

    @Keep
    protected int position;

    /**
     * Index of the holder window that contains position; set only by setPosition from
     * dataHolder.getWindowIndex.
     */
    private int windowIndex;

    @Keep
    public DataBufferRef(@RecentlyNonNull DataHolder dataHolder, int position) {
        // The holder is checked before setPosition runs, since setPosition reads its count.
        this.dataHolder = Preconditions.checkNotNull(dataHolder);
        setPosition(position);
    }

    @RecentlyNullable
    @Keep
    protected Uri getUri(@RecentlyNonNull String str) {
        String value = this.dataHolder.getString(str, this.position, this.windowIndex);
        // A missing string returns null instead of being parsed, so a null column maps to a null
        // Uri.
        if (value == null) {
            return null;
        }
        return Uri.parse(value);
    }

    @Keep
    protected void copyStringToBuffer(@RecentlyNonNull String str, @RecentlyNonNull CharArrayBuffer buffer) {
        this.dataHolder.zac(str, this.position, this.windowIndex, buffer);
    }

    @RecentlyNonNull
    @Keep
    protected String getString(@RecentlyNonNull String str) {
        return this.dataHolder.getString(str, this.position, this.windowIndex);
    }

    @Keep
    protected double getDouble(@RecentlyNonNull String str) {
        return this.dataHolder.zaa(str, this.position, this.windowIndex);
    }

    @Keep
    public boolean hasColumn(@RecentlyNonNull String str) {
        return this.dataHolder.hasColumn(str);
    }

    @Override
    @Keep
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof DataBufferRef)) {
            return false;
        }
        DataBufferRef o = (DataBufferRef) obj;
        // The holder is compared by reference, so refs over two holders with identical data are
        // never equal.
        if (!ObjectHelper.equal(o.position, this.position) || !ObjectHelper.equal(o.windowIndex, this.windowIndex) || o.dataHolder != this.dataHolder) {
            return false;
        }
        return true;
    }

    @Keep
    protected boolean getBoolean(@RecentlyNonNull String str) {
        return this.dataHolder.getBoolean(str, this.position, this.windowIndex);
    }

    @Keep
    public boolean isValid() {
        // Only reports whether the holder is still open; it does not recheck the position.
        return !this.dataHolder.isClosed();
    }

    @Override
    @Keep
    public int hashCode() {
        // Hashes the same three values that equals compares, keeping the two consistent.
        return ObjectHelper.hash(this.position, this.windowIndex, this.dataHolder);
    }

    @RecentlyNonNull
    @Keep
    protected byte[] getBlob(@RecentlyNonNull String str) {
        return this.dataHolder.getByteArray(str, this.position, this.windowIndex);
    }

    protected final void setPosition(int i) {
        // Rejects positions outside the holder before any state changes: with a count of 5,
        // positions 0 to 4 pass while 5 or -1 fail.
        Preconditions.checkArgument(i >= 0 && i < this.dataHolder.getCount());
        this.position = i;
        this.windowIndex = this.dataHolder.getWindowIndex(this.position);
    }

    @Keep
    protected boolean isNull(@RecentlyNonNull String str) {
        return this.dataHolder.hasNull(str, this.position, this.windowIndex);
    }

    @Keep
    protected float getFloat(@RecentlyNonNull String str) {
        return this.dataHolder.zab(str, this.position, this.windowIndex);
    }

    @Keep
    protected long getLong(@RecentlyNonNull String str) {
        return this.dataHolder.getLong(str, this.position, this.windowIndex);
    }

    @Keep
    protected int getInteger(@RecentlyNonNull String str) {
        return this.dataHolder.getInteger(str, this.position, this.windowIndex);
    }

    @Keep
    protected int getPosition() {
        return this.position;
    }
}
