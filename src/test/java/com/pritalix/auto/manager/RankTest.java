/*
 * Robolectric test of the region ranking opened from the manager tab's rank entry. It reads the
 * rows that RankFragment's RecyclerView lays out and checks their order, their counts and the rank
 * column. row reads one text view of the i-th laid-out row.
 */
package com.pritalix.auto.manager;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritalix.auto.R;
import com.pritalix.auto.ui.activity.common.MainActivity;
import com.pritalix.auto.ui.activity.manager.RankActivity;

import app.ui.manager.RankFragment;

import org.junit.Test;

/** Job: this week's store ranking of the region, the adviser's own store counted from its customers. */
public class RankTest extends ManagerSteps {

    /**
     * getChildAt takes a laid-out child, not an adapter position; the tall screen set in
     * ManagerSteps lets all four rows be laid out.
     */
    static String row(RecyclerView rows, int i, int id) {
        return ((TextView) rows.getChildAt(i).findViewById(id)).getText().toString();
    }

    @Test
    public void storeRanking() {
        MainActivity main = managerTab();
        click(main, R.id.ll_rank);
        RankActivity rank = next(RankActivity.class);
        shown(rank, "本周华北大区门店排名");
        RecyclerView rows = ((RankFragment) rank.fragments.get(0)).recyclerView;
        // Waits for all four rows to be laid out before reading any of them.
        waitFor(() -> rows.getChildCount() == 4);
        assertEquals("华北第二服务中心", row(rows, 0, R.id.tv_name));
        assertEquals("9", row(rows, 0, R.id.tv_count));
        assertEquals("示范汽车服务中心", row(rows, 1, R.id.tv_name));
        assertEquals("3", row(rows, 1, R.id.tv_count));
        assertEquals("华北第三服务中心", row(rows, 2, R.id.tv_name));
        assertEquals("华北第四服务中心", row(rows, 3, R.id.tv_name));
        // The fourth row shows its rank number 4, the first row hides its rank, and the user's own
        // block is hidden.
        assertEquals(View.VISIBLE, rows.getChildAt(3).findViewById(R.id.tv_rank).getVisibility());
        assertEquals("4", row(rows, 3, R.id.tv_rank));
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.tv_rank).getVisibility());
        assertEquals(View.GONE, rank.findViewById(R.id.ll_user).getVisibility());
    }
}
