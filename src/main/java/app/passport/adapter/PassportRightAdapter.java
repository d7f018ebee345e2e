/*
 * Lists rights on a write-off form. With type 1, each row shows its available amount as text. With
 * type 2, it shows a quantity stepper capped at that amount, and each stepper change is forwarded
 * to the registered callback with the row position. Type is read at bind time, so setType affects
 * rows only once they are rebound.
 */
package app.passport.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cy.common.base.BaseRecycleAdapter;
import com.cy.common.base.BaseVH;
import com.pritalix.auto.R;
import com.pritalix.auto.model.PassportServiceAndInterestBean;
import com.pritalix.auto.ui.widget.ShopNumView;

import app.util.Logger;

public class PassportRightAdapter extends BaseRecycleAdapter<PassportServiceAndInterestBean.RightBean> {
    public int type;
    public QuantityChangeCallback callback;

    public PassportRightAdapter(Activity context) {
        super(context);
    }

    @Override
    public int getLayout() {
        return R.layout.item_passport_insterests_write_layout;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseVH holder, int position) {
        TextView tvTitle = holder.getTextView(R.id.tv_title_order_number);
        TextView tvTitle2 = holder.getTextView(R.id.tv_num);
        ShopNumView shopNumView=(ShopNumView) holder.getView(R.id.shopnum_view);
        Logger.log("type---->"+type);
        // Any type other than 1 or 2 sets neither view, leaving the visibility a recycled holder
        // last had.
        if (type==1){
            tvTitle2.setVisibility(View.VISIBLE);
            shopNumView.setVisibility(View.GONE);
            tvTitle2.setText(String.valueOf(mList.get(position).getAmount()));
        }else if (type==2){
            tvTitle2.setVisibility(View.GONE);
            shopNumView.setVisibility(View.VISIBLE);
            shopNumView.setMaxValue(mList.get(position).getAmount());
        }
        tvTitle.setText(mList.get(position).getName());


        // The listener is replaced on every bind so it reports the row's current position; while
        // no callback is set, a change is dropped.
        shopNumView.setOnQuantityChangeCallBack(
                number -> notifyQuantityChanged(position, number)
        );
    }

    public void setCallback(QuantityChangeCallback callback) {
        this.callback = callback;
    }

    public void setType(int type) {
        this.type=type;
    }


    private void notifyQuantityChanged(int position, int number) {
        if (callback != null) {
            callback.onQuantityChanged(position, number);
        }
    }

    /**
     * Receives the row position and the new quantity the stepper reported.
     */
    public interface QuantityChangeCallback {
        void onQuantityChanged(int position, int number);
    }
}
