/*
 * Lets the user pick goods of the current shop from a paged list and hands the picks back to the
 * calling activity. selectedGoods holds the preselection from the constructor, and after each load
 * the adapter is given it to mark. Taps change an item's selected flag, and the confirm button in
 * the footer collects the flagged items back into selectedGoods. With one to six picks it returns
 * them as "goodsList" and finishes the activity; with none or more than six it shows a toast and
 * stays open.
 */
package app.mellelor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.ui.fragment.RefreshFragment;
import com.pritalix.auto.R;
import com.pritalix.auto.model.mellelor.NewReleasesBean;

import app.adapter.mellelor.SelectableProductAdapter;
import app.api.ApiServices;
import app.detect.model.UserInfoCache;
import app.util.Logger;
import com.cy.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class GoodsSelectFragment extends RefreshFragment<NewReleasesBean> {

    /**
     * Set in createAdapter; initData and onClick use it, so createAdapter must have run before
     * them.
     */
    public SelectableProductAdapter goodsAdapter;
    /**
     * This is the same list object the caller passed in, so clearing and refilling it on confirm
     * changes the caller's list too.
     */
    public ArrayList<NewReleasesBean> selectedGoods;

    public GoodsSelectFragment(ArrayList<NewReleasesBean> data) {
        super();
        selectedGoods = data;
    }

    /**
     * Used by the system when it recreates the fragment; starts with an empty selection.
     */
    public GoodsSelectFragment() {
        this(new ArrayList<NewReleasesBean>());
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        goodsAdapter = new SelectableProductAdapter(getData(), 1);
        return goodsAdapter;
    }

    @Override
    public Call<BaseResponse<Page<NewReleasesBean>>> createCall() {
        mParameters = new HashMap<>();
        String shopId = UserInfoCache.getInstance().getCurrentUser().getUserAgentId();
        mParameters.put("shopId", shopId);
        mParameters.put("type", "1");
        mParameters.put("limit", "10");
        // page comes from the base class; each request asks for 10 items.
        mParameters.put("page", page + "");
        // Unlike the other lists, the map is passed as is, not through createParamsWithMap.
        return ApiServices.staffApi.getGoodsInfoList(mParameters);
    }

    @Override
    public void onItemClick(int position, NewReleasesBean data, View itemView) {
    }

    @Override
    public void initData() {
        super.initData();
        // Only load-more is used here; there is no pull-to-refresh.
        setRefreshMode(RefreshType.ONLY_LOAD_MORE);
        View footerView = LayoutInflater.from(mContext).inflate(R.layout.activity_cloud_shop_goods, null);
        // The footer's confirm button routes its clicks to onClick below.
        footerView.findViewById(R.id.tv_sure).setOnClickListener(this);
        addFooterView(footerView);

        goodsAdapter.setSelectListener(new SelectableProductAdapter.OnSelectListener() {
            @Override
            public void onSelectChanged(int position, boolean isSelected) {
                // 处理选中状态变化
                List<NewReleasesBean> dataList = getAdapter(GoodsSelectFragment.this).getData();
                Logger.log("dataList---select---" + dataList.size() + "///" + isSelected);
                dataList.get(position).setSelected(!isSelected);
                getAdapter(GoodsSelectFragment.this).notifyItemChanged(position);

            }
        });

    }

    @Override
    public void onLoadComplete() {
        super.onLoadComplete();

        // Passes the preselection to the adapter after every load, including later pages.
        goodsAdapter.markSelected(selectedGoods);
    }

    public static SelectableProductAdapter getAdapter(GoodsSelectFragment tag) {
        return tag.goodsAdapter;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_sure) {
            showProgressDialog();
            List<NewReleasesBean> dataList = goodsAdapter.getData();
            // The list is cleared before collecting, so preselected goods that are not among the
            // loaded data are dropped.
            selectedGoods.clear();
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).isSelected()) {
                    selectedGoods.add(dataList.get(i));
                }
            }
            if (selectedGoods.size() == 0) {
                dismissProgressDialog();
                ToastUtils.show("请选择商品");
            } else if (selectedGoods.size() <= 6) {
                Intent intent = new Intent();
                //传递过滤后的集合
                intent.putParcelableArrayListExtra("goodsList", selectedGoods);
                mContext.setResult(Activity.RESULT_OK, intent);
                dismissProgressDialog();
                mContext.finish();
            } else {
                dismissProgressDialog();
                ToastUtils.show("最多推选6款商品");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the progress dialog in case the fragment is destroyed while it is still
        // showing.
        dismissProgressDialog();
    }
}
