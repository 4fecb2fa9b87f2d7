/*
 * Supplies drawables for img tags while Html renders article text into a TextView. Each call
 * returns a new, empty placeholder at once and starts a Glide bitmap load for the source. When the
 * bitmap arrives, the placeholder takes it and sizes itself to the TextView's current width at the
 * image's aspect ratio. The TextView's text is then set again so the new bounds take effect.
 */
package com.lanvodex.ibdapp.newsarticle.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 用于获取文章里面的图片
 */
public class ArticleImageGetter implements Html.ImageGetter {

    /**
     * Html.ImageGetter that hands out a placeholder drawable per image and fills it in once Glide
     * has loaded the bitmap.
     */
    private Context context;
    /**
     * Used both as the width that images are sized to and as the view that is re-rendered after
     * each load.
     */
    private TextView textView;


    public ArticleImageGetter(TextView textView) {
        this.textView = textView;
        this.context = textView.getContext();
    }

    @Override
    public Drawable getDrawable(String source) {

        final URLDrawable urlDrawable = new URLDrawable();

        // Each img tag gets its own drawable, so every image starts its own load.
        if (urlDrawable.bitmap == null) {

            Glide.with(this.context)
                    .asBitmap()
                    .load(source)
                    .fitCenter()
                    .dontAnimate()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, @androidx.annotation.Nullable Transition<? super Bitmap> transition) {
                            // For example, an 800x400 bitmap gives a ratio of 2.0, so a 600px-wide
                            // TextView gets bounds of 600x300. A TextView that has not been laid
                            // out yet has width 0, which gives zero-size bounds.
                            float ratio = (float) bitmap.getWidth() / (float) bitmap.getHeight();

                            int targetWidth = ArticleImageGetter.this.textView.getWidth();
                            int targetHeight = (int) ((float) targetWidth / ratio);

                            urlDrawable.bitmap = bitmap;
                            urlDrawable.setBounds(0, 0, targetWidth, targetHeight);

                            // Setting the same text again makes the TextView lay out the spans
                            // again, so it picks up the placeholder's new bounds.
                            ArticleImageGetter.this.textView.setText(ArticleImageGetter.this.textView.getText());
                            ArticleImageGetter.this.textView.refreshDrawableState();

                        }
                    });
        }

        return urlDrawable;
    }


    /**
     * A BitmapDrawable that starts with no bitmap of its own. draw paints the loaded bitmap, once
     * it is set, from the top-left corner with the drawable's paint.
     */
    private class URLDrawable extends BitmapDrawable {
        protected Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
            if (this.bitmap != null) {
                canvas.drawBitmap(this.bitmap, 0f, 0f, this.getPaint());
            }
        }


    }
}
