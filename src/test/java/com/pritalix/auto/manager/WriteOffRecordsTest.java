/*
 * Robolectric tests of the write-off records screen and its details. records adds two records to
 * the fake server's seeded one, signs in and opens the records from the manager tab. page gives
 * the view of the tab currently selected in the ViewPager, so each lookup checks only that tab.
 * One test checks which records each tab holds and opens a maker's-card record. The other opens a
 * record that has no car.
 */
package com.pritalix.auto.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.pritalix.auto.R;
import com.pritalix.auto.ui.activity.common.MainActivity;
import com.pritalix.auto.ui.activity.manager.WriteOffDetailsActivity;
import com.pritalix.auto.ui.activity.manager.WriteOffRecordActivity;

import org.junit.Test;

/** Job: the user's write-off records, all / the maker's cards / the store's own, and one record's details. */
public class WriteOffRecordsTest extends ManagerSteps {

    WriteOffRecordActivity records() {
        // Besides the seeded write-off of a maker's card (赵丽), one of the store's own cards (王建国).
        server.state().getAsJsonArray("writeOffs").add(server.state().getAsJsonArray("writeOffs").get(0).getAsJsonObject().deepCopy());
        com.google.gson.JsonObject own = server.state().getAsJsonArray("writeOffs").get(1).getAsJsonObject();
        own.addProperty("id", "W7002");
        own.addProperty("customerId", "C2001");
        // An empty carId makes this the record without a car that recordWithoutACar opens.
        own.addProperty("carId", "");
        own.addProperty("cardInstanceId", "CD6002");
        own.addProperty("title", "基础保养套餐卡");
        // With isfirmpublish set to 0 the record shows under 本店卡券, while the seeded record shows
        // under 厂商卡券.
        own.addProperty("isfirmpublish", "0");
        // and one that another adviser wrote off, which is not the user's record
        com.google.gson.JsonObject other = own.deepCopy();
        other.addProperty("id", "W7003");
        other.addProperty("userId", "U1002");
        other.addProperty("title", "洗车卡");
        server.state().getAsJsonArray("writeOffs").add(other);
        MainActivity main = managerTab();
        click(main, R.id.ll_use_record);
        return next(WriteOffRecordActivity.class);
    }

    /** The page the user sees. */
    static View page(WriteOffRecordActivity records) {
        // Only the page currently shown is searched, so a record sitting on another tab does not
        // count.
        return records.fragments.get(records.viewPager.getCurrentItem()).getView();
    }

    @Test
    public void recordsByTabAndDetails() {
        WriteOffRecordActivity records = records();
        shown(page(records), "基础保养套餐卡");
        shown(page(records), "机油更换次卡");
        // 洗车卡 was written off by U1002, so it stays off the user's records.
        assertNull(find(page(records), "洗车卡"));
        tap(records, "厂商卡券");
        shown(page(records), "机油更换次卡");
        assertNull(find(page(records), "基础保养套餐卡"));
        tap(records, "本店卡券");
        shown(page(records), "基础保养套餐卡");
        assertNull(find(page(records), "机油更换次卡"));

        tap(records, "厂商卡券");
        tap(page(records), "机油更换次卡");
        WriteOffDetailsActivity details = next(WriteOffDetailsActivity.class);
        waitFor(() -> text(details, R.id.tv_coupon_name).length() > 0);
        assertEquals("机油更换次卡", text(details, R.id.tv_coupon_name));
        assertEquals("适用门店：示范汽车服务中心", text(details, R.id.tv_use_limit));
        assertEquals("LFV2A21K8G3000002", text(details, R.id.tv_vin));
        assertEquals("京B23456", text(details, R.id.tv_car_number));
        // The expected time is read from the seeded record.
        assertEquals(server.state().getAsJsonArray("writeOffs").get(0).getAsJsonObject().get("usetime").getAsString(),
                text(details, R.id.tv_write_off_time));
        assertEquals("张伟", text(details, R.id.tv_write_off_name));
        shown(details, "赵丽");
        shown(details, "13900000002");
        // The instructions start hidden. Tapping the toggle shows them and changes its label to
        // 收起.
        assertEquals(View.GONE, details.findViewById(R.id.tv_instructions).getVisibility());
        click(details, R.id.tv_instructions_desc);
        assertEquals("全合成机油更换", text(details, R.id.tv_instructions));
        assertEquals("收起", text(details, R.id.tv_instructions_desc));
    }

    /** A record without a car hides the car block. */
    @Test
    public void recordWithoutACar() {
        WriteOffRecordActivity records = records();
        tap(records, "本店卡券");
        tap(page(records), "基础保养套餐卡");
        WriteOffDetailsActivity details = next(WriteOffDetailsActivity.class);
        waitFor(() -> text(details, R.id.tv_coupon_name).equals("基础保养套餐卡"));
        shown(details, "王建国");
        // The car block is hidden for this record because its carId is empty.
        assertEquals(View.GONE, details.findViewById(R.id.rl_car_layout).getVisibility());
    }
}
