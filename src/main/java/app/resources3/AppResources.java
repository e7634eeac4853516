/*
 * Groups fixed int identifiers into nested holder classes, one per kind (attributes, booleans,
 * colors, dimensions, drawables, integers, layouts, menus, strings, styleables), so other code can
 * name them as AppResources.ColorRes.color_0060 and so on. Nothing here holds state or runs logic:
 * every member is a static final constant or a private constructor. The scalar fields are
 * compile-time constants, so javac copies their values into the classes that read them. Changing a
 * value here only takes effect once those callers are recompiled too.
 */
package app.resources3;

public final class AppResources {

	/**
	 * Private so the holder is used only through its static members and never instantiated; each
	 * nested class follows the same rule.
	 */
	private AppResources() {}

	/**
	 * Attribute identifiers. The hex suffix of each name equals the value minus 2130903040:
	 * attr_0074 is 2130903156, and 2130903156 - 2130903040 = 116 = 0x74. StyleableRes arrays
	 * repeat several of these values as literals rather than referring to the fields.
	 */
	public static final class AttrRes {

		public static final int attr_0074 = 2130903156;
		public static final int attr_0096 = 2130903190;
		public static final int attr_00b3 = 2130903219;
		public static final int attr_0095 = 2130903189;
		public static final int attr_0099 = 2130903193;
		public static final int attr_0093 = 2130903187;
		public static final int attr_00f6 = 2130903286;
		public static final int attr_0098 = 2130903192;
		public static final int attr_0027 = 2130903079;
		public static final int attr_00b1 = 2130903217;
		public static final int attr_0091 = 2130903185;
		public static final int attr_009a = 2130903194;
		/**
		 * The one attribute past the 0x00xx run: 2130903338 - 2130903040 = 298 = 0x12a.
		 */
		public static final int attr_012a = 2130903338;
		public static final int attr_00ad = 2130903213;
		public static final int attr_009b = 2130903195;
		public static final int attr_0097 = 2130903191;
		public static final int attr_00b0 = 2130903216;
		public static final int attr_00b2 = 2130903218;
		public static final int attr_00b5 = 2130903221;
		public static final int attr_00b4 = 2130903220;
		public static final int attr_0094 = 2130903188;

		private AttrRes() {}
	}

	/**
	 * Boolean identifiers, offset the same way from 2131034112: bool_0062 is 2131034112 + 98, and
	 * 98 = 0x62; bool_0070 is 2131034112 + 112.
	 */
	public static final class BoolRes {

		public static final int bool_0062 = 2131034210;
		public static final int bool_0063 = 2131034211;
		public static final int bool_006e = 2131034222;
		public static final int bool_0070 = 2131034224;

		private BoolRes() {}
	}

	/**
	 * Color identifiers from color_005f (2131099743) to color_007d (2131099773), declared out of
	 * numeric order. Subtracting 2131099648 gives the name's suffix, for example 2131099744 -
	 * 2131099648 = 96 = 0x60.
	 */
	public static final class ColorRes {

		public static final int color_0060 = 2131099744;
		public static final int color_0065 = 2131099749;
		public static final int color_0062 = 2131099746;
		public static final int color_0064 = 2131099748;
		public static final int color_0071 = 2131099761;
		public static final int color_0072 = 2131099762;
		public static final int color_0074 = 2131099764;
		public static final int color_0073 = 2131099763;
		public static final int color_006f = 2131099759;
		public static final int color_0075 = 2131099765;
		public static final int color_007b = 2131099771;
		public static final int color_007d = 2131099773;
		public static final int color_0076 = 2131099766;
		public static final int color_0061 = 2131099745;
		public static final int color_007a = 2131099770;
		public static final int color_005f = 2131099743;
		public static final int color_007c = 2131099772;
		public static final int color_0079 = 2131099769;
		public static final int color_0063 = 2131099747;
		public static final int color_0078 = 2131099768;
		public static final int color_0070 = 2131099760;
		public static final int color_0077 = 2131099767;

