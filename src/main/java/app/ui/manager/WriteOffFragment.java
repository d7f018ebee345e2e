/*
 * Lists write-off coupons for the stored user through the base class paging. writeOffType chooses
 * the request filters in createCall and is kept across recreation in the saved bundle. Tapping an
 * item opens its details screen with that item.
 */
package app.ui.manager;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.ui.fragment.RefreshFragment;
import com.pritalix.auto.model.manager.WriteOffInfo;
import com.pritalix.auto.ui.activity.manager.WriteOffDetailsActivity;

import com.blankj.utilcode.util.SPUtils;
import app.adapter.manager.WriteOffAdapter;
import app.api.ApiServices;

import java.util.HashMap;

import retrofit2.Call;

public class WriteOffFragment extends RefreshFragment<WriteOffInfo> {

    public int writeOffType;

    public WriteOffFragment() {

    }

    public WriteOffFragment(int writeOffType) {
        this.writeOffType = writeOffType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            writeOffType = savedInstanceState.getInt("writeOffType", writeOffType);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("writeOffType", writeOffType);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new WriteOffAdapter(getData());
    }

    @Override
    public Call<BaseResponse<Page<WriteOffInfo>>> createCall() {
        // mParameters is replaced on each call, so filters from an earlier request never carry
        // over.
        mParameters = new HashMap<>();
        mParameters.put("userId", SPUtils.getInstance().getString("user_id"));
        // Type 1 sends isfirmpublish 1, and type 2 sends isfirmpublish 0 with status 2. Any other
        // type, including the default 0, sends only userId.
        switch (writeOffType) {
            case 1:
                mParameters.put("isfirmpublish", "1");
                break;
            case 2:
                mParameters.put("isfirmpublish", "0");
                mParameters.put("status", "2");
                break;
        }
        return ApiServices.managerApi.getCouponList(createParamsWithMap(mParameters));
    }

    @Override
    public void onItemClick(int position, WriteOffInfo item, View view) {
        WriteOffDetailsActivity.start(mContext, item);
    }
}
