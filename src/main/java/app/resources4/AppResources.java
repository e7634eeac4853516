/*
 * Holds fixed integer constants grouped by kind into nested holder classes and has no behaviour of
 * its own, so callers read the static fields directly. Nearly every field is an int constant; only
 * the five styleable arrays are built when the class initializes. Within each group the values
 * share their upper sixteen bits. Several arrays repeat values from AttrIds, so the groups are
 * linked by equal values rather than by reference.
 */
package app.resources4;

/**
 *  Contains resource identifiers.
*/
public final class AppResources {
    /**
     * The private constructor keeps the outer class, like each nested holder, from being
     * instantiated; only its static members are used.
     */
    private AppResources() {}
    
    /**
     * All twelve values begin with 0x7f03 and are listed out of numeric order. Each of attr1
     * through attr12 reappears in styleableArray1, styleableArray2 or styleableArray3, so changing
     * one here leaves the matching array entry out of step.
     */
    public static final class AttrIds {
        private AttrIds() {}
        public static final int attr1 = 0x7f030027;
        public static final int attr2 = 0x7f030099;
        public static final int attr3 = 0x7f030095;
        public static final int attr4 = 0x7f03009a;
        public static final int attr5 = 0x7f030091;
        public static final int attr6 = 0x7f03012a;
        public static final int attr7 = 0x7f030093;
        public static final int attr8 = 0x7f03009b;
        public static final int attr9 = 0x7f030096;
        public static final int attr10 = 0x7f030098;
        public static final int attr11 = 0x7f030097;
        public static final int attr12 = 0x7f030094;
    }
    
    /**
     * Seven values share the 0x7f0f prefix. The other five lie between 0x7f0f00f0 and 0x7f0f00f8,
     * while style5 and style6 sit apart as a consecutive pair.
     */
    public static final class StyleIds {
        private StyleIds() {}
        public static final int style1 = 0x7f0f00f0;
        public static final int style2 = 0x7f0f00f8;
        public static final int style3 = 0x7f0f00f1;
        public static final int style4 = 0x7f0f00f3;
        public static final int style5 = 0x7f0f0165;
        public static final int style6 = 0x7f0f0166;
        public static final int style7 = 0x7f0f00f6;
    }
    
    /**
     * The 28 values are listed in no numeric order, so code that needs them sorted has to sort
     * them itself.
     */
    public static final class DrawableIds {
        private DrawableIds() {}
        public static final int drawable1 = 0x7f08008c;
        public static final int drawable2 = 0x7f08007c;
        public static final int drawable3 = 0x7f080080;
        public static final int drawable4 = 0x7f08002f;
        public static final int drawable5 = 0x7f08008b;
        public static final int drawable6 = 0x7f0800c1;
        public static final int drawable7 = 0x7f0800bd;
        public static final int drawable8 = 0x7f08008a;
        public static final int drawable9 = 0x7f0800c4;
        public static final int drawable10 = 0x7f080070;
        public static final int drawable11 = 0x7f0800bf;
        public static final int drawable12 = 0x7f0800c0;
        public static final int drawable13 = 0x7f080039;
        public static final int drawable14 = 0x7f080075;
        public static final int drawable15 = 0x7f080097;
        public static final int drawable16 = 0x7f080031;
        public static final int drawable17 = 0x7f08007a;
        public static final int drawable18 = 0x7f0800be;
        public static final int drawable19 = 0x7f0800c5;
        public static final int drawable20 = 0x7f080032;
        public static final int drawable21 = 0x7f080098;
        public static final int drawable22 = 0x7f08007f;
        public static final int drawable23 = 0x7f080076;
        public static final int drawable24 = 0x7f080041;
        public static final int drawable25 = 0x7f080055;
        public static final int drawable26 = 0x7f080044;
        public static final int drawable27 = 0x7f080089;
        public static final int drawable28 = 0x7f080038;
    }
    
