/*
 * Robolectric tests for three UI pieces: ElevationOverlayConfig reading theme values,
 * BottomSheetStateCallback setting a sheet state, and BottomSheetAnimatorListener passing animator
 * values to the sheet's shape interpolation. Each test builds the views it needs on a fully set-up
 * AppCompatActivity.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.zenvitra.consolegameslv02.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.overlay.ElevationOverlayConfig;
import app.ui.sheet.BottomSheetAnimatorListener;
import app.ui.sheet.BottomSheetStateCallback;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own started activity.
     */
    private final AppCompatActivity activity =
            Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void overlayConfigReadsTheAppTheme() {
        // The theme is set before the config is built, so the constructor reads the dark theme's
        // attributes.
        activity.setTheme(R.style.AppThemeDark);
        ElevationOverlayConfig config = new ElevationOverlayConfig(activity);
        assertTrue(config.enabled);
        assertEquals(Color.WHITE, config.elevationColor);
        assertEquals(Color.parseColor("#121212"), config.surfaceColor);
        assertEquals(activity.getResources().getDisplayMetrics().density, config.density, 0f);
    }

    @Test
    public void commandSetsTheSheetState() {
        BottomSheetBehavior<View> sheet = new BottomSheetBehavior<>();
        // Both arguments are null; the test needs only the stored state to reach the sheet.
        new BottomSheetStateCallback(sheet, BottomSheetBehavior.STATE_EXPANDED).perform(null, null);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
    }

    @Test
    public void animatorFrameSetsTheSheetShapeInterpolation() {
        // shapeAppearance in the attributes makes the behavior build its own drawable, which
        // becomes the sheet's background on layout
        BottomSheetBehavior<View> sheet = new BottomSheetBehavior<>(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.shapeAppearance, "@style/ShapeAppearance.MaterialComponents.LargeComponent")
                .build());
        CoordinatorLayout parent = new CoordinatorLayout(activity);
        View child = new FrameLayout(activity);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(100, 100);
        params.setBehavior(sheet);
        parent.addView(child, params);
        // Exact 100 by 400 specs give the sheet a concrete size before layout.
        parent.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 100, 400);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // In ValueAnimator a null interpolator means linear, so the animated value equals the
        // fraction.
        animator.setInterpolator(null);
        animator.addUpdateListener(new BottomSheetAnimatorListener(sheet));
        // Setting the fraction runs the update listeners at once, and 0.25 is expected to come
        // through unchanged as the interpolation.
        animator.setCurrentFraction(0.25f);
        assertEquals(0.25f, ((MaterialShapeDrawable) child.getBackground()).getInterpolation(), 0f);
    }
}
