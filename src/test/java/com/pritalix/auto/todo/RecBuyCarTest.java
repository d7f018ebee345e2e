/*
 * Follows the 推荐购车 menu item to the lead list and checks that each status tab's page shows only
 * its own leads, with an empty page reading 没有记录. It then opens a lead from the 待审核 tab and
 * compares the detail fields with that lead's data. The menu count is checked first as the text of
 * the item's right-hand view.
 */
package com.pritalix.auto.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.pritalix.auto.R;
import com.pritalix.auto.ui.activity.todo.RecBuyCarActivity;
import com.pritalix.auto.ui.activity.todo.RecBuyCarDetailsActivity;
import com.pritalix.auto.ui.widget.MainTodoMenu;

import org.junit.Test;

public class RecBuyCarTest extends TodoMenuSteps {

    /** 推荐购车: each status tab lists its own leads; one opens to the lead's details. */
    @Test
    public void recommendedPurchasesFromTheMenu() {
        MainTodoMenu menu = menu();
        assertEquals("1", count(menu.recBuyCar));
        menu.recBuyCar.performClick();
        RecBuyCarActivity leads = next(RecBuyCarActivity.class);
        // fragments holds one page per status tab in tab order: 0 for 待确认 leads, 1 for 待审核, and 2
        // for 已完成. Each page's root view is searched for text.
        View toConfirm = leads.fragments.get(0).getView();
        shown(toConfirm, "被推荐人：吴磊");
        assertFalse(showing(toConfirm, "郑爽"));
        tap(leads, "待审核");
        View toAudit = leads.fragments.get(1).getView();
        shown(toAudit, "被推荐人：郑爽");
        tap(leads, "已完成");
        shown(leads.fragments.get(2).getView(), "没有记录");
        // The test switches back to 待审核 so that the tap in toAudit lands on the page the pager is
        // showing.
        tap(leads, "待审核");
        // 赵丽 is other text on the same row as 被推荐人：郑爽, as the details' recommended name shows. The
        // tap therefore opens 郑爽's lead.
        tap(toAudit, "赵丽");
        RecBuyCarDetailsActivity details = next(RecBuyCarDetailsActivity.class);
        assertEquals("待审核", text(details, R.id.tv_order_status));
        assertEquals("郑爽", text(details, R.id.tv_recommended_name));
        assertEquals("13600000002", text(details, R.id.tv_recommended_phone));
        assertEquals("示例汽车 MPV C", text(details, R.id.tv_car_type));
    }
}
