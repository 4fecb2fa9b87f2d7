/*
 * Builds and drives an auto-rotating, looping carousel of spotlight items. setupBanner gives the
 * banner a holder factory and the item list, starts turning, sets the indicators and then reveals
 * the parent view. pauseBanner and resumeBanner stop and restart turning, but only while both
 * views are shown, and next steps one page forward. Each SpotlightHolder fills one page with a
 * title, a text, an image loaded by Glide and, when the item has a URL, a click that opens it.
 */
package com.lanvodex.ibdapp.main.market.todayspotlight;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.utils.ToastUtils;
import com.lanvodex.ibdapp.utils.extensions.AppExtKt;

import java.util.List;

public class TodaySpotlightHelper {

    /**
     * Delay between automatic page turns in milliseconds (7000 ms is 7 s), shared by setup and
     * resume so the interval stays the same.
     */
    private static final int SPOTLIGHT_AUTO_TURNING_TIME = 7000;

    public static void setupBanner(ViewGroup parentView, ConvenientBanner spotlightBanner, List<Spotlight> spotlightData) {
        // With either view null the call does nothing, and the parent keeps its current
        // visibility.
        if (parentView == null || spotlightBanner == null) {
            return;
        }
        // The banner asks this creator for one holder per page; each holder inflates
        // child_todays_spotlight and is bound to one Spotlight from spotlightData.
        spotlightBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new SpotlightHolder(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.child_todays_spotlight;
            }
        }, spotlightData);
        // Looping lets the automatic turning wrap from the last page back to the first.
        spotlightBanner.setCanLoop(true);
        spotlightBanner.startTurning(SPOTLIGHT_AUTO_TURNING_TIME);
        spotlightBanner.setPageIndicator(new int[]{R.drawable.indicator_default, R.drawable.indicator_selected});
        spotlightBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // The parent is revealed only after pages, turning and indicators are all set.
        parentView.setVisibility(View.VISIBLE);
    }

    public static void pauseBanner(ViewGroup parentView, ConvenientBanner spotlightBanner) {
        // A banner that is not on screen, or that sits under a hidden parent, is left as it is.
        if (parentView != null && parentView.isShown() && spotlightBanner != null && spotlightBanner.isShown()) {
            spotlightBanner.stopTurning();
        }
    }

    public static void resumeBanner(ViewGroup parentView, ConvenientBanner spotlightBanner) {
        if (parentView != null
                && parentView.isShown()
                && spotlightBanner != null
                && spotlightBanner.isShown()) {
            spotlightBanner.startTurning(SPOTLIGHT_AUTO_TURNING_TIME);
        }
    }

    public static void next(ConvenientBanner banner) {
        if (banner != null) {
            try {
                // Moves one page ahead with animation; any exception from the banner is swallowed,
                // so this call never throws.
                banner.setCurrentItem(banner.getCurrentItem() + 1, true);
            } catch (Exception ignore) {
            }
        }
    }

    public static class SpotlightHolder extends Holder<Spotlight> {
        /**
         * Kept to reach the page's Context and to attach or clear the click listener on each bind.
         */
        private View itemView;
        private TextView bannerTitle;
        private TextView bannerText;
        private ImageView bannerImage;

        SpotlightHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        @Override
        protected void initView(View view) {
            // The three views are null until initView runs, and updateUI relies on them being set.
            bannerTitle = (TextView) view.findViewById(R.id.bannerTitle);
            bannerText = (TextView) view.findViewById(R.id.bannerText);
            bannerImage = (ImageView) view.findViewById(R.id.bannerImageView);
        }

        @Override
        public void updateUI(Spotlight spotlight) {
            // A null item leaves the page showing whatever it was last bound to.
            if (spotlight == null) {
                return;
            }
            bannerTitle.setText(spotlight.getTitle());
            bannerText.setText(spotlight.getText());

            Context context = itemView.getContext();
            FragmentActivity activity = AppExtKt.activityFromContextWrapper(context);
            // The image is loaded only while the hosting activity is neither finishing nor
            // destroyed; otherwise the image view keeps its previous content.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                Glide.with(context)
                        .load(spotlight.getImageURL())
                        .placeholder(R.drawable.placeholder)
                        .centerCrop()
                        .into(bannerImage);
            }

            // The listener is set or cleared on every bind because pages are reused; without the
            // clear, an item with no URL would open the link of the item bound before it.
            if (!TextUtils.isEmpty(spotlight.getURL())) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Any failure to start the view intent, such as a URI no app can
                            // handle, ends in a toast.
                            itemView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(spotlight.getURL())));
                        } catch (Exception e) {
                            ToastUtils.toast("Sorry, we're unable to load spotlight. Please try again later.");
                        }
                    }
                });
            } else {
                itemView.setOnClickListener(null);
            }
        }
    }
}
