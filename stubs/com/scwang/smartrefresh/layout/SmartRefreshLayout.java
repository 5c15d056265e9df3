/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), which no
 * registry serves. Written from this app's callers: the list fragments (OrgFragment, StudyFragment,
 * the publicize and search lists) put their list inside it, set a SimpleMultiPurposeListener and
 * end each refresh/load-more with finishRefresh/finishLoadMore; ScrollBoundaryDeciderImpl decides
 * the boundaries.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * Pull-to-refresh layout. It holds its content (the child views given in XML) with a text header
 * above it and a text footer below it. Dragging down while the content is at its top reveals the
 * header and, when released past the header's height, runs {@code onRefresh}; dragging up at the
 * end of the content does the same with the footer and {@code onLoadMore}. The owner ends either
 * with finishRefresh/finishLoadMore.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    /** Share of the finger's travel that moves the content, so the pull feels elastic. */
    private static final float DRAG_RATE = 0.5f;
    private static final int ANIM_MS = 250;

    private final TextView mHeader;
    private final TextView mFooter;
    private final int mHeaderHeight;
    private final int mFooterHeight;
    private final int mTouchSlop;

    private SimpleMultiPurposeListener mListener;
    private ScrollBoundaryDecider mDecider;
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData;

    private int mState = IDLE;
    /** Current pull: positive shows the header, negative shows the footer. */
    private int mSpinner;
    private ValueAnimator mAnimator;

    private float mDownY;
    /** +1 while pulling down, -1 while pulling up, 0 when not dragging. */
    private int mDragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = dp(60);
        mFooterHeight = dp(50);
        // The header and footer are fixed TextViews built here with set heights and texts. The
        // library instead lets the app install its own header and footer views through
        // setRefreshHeader and setRefreshFooter, which this stub does not offer.
        mHeader = makeBar(context, "下拉刷新");
        mFooter = makeBar(context, "上拉加载更多");
        addView(mHeader, new MarginLayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
        addView(mFooter, new MarginLayoutParams(LayoutParams.MATCH_PARENT, mFooterHeight));
    }

    private TextView makeBar(Context context, String text) {
        TextView bar = new TextView(context);
        bar.setGravity(Gravity.CENTER);
        bar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        bar.setTextColor(Color.GRAY);
        bar.setText(text);
        return bar;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    // ------------------------------------------------------------------ public API

    /** Sets the listener that receives onRefresh and onLoadMore. */
    public RefreshLayout setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        // The listener type here is the SimpleMultiPurposeListener class, not the library's
        // OnMultiPurposeListener interface. Only onRefresh and onLoadMore are ever called on it,
        // whereas the library also reports header and footer moves and state changes through that
        // listener.
        mListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setScrollBoundaryDecider(ScrollBoundaryDecider decider) {
        mDecider = decider;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mState != LOADING) {
            mFooter.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        }
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (mState != IDLE) {
            return false;
        }
        startRefresh();
        return true;
    }

    /**
     * Ends a running refresh after {@code delayed} ms: the header closes and the no-more-data mark
     * is cleared, since a refresh starts the data over.
     */
    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == REFRESHING) {
                    mState = IDLE;
                    mHeader.setText("刷新完成");
                    setNoMoreData(false);
                    animateSpinner(0);
                }
            }
        }, Math.max(0, delayed));
        return this;
    }

    /** Ends a running load-more after {@code delayed} ms: the footer closes. */
    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == LOADING) {
                    mState = IDLE;
                    mFooter.setText(mNoMoreData ? "没有更多数据了" : "加载完成");
                    animateSpinner(0);
                }
            }
        }, Math.max(0, delayed));
        return this;
    }

    // ------------------------------------------------------------------ state changes

    private void startRefresh() {
        mState = REFRESHING;
        mHeader.setText("正在刷新...");
        animateSpinner(mHeaderHeight);
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mState = LOADING;
        mFooter.setText("正在加载...");
        animateSpinner(-mFooterHeight);
        if (mListener != null) {
            mListener.onLoadMore(this);
        }
    }

    private void setSpinner(int spinner) {
        mSpinner = spinner;
        scrollTo(0, -spinner);
    }

    private void animateSpinner(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, target);
        mAnimator.setDuration(ANIM_MS);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setSpinner((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    // ------------------------------------------------------------------ boundaries

    /** The first child that is neither header nor footer. */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    private boolean canPullDown() {
        View content = getContent();
        if (mState != IDLE || content == null) {
            return false;
        }
        return mDecider != null ? mDecider.canRefresh(content) : !content.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        View content = getContent();
        if (mState != IDLE || !mEnableLoadMore || content == null) {
            return false;
        }
        return mDecider != null ? mDecider.canLoadMore(content) : !content.canScrollVertically(1);
    }

    // ------------------------------------------------------------------ touch

    /** Starts a drag when the finger moved past the slop toward a boundary that allows it. */
    private boolean tryStartDrag(float y) {
        float dy = y - mDownY;
        if (dy > mTouchSlop && canPullDown()) {
            mDragDirection = 1;
        } else if (dy < -mTouchSlop && canPullUp()) {
            mDragDirection = -1;
        }
        if (mDragDirection != 0) {
            mDownY += mDragDirection * mTouchSlop;
            if (mAnimator != null) {
                mAnimator.cancel();
            }
            if (mDragDirection < 0 && mNoMoreData) {
                mFooter.setText("没有更多数据了");
            }
            return true;
        }
        return false;
    }

    /**
     * Pulls start only from touch events that this layout receives or intercepts. The stub does
     * not implement the nested-scrolling parent methods that the library's SmartRefreshLayout
     * implements, so scrolls passed up by a nested-scrolling child never move the header or footer
     * here.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return mDragDirection != 0 || tryStartDrag(ev.getY());
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0 && !tryStartDrag(ev.getY())) {
                    return true;
                }
                int pull = (int) ((ev.getY() - mDownY) * DRAG_RATE);
                if (mDragDirection > 0) {
                    setSpinner(Math.max(0, pull));
                    mHeader.setText(mSpinner >= mHeaderHeight ? "释放立即刷新" : "下拉刷新");
                } else {
                    setSpinner(Math.min(0, pull));
                    if (!mNoMoreData) {
                        mFooter.setText(-mSpinner >= mFooterHeight ? "释放立即加载" : "上拉加载更多");
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = mDragDirection;
                mDragDirection = 0;
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (released && direction > 0 && mSpinner >= mHeaderHeight) {
                    startRefresh();
                } else if (released && direction < 0 && -mSpinner >= mFooterHeight && !mNoMoreData) {
                    startLoadMore();
                } else if (mSpinner != 0) {
                    animateSpinner(0);
                }
                return true;
            default:
                return true;
        }
    }

    // ------------------------------------------------------------------ layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeader || child == mFooter) {
                continue;
            }
            if (child.getVisibility() != GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        maxWidth += getPaddingLeft() + getPaddingRight();
        maxHeight += getPaddingTop() + getPaddingBottom();
        int measuredWidth = resolveSize(Math.max(maxWidth, getSuggestedMinimumWidth()), widthMeasureSpec);
        int measuredHeight = resolveSize(Math.max(maxHeight, getSuggestedMinimumHeight()), heightMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = measuredWidth;
        }
        mHeader.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY));
        mFooter.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mFooterHeight, MeasureSpec.EXACTLY));
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeader || child == mFooter || child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        // The header sits just above the top edge and the footer just below the bottom edge; the
        // pull scrolls this layout so that one of them comes into view.
        mHeader.layout(0, -mHeaderHeight, width, 0);
        mFooter.layout(0, height, width, height + mFooterHeight);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
