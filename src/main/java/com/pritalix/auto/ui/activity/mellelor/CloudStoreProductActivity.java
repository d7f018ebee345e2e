/*
 * Shows a product's delivery orders as tabs, one order list per delivery state. The static launch
 * method passes the product id, name and delivery type as intent extras, and onAfterInitView
 * copies them into fields and sets the title. createFragments and createTitles both switch on
 * deliverType and must produce lists of equal length in matching order, since each title labels
 * the fragment at the same index.
 */
package com.pritalix.auto.ui.activity.mellelor;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.pritalix.auto.R;
import com.pritalix.auto.ui.activity.common.TabActivity;

import app.mellelor.fragment.OrderDeliverFragment;

import java.util.ArrayList;
import java.util.List;

public class CloudStoreProductActivity extends TabActivity {

    /**
     * Passed unchanged to every tab fragment; null if the extra was absent.
     */
    public String productId;  //产品ID
    /**
     * Selects the tab set: 1 gives two tabs, 2 gives two other tabs, 3 gives all four, and
     * anything else (including the default 0) gives no tabs.
     */
    public int deliverType;

    /**
     * Writes the three extras under the keys that onAfterInitView reads back.
     */
    public static void launch(Context context,String productName, String productId,int deliverType) {
        Intent intent = new Intent(context, CloudStoreProductActivity.class);
        intent.putExtra("product_id",productId);
        intent.putExtra("product_name",productName);
        intent.putExtra("deliver_type",deliverType);
        context.startActivity(intent);
    }

    @Override
    public void onAfterInitView() {
        super.onAfterInitView();
        if (getIntent()!=null){
            productId = getIntent().getStringExtra("product_id");
            deliverType = getIntent().getIntExtra("deliver_type",0);
            String productName = getIntent().getStringExtra("product_name");
            // A missing or empty name gives a blank title rather than passing null.
            setActivityTitle(TextUtils.isEmpty(productName)?"":productName);
        }
    }

    @Override
    public List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.clear();
        // The second constructor argument is a per-tab state code, paired by index with
        // createTitles: type 1 uses 2 and 4 (wait and already delivered), type 2 uses 1 and 3
        // (cloud wait and already delivered), and type 3 interleaves them as 2, 1, 4, 3.
        switch (deliverType){
            case 1:
                fragments.add(new OrderDeliverFragment(productId,2));
                fragments.add(new OrderDeliverFragment(productId,4));
                break;
            case 2:
                fragments.add(new OrderDeliverFragment(productId,1));
                fragments.add(new OrderDeliverFragment(productId,3));
                break;
            case 3:
                fragments.add(new OrderDeliverFragment(productId,2));
                fragments.add(new OrderDeliverFragment(productId,1));
                fragments.add(new OrderDeliverFragment(productId,4));
                fragments.add(new OrderDeliverFragment(productId,3));
                break;
            default:
                break;
        }
        return fragments;
    }

    @Override
    public List<String> createTitles() {
        List<String> fragments = new ArrayList<>();
        fragments.clear();
        // Keep this order in step with createFragments; for type 3 the titles run wait, cloud
        // wait, already, cloud already, matching codes 2, 1, 4, 3.
        switch (deliverType){
            case 1:
                fragments.add(getString(R.string.order_wait_delivery));
                fragments.add(getString(R.string.order_already_delivery));
                break;
            case 2:
                fragments.add(getString(R.string.cloud_order_wait_delivery));
                fragments.add(getString(R.string.cloud_order_already_delivery));
                break;
            case 3:
                fragments.add(getString(R.string.order_wait_delivery));
                fragments.add(getString(R.string.cloud_order_wait_delivery));
                fragments.add(getString(R.string.order_already_delivery));
                fragments.add(getString(R.string.cloud_order_already_delivery));
                break;
            default:
                break;
        }
        return fragments;
    }

}
