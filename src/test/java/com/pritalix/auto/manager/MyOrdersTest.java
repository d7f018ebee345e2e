/*
 * Robolectric tests of the adviser's order lists reached from the manager tab. Each test signs in
 * through managerTab, taps one of two entries and takes the MyOrderActivity that the tap starts,
 * then checks the list against the fake server's seeded orders. The return-order test narrows the
 * list by plate, opens an order's details, cancels it with a reason picked in a dialog, and reads
 * the order's state back from server.state() to see that the cancel reached the server. The
 * sale-order test switches the search condition through the dialog list and follows one order into
 * its details.
 */
package com.pritalix.auto.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonElement;
import com.pritalix.auto.R;
import com.pritalix.auto.ui.activity.common.MainActivity;
import com.pritalix.auto.ui.activity.manager.MyOrderActivity;
import com.pritalix.auto.ui.activity.todo.business.BuyCardvoucherDetailsActivity;
import com.pritalix.auto.ui.activity.todo.business.ReturnedFactoryOrderDetialActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job: the adviser's return-to-factory and sale orders, searched by a chosen condition, and their details. */
public class MyOrdersTest extends ManagerSteps {

    /**
     * The entry id picks the list: R.id.ll_return_order opens the return orders and
     * R.id.ll_sale_order opens the sale orders, both in MyOrderActivity.
     */
    MyOrderActivity orders(int entry) {
        MainActivity main = managerTab();
        click(main, entry);
        return next(MyOrderActivity.class);
    }

    /**
     * Reads an order's state straight from the fake server's JSON by matching on id, so a test
     * sees the stored record and not the screen. Returns null when no order has that id.
     */
    String state(String orderId) {
        for (JsonElement e : server.state().getAsJsonArray("orders")) {
            if (orderId.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject().get("state").getAsString();
        }
        return null;
    }

    /** Return orders by plate; cancelling one in its details shows as cancelled in the list. */
    @Test
    public void returnOrdersSearchAndCancel() {
        MyOrderActivity list = orders(R.id.ll_return_order);
        shown(list, "返厂订单");
        shown(list, "王建国");
        shown(list, "赵丽");
        // 999.00 belongs to the card sale, which the sale list shows, so the return list must not
        // show it.
        assertFalse(showing(list, "999.00"));
        assertEquals("车牌号", text(list, R.id.tv_search_condition));
        // The plate search 京B keeps 赵丽's order and drops 王建国's.
        search(list, "京B");
        waitFor(() -> !showing(list, "王建国"));
        tap(list, "赵丽");

        ReturnedFactoryOrderDetialActivity details = next(ReturnedFactoryOrderDetialActivity.class);
        waitFor(() -> text(details, R.id.tv_status).equals("订单已提交"));
        assertTrue(showing(details, "LFV2A21K8G3000002"));
        assertEquals(View.GONE, details.findViewById(R.id.tv_home).getVisibility());
        click(details, R.id.tv_cancle_order);
        // The reasons dialog appears only after the cancel tap is handled, so the test waits for
        // one that carries 价格原因 before tapping.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "价格原因") != null);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "价格原因");
        tapDialog(R.id.tv_confirm);
        waitFor(() -> text(details, R.id.tv_status).equals("订单已取消"));
        assertEquals("取消原因：价格原因", text(details, R.id.tv_status_desc));
        // The cancel must have reached the server: the stored state of O8003 is now -1.
        assertEquals("-1", state("O8003"));

        // The list screen was never reopened, yet it shows the order as 已取消 while the plate filter
        // still hides 王建国.
        shown(list, "已取消");
        assertFalse(showing(list, "王建国"));
    }

    /** Sale orders are the card sales; by mobile once that condition is chosen; details under their own title. */
    @Test
    public void saleOrdersByMobileAndDetails() {
        MyOrderActivity list = orders(R.id.ll_sale_order);
        shown(list, "销售订单");
        shown(list, "999.00");
        assertTrue(showing(list, "待付款"));
        assertFalse(showing(list, "赵丽"));
        assertEquals("客户姓名", text(list, R.id.tv_search_condition));
        click(list, R.id.tv_search_condition);
        // pick chooses from the list in the dialog that the condition tap opened, and the
        // condition label follows the choice.
        pick("手机号");
        assertEquals("手机号", text(list, R.id.tv_search_condition));
        // 13900000002 matches no sale order, so the empty message shows. 13900000001 brings back
        // 王建国's order.
        search(list, "13900000002");
        shown(list, "没有记录哦～");
        search(list, "13900000001");
        tap(list, "王建国");

        BuyCardvoucherDetailsActivity details = next(BuyCardvoucherDetailsActivity.class);
        // The status fills in once the details have loaded, so the test waits on it before reading
        // the other fields.
        waitFor(() -> !text(details, R.id.tv_order_status).isEmpty());
        assertTrue(showing(details, "销售订单详情"));
        assertEquals("订单已提交", text(details, R.id.tv_order_status));
        assertEquals("王建国", text(details, R.id.tv_user_name));
        shown(details, "机油更换次卡");
        assertEquals("￥999.0", text(details, R.id.tv_prize));
    }
}
