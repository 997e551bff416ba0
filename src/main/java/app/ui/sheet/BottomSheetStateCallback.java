package app.ui.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import j0.d_2;

public class BottomSheetStateCallback implements d_2 {
    public final BottomSheetBehavior sheet;
    public final int state;

    public BottomSheetStateCallback(BottomSheetBehavior sheet, int state) {
        this.sheet = sheet;
        this.state = state;
    }

    @Override
    public boolean a(View item, d_2.a_2 itemData) {
        this.sheet.A(state);
        return true;
    }
}
