/*
 * Result backed by a DataHolder, whose status is either supplied directly or built from the
 * holder's own status code. Calling release closes the holder, so the data must not be read after
 * that.
 */
package api.internal;

import androidx.annotation.RecentlyNonNull;

import api.internal.Releasable;
import app.results.Result;
import app.sdk.SdkApi;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

@SdkApi
public abstract class DataHolderResult implements Result, Releasable
{
    @RecentlyNonNull
    @SdkApi
    protected final Status status;

    @RecentlyNonNull
    @SdkApi
    protected final DataHolder dataHolder;

    @SdkApi
    protected DataHolderResult(@RecentlyNonNull
                               DataHolder dataHolder)
    {
        // The status is derived from the holder's status code, so a null holder passed here fails
        // with a NullPointerException before the two-argument constructor runs.
        this(dataHolder, new Status(dataHolder.getStatusCode()));
    }

    @SdkApi
    protected DataHolderResult(@RecentlyNonNull
                               DataHolder dataHolder,
                               @RecentlyNonNull
                               Status status)
    {
        this.status = status;
        this.dataHolder = dataHolder;
    }

    @Override
    @SdkApi
    public void release()
    {
        // The check only matters for the two-argument constructor, which stores the holder without
        // dereferencing it.
        if (dataHolder != null)
        {
            dataHolder.close();
        }
    }

    @Override
    @RecentlyNonNull
    @SdkApi
    public Status getStatus()
    {
        return this.status;
    }
};
