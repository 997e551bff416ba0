/*
 * Reads the elevation-overlay flag, the overlay and surface colours, and the screen density from a
 * context's theme and resources, once, into final fields.
 */
package app.overlay;

import android.content.Context;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

import com.zenvitra.consolegameslv02.R;

public class ElevationOverlayConfig {

	public final boolean enabled;

	public final int elevationColor;

	public final int surfaceColor;

	public final float density;

	public ElevationOverlayConfig(Context context) {
		// A theme without these attributes yields false and a colour of 0. Because the fields are
		// final, a later theme change needs a new instance.
		this.enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
		this.elevationColor= MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
		this.surfaceColor= MaterialColors.getColor(context, R.attr.colorSurface, 0);
		this.density=context.getResources().getDisplayMetrics().density;
	}
}
