/*
 * Holds the integer resource ids the rest of the program compiles against, with one nested holder
 * class per resource kind, plus the attribute arrays and index constants in StyleableIds. Each
 * holder is final with a private constructor, so its members are reached only as static constants.
 * Every id in the holders other than StyleableIds has the form 0xPPTTEEEE, where PP is 0x7f, TT is
 * shared by all ids of one holder, and EEEE is the entry. The int fields are compile-time
 * constants, so javac copies their values into referring classes, and a changed value takes effect
 * only after those classes are recompiled; the int arrays are not inlined.
 */
package app.resources2;

// Field names carry the resource id they hold, in hexadecimal.
public final class ResourceIds {
    /**
     * Blocks instantiation, because the outer class only groups the holders below; each holder
     * repeats the same private-constructor pattern.
     */
    private ResourceIds() {
    }

    /**
     * These ids share the prefix 0x7f03. For example, res_7f030027 is 0x7f000000 + 0x030000 + 0x27
     * = 2130706432 + 196608 + 39 = 2130903079. All twelve values are repeated as literals inside
     * StyleableIds arrays, so editing one here means editing the matching array entry too.
     */
    public static final class AttrIds {
        private AttrIds() {
        }

        /**
         * Appears as threeAttrs[2].
         */
        public static final int res_7f030027 = 2130903079;
        /**
         * Appears as tenAttrs[6], next to res_7f03009a at [7] and res_7f03009b at [8].
         */
        public static final int res_7f030099 = 2130903193;
        public static final int res_7f030095 = 2130903189;
        public static final int res_7f03009a = 2130903194;
        /**
         * Appears as tenAttrs[5], the first entry of that array in the 0x7f range.
         */
        public static final int res_7f030091 = 2130903185;
        /**
         * This is the largest id here, 0x12a = 298 past 0x7f030000, so it sits last in tenAttrs at
         * index 9.
         */
        public static final int res_7f03012a = 2130903338;
        /**
         * res_7f030093 through res_7f030098 fill sixAttrs in ascending order at indexes 0 to 5,
         * even though they are declared here out of order.
         */
        public static final int res_7f030093 = 2130903187;
        public static final int res_7f03009b = 2130903195;
        public static final int res_7f030096 = 2130903190;
        public static final int res_7f030098 = 2130903192;
        public static final int res_7f030097 = 2130903191;
        public static final int res_7f030094 = 2130903188;
    }

    /**
     * These ids share the prefix 0x7f05; res_7f050062 = 2130706432 + 327680 + 98 = 2131034210.
     */
    public static final class ColorIds {
        private ColorIds() {
        }

        public static final int res_7f050062 = 2131034210;
        public static final int res_7f050063 = 2131034211;
        public static final int res_7f05006e = 2131034222;
        public static final int res_7f050070 = 2131034224;
    }

    /**
     * These ids share the prefix 0x7f06; res_7f06007a = 2130706432 + 393216 + 122 = 2131099770.
     * Declaration order has no meaning for plain constants.
     */
    public static final class DimenIds {
        private DimenIds() {
        }

        public static final int res_7f06007a = 2131099770;
        public static final int res_7f060074 = 2131099764;
        public static final int res_7f060076 = 2131099766;
        public static final int res_7f06005f = 2131099743;
        public static final int res_7f060079 = 2131099769;
        public static final int res_7f06007d = 2131099773;
        public static final int res_7f060078 = 2131099768;
        public static final int res_7f060070 = 2131099760;
        public static final int res_7f060063 = 2131099747;
        public static final int res_7f060071 = 2131099761;
        public static final int res_7f06007b = 2131099771;
        public static final int res_7f060060 = 2131099744;
        public static final int res_7f060073 = 2131099763;
        public static final int res_7f060061 = 2131099745;
        public static final int res_7f06007c = 2131099772;
        public static final int res_7f060075 = 2131099765;
        public static final int res_7f060072 = 2131099762;
        public static final int res_7f060064 = 2131099748;
        public static final int res_7f06006f = 2131099759;
        public static final int res_7f060065 = 2131099749;
        public static final int res_7f060077 = 2131099767;
        public static final int res_7f060062 = 2131099746;
    }

    /**
     * These ids share the prefix 0x7f07; res_7f070086 = 2131165184 + 134 = 2131165318.
     */
    public static final class StringIds {
        private StringIds() {
        }

