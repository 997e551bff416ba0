/*
 * Accessibility action that moves a bottom sheet to the state fixed at construction whenever the
 * action is performed.
 */
package app.ui.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public class BottomSheetStateCallback implements AccessibilityViewCommand {
    public final BottomSheetBehavior sheet;
    public final int state;

    public BottomSheetStateCallback(BottomSheetBehavior sheet, int state) {
        this.sheet = sheet;
        this.state = state;
    }

    @Override
    public boolean perform(View item, AccessibilityViewCommand.CommandArguments itemData) {
        this.sheet.setState(state);
        // Always returns true, so the action is reported as handled for any stored state.
        return true;
    }
}
