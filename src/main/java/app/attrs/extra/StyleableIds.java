/*
 * Holds one fixed array of twelve integer attribute identifiers as a public static field.
 */
package app.attrs.extra;

public final class StyleableIds
{
    public static final int[] navigationAttrs = new int[] { 16842948, 16842987, 16842993, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130969066, 2130969320, 2130969362, 2130969373 };
}
