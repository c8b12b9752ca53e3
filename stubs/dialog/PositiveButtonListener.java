// Stand-in for the consent dialog builder library (a fancy alert dialog builder served only outside Maven Central).
// The listener of the dialog's positive button; it is called with the dialog.
package dialog;

import android.app.Dialog;

public interface PositiveButtonListener {
    void openAccessibilitySettings(Dialog dialog);
}
