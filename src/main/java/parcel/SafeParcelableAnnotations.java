package parcel;

import android.os.Parcelable;

/** Markers that tie a parcel's fields, constructor and creator to their ids. */
public interface SafeParcelableAnnotations extends Parcelable {

    @interface ClassTag {
        String creator();
    }

    @interface ConstructorTag {
    }

    @interface FieldTag {
        int id();

        String getter() default "";
    }

    @interface ParamTag {
        int id();
    }

    @interface VersionFieldTag {
        int id();
    }
}
