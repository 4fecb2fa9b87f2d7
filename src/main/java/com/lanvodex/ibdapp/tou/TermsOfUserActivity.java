/*
 * Shows the terms of use page: onCreate inflates the same terms layout binding and loads a fixed
 * address into its web view, leaving the title as the layout defines it. trackState replaces the
 * app's digital data with fixed section values and reports the screen through ADBManager.
 */
package com.lanvodex.ibdapp.tou;

import android.os.Bundle;

import com.lanvodex.ibdapp.ADBManager;
import com.lanvodex.ibdapp.BaseActivity;
import com.lanvodex.ibdapp.databinding.ActivityTermsOfUserBinding;

import java.util.HashMap;
import java.util.Map;

/** Terms Of Use **/
public class TermsOfUserActivity extends BaseActivity {

  private ActivityTermsOfUserBinding binding;

  @Override
  protected void trackState() {
    Map<String, String> dd = new HashMap<>();
    dd.put("channel", "More");
    dd.put("siteSection1", "More");
    dd.put("siteSection2", "Terms");
    dd.put("contentType", "Help Pages");
    getMyApp().setDigitalData(dd);
    ADBManager.trackState("More - Terms of Use", getMyApp().getDigitalData());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = ActivityTermsOfUserBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    binding.webView.loadUrl("https://www.lanvodex.com/home/investors-business-daily-inc-terms-of-use/");
  }

  @Override
  protected void unSubscribeRequests() {

  }
}
