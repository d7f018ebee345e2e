// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which no
// registry serves: a container that holds one content view between a header (above it) and a
// footer (below it). Pulling the content down past the header's height, or autoRefresh(), opens the
// header and calls the OnRefreshListener; pulling it up past the footer's height, or
// autoLoadMore(), opens the footer and calls the OnLoadMoreListener. finishRefresh/finishLoadMore
// close them again. Children are sorted as in the library: a RefreshHeader child is the header, a
// RefreshFooter child the footer, the other child the content; a missing header or footer is
// replaced by a ClassicsHeader / ClassicsFooter.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Unlike the library, this stub has no nested scrolling, no spinner styles and no animations, so
 * header, footer and content always move together by translation.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    protected RefreshHeader mRefreshHeader;
    protected RefreshFooter mRefreshFooter;
    protected View mRefreshContent;

    protected OnRefreshListener mRefreshListener;
    protected OnLoadMoreListener mLoadMoreListener;

    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadMore = false;
    /** Set once setEnableLoadMore is called; until then a load-more listener turns loading on. */
    protected boolean mManualLoadMore = false;
    protected boolean mFooterNoMoreData = false;
    protected boolean mEnableLoadMoreWhenContentNotFull = true;

    protected RefreshState mState = RefreshState.None;
    /** Current offset of the content: positive while the header shows, negative for the footer. */
    protected int mSpinner = 0;

    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    protected final int mTouchSlop;
    protected float mTouchY;
    protected float mTouchX;
    protected boolean mIsBeingDragged;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ------------------------------------------------------------------ children and layout

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureParts();
    }

    /** Sorts the children into header, content and footer, adding a default header/footer. */
    protected void ensureParts() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
            } else if (mRefreshContent == null && !(child instanceof RefreshHeader) && !(child instanceof RefreshFooter)) {
                mRefreshContent = child;
            }
        }
        if (mRefreshHeader == null) {
            ClassicsHeader header = new ClassicsHeader(getContext());
            mRefreshHeader = header;
            addView(header, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mRefreshFooter == null) {
            ClassicsFooter footer = new ClassicsFooter(getContext());
            mRefreshFooter = footer;
            addView(footer, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        mRefreshFooter.setNoMoreData(mFooterNoMoreData);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mRefreshContent == null && !(child instanceof RefreshHeader) && !(child instanceof RefreshFooter)) {
            mRefreshContent = child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == mRefreshContent) {
            mRefreshContent = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureParts();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == mRefreshContent) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            } else {
                // Header and footer are measured freely in height: they sit outside the box.
                int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), LayoutParams.MATCH_PARENT);
                int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(childWidthSpec, childHeightSpec);
            }
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        if (mRefreshContent != null && mRefreshContent.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mRefreshContent.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            mRefreshContent.layout(cl, ct, cl + mRefreshContent.getMeasuredWidth(), ct + mRefreshContent.getMeasuredHeight());
        }
        if (mRefreshHeader != null) {
            View header = mRefreshHeader.getView();
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
        if (mRefreshFooter != null) {
            View footer = mRefreshFooter.getView();
            footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
        }
        moveSpinner(mSpinner);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /** Moves content, header and footer together by the given offset. */
    protected void moveSpinner(int spinner) {
        // The offset is applied at once, whereas the library animates the spinner to and from the
        // header or footer height.
        mSpinner = spinner;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(spinner);
        }
    }

    protected int headerHeight() {
        View header = mRefreshHeader == null ? null : mRefreshHeader.getView();
        return header == null ? 0 : Math.max(header.getMeasuredHeight(), header.getMinimumHeight());
    }

    protected int footerHeight() {
        View footer = mRefreshFooter == null ? null : mRefreshFooter.getView();
        return footer == null ? 0 : Math.max(footer.getMeasuredHeight(), footer.getMinimumHeight());
    }

    // ------------------------------------------------------------------ state

    protected void notifyStateChanged(RefreshState state) {
        // Headers and footers get only onStateChanged, onFinish and setNoMoreData from this stub;
        // the library also calls onInitialized, onMoving, onReleased and onStartAnimator on them.
        RefreshState oldState = mState;
        if (oldState == state) {
            return;
        }
        mState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, oldState, state);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.onStateChanged(this, oldState, state);
        }
    }

    protected void setStateRefreshing() {
        ensureParts();
        moveSpinner(headerHeight());
        notifyStateChanged(RefreshState.Refreshing);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    protected void setStateLoading() {
        ensureParts();
        moveSpinner(-footerHeight());
        notifyStateChanged(RefreshState.Loading);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    protected void resetStatus() {
        moveSpinner(0);
        notifyStateChanged(RefreshState.None);
    }

    // ------------------------------------------------------------------ RefreshLayout

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    /** The stand-in has no fling animation, so there is no over-scroll to bounce. */
    @Override
    public SmartRefreshLayout setEnableOverScrollBounce(boolean enabled) {
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        notifyStateChanged(RefreshState.PullDownToRefresh);
        // The header opens on the next main-loop pass, with no delay or animation, whereas the
        // library's autoRefresh animates it open.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.PullDownToRefresh) {
                    setStateRefreshing();
                }
            }
        });
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (mState != RefreshState.None || !mEnableLoadMore || mFooterNoMoreData) {
            return false;
        }
        notifyStateChanged(RefreshState.PullUpToLoad);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.PullUpToLoad) {
                    setStateLoading();
                }
            }
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing && mRefreshHeader != null) {
            notifyStateChanged(RefreshState.RefreshFinish);
            int delay = mRefreshHeader.onFinish(this, true);
            closeAfter(RefreshState.RefreshFinish, delay);
        } else if (mState == RefreshState.PullDownToRefresh || mState == RefreshState.ReleaseToRefresh) {
            resetStatus();
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading && mRefreshFooter != null) {
            notifyStateChanged(RefreshState.LoadFinish);
            int delay = mRefreshFooter.onFinish(this, true);
            closeAfter(RefreshState.LoadFinish, delay);
        } else if (mState == RefreshState.PullUpToLoad || mState == RefreshState.ReleaseToLoad) {
            resetStatus();
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        setNoMoreData(true);
        return this;
    }

    @Override
    public SmartRefreshLayout resetNoMoreData() {
        setNoMoreData(false);
        return this;
    }

    protected void setNoMoreData(boolean noMoreData) {
        mFooterNoMoreData = noMoreData;
        if (mRefreshFooter != null) {
            mRefreshFooter.setNoMoreData(noMoreData);
        }
    }

    /** Closes the header or footer once the finished state has shown for delay ms. */
    protected void closeAfter(final RefreshState finishState, int delay) {
        if (delay <= 0) {
            resetStatus();
            return;
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == finishState) {
                    resetStatus();
                }
            }
        }, delay);
    }

    // ------------------------------------------------------------------ pulling by touch

    /** Whether the content under (x, y) can still scroll in the direction (-1 up, 1 down). */
    protected boolean canChildScroll(View view, float x, float y, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + view.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + view.getScrollY() - child.getTop() - child.getTranslationY();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canChildScroll(child, cx, cy, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = ev.getX();
                mTouchY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mState != RefreshState.None || mRefreshContent == null) {
                    break;
                }
                float dy = ev.getY() - mTouchY;
                float cx = mTouchX - mRefreshContent.getLeft();
                float cy = mTouchY - mRefreshContent.getTop();
                if (dy > mTouchSlop && mEnableRefresh && !canChildScroll(mRefreshContent, cx, cy, -1)) {
                    mIsBeingDragged = true;
                } else if (dy < -mTouchSlop && mEnableLoadMore && !mFooterNoMoreData
                        && !canChildScroll(mRefreshContent, cx, cy, 1)
                        && (mEnableLoadMoreWhenContentNotFull || canChildScroll(mRefreshContent, cx, cy, -1))) {
                    mIsBeingDragged = true;
                }
                break;
            default:
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = ev.getX();
                mTouchY = ev.getY();
                return mState == RefreshState.None;
            case MotionEvent.ACTION_MOVE: {
                // The pull is half the finger travel, with no damping and no upper limit, whereas
                // the library slows the pull past the header or footer height and caps it.
                int spinner = (int) ((ev.getY() - mTouchY) / 2);
                if (spinner > 0 && mEnableRefresh) {
                    moveSpinner(spinner);
                    notifyStateChanged(spinner >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else if (spinner < 0 && mEnableLoadMore && !mFooterNoMoreData) {
                    moveSpinner(spinner);
                    notifyStateChanged(-spinner >= footerHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                } else {
                    moveSpinner(0);
                    notifyStateChanged(RefreshState.None);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && mState == RefreshState.ReleaseToRefresh) {
                    setStateRefreshing();
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && mState == RefreshState.ReleaseToLoad) {
                    setStateLoading();
                } else if (mState != RefreshState.Refreshing && mState != RefreshState.Loading) {
                    resetStatus();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
