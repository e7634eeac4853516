package parcel;

/** Markers that tie a parcel's fields, constructor and creator to their ids. */
public interface SafeParcel {

    @interface Class {
        String creator();
    }

    @interface ClassMarker {
        String creator();
    }

    @interface Constructor {
    }

    @interface ConstructorMarker {
    }

    @interface Field {
        int id();

        String getter() default "";

        String type() default "";

        String defaultValue() default "";
    }

    @interface FieldMarker {
        int id();

        String getter() default "";

        String type() default "";

        String defaultValue() default "";
    }

    @interface Param {
        int id();
    }

    @interface ParamMarker {
        int id();
    }

    @interface VersionField {
        int id();
    }

    /** {@link parcel.AbstractSafeParcelable} under the name the service requests use. */
    abstract class AbstractSafeParcelable extends parcel.AbstractSafeParcelable {
    }
}
