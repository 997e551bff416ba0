/*
 * Appends a resource string looked up through the context, then a string and an integer, to the
 * caller's builder in place.
 */
package app.jalvora;

import android.content.Context;

public final class AppendResourceString {
    public static void appendResourceString(Context context, int format, StringBuilder builder, String str, int value) {
        builder.append(context.getString(format));
        builder.append(str);
        builder.append(value);
    }
}
