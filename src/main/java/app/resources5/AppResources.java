/*
 * Holds integer constants in non-instantiable nested classes, one class per kind of value, with no
 * behaviour of its own. The values in each nested class fall in their own numeric block, so no
 * shown value appears in two classes. StyleableRes links the blocks together. Its arrays list
 * attribute values, some of which equal AttrRes constants, and its index constants give the
 * position of each entry, so a reader picks an array slot by index rather than by searching for
 * the value.
 */
package app.resources5;

public final class AppResources
{
    /**
     * The private constructor stops instances here and in every nested class, so only the static
     * members are ever read.
     */
    private AppResources()
    {
    }

    /**
     * Twelve attribute values, and all twelve reappear inside StyleableRes arrays: one in
     * styleable3, six in styleable6 and five in styleable10. Renumbering one here means changing
     * the matching array entry too.
     */
    public static final class AttrRes
    {
        private AttrRes()
        {
        }

        /**
         * Same value as the last entry of styleable3, reached through styleable3Index2.
         */
        public static final int attrIdA = 2130903079;
        public static final int attrIdB = 2130903193;
        public static final int attrIdC = 2130903189;
        public static final int attrIdD = 2130903194;
        /**
         * Equals styleable10[5], so following styleable10Index5 = 5 through that array lands on
         * 2130903185, this value.
         */
        public static final int attrIdE = 2130903185;
        public static final int attrIdF = 2130903338;
        public static final int attrIdG = 2130903187;
        public static final int attrIdH = 2130903195;
        public static final int attrIdI = 2130903190;
        public static final int attrIdJ = 2130903192;
        public static final int attrIdK = 2130903191;
        public static final int attrIdL = 2130903188;
    }

    /**
     * Four values: idOne and idTwo are adjacent, and the other two sit further up the same block.
     */
    public static final class IdRes
    {
        private IdRes()
        {
        }

        public static final int idOne = 2131034210;
        public static final int idTwo = 2131034211;
        public static final int idThree = 2131034222;
        public static final int idFour = 2131034224;
    }

    /**
     * Twenty-two constants listed out of numeric order, so scan the whole class before adding a
     * value to avoid a duplicate.
     */
    public static final class ColorRes
    {
        private ColorRes()
        {
        }

        public static final int colorId7A = 2131099770;
        public static final int colorId74 = 2131099764;
        public static final int colorId76 = 2131099766;
        public static final int colorId5F = 2131099743;
        public static final int colorId79 = 2131099769;
        public static final int colorId7D = 2131099773;
        public static final int colorId78 = 2131099768;
        public static final int colorId70 = 2131099760;
        public static final int colorId63 = 2131099747;
        public static final int colorId71 = 2131099761;
        public static final int colorId7B = 2131099771;
        public static final int colorId60 = 2131099744;
        public static final int colorId73 = 2131099763;
        public static final int colorId61 = 2131099745;
        public static final int colorId7C = 2131099772;
        public static final int colorId75 = 2131099765;
        public static final int colorId72 = 2131099762;
        public static final int colorId64 = 2131099748;
        public static final int colorId6F = 2131099759;
        public static final int colorId65 = 2131099749;
        public static final int colorId77 = 2131099767;
        public static final int colorId62 = 2131099746;
    }

    /**
     * Twelve consecutive values from 2131165318 to 2131165329, with none missing.
     */
    public static final class DimenRes
    {
        private DimenRes()
        {
        }

        public static final int dimenId86 = 2131165318;
        public static final int dimenId8E = 2131165326;
        public static final int dimenId8A = 2131165322;
        public static final int dimenId8F = 2131165327;
        public static final int dimenId87 = 2131165319;
        public static final int dimenId91 = 2131165329;
        public static final int dimenId88 = 2131165320;
        public static final int dimenId90 = 2131165328;
        public static final int dimenId8B = 2131165323;
        public static final int dimenId8D = 2131165325;
        public static final int dimenId8C = 2131165324;
        public static final int dimenId89 = 2131165321;
    }

    /**
     * Twenty-eight values spread from 2131230767 to 2131230917 with gaps; the order they are
     * declared in says nothing about their numeric order.
     */
    public static final class DrawableRes
    {
        private DrawableRes()
        {
        }

        public static final int drawableId8C = 2131230860;
        public static final int drawableId7C = 2131230844;
        public static final int drawableId80 = 2131230848;
        public static final int drawableId2F = 2131230767;
        public static final int drawableId8B = 2131230859;
        public static final int drawableIdC1 = 2131230913;
        public static final int drawableIdBD = 2131230909;
        public static final int drawableId8A = 2131230858;
        public static final int drawableIdC4 = 2131230916;
        public static final int drawableId70 = 2131230832;
        public static final int drawableIdBF = 2131230911;
        public static final int drawableIdC0 = 2131230912;
        public static final int drawableId39 = 2131230777;
        public static final int drawableId75 = 2131230837;
        public static final int drawableId97 = 2131230871;
        public static final int drawableId31 = 2131230769;
        public static final int drawableId7A = 2131230842;
        public static final int drawableIdBE = 2131230910;
        public static final int drawableIdC5 = 2131230917;
        public static final int drawableId32 = 2131230770;
        public static final int drawableId98 = 2131230872;
        public static final int drawableId7F = 2131230847;
        public static final int drawableId76 = 2131230838;
        public static final int drawableId41 = 2131230785;
        public static final int drawableId55 = 2131230805;
        public static final int drawableId44 = 2131230788;
        public static final int drawableId89 = 2131230857;
        public static final int drawableId38 = 2131230776;
    }