        public static final int res_7f070086 = 2131165318;
        public static final int res_7f07008e = 2131165326;
        public static final int res_7f07008a = 2131165322;
        public static final int res_7f07008f = 2131165327;
        public static final int res_7f070087 = 2131165319;
        public static final int res_7f070091 = 2131165329;
        public static final int res_7f070088 = 2131165320;
        public static final int res_7f070090 = 2131165328;
        public static final int res_7f07008b = 2131165323;
        public static final int res_7f07008d = 2131165325;
        public static final int res_7f07008c = 2131165324;
        public static final int res_7f070089 = 2131165321;
    }

    /**
     * These ids share the prefix 0x7f08 and form the largest holder; res_7f0800be = 2131230720 +
     * 190 = 2131230910. Their entry parts are not contiguous, so no id can be worked out from a
     * neighbour.
     */
    public static final class ViewIds {
        private ViewIds() {
        }

        public static final int res_7f0800be = 2131230910;
        public static final int res_7f08008a = 2131230858;
        public static final int res_7f080018 = 2131230744;
        public static final int res_7f080012 = 2131230738;
        public static final int res_7f080014 = 2131230740;
        public static final int res_7f080006 = 2131230726;
        public static final int res_7f080017 = 2131230743;
        public static final int res_7f0800ba = 2131230906;
        public static final int res_7f08001f = 2131230751;
        public static final int res_7f0800b9 = 2131230905;
        public static final int res_7f08001b = 2131230747;
        public static final int res_7f080016 = 2131230742;
        public static final int res_7f0800c1 = 2131230913;
        public static final int res_7f080039 = 2131230777;
        public static final int res_7f080070 = 2131230832;
        public static final int res_7f0800bf = 2131230911;
        public static final int res_7f08007a = 2131230842;
        public static final int res_7f080020 = 2131230752;
        public static final int res_7f080024 = 2131230756;
        public static final int res_7f0800bc = 2131230908;
        public static final int res_7f080022 = 2131230754;
        public static final int res_7f080041 = 2131230785;
        public static final int res_7f08000e = 2131230734;
        public static final int res_7f08001d = 2131230749;
        public static final int res_7f0800c0 = 2131230912;
        public static final int res_7f08001e = 2131230750;
        public static final int res_7f08000a = 2131230730;
        public static final int res_7f08000f = 2131230735;
        public static final int res_7f080055 = 2131230805;
        public static final int res_7f080019 = 2131230745;
        public static final int res_7f080031 = 2131230769;
        public static final int res_7f08007c = 2131230844;
        public static final int res_7f080098 = 2131230872;
        public static final int res_7f0800b8 = 2131230904;
        public static final int res_7f080023 = 2131230755;
        public static final int res_7f0800bb = 2131230907;
        public static final int res_7f080038 = 2131230776;
        public static final int res_7f080076 = 2131230838;
        public static final int res_7f080007 = 2131230727;
        public static final int res_7f080011 = 2131230737;
        public static final int res_7f080066 = 2131230822;
        public static final int res_7f08008b = 2131230859;
        public static final int res_7f08001c = 2131230748;
        public static final int res_7f08007f = 2131230847;
        public static final int res_7f0800bd = 2131230909;
        public static final int res_7f080044 = 2131230788;
        public static final int res_7f08008c = 2131230860;
        public static final int res_7f080080 = 2131230848;
        public static final int res_7f080021 = 2131230753;
        public static final int res_7f080097 = 2131230871;
        public static final int res_7f080026 = 2131230758;
        public static final int res_7f080089 = 2131230857;
        public static final int res_7f080008 = 2131230728;
        public static final int res_7f0800c5 = 2131230917;
        public static final int res_7f08001a = 2131230746;
        public static final int res_7f0800c4 = 2131230916;
        public static final int res_7f080013 = 2131230739;
        public static final int res_7f080010 = 2131230736;
        public static final int res_7f08000b = 2131230731;
        public static final int res_7f080075 = 2131230837;
        public static final int res_7f08000d = 2131230733;
        public static final int res_7f08000c = 2131230732;
        public static final int res_7f080015 = 2131230741;
        public static final int res_7f080032 = 2131230770;
        public static final int res_7f080009 = 2131230729;
        public static final int res_7f080025 = 2131230757;
        public static final int res_7f08002f = 2131230767;
    }

    /**
     * This is a single id with the prefix 0x7f09: 0x7f090005 = 2131296261.
     */
    public static final class LayoutIds {
        private LayoutIds() {
        }

        public static final int res_7f090005 = 2131296261;
    }

    /**
     * These ids share the prefix 0x7f0b; res_7f0b0028 = 2131427328 + 40 = 2131427368.
     */
    public static final class MenuIds {
        private MenuIds() {
        }

