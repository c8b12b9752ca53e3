// Stand-in for the consent dialog builder library (a fancy alert dialog builder served only outside Maven Central).
// The listener of the dialog's negative button; it is called with the dialog.
package dialogs;

import android.app.Dialog;

public interface DialogCallback {
    void dismissAndUncheck(Dialog dialog);
}
