/*
 * Follows the 购物订单 menu item, whose count reads 2. It opens a waiting order by its customer and
 * checks the details. From the same order screen it then opens the per-product list, narrows it
 * with a search, and opens one product's orders. There the first tab holds the orders still to be
 * collected and the 已提货 tab the delivered ones, whose details show the 已提货 status.
 */
package com.pritalix.auto.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.pritalix.auto.R;
import com.pritalix.auto.ui.activity.todo.OrderDetailsActivity;
import com.pritalix.auto.ui.activity.todo.ProductListActivity;
import com.pritalix.auto.ui.activity.todo.StoreOrderActivity;
import com.pritalix.auto.ui.activity.todo.StoreProductActivity;
import com.pritalix.auto.ui.widget.MainTodoMenu;

import org.junit.Test;

public class StoreOrdersTest extends TodoMenuSteps {

    /** 购物订单: the orders waiting for pickup, one's details; by product, the delivered tab. */
    @Test
    public void mallOrdersFromTheMenu() {
        MainTodoMenu menu = menu();
        assertEquals("2", count(menu.shoppingOrder));
        menu.shoppingOrder.performClick();
        StoreOrderActivity orders = next(StoreOrderActivity.class);
        shown(orders, "原厂脚垫");
        // The customer name finds the order's row, and the details then confirm the product,
        // status and phone of that same order.
        tap(orders, "周杰");
        OrderDetailsActivity details = next(OrderDetailsActivity.class);
        shown(details, "商品名称：原厂脚垫");
        assertEquals("待提货", text(details, R.id.tv_status_title));
        assertEquals("13900000006", text(details, R.id.tv_phone_number));

        // 商品订单 is tapped on the order screen, not on the details screen, so this step goes back to
        // the list that started the first half.
        tap(orders, "商品订单");
        ProductListActivity products = next(ProductListActivity.class);
        shown(products, "原厂脚垫");
        search(products, "香氛");
        // The filtered list arrives later, so the test waits until 原厂脚垫 no longer shows instead of
        // asserting straight after the search.
        waitFor(() -> !showing(products.getWindow().getDecorView(), "原厂脚垫"));
        tap(products, "车载香氛礼盒");
        StoreProductActivity product = next(StoreProductActivity.class);
        shown(product.fragments.get(0).getView(), "王建国");
        assertFalse(showing(product.fragments.get(0).getView(), "赵丽"));
        tap(product, "已提货");
        // Tapping the 已提货 tab must move the pager to page 1, whose fragment view the next tap
        // searches.
        assertEquals(1, product.viewPager.getCurrentItem());
        tap(product.fragments.get(1).getView(), "赵丽");
        OrderDetailsActivity delivered = next(OrderDetailsActivity.class);
        // The delivered order was found by 赵丽, but its details show 张伟, so both names sit on that
        // one order.
        shown(delivered, "张伟");
        assertEquals("已提货", text(delivered, R.id.tv_status_title));
    }
}
