/*
 * Holds two fixed arrays of integer attribute identifiers as public static fields.
 */
package app.attrs;

public final class AttrIds
{
    public static final int[] colorAttrs = new int[] { 2130969057, 2130969386 };
    public static final int[] layoutAttrs = new int[] { 16842931, 2130969067, 2130969068, 2130969069, 2130969118, 2130969128, 2130969129 };
}
