package app.listeners;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.calvolor.dynamicisland.activites.ActivityPrivacyPolicy;

/**
 * Chrome client for the privacy-policy WebView: shows the progress bar while the page
 * loads and hides it once loading reaches 100.
 */
public final class PrivacyPolicyChromeClient extends WebChromeClient {

    public final ActivityPrivacyPolicy activity;
    public PrivacyPolicyChromeClient(ActivityPrivacyPolicy activity) {
        super();
        this.activity = activity;

    }

    @Override
    public final void onProgressChanged(WebView view,
                                  int progress) {
        // Progress runs from 0 to 100. Only 100 hides the bar, and any later lower value, such as
        // a new page load, shows it again.
        if (progress == 100) {
            ((ProgressBar) activity.binding.progressBar).setVisibility(View.GONE);
        } else {
            ((ProgressBar) activity.binding.progressBar).setVisibility(View.VISIBLE);
        }
    }
}
