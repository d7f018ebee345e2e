/*
 * Renders each service type as a titled HoGridView of its service records. When a record is
 * selected inside any grid, the selection goes to the callback together with the row's position,
 * so the listener can tell which service type the record belongs to.
 */
package app.passport.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.cy.common.base.BaseRecycleAdapter;
import com.cy.common.base.BaseVH;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.business.PassPortModelBean;
import com.pritalix.auto.ui.widget.HoGridView;

public class PassportServiceAdapter extends BaseRecycleAdapter<PassPortModelBean.servicetypeBean> {
    public ServiceItemCallback callback;
    public PassportServiceAdapter(Activity context) {
        super(context);
    }

    @Override
    public int getLayout() {
        return R.layout.item_passport_service_adapter_layout;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseVH holder, int position) {
        HoGridView hoGridView = (HoGridView) holder.getView(R.id.hogridview);
        hoGridView.setTitle(mList.get(position).getServiceName());
        hoGridView.setData(mList.get(position).getServiceRecords());
        // A new listener replaces the grid's previous one on each bind, so a recycled grid reports
        // the position it was last bound to; selections are dropped while no callback is set.
        hoGridView.setOnItemCallBack(new HoGridView.OnItemCallBack() {
            @Override
            public void onItemSelected(long l) {
                if (callback != null) {
                    callback.onItemSelected(position, l);
                }
            }
        });
    }

    public void setCallback(ServiceItemCallback callback) {
        this.callback = callback;
    }

    /**
     * recordId is the long value the grid reports for the chosen record.
     */
    public interface ServiceItemCallback {
        void onItemSelected(int position, long recordId);
    }
}
