/*
 * Groups fixed int resource IDs by kind, with one nested holder class per kind and a private
 * constructor on each so none is instantiated. The int fields are compile-time constants, so code
 * reading them gets the values copied in when it compiles and must be recompiled if one changes.
 * StyleableIds also holds int arrays that repeat some layout values, plus small ATTR_ numbers.
 */
package resourceids;

/**
 * A class to hold resources IDs used.
 */
public final class Resources2 {
  // Disallow instantiating this class.
  private Resources2() {
  }

  /**
   * Several of these values reappear as literals inside StyleableIds arrays, so changing one here
   * leaves the matching array entry unchanged.
   */
  public static final class LayoutIds {
    public static final int LAYOUT_1 = 2130903079;

    public static final int LAYOUT_2 = 2130903193;

    public static final int LAYOUT_3 = 2130903189;

    public static final int LAYOUT_4 = 2130903194;

    public static final int LAYOUT_5 = 2130903185;

    public static final int LAYOUT_6 = 2130903338;

    public static final int LAYOUT_7 = 2130903187;

    public static final int LAYOUT_8 = 2130903195;

    public static final int LAYOUT_9 = 2130903190;

    public static final int LAYOUT_10 = 2130903192;

    public static final int LAYOUT_11 = 2130903191;

    public static final int LAYOUT_12 = 2130903188;

    private LayoutIds() {
    }
  }

  /**
   * Seven style IDs, none of which appears anywhere else in this class.
   */
  public static final class StyleIds {
    public static final int STYLE_1 = 2131689712;

    public static final int STYLE_2 = 2131689720;

    public static final int STYLE_3 = 2131689713;

    public static final int STYLE_4 = 2131689715;

    public static final int STYLE_5 = 2131689829;

    public static final int STYLE_6 = 2131689830;

    public static final int STYLE_7 = 2131689718;

    private StyleIds() {
    }
  }

  /**
   * Twenty-eight distinct ID values; the numbering of the names does not follow the order of the
   * values.
   */
  public static final class IdIds {
    public static final int ID_1 = 2131230860;

    public static final int ID_2 = 2131230844;

    public static final int ID_3 = 2131230848;

    public static final int ID_4 = 2131230767;

    public static final int ID_5 = 2131230859;

    public static final int ID_6 = 2131230913;

    public static final int ID_7 = 2131230909;

    public static final int ID_8 = 2131230858;

    public static final int ID_9 = 2131230916;

    public static final int ID_10 = 2131230832;

    public static final int ID_11 = 2131230911;

    public static final int ID_12 = 2131230912;

    public static final int ID_13 = 2131230777;

    public static final int ID_14 = 2131230837;

    public static final int ID_15 = 2131230871;

    public static final int ID_16 = 2131230769;

    public static final int ID_17 = 2131230842;

    public static final int ID_18 = 2131230910;

    public static final int ID_19 = 2131230917;

    public static final int ID_20 = 2131230770;

    public static final int ID_21 = 2131230872;

    public static final int ID_22 = 2131230847;

    public static final int ID_23 = 2131230838;

    public static final int ID_24 = 2131230785;

    public static final int ID_25 = 2131230805;

    public static final int ID_26 = 2131230788;

    public static final int ID_27 = 2131230857;

    public static final int ID_28 = 2131230776;

    private IdIds() {
    }
  }

  public static final class StyleableIds {
    /**
     * The last entry equals LAYOUT_1, and the first entry is also the first entry of ATTRS_5.
     */
    public static final int[] ATTRS_1 = new int[]{
        16843173,
        16843551,
        2130903079
    };

    /**
     * ATTR_ values are small ints from 0 to 11 across this class, not resource IDs, and several
     * share a value; ATTR_2, ATTR_13, ATTR_19, ATTR_20 and ATTR_27 are all 0.
     */
    public static final int ATTR_1 = 6;

    public static final int ATTR_2 = 0;

    public static final int ATTR_3 = 2;

    /**
     * Holds the values of LAYOUT_7, LAYOUT_12, LAYOUT_3, LAYOUT_9, LAYOUT_11 and LAYOUT_10, in
     * ascending order, as literals that do not follow those constants if they change.
     */
    public static final int[] ATTRS_2 = new int[]{
        2130903187,
        2130903188,
        2130903189,
        2130903190,
        2130903191,
        2130903192
    };

    public static final int ATTR_4 = 5;

    public static final int ATTR_5 = 2;

    public static final int ATTR_6 = 9;

    /**
     * Five entries found nowhere else here are followed by the values of LAYOUT_5, LAYOUT_2,
     * LAYOUT_4, LAYOUT_8 and LAYOUT_6, in ascending order like every array in this class.
     */
    public static final int[] ATTRS_3 = new int[]{
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130903185,
        2130903193,
        2130903194,
        2130903195,
        2130903338
    };