    public static final class StyleableIds {
        private StyleableIds() {}
        /**
         * The array is in ascending order: two values from the 0x0101 range, then the value of
         * AttrIds.attr1 as its last element.
         */
        public static final int[] styleableArray1 = {0x010101a5, 0x0101031f, 0x7f030027};
        /**
         * The plain int fields in this class are small numbers from 0 to 11, with repeats. Nothing
         * here ties each one to a particular array, so what a value selects depends on the code
         * that reads it.
         */
        public static final int styleable1 = 6;
        public static final int styleable2 = 0;
        public static final int styleable3 = 2;
        public static final int styleable4 = 5;
        public static final int styleable5 = 2;
        public static final int styleable6 = 9;
        public static final int styleable7 = 4;
        /**
         * Holds the values of attr7, attr12, attr3, attr9, attr11 and attr10 in that order, which
         * is also ascending numeric order, as in every array in this class.
         */
        public static final int[] styleableArray2 = {0x7f030093, 0x7f030094, 0x7f030095, 0x7f030096, 0x7f030097, 0x7f030098};
        public static final int styleable8 = 1;
        public static final int styleable9 = 3;
        public static final int styleable10 = 7;
        public static final int styleable11 = 5;
        public static final int styleable12 = 3;
        public static final int styleable13 = 0;
        public static final int styleable14 = 4;
        public static final int styleable15 = 7;
        /**
         * Ten ascending values: five from the 0x0101 range, then the values of attr5, attr2,
         * attr4, attr8 and attr6, which sort numerically into that sequence.
         */
        public static final int[] styleableArray3 = {0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f030091, 0x7f030099, 0x7f03009a, 0x7f03009b, 0x7f03012a};
        public static final int styleable16 = 11;
        public static final int styleable17 = 6;
        public static final int styleable18 = 0;
        public static final int styleable19 = 0;
        /**
         * Twelve ascending values, all in the 0x0101 range, so unlike the other arrays it shares
         * no entry with AttrIds.
         */
        public static final int[] styleableArray4 = {0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513};
        public static final int styleable20 = 4;
        public static final int styleable21 = 9;
        public static final int styleable22 = 1;
        public static final int styleable23 = 8;
        public static final int styleable24 = 1;
        /**
         * Two ascending values, the first of which equals the first entry of styleableArray1.
         */
        public static final int[] styleableArray5 = {0x010101a5, 0x01010514};
        public static final int styleable25 = 5;
        public static final int styleable26 = 0;
        public static final int styleable27 = 2;
        public static final int styleable28 = 1;
        public static final int styleable29 = 3;
        public static final int styleable30 = 2;
        public static final int styleable31 = 8;
        public static final int styleable32 = 10;
        public static final int styleable33 = 1;
    }
    
    /**
     * Four values: layout1 and layout2 are consecutive, while layout3 and layout4 lie further
     * along.
     */
    public static final class LayoutIds {
        private LayoutIds() {}
        public static final int layout1 = 0x7f050062;
        public static final int layout2 = 0x7f050063;
        public static final int layout3 = 0x7f05006e;
        public static final int layout4 = 0x7f050070;
    }
    
    /**
     * Twenty-two distinct values between 0x7f06005f and 0x7f06007d, listed out of order and with
     * gaps in that span.
     */
    public static final class ColorIds {
        private ColorIds() {}
        public static final int color1 = 0x7f06007a;
        public static final int color2 = 0x7f060074;
        public static final int color3 = 0x7f060076;
        public static final int color4 = 0x7f06005f;
        public static final int color5 = 0x7f060079;
        public static final int color6 = 0x7f06007d;
        public static final int color7 = 0x7f060078;
        public static final int color8 = 0x7f060070;
        public static final int color9 = 0x7f060063;
        public static final int color10 = 0x7f060071;
        public static final int color11 = 0x7f06007b;
        public static final int color12 = 0x7f060060;
        public static final int color13 = 0x7f060073;
        public static final int color14 = 0x7f060061;
        public static final int color15 = 0x7f06007c;
        public static final int color16 = 0x7f060075;
        public static final int color17 = 0x7f060072;
        public static final int color18 = 0x7f060064;
        public static final int color19 = 0x7f06006f;
        public static final int color20 = 0x7f060065;
        public static final int color21 = 0x7f060077;
        public static final int color22 = 0x7f060062;
    }
    
    /**
     * Twelve values that cover 0x7f070086 through 0x7f070091 with no gaps or repeats, though they
     * are listed out of order.
     */
    public static final class DimenIds {
        private DimenIds() {}
        public static final int dimen1 = 0x7f070086;
        public static final int dimen2 = 0x7f07008e;
        public static final int dimen3 = 0x7f07008a;
        public static final int dimen4 = 0x7f07008f;
        public static final int dimen5 = 0x7f070087;
        public static final int dimen6 = 0x7f070091;
        public static final int dimen7 = 0x7f070088;
        public static final int dimen8 = 0x7f070090;
        public static final int dimen9 = 0x7f07008b;
        public static final int dimen10 = 0x7f07008d;
        public static final int dimen11 = 0x7f07008c;
        public static final int dimen12 = 0x7f070089;
    }
    
    /**
     * A single constant, kept in its own holder so it is referenced by group name like the others.
     */
    public static final class AnimIds {
        private AnimIds() {}
        public static final int anim1 = 0x7f090005;
    }
    
    /**
     * Six values forming three consecutive pairs: id1 and id3, id4 and id6, and id2 and id5.
     */
    public static final class IdIds {
        private IdIds() {}
        public static final int id1 = 0x7f0b0029;
        public static final int id2 = 0x7f0b0036;
        public static final int id3 = 0x7f0b002a;
        public static final int id4 = 0x7f0b0031;
        public static final int id5 = 0x7f0b0037;
        public static final int id6 = 0x7f0b0032;
    }
    
    /**
     * A single value, read as StringIds.string1 in the same way as the other groups.
     */
    public static final class StringIds {
        private StringIds() {}
        public static final int string1 = 0x7f0e00e5;
    }
}
