/*
 * Holds five public constant arrays of integer attribute identifiers, with no methods. Other code
 * reads them by field name.
 */
package app.attrs;

public final class StyleableIds {

	/**
	 * Each array is final only as a reference, so any caller can still overwrite its elements.
	 */
	public static final int[] attrIdsA={
		16843173,
		16843551,
		16844359,
		2130968620,
		2130969058};

	public static final int[] attrIdsB={
		2130968968,
		2130968969,
		2130968970,
		2130968971,
		2130968972,
		2130968973,
		2130968974};

	public static final int[] attrIdsC={
		16844082,
		16844083,
		16844095,
		16844143,
		16844144,
		2130968966,
		2130968975,
		2130968976,
		2130968977,
		2130969542};

	public static final int[] attrIdsD={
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
		16844051};

	public static final int[] attrIdsE={
		16843173,
		16844052};
}
