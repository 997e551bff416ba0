/*
 * Drives a bottom sheet's background shape from an animator. On each frame it reads the animated
 * float and applies it as the interpolation of the behavior's MaterialShapeDrawable, which it
 * obtains by reflection.
 */
package app.ui.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.lang.reflect.Field;

public class BottomSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior sheet;

    public BottomSheetAnimatorListener(BottomSheetBehavior sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, because any other type fails this cast with
        // ClassCastException.
        float value = (float) animation.getAnimatedValue();
        // the behavior's own drawable has no public getter
        MaterialShapeDrawable shape;
        try {
            // The field is looked up again on every frame. If the lookup or read fails, it becomes
            // an IllegalStateException instead of a skipped frame.
            Field field = BottomSheetBehavior.class.getDeclaredField("materialShapeDrawable");
            field.setAccessible(true);
            shape = (MaterialShapeDrawable) field.get(this.sheet);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The field holds null when the behavior has no shape drawable, and in that case the frame
        // is ignored.
        if (shape != null) {
            shape.setInterpolation(value);
        }
    }
}
