/*
 * Builds a vertical stack of horizontal rows of ImageViews from a list of PhotoInfo. setList
 * clears the old rows and picks the shape: one photo gets a single full-width row, more photos get
 * rows of three cells. addRow creates each row and its cells and has Glide load each URL into a
 * cell.
 */
package com.syralor.zfparth.common.widget.image;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Shows a post's pictures: one picture across the whole width, several in rows of three.
 */
public class MultiImageView extends LinearLayout {

    // 每行的图片数
    private static final int COLUMNS = 3;
    // 图片之间的间距
    private static final int SPACING_DP = 4;
    // 单张图片的高度, 多张时每张的高度
    private static final int SINGLE_HEIGHT_DP = 200;
    private static final int GRID_HEIGHT_DP = 100;

    public MultiImageView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Replaces the pictures shown; an empty list shows nothing.
     */
    public void setList(List<PhotoInfo> list) {
        removeAllViews();
        if (list.size() == 1) {
            addRow(list, 0, 1, dp(SINGLE_HEIGHT_DP));
            return;
        }
        // Rows start at 0, 3, 6 and so on. Five photos give rows starting at 0 and 3, and the
        // second row holds photos 3 and 4 plus one empty cell. An empty list makes no row at all.
        for (int start = 0; start < list.size(); start += COLUMNS) {
            addRow(list, start, COLUMNS, dp(GRID_HEIGHT_DP));
        }
    }

    private void addRow(List<PhotoInfo> list, int start, int columns, int height) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        // Only rows after the first get a top gap, so the spacing falls between rows and never
        // above the first one.
        if (start > 0) {
            rowParams.topMargin = dp(SPACING_DP);
        }
        addView(row, rowParams);
        for (int column = 0; column < columns; column++) {
            int index = start + column;
            // Cells past the end stay empty, so a short last row keeps the column widths.
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Width 0 with weight 1 splits the row equally among the cells, whatever each
            // picture's own size.
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            if (column > 0) {
                params.leftMargin = dp(SPACING_DP);
            }
            row.addView(imageView, params);
            if (index < list.size()) {
                Glide.with(getContext()).load(list.get(index).getUrl()).centerCrop().into(imageView);
            }
        }
    }

    /**
     * Converts dp to pixels for the screen density, truncating toward zero. At density 2.0, 4dp
     * becomes 8px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
