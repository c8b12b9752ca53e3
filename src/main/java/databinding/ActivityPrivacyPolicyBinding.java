/*
 * Pairs the privacy-policy layout's WebView and progress bar with the RelativeLayout root they
 * were found under after inflation.
 */
package databinding;

import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.calvolor.dynamicisland.R;

/** View binding of res/layout/activity_privacy_policy.xml. */
public final class ActivityPrivacyPolicyBinding {
    public final RelativeLayout root;
    public final WebView webView;
    public final ProgressBar progressBar;

    private ActivityPrivacyPolicyBinding(RelativeLayout root) {
        this.root = root;
        this.webView = root.findViewById(R.id.web_view);
        this.progressBar = root.findViewById(R.id.progress_bar);
    }

    public static ActivityPrivacyPolicyBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent, so the caller attaches root itself.
        return new ActivityPrivacyPolicyBinding((RelativeLayout) inflater.inflate(R.layout.activity_privacy_policy, null, false));
    }
}
