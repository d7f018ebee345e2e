/*
 * Shows a paged list of notices loaded through the notice service. Tapping one marks it read in
 * the list and opens it in a web screen whose address is built from the notice id and the stored
 * user id.
 */
package com.pritalix.auto.ui.fragment.todo;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.ui.fragment.RefreshFragment;
import com.pritalix.auto.R;
import com.pritalix.auto.adapter.todo.NoticeAdapter;
import com.pritalix.auto.apiservices.ApiServices;
import com.pritalix.auto.model.todo.NoticeInfo;
import com.pritalix.auto.ui.activity.todo.NoticeWebActivity;

import retrofit2.Call;

public class NoticeFragment extends RefreshFragment<NoticeInfo> {


    @Override
    public RecyclerView.Adapter createAdapter() {
        return new NoticeAdapter(getData());
    }

    @Override
    public Call<BaseResponse<Page<NoticeInfo>>> createCall() {
        return ApiServices.noticeServices.getNoticeList(createParams());
    }

    @Override
    public void onItemClick(int position, NoticeInfo item, View view) {
        // Only an unread item is flipped and redrawn, so tapping a read notice causes no row
        // refresh. The read flag changes only on the local item.
        if (!item.isRead()) {
            item.setRead(true);
            adapter.notifyItemChanged(position);
        }
        Intent intent = new Intent(getContext(), NoticeWebActivity.class);
        intent.putExtra("web_title", getString(R.string.notice));
        // The notice id and the "user_id" value kept in SPUtils are appended to the base address
        // as query values.
        intent.putExtra("web_url", String.format("%sid=%s&userId=%s", "https://member.example/app/notice.html?", item.getId(), SPUtils.getInstance().getString("user_id")));

        startActivity(intent);
    }


}
