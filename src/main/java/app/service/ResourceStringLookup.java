package app.service;

import android.content.Context;
import android.content.res.Resources;

import app.annotations.KeepAnnotation;
import app.annotations.Nullable;
import app.apiannotations.Keep;
import app.common.ResourceIds;

/**
 * Looks up string resources by name in the resources of a Context.
 */
@Keep
public class ResourceStringLookup {
    private final Resources resources;
    private final String packageName;

    public ResourceStringLookup(@KeepAnnotation final Context context) {
        Preconditions.checkNotNull(context);
        this.resources = context.getResources();
        this.packageName = resources.getResourcePackageName(ResourceIds.IntValues.value);
    }

    /**
     * Returns the String with name, from the resources associated with the Context given to this object.
     */
    @Keep
    @Nullable
    public String getString(@KeepAnnotation final String name) {
        int idx = resources.getIdentifier(name, "string", packageName);
        return idx == 0 ? null : resources.getString(idx);
    }
}
