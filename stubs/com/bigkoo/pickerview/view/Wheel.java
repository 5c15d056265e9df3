/*
 * Stand-in for Android-PickerView 4 (com.contrarywind:Android-PickerView), which no registry serves.
 * Written from this app's callers: PickerUtil builds the option and date pickers with
 * OptionsPickerBuilder/TimePickerBuilder, and the screens show them and take the chosen index or
 * Date through PickerUtil's callbacks.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One wheel column: five rows with the selected item in the middle between two divider lines.
 * Dragging up or down turns it one item per row height; a tap above or below the middle moves the
 * selection there.
 */
class Wheel extends View {

    interface OnSelectedListener {
        void onSelected(Wheel wheel, int index);
    }

    private static final int ROWS = 5;

    private List<String> mItems = new ArrayList<>();
    private int mSelected;
    private boolean mCyclic;
    private String mLabel;
    private boolean mCenterLabel;
    private int mCenterColor;
    private int mOutColor;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint();
    private final float mItemHeight;
    private OnSelectedListener mListener;

    private float mLastY;
    private float mDownY;
    private float mOffset;

    Wheel(Context context, float textSizeSp, int centerColor, int outColor, int dividerColor, boolean cyclic) {
        super(context);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                context.getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mDividerPaint.setColor(dividerColor);
        mDividerPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                context.getResources().getDisplayMetrics()));
        mCenterColor = centerColor;
        mOutColor = outColor;
        mCyclic = cyclic;
        mItemHeight = mTextPaint.getTextSize() * 2.2f;
    }

    /** Label written beside the centre item (centerLabel) or after every item. */
    void setLabel(String label, boolean centerLabel) {
        mLabel = label;
        mCenterLabel = centerLabel;
        invalidate();
    }

    void setOnSelectedListener(OnSelectedListener listener) {
        mListener = listener;
    }

    /** Replaces the items and selects the given index, kept inside the new items. */
    void setItems(List<String> items, int selected) {
        mItems = items;
        mSelected = Math.max(0, Math.min(selected, items.size() - 1));
        invalidate();
    }

    int getSelected() {
        return mSelected;
    }

    int getItemCount() {
        return mItems.size();
    }

    /** The item index shown at the given row distance from the centre, or -1 for none. */
    private int indexAt(int distance) {
        int size = mItems.size();
        if (size == 0) {
            return -1;
        }
        int index = mSelected + distance;
        if (mCyclic) {
            return ((index % size) + size) % size;
        }
        return index >= 0 && index < size ? index : -1;
    }

    /** Moves the selection by the given number of items; false at a non-cyclic end. */
    private boolean step(int by) {
        int target = indexAt(by);
        if (target < 0 || target == mSelected) {
            return false;
        }
        mSelected = target;
        if (mListener != null) {
            mListener.onSelected(this, mSelected);
        }
        return true;
    }

    private String textOf(int index) {
        String text = mItems.get(index);
        return mLabel != null && !mCenterLabel ? text + mLabel : text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (int i = 0; i < mItems.size(); i++) {
            widest = Math.max(widest, mTextPaint.measureText(textOf(i)));
        }
        if (mLabel != null && mCenterLabel) {
            widest += 2 * mTextPaint.measureText(mLabel);
        }
        int width = (int) (widest + mItemHeight);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize((int) (ROWS * mItemHeight), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - mItemHeight / 2, getWidth(), centerY - mItemHeight / 2, mDividerPaint);
        canvas.drawLine(0, centerY + mItemHeight / 2, getWidth(), centerY + mItemHeight / 2, mDividerPaint);
        float baseline = -(mTextPaint.ascent() + mTextPaint.descent()) / 2;
        for (int distance = -ROWS / 2 - 1; distance <= ROWS / 2 + 1; distance++) {
            int index = indexAt(distance);
            if (index < 0) {
                continue;
            }
            float y = centerY + distance * mItemHeight + mOffset;
            mTextPaint.setColor(distance == 0 ? mCenterColor : mOutColor);
            canvas.drawText(textOf(index), centerX, y + baseline, mTextPaint);
        }
        if (mLabel != null && mCenterLabel && !mItems.isEmpty()) {
            mTextPaint.setColor(mCenterColor);
            float textWidth = mTextPaint.measureText(mItems.get(mSelected));
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(mLabel, centerX + textWidth / 2 + 4, centerY + baseline, mTextPaint);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = mDownY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // Dragging down brings earlier items to the centre, dragging up later ones.
                while (mOffset > mItemHeight / 2 && step(-1)) {
                    mOffset -= mItemHeight;
                }
                while (mOffset < -mItemHeight / 2 && step(1)) {
                    mOffset += mItemHeight;
                }
                mOffset = Math.max(-mItemHeight / 2, Math.min(mItemHeight / 2, mOffset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getY() - mDownY) < mItemHeight / 4) {
                    // A tap: move the tapped row to the centre.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / mItemHeight);
                    int direction = Integer.signum(rows);
                    for (int i = 0; i < Math.abs(rows); i++) {
                        step(direction);
                    }
                    performClick();
                }
                mOffset = 0;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                mOffset = 0;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