    public static final class BoolRes
    {
        private BoolRes()
        {
        }

        public static final int boolId05 = 2131296261;
    }

    /**
     * Six values forming three adjacent pairs: 2131427369/70, 2131427377/78 and 2131427382/83.
     */
    public static final class LayoutRes
    {
        private LayoutRes()
        {
        }

        public static final int layoutId29 = 2131427369;
        public static final int layoutId36 = 2131427382;
        public static final int layoutId2A = 2131427370;
        public static final int layoutId31 = 2131427377;
        public static final int layoutId37 = 2131427383;
        public static final int layoutId32 = 2131427378;
    }

    public static final class StringRes
    {
        private StringRes()
        {
        }

        public static final int stringIdE5 = 2131624165;
    }

    /**
     * Seven values; styleId165 and styleId166 are adjacent and lie above the other five.
     */
    public static final class StyleRes
    {
        private StyleRes()
        {
        }

        public static final int styleIdF0 = 2131689712;
        public static final int styleIdF8 = 2131689720;
        public static final int styleIdF1 = 2131689713;
        public static final int styleIdF3 = 2131689715;
        public static final int styleId165 = 2131689829;
        public static final int styleId166 = 2131689830;
        public static final int styleIdF6 = 2131689718;
    }

    /**
     * Each index constant is named after the array it indexes plus the slot. Every slot of each of
     * the five arrays has exactly one constant, 33 in all. Growing an array therefore needs new
     * index constants, and reordering an array shifts what the existing ones point at.
     */
    public static final class StyleableRes
    {
        private StyleableRes()
        {
        }

        /**
         * styleable10[6] holds 2130903193, the value of attrIdB, so reading this slot yields that
         * attribute.
         */
        public static final int styleable10Index6 = 6;
        public static final int styleable10Index0 = 0;
        public static final int styleable10Index2 = 2;
        public static final int styleable10Index5 = 5;
        public static final int styleable12Index2 = 2;
        public static final int styleable10Index9 = 9;
        public static final int styleable10Index4 = 4;
        public static final int styleable2Index1 = 1;
        public static final int styleable12Index3 = 3;
        public static final int styleable12Index7 = 7;
        public static final int styleable12Index5 = 5;
        public static final int styleable6Index3 = 3;
        public static final int styleable12Index0 = 0;
        public static final int styleable12Index1 = 1;
        public static final int styleable6Index4 = 4;
        public static final int styleable10Index7 = 7;
        public static final int styleable12Index11 = 11;
        public static final int styleable12Index6 = 6;
        public static final int styleable2Index0 = 0;
        public static final int styleable3Index0 = 0;
        public static final int styleable12Index4 = 4;
        public static final int styleable12Index9 = 9;
        public static final int styleable3Index1 = 1;
        public static final int styleable10Index8 = 8;
        public static final int styleable10Index1 = 1;
        public static final int styleable6Index5 = 5;
        public static final int styleable6Index0 = 0;
        public static final int styleable6Index2 = 2;
        public static final int styleable6Index1 = 1;
        public static final int styleable10Index3 = 3;
        public static final int styleable3Index2 = 2;
        public static final int styleable12Index8 = 8;
        public static final int styleable12Index10 = 10;
        /**
         * Entries are in ascending numeric order, as in every array below, and the last one equals
         * AttrRes.attrIdA.
         */
        public static final int[] styleable3 = {16843173, 16843551, 2130903079};
        /**
         * All six entries are AttrRes values, in ascending order: attrIdG, attrIdL, attrIdC,
         * attrIdI, attrIdK, attrIdJ, matching styleable6Index0 through styleable6Index5.
         */
        public static final int[] styleable6 = {2130903187, 2130903188, 2130903189, 2130903190, 2130903191, 2130903192};
        /**
         * Slots 0 to 4 hold values outside AttrRes. Slots 5 to 9 are attrIdE, attrIdB, attrIdD,
         * attrIdH and attrIdF, in that order.
         */
        public static final int[] styleable10 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903185, 2130903193, 2130903194, 2130903195, 2130903338};
        /**
         * None of the twelve values appears in AttrRes, and styleable12Index0 through
         * styleable12Index11 cover every slot.
         */
        public static final int[] styleable12 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * Shares its first value, 16843173, with styleable3[0], so that attribute sits at index 0
         * in both arrays.
         */
        public static final int[] styleable2 = {16843173, 16844052};
    }
}
