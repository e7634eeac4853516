package app.parcel;

/** Markers that tie a parcel's fields, constructor and creator to their ids. */
public interface SafeParcel {

    @interface ClassMarker {
        String creator();
    }

    @interface ConstructorMarker {
    }

    @interface FieldMarker {
        int id();

        String getter() default "";

        String defaultValue() default "";
    }

    @interface ParamMarker {
        int id();
    }
}
