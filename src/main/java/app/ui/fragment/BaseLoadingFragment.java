/*
 * Base fragment that stacks header views above a content slot and swaps that slot with a
 * placeholder for loading, empty or error states. initView looks up the three containers and wires
 * the placeholder's reload click to show LOADING and call loadData again. onAfterInitView inflates
 * the subclass layout from getContentLayoutId into the content slot and passes the root view to
 * onViewReady, while onAfterInitData triggers the first loadData. Subclasses report results
 * through showState: COMPLETE reveals the content, and any other state shows the placeholder with
 * a message.
 */
package app.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cy.common.R;
import com.cy.common.base.BaseFragment;
import com.cy.common.ui.widget.PlaceHolderView;

/**
 * 顶部为header（可以添加多个），中间是主要内容卡槽
 */
public abstract class BaseLoadingFragment extends BaseFragment {
    public PlaceHolderView placeHolder;
    public FrameLayout contentLayout;
    public FrameLayout headerLayout;
    /**
     * Only setDataReady writes this flag, and nothing in this class reads it afterwards.
     */
    public boolean contentReady = true;  //是否有数据
    public boolean whiteBackground = true;  //是否用白色背景

    @Override
    public int initLayout() {
        return R.layout.fragment_loading;
    }

    @Override
    public void initView(View view) {
        contentLayout = view.findViewById(R.id.fl_content);
        headerLayout = view.findViewById(R.id.fl_header_content);
        placeHolder = view.findViewById(R.id.placeHolderView);
        placeHolder.setReloadListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The placeholder switches to LOADING before loadData runs, so it shows progress
                // while data is fetched again.
                showState(PlaceHolderView.State.LOADING,"");
                loadData();
            }
        });
    }

    public final boolean isWhiteBackground() {
        return whiteBackground;
    }

    public void addHeaderView(View view) {
        if (null != view) {
            // A view can have only one parent, and adding one that still has a parent throws
            // IllegalStateException, so it is detached first.
            if (null != view.getParent()) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            headerLayout.addView(view);
        }
    }

    /**
     * Empty by default; subclasses override it. It runs once from onAfterInitData and again on
     * every reload click.
     */
    public void loadData(){}

    public abstract int getContentLayoutId();

    public abstract void onViewReady(View rootView);

    @Override
    public void onAfterInitData() {
        super.onAfterInitData();
        loadData();
    }

    @Override
    public void onAfterInitView() {
        super.onAfterInitView();
        // disableWhiteBackground has an effect only if it is called before this hook runs.
        if (isWhiteBackground()) {
            placeHolder.setBackgroundColor(getResources().getColor(R.color.white));
        }
        // attachToRoot is true, so the inflated layout is added straight into contentLayout.
        getLayoutInflater().inflate(getContentLayoutId(), contentLayout, true);
        onViewReady(getRootView());
    }

    public void disableWhiteBackground() {
        this.whiteBackground = false;
    }

    //设置是否有数据，如果无数据，直接显示内容页面
    public void setDataReady(boolean ready) {
        this.contentReady = ready;
        // Only false changes visibility, showing content and hiding the placeholder; passing true
        // just records the flag.
        if (!contentReady) {
            contentLayout.setVisibility(View.VISIBLE);
            placeHolder.setVisibility(View.GONE);
        }
    }

    //设置状态
    public void showState(PlaceHolderView.State state,String msg) {
        // COMPLETE hides the placeholder and ignores msg; every other state hides the content and
        // passes msg to the placeholder.
        if (state == PlaceHolderView.State.COMPLETE) {
            placeHolder.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            placeHolder.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            placeHolder.setState(state);
            placeHolder.setNoDataPrompt1Text(msg);
        }
    }
}
