package com.lanvodex.ibdapp.feedback;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.lanvodex.ibdapp.BaseActivity;
import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.databinding.ActivityFeedbackConfirmationBinding;
import com.lanvodex.ibdapp.model.FbConfirmBean;

/**
 * Confirms that feedback was sent, with the title and text that the "ConfirmBean" extra carries.
 * Leaving it returns to the form, which then closes too.
 */
public class FeedbackConfirmation extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFeedbackConfirmationBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback_confirmation);
        FbConfirmBean bean = getIntent().getParcelableExtra("ConfirmBean");
        binding.setConfirmBean(bean);
    }

    @Override
    protected void trackState() {
    }

    @Override
    protected void unSubscribeRequests() {
    }
}
