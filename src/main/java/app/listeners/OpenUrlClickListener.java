/*
 * Opens url in an external viewer when tapped, dismisses the dialog that held the link, and
 * finishes the home activity when finishOnOpen asks for it.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calvolor.dynamicisland.activites.ActivityHome;

public final class OpenUrlClickListener implements View.OnClickListener {

    public final ActivityHome home;
    public final Dialog dialog;
    public final String finishOnOpen;
    public final String url;

    public OpenUrlClickListener(ActivityHome homeActivity, String url, Dialog dialog, String finishOnOpen) {
        this.home = homeActivity;
        this.url = url;
        this.dialog = dialog;
        this.finishOnOpen = finishOnOpen;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.home.startActivity(intent);
        this.dialog.dismiss();
        // Only the text "true", in any case, finishes the activity. Null or any other text keeps
        // it open.
        if ("true".equalsIgnoreCase(this.finishOnOpen)) {
            this.home.finish();
        }
    }
}
