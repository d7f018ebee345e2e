/*
 * Paged list of notices. Tapping one marks it read locally, redraws that row, and opens the notice
 * in a web page screen whose URL carries the notice id and the stored user id.
 */
package app.todo.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.ui.fragment.RefreshFragment;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.NoticeInfo;
import com.pritalix.auto.ui.activity.todo.NoticeWebActivity;

import app.api.ApiServices;
import com.blankj.utilcode.util.SPUtils;
import app.todo.adapter.NoticeAdapter;
import app.util.config.ConfigHolder;

import retrofit2.Call;

public class NoticeListFragment extends RefreshFragment<NoticeInfo> {

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new NoticeAdapter(getData());
    }

    @Override
    public Call<BaseResponse<Page<NoticeInfo>>> createCall() {
        return ApiServices.noticeApi.getNoticeList(createParams());
    }

    @Override
    public void onItemClick(int position, NoticeInfo value, View child) {
        // Read state is changed only in memory here; no request is made, and rows already read are
        // not redrawn.
        if (!value.isRead()) {
            value.setRead(true);
            adapter.notifyItemChanged(position);
        }
        Intent intent = new Intent(getContext(), NoticeWebActivity.class);
        intent.putExtra("web_title", getString(R.string.notice));
        // The base string already ends in "?", so for notice 42 and stored user 7 the format gives
        // base?id=42&userId=7 before portalUrl processes it.
        String url = ConfigHolder.portalUrl(
                String.format("%sid=%s&userId=%s", "https://portal.example/app/notice.html?", value.getId(),
                        SPUtils.getInstance().getString("user_id")));
        intent.putExtra("web_url", url);
        startActivity(intent);
    }

}
