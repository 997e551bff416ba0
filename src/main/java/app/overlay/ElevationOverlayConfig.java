package app.overlay;

import android.content.Context;

import theme.IndentedAssign;

import com.zenvitra.consolegameslv02.R;

public class ElevationOverlayConfig {

	public final boolean enabled;

	public final int elevationColor;

	public final int surfaceColor;

	public final float density;

	/**
	 * All four values are read once here and stored in final fields, so a theme or display change
	 * needs a new instance.
	 */
	public ElevationOverlayConfig(Context context) {
		this.enabled = IndentedAssign.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
		this.elevationColor= color.ThemeColors.resolveColor(context, R.attr.elevationOverlayColor, 0);
		this.surfaceColor= color.ThemeColors.resolveColor(context, R.attr.colorSurface, 0);
		this.density=context.getResources().getDisplayMetrics().density;
	}
}