        public static final int res_7f0b0028 = 2131427368;
        public static final int res_7f0b0032 = 2131427378;
        public static final int res_7f0b0029 = 2131427369;
        public static final int res_7f0b002a = 2131427370;
        public static final int res_7f0b0036 = 2131427382;
        public static final int res_7f0b0037 = 2131427383;
        public static final int res_7f0b0031 = 2131427377;
    }

    /**
     * This is a single id with the prefix 0x7f0e: 2131623936 + 0xe5 (229) = 2131624165.
     */
    public static final class RawIds {
        private RawIds() {
        }

        public static final int res_7f0e00e5 = 2131624165;
    }

    /**
     * These ids share the prefix 0x7f0f; res_7f0f0165 = 2131689472 + 357 = 2131689829.
     */
    public static final class MiscIds {
        private MiscIds() {
        }

        public static final int res_7f0f00f0 = 2131689712;
        public static final int res_7f0f00f8 = 2131689720;
        public static final int res_7f0f00f1 = 2131689713;
        public static final int res_7f0f00f3 = 2131689715;
        public static final int res_7f0f0165 = 2131689829;
        public static final int res_7f0f0166 = 2131689830;
        public static final int res_7f0f00f6 = 2131689718;
    }

    // Each index constant is a position within the attribute array of the same prefix.
    public static final class StyleableIds {
        private StyleableIds() {
        }

        /**
         * Each index constant equals its own suffix and is a valid position in its array. For
         * example, tenAttrs_6 picks tenAttrs[6] = 2130903193, the value of AttrIds.res_7f030099.
         * Every position of every array has exactly one such constant.
         */
        public static final int tenAttrs_6 = 6;
        public static final int tenAttrs_0 = 0;
        public static final int tenAttrs_2 = 2;
        public static final int tenAttrs_5 = 5;
        public static final int twelveAttrs_2 = 2;
        public static final int tenAttrs_9 = 9;
        public static final int tenAttrs_4 = 4;
        public static final int twoAttrs_1 = 1;
        public static final int twelveAttrs_3 = 3;
        public static final int twelveAttrs_7 = 7;
        public static final int twelveAttrs_5 = 5;
        public static final int sixAttrs_3 = 3;
        public static final int twelveAttrs_0 = 0;
        public static final int twelveAttrs_1 = 1;
        public static final int sixAttrs_4 = 4;
        public static final int tenAttrs_7 = 7;
        public static final int twelveAttrs_11 = 11;
        public static final int twelveAttrs_6 = 6;
        public static final int twoAttrs_0 = 0;
        public static final int threeAttrs_0 = 0;
        public static final int twelveAttrs_4 = 4;
        public static final int twelveAttrs_9 = 9;
        public static final int threeAttrs_1 = 1;
        public static final int tenAttrs_8 = 8;
        public static final int tenAttrs_1 = 1;
        public static final int sixAttrs_5 = 5;
        public static final int sixAttrs_0 = 0;
        public static final int sixAttrs_2 = 2;
        public static final int sixAttrs_1 = 1;
        public static final int tenAttrs_3 = 3;
        public static final int threeAttrs_2 = 2;
        public static final int twelveAttrs_8 = 8;
        public static final int twelveAttrs_10 = 10;
        /**
         * The values in each array are in ascending order. Here the two smaller entries lie below
         * the 0x7f range and have no AttrIds constant, while 2130903079 is AttrIds.res_7f030027.
         * Inserting an id shifts the later positions, so the _N constants must be renumbered to
         * match.
         */
        public static final int[] threeAttrs = new int[]{16843173, 16843551, 2130903079};
        /**
         * Holds only AttrIds values, 0x7f030093 through 0x7f030098.
         */
        public static final int[] sixAttrs = new int[]{2130903187, 2130903188, 2130903189, 2130903190, 2130903191, 2130903192};
        /**
         * Holds five values below the 0x7f range, then five AttrIds values in ascending order, so
         * tenAttrs_5 through tenAttrs_9 address the app-range ids.
         */
        public static final int[] tenAttrs = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903185, 2130903193, 2130903194, 2130903195, 2130903338};
        /**
         * Holds no AttrIds value; all twelve entries lie below the 0x7f range.
         */
        public static final int[] twelveAttrs = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * Shares its first value, 16843173, with threeAttrs[0]; each array indexes it separately.
         */
        public static final int[] twoAttrs = new int[]{16843173, 16844052};
    }
}
