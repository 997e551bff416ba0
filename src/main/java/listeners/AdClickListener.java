/*
 * Closes the dialog it was built with when clicked.
 */
package listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zenvitra.consolegameslv02.MainActivity;

/**
 * OK button of the wrong-answer dialog: closes that dialog. No ad is shown.
 */
public class AdClickListener implements View.OnClickListener {
    public AlertDialog dialog;

    /**
     * Only the dialog is kept; activity and name are not stored.
     */
    public AdClickListener(MainActivity activity, AlertDialog dialog, String name) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
