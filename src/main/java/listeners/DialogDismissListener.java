/*
 * Button handler that closes whichever dialog it is attached to, whatever button id it receives.
 */
package listeners;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final void onClick(DialogInterface dialogInterface, int id) {
        dialogInterface.dismiss();
    }
}