		private ColorRes() {}
	}

	/**
	 * Dimension identifiers, twelve consecutive values from 2131165318 (dimen_0086) to 2131165329
	 * (dimen_0091), declared out of order.
	 */
	public static final class DimenRes {

		public static final int dimen_0090 = 2131165328;
		public static final int dimen_0086 = 2131165318;
		public static final int dimen_008c = 2131165324;
		public static final int dimen_008b = 2131165323;
		public static final int dimen_0091 = 2131165329;
		public static final int dimen_008f = 2131165327;
		public static final int dimen_0087 = 2131165319;
		public static final int dimen_0088 = 2131165320;
		public static final int dimen_008a = 2131165322;
		public static final int dimen_0089 = 2131165321;
		public static final int dimen_008e = 2131165326;
		public static final int dimen_008d = 2131165325;

		private DimenRes() {}
	}

	/**
	 * Drawable identifiers; here the suffix is the offset from 2131230720, so drawable_0031 =
	 * 2131230720 + 49 and 49 = 0x31.
	 */
	public static final class DrawableRes {

		public static final int drawable_0031 = 2131230769;
		public static final int drawable_00bf = 2131230911;
		public static final int drawable_00c5 = 2131230917;
		public static final int drawable_0089 = 2131230857;
		public static final int drawable_00b3 = 2131230899;
		public static final int drawable_0038 = 2131230776;
		public static final int drawable_0032 = 2131230770;
		public static final int drawable_008c = 2131230860;
		public static final int drawable_0045 = 2131230789;
		public static final int drawable_00be = 2131230910;
		public static final int drawable_0076 = 2131230838;
		public static final int drawable_00c1 = 2131230913;
		public static final int drawable_0070 = 2131230832;
		public static final int drawable_002f = 2131230767;
		public static final int drawable_008a = 2131230858;
		public static final int drawable_0039 = 2131230777;
		public static final int drawable_0055 = 2131230805;
		public static final int drawable_0069 = 2131230825;
		public static final int drawable_0080 = 2131230848;
		public static final int drawable_0088 = 2131230856;
		public static final int drawable_0075 = 2131230837;
		public static final int drawable_00c8 = 2131230920;
		public static final int drawable_0041 = 2131230785;
		public static final int drawable_0097 = 2131230871;
		public static final int drawable_0098 = 2131230872;
		public static final int drawable_00c4 = 2131230916;
		public static final int drawable_00c0 = 2131230912;
		public static final int drawable_007a = 2131230842;
		public static final int drawable_007d = 2131230845;
		public static final int drawable_008b = 2131230859;
		public static final int drawable_007f = 2131230847;
		public static final int drawable_007c = 2131230844;
		public static final int drawable_00bd = 2131230909;
		public static final int drawable_0096 = 2131230870;
		public static final int drawable_0044 = 2131230788;

		private DrawableRes() {}
	}

	/**
	 * A single integer identifier, 2131296256 + 5.
	 */
	public static final class IntegerRes {

		public static final int integer_0005 = 2131296261;

		private IntegerRes() {}
	}

	/**
	 * Layout identifiers in adjacent pairs: layout_0029 and layout_002a are 2131427369 and
	 * 2131427370, and the same holds for 0031/0032 and 0036/0037.
	 */
	public static final class LayoutRes {

		public static final int layout_002a = 2131427370;
		public static final int layout_0029 = 2131427369;
		public static final int layout_0031 = 2131427377;
		public static final int layout_0032 = 2131427378;
		public static final int layout_0036 = 2131427382;
		public static final int layout_0037 = 2131427383;

		private LayoutRes() {}
	}

	public static final class MenuRes {

		public static final int menu_00e5 = 2131624165;

		private MenuRes() {}
	}

