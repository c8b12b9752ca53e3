package com.calvolor.dynamicisland.activites;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.calvolor.dynamicisland.R;

import app.listeners.PrivacyPolicyChromeClient;
import databinding.ActivityPrivacyPolicyBinding;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Shows the privacy policy page (R.string.privacy_policy_url) in a WebView; PrivacyPolicyChromeClient
 * shows the progress bar while the page loads. Without a network the WebView shows its own error page.
 */
public class ActivityPrivacyPolicy extends AppCompatActivity {
    public ActivityPrivacyPolicyBinding binding;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // Links on the page open inside this WebView, not in a browser.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new PrivacyPolicyChromeClient(this));
        binding.webView.loadUrl(getString(R.string.privacy_policy_url));
    }
}
