/*
 * Shows the privacy policy page: onCreate inflates the shared terms layout, sets its title and
 * loads a fixed address into the web view. trackState replaces the app's digital data with fixed
 * section values and reports the screen through ADBManager.
 */
package com.lanvodex.ibdapp.tou;

import android.os.Bundle;

import com.lanvodex.ibdapp.ADBManager;
import com.lanvodex.ibdapp.BaseActivity;
import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.databinding.ActivityTermsOfUserBinding;

import java.util.HashMap;
import java.util.Map;

/** Privacy Policy **/
public class PrivacyPolicyActivity extends BaseActivity {

  private ActivityTermsOfUserBinding binding;

  @Override
  protected void trackState() {
    Map<String, String> dd = new HashMap<>();
    dd.put("channel", "More");
    dd.put("siteSection1", "More");
    dd.put("siteSection2", "Terms");
    dd.put("contentType", "Help Pages");
    // The tracked data is read back from the app object, so ADBManager receives whatever
    // getDigitalData holds after this set.
    getMyApp().setDigitalData(dd);
    ADBManager.trackState("More - Privacy Policy", getMyApp().getDigitalData());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = ActivityTermsOfUserBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    binding.titleArticleTextView.setText(getString(R.string.privacy_policy));
    binding.webView.loadUrl("https://www.lanvodex.com/investors-business-daily-privacy-policy/");
  }

  @Override
  protected void unSubscribeRequests() {

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    binding = null;
  }
}
