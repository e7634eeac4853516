/*
 * Carries a sign-in button's size, color scheme and optional scopes across a parcel in the
 * field-header format. Each field has a fixed numeric id. writeToParcel writes the fields in id
 * order inside an object header, and the named creator rebuilds the object from those ids, so an
 * id changed on one side must also change on the other.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import app.annotations.Nullable;
import parcel.AbstractSafeParcel;
import parcel.ParcelWriter;
import parcel.SafeParcel;
import parcel.SafeParcel.Constructor;
import parcel.SafeParcel.Param;

@SafeParcel.Class(creator = "SignInButtonConfigCreator")
public final class SignInButtonConfig extends AbstractSafeParcel {

    public static final Parcelable.Creator<SignInButtonConfig> CREATOR = new SignInButtonConfigCreator();

    @SafeParcel.VersionField(id = 1)
    final int versionCode;

    @SafeParcel.Field(getter = "getButtonSize", id = 2)
    private final int buttonSize;

    @SafeParcel.Field(getter = "getColorScheme", id = 3)
    private final int colorScheme;

    /**
     * Scopes may be null and are still written under id 4.
     */
    @Deprecated
    @SafeParcel.Field(getter = "getScopes", id = 4)
    @Nullable private final Scope[] scopes;

    @Constructor
    SignInButtonConfig(
            @Param(id = 1) final int versionCode,
            @Param(id = 2) final int buttonSize,
            @Param(id = 3) final int colorScheme,
            @Param(id = 4) final @Nullable Scope[] scopes) {
        this.versionCode = versionCode;
        this.buttonSize = buttonSize;
        this.colorScheme = colorScheme;
        this.scopes = scopes;
    }

    public int getButtonSize() {
        return buttonSize;
    }

    public int getColorScheme() {
        return colorScheme;
    }

    @Deprecated
    @Nullable
    public Scope[] getScopes() {
        return scopes;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value returned here goes back to finishObjectHeader once every field has been
        // written, which closes the object opened here.
        final int objectHeader = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeInt(dest, 1, versionCode);
        ParcelWriter.writeInt(dest, 2, buttonSize);
        ParcelWriter.writeInt(dest, 3, colorScheme);
        ParcelWriter.writeTypedArray(dest, 4, scopes, flags, false);
        ParcelWriter.finishObjectHeader(dest, objectHeader);
    }
}
