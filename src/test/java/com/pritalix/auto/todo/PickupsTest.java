package com.pritalix.auto.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.pritalix.auto.R;
import com.pritalix.auto.ui.activity.todo.OrderDetailsActivity;
import com.pritalix.auto.ui.activity.todo.TodayReservationActivity;
import com.pritalix.auto.ui.widget.MainTodoMenu;

import org.junit.Test;

public class PickupsTest extends TodoMenuSteps {

    /** 今日预约: only the orders booked for pickup today show; one opens to its details. */
    @Test
    public void todaysPickupsFromTheMenu() {
        MainTodoMenu menu = menu();
        assertEquals("1", count(menu.todayReservation));
        menu.todayReservation.performClick();
        TodayReservationActivity today = next(TodayReservationActivity.class);
        shown(today, "数量：1");
        assertFalse(showing(today.getWindow().getDecorView(), "原厂脚垫"));
        // The row is found by the customer name it shows, and its details then name the gift box,
        // so name and product belong to the same order.
        tap(today, "王建国");
        OrderDetailsActivity details = next(OrderDetailsActivity.class);
        shown(details, "商品名称：车载香氛礼盒");
        assertEquals("待提货", text(details, R.id.tv_status_title));
    }
}
