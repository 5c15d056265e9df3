package com.syralor.zfparth.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.text.HtmlCompat;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Shows rich HTML (article bodies) in a TextView. Images of img tags are loaded with Glide and
 * scaled to the TextView's width; links can be tapped. Creating the object does the work.
 */
public class RichHtmlUtil {

    private final TextView mTextView;

    /**
     * @param flags the HtmlCompat.fromHtml flags; 1 (FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)
     *              separates paragraphs by a single line break
     */
    public RichHtmlUtil(TextView textView, String html, int flags) {
        mTextView = textView;
        mTextView.setText(HtmlCompat.fromHtml(html, flags, new GlideImageGetter(), null));
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Hands out an empty drawable for each image at once and fills it when Glide has the bitmap.
     */
    private class GlideImageGetter implements Html.ImageGetter {

        @Override
        public Drawable getDrawable(String source) {
            final UrlDrawable urlDrawable = new UrlDrawable();
            Glide.with(mTextView.getContext())
                    .load(source)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            int width = mTextView.getWidth() - mTextView.getPaddingLeft() - mTextView.getPaddingRight();
                            // Before layout the view has no width; the image keeps its own size then.
                            if (width <= 0) {
                                width = resource.getWidth();
                            }
                            int height = resource.getHeight() * width / resource.getWidth();
                            BitmapDrawable drawable = new BitmapDrawable(mTextView.getResources(), resource);
                            drawable.setBounds(0, 0, width, height);
                            urlDrawable.setBounds(0, 0, width, height);
                            urlDrawable.drawable = drawable;
                            // Setting the same text again makes the TextView lay out the new size.
                            mTextView.setText(mTextView.getText());
                        }
                    });
            return urlDrawable;
        }
    }

    /**
     * Placeholder that draws the loaded image once there is one.
     */
    private static class UrlDrawable extends Drawable {

        private Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            if (drawable != null) {
                drawable.setAlpha(alpha);
            }
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            if (drawable != null) {
                drawable.setColorFilter(colorFilter);
            }
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
