/*
 * Declares these markers without a Retention annotation, so they default to class-file retention
 * and can't be read by reflection at run time. Several repeat one shape under other names: three
 * take a creator name, two mark a constructor and four take only an id, while FieldMarker alone
 * adds defaultValueUnchecked.
 */
package parcel;

/** Markers that tie a parcel's fields, constructor and creator to their ids. */
public interface SafeParcelAnnotations {

    @interface AbstractSafeParcelable {
        String creator();
    }

    @interface ClassMarker {
        String creator();
    }

    @interface ParcelClass {
        String creator();
    }

    @interface ClassVersion {
        int value();
    }

    @interface ConstructorMarker {
    }

    @interface ParcelConstructor {
    }

    @interface FieldMarker {
        int id();

        String getter() default "";

        String type() default "";

        String defaultValue() default "";

        String defaultValueUnchecked() default "";
    }

    @interface ParcelField {
        int id();

        String getter() default "";
    }

    @interface ParcelIntField {
        int id();
    }

    @interface ParamMarker {
        int id();
    }

    @interface ParcelParam {
        int id();
    }

    @interface VersionField {
        int id();
    }
}