    public static final int ATTR_7 = 4;

    public static final int ATTR_8 = 1;

    public static final int ATTR_9 = 3;

    public static final int ATTR_10 = 7;

    public static final int ATTR_11 = 5;

    public static final int ATTR_12 = 3;

    /**
     * Twelve entries, the longest array here, none of them matching a value in the ID groups.
     */
    public static final int[] ATTRS_4 = new int[]{
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051
    };

    public static final int ATTR_13 = 0;

    public static final int ATTR_14 = 1;

    public static final int ATTR_15 = 4;

    public static final int ATTR_16 = 7;

    public static final int ATTR_17 = 11;

    public static final int ATTR_18 = 6;

    public static final int ATTR_19 = 0;

    public static final int ATTR_20 = 0;

    public static final int ATTR_21 = 4;

    public static final int[] ATTRS_5 = new int[]{
        16843173,
        16844052
    };

    public static final int ATTR_22 = 9;

    public static final int ATTR_23 = 1;

    public static final int ATTR_24 = 8;

    public static final int ATTR_25 = 1;

    public static final int ATTR_26 = 5;

    public static final int ATTR_27 = 0;

    public static final int ATTR_28 = 2;

    public static final int ATTR_29 = 1;

    public static final int ATTR_30 = 3;

    public static final int ATTR_31 = 2;

    public static final int ATTR_32 = 8;

    public static final int ATTR_33 = 10;

    private StyleableIds() {
    }
  }

  public static final class DrawableIds {
    public static final int DRAWABLE_1 = 2131034210;

    public static final int DRAWABLE_2 = 2131034211;

    public static final int DRAWABLE_3 = 2131034222;

    public static final int DRAWABLE_4 = 2131034224;

    private DrawableIds() {
    }
  }

  /**
   * Twenty-two distinct string IDs forming two unbroken runs of values: 2131099743 to 2131099749,
   * and 2131099759 to 2131099773.
   */
  public static final class StringIds {
    public static final int STRING_1 = 2131099770;

    public static final int STRING_2 = 2131099764;

    public static final int STRING_3 = 2131099766;

    public static final int STRING_4 = 2131099743;

    public static final int STRING_5 = 2131099769;

    public static final int STRING_6 = 2131099773;

    public static final int STRING_7 = 2131099768;

    public static final int STRING_8 = 2131099760;

    public static final int STRING_9 = 2131099747;

    public static final int STRING_10 = 2131099761;

    public static final int STRING_11 = 2131099771;

    public static final int STRING_12 = 2131099744;

    public static final int STRING_13 = 2131099763;

    public static final int STRING_14 = 2131099745;

    public static final int STRING_15 = 2131099772;

    public static final int STRING_16 = 2131099765;

    public static final int STRING_17 = 2131099762;

    public static final int STRING_18 = 2131099748;

    public static final int STRING_19 = 2131099759;

    public static final int STRING_20 = 2131099749;

    public static final int STRING_21 = 2131099767;

    public static final int STRING_22 = 2131099746;

    private StringIds() {
    }
  }

  public static final class BoolIds {
    public static final int BOOL_1 = 2131296261;

    private BoolIds() {
    }
  }

  public static final class IntegerIds {
    public static final int INTEGER_1 = 2131624165;

    private IntegerIds() {
    }
  }

  /**
   * Six distinct color IDs, none of which appears in the arrays.
   */
  public static final class ColorIds {
    public static final int COLOR_1 = 2131427369;

    public static final int COLOR_2 = 2131427382;

    public static final int COLOR_3 = 2131427370;

    public static final int COLOR_4 = 2131427377;

    public static final int COLOR_5 = 2131427383;

    public static final int COLOR_6 = 2131427378;

    private ColorIds() {
    }
  }

  /**
   * Twelve dimension IDs whose values together fill the unbroken run 2131165318 through
   * 2131165329.
   */
  public static final class DimenIds {
    public static final int DIMEN_1 = 2131165318;

    public static final int DIMEN_2 = 2131165326;

    public static final int DIMEN_3 = 2131165322;

    public static final int DIMEN_4 = 2131165327;

    public static final int DIMEN_5 = 2131165319;

    public static final int DIMEN_6 = 2131165329;

    public static final int DIMEN_7 = 2131165320;

    public static final int DIMEN_8 = 2131165328;

    public static final int DIMEN_9 = 2131165323;

    public static final int DIMEN_10 = 2131165325;

    public static final int DIMEN_11 = 2131165324;

    public static final int DIMEN_12 = 2131165321;

    private DimenIds() {
    }
  }
}