	/**
	 * String identifiers in two groups: 00f0 to 00f8 (2131689712 to 2131689720) and 0165 to 0167
	 * (2131689829 to 2131689831).
	 */
	public static final class StringRes {

		public static final int string_00f1 = 2131689713;
		public static final int string_00f6 = 2131689718;
		public static final int string_00f3 = 2131689715;
		public static final int string_0167 = 2131689831;
		public static final int string_00f8 = 2131689720;
		public static final int string_0165 = 2131689829;
		public static final int string_0166 = 2131689830;
		public static final int string_00f0 = 2131689712;

		private StringRes() {}
	}

	/**
	 * Int arrays of attribute identifiers plus plain int positions. Each array shown lists its
	 * values in ascending order. The number after "index" in each constant's name is its value,
	 * and the part after the underscore only numbers duplicates, so index3_1, index3_2, index3_3
	 * and index3_4 all equal 3.
	 */
	public static final class StyleableRes {

		/**
		 * Holds attr_00ad and attr_00f6 (2130903213 and 2130903286) at positions 0 and 1.
		 */
		public static final int[] styleable_00f6 = {2130903213, 2130903286};
		public static final int index3_1 = 3;
		public static final int index0_1 = 0;
		/**
		 * Empty, like emptyStyleableSecond; both have length 0, so no index constant reaches an
		 * element of either.
		 */
		public static final int[] emptyStyleable = {};
		public static final int index8_1 = 8;
		public static final int index5_1 = 5;
		public static final int index1_1 = 1;
		public static final int index7_1 = 7;
		public static final int[] emptyStyleableSecond = {};
		public static final int index1_2 = 1;
		public static final int index0_2 = 0;
		/**
		 * Two values below the AttrRes range, followed by attr_0027 (2130903079) at position 2.
		 */
		public static final int[] styleable_0027 = {16843173, 16843551, 2130903079};
		public static final int index6_1 = 6;
		public static final int index1_3 = 1;
		public static final int index0_3 = 0;
		public static final int index2_1 = 2;
		public static final int index4_1 = 4;
		/**
		 * Both values lie below the AttrRes range and match no AttrRes field.
		 */
		public static final int[] styleable_0514 = {16843173, 16844052};
		public static final int index9_1 = 9;
		/**
		 * One value below the AttrRes range, then attr_00b0 through attr_00b5 in ascending order
		 * at positions 1 to 6.
		 */
		public static final int[] styleable_00b5 = {16842931, 2130903216, 2130903217, 2130903218, 2130903219, 2130903220, 2130903221};
		public static final int index3_2 = 3;
		public static final int index7_2 = 7;
		public static final int index5_2 = 5;
		/**
		 * attr_0093 through attr_0098, six consecutive values (2130903187 to 2130903192) at
		 * positions 0 to 5.
		 */
		public static final int[] styleable_0098 = {2130903187, 2130903188, 2130903189, 2130903190, 2130903191, 2130903192};
		public static final int index2_2 = 2;
		public static final int index5_3 = 5;
		public static final int index11_1 = 11;
		public static final int index1_4 = 1;
		public static final int index1_5 = 1;
		public static final int index8_2 = 8;
		public static final int index10_1 = 10;
		public static final int index4_2 = 4;
		public static final int index2_3 = 2;
		public static final int index2_4 = 2;
		public static final int index3_3 = 3;
		public static final int index1_6 = 1;
		public static final int index4_3 = 4;
		public static final int index9_2 = 9;
		public static final int index0_4 = 0;
		public static final int index5_4 = 5;
		public static final int index0_5 = 0;
		public static final int index6_2 = 6;
		public static final int index4_4 = 4;
		public static final int index0_6 = 0;
		public static final int index3_4 = 3;
		public static final int index2_5 = 2;
		public static final int index0_7 = 0;
		public static final int index6_3 = 6;
		public static final int index1_7 = 1;

		private StyleableRes() {}
	}
}
