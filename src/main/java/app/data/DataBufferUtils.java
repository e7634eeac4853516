/*
 * Static helpers that turn a buffer of Resultable items into a list of their values, and that
 * inspect a buffer's size and its paging metadata.
 */
package app.data;

import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import app.sdk.Keep;

import java.util.ArrayList;

public final class DataBufferUtils {

    @Keep
    @RecentlyNonNull
    public static final String NEXT_PAGE_TOKEN = "next_page_token";

    @Keep
    @RecentlyNonNull
    public static final String PREV_PAGE_TOKEN = "prev_page_token";

    @RecentlyNonNull
    public static <T, E extends Resultable<T>> ArrayList<T> getValuesAndClose(@RecentlyNonNull DataBuffer<E> dataBuffer) {
        // Presized to the count; the buffer is closed whether the loop finishes or throws, and the
        // original throwable is rethrown.
        ArrayList<T> arrayList = new ArrayList<>(dataBuffer.getCount());
        try {
            for (E it : dataBuffer) {
                arrayList.add(it.getValue());
            }
            dataBuffer.close();
            return arrayList;
        } catch (Throwable th) {
            dataBuffer.close();
            throw th;
        }
    }

    public static boolean hasData(@RecentlyNonNull DataBuffer<?> dataBuffer) {
        // A null buffer and an empty one both count as having no data.
        if (dataBuffer == null || dataBuffer.getCount() <= 0) {
            return false;
        }
        return true;
    }

    public static boolean hasNextPage(@RecentlyNonNull DataBuffer<?> dataBuffer) {
        Bundle metadata = dataBuffer.getMetadata();
        // No metadata means no paging; otherwise a page exists only when its token string is
        // present, whatever that string holds.
        if (metadata == null) {
            return false;
        }
        return metadata.getString(NEXT_PAGE_TOKEN) != null;

    }

    public static boolean hasPrevPage(@RecentlyNonNull DataBuffer<?> dataBuffer) {
        Bundle metadata = dataBuffer.getMetadata();

        if (metadata == null) {
            return false;
        }
        return metadata.getString(PREV_PAGE_TOKEN) != null;
    }

    private DataBufferUtils() {

    }
}
