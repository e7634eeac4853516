/*
 * Base for responses whose fields are described by a map from JSON name to FieldDescriptor.
 * Subclasses store values keyed by each descriptor's outputFieldName through getValueObject,
 * setValueObject and isPrimitiveFieldSet, and StreamParser fills them using the descriptors' input
 * types. FieldDescriptor records a field's input and output type codes and array flags, its parcel
 * field id, the class to create for nested objects and an optional converter, and writes these as
 * a parcelled object. A descriptor may be linked to a FieldMappingDictionary, which finalizeField
 * copies leave out.
 */
package app.fieldmap;

import android.os.Parcel;
import android.os.Parcelable;

import converter.ConverterInfo;

import java.util.Map;

import nullness.Nullable;

import parcel.AbstractSafeParcelable;
import parcel.ParcelWriter;

/**
 * A response whose fields are described by a map of {@link FieldDescriptor}s, filled by
 * {@link StreamParser} and read back by field.
 */
public abstract class FieldBase {
    /**
     * Type codes that StreamParser matches against typeIn to choose a parser. A TYPE_OBJECT field
     * also needs concreteTypeName.
     */
    public static final int TYPE_INTEGER = 0;
    public static final int TYPE_LONG = 2;
    public static final int TYPE_DOUBLE = 4;
    public static final int TYPE_BOOLEAN = 6;
    public static final int TYPE_STRING = 7;
    public static final int TYPE_STRING_MAP = 10;
    public static final int TYPE_OBJECT = 11;

    /** The fields of this response, by their JSON name. */
    public abstract Map<String, FieldDescriptor<?, ?>> getFieldMappings();

    @Nullable
    protected abstract Object getValueObject(String key);

    protected abstract boolean isPrimitiveFieldSet(String key);

    /**
     * StreamParser stores each parsed value here, including null when the JSON value is null.
     */
    protected abstract void setValueObject(String key, @Nullable Object value);

    /**
     * Decided by isPrimitiveFieldSet under the output name, whatever the field's type.
     */
    protected boolean isFieldSet(FieldDescriptor<?, ?> field) {
        return isPrimitiveFieldSet(field.outputFieldName);
    }

    @Nullable
    protected Object getFieldValue(FieldDescriptor<?, ?> field) {
        return getValueObject(field.outputFieldName);
    }

    /** How one field is read from JSON and written to a parcel. */
    public static class FieldDescriptor<I, O> extends AbstractSafeParcelable {
        public static final Parcelable.Creator<FieldDescriptor<?, ?>> CREATOR = new FieldParamCreator();

        final int versionCode;
        /**
         * StreamParser reads only typeIn and typeInArray. The output type and array flag are
         * written to the parcel as fields 4 and 5.
         */
        protected final int typeIn;
        protected final boolean typeInArray;
        protected final int typeOut;
        protected final boolean typeOutArray;
        protected final String outputFieldName;
        protected final int safeParcelFieldId;
        /**
         * Class that StreamParser creates by reflection for TYPE_OBJECT fields; null when of() is
         * given no class.
         */
        @Nullable
        protected final String concreteTypeName;
        @Nullable
        private final ConverterInfo converter;
        /**
         * The only mutable field. It is set by linkTo and not written to the parcel.
         */
        @Nullable
        private FieldMappingDictionary dictionary;

        FieldDescriptor(int versionCode, int typeIn, boolean typeInArray, int typeOut, boolean typeOutArray,
                String outputFieldName, int safeParcelFieldId, @Nullable String concreteTypeName,
                @Nullable ConverterInfo converter) {
            this.versionCode = versionCode;
            this.typeIn = typeIn;
            this.typeInArray = typeInArray;
            this.typeOut = typeOut;
            this.typeOutArray = typeOutArray;
            this.outputFieldName = outputFieldName;
            this.safeParcelFieldId = safeParcelFieldId;
            this.concreteTypeName = concreteTypeName;
            this.converter = converter;
        }

        /**
         * Builds a version-1 descriptor with the same type and array flag for input and output,
         * and no converter. For example, of(TYPE_STRING, true, "tags", 3, null) makes a
         * string-array field that StreamParser reads with its list parser.
         */
        public static FieldDescriptor<Object, Object> of(int type, boolean array, String name, int id,
                @Nullable Class<? extends FieldBase> concreteType) {
            return new FieldDescriptor<>(1, type, array, type, array, name, id,
                    concreteType == null ? null : concreteType.getName(), null);
        }

        /** The descriptor without its link to a dictionary. */
        final FieldDescriptor<I, O> finalizeField() {
            // Passes every constructor field, so the copy has a null dictionary until linkTo is
            // called on it.
            return new FieldDescriptor<>(versionCode, typeIn, typeInArray, typeOut, typeOutArray,
                    outputFieldName, safeParcelFieldId, concreteTypeName, converter);
        }

        final void linkTo(FieldMappingDictionary dictionary) {
            this.dictionary = dictionary;
        }

        @Override
        public String toString() {
            // Shows the name and the input type code, e.g. tags(7[]) for the descriptor built
            // above.
            return outputFieldName + "(" + typeIn + (typeInArray ? "[]" : "") + ")";
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // The offset from beginObjectHeader must be passed to finishObjectHeader after the
            // last field. Field ids 1 to 9 follow the constructor's parameter order, and the
            // dictionary is not written.
            int header = ParcelWriter.beginObjectHeader(out);
            ParcelWriter.writeInt(out, 1, versionCode);
            ParcelWriter.writeInt(out, 2, typeIn);
            ParcelWriter.writeBoolean(out, 3, typeInArray);
            ParcelWriter.writeInt(out, 4, typeOut);
            ParcelWriter.writeBoolean(out, 5, typeOutArray);
            ParcelWriter.writeString(out, 6, outputFieldName, false);
            ParcelWriter.writeInt(out, 7, safeParcelFieldId);
            ParcelWriter.writeString(out, 8, concreteTypeName, false);
            ParcelWriter.writeParcelable(out, 9, converter, flags, false);
            ParcelWriter.finishObjectHeader(out, header);
        }
    }
}
