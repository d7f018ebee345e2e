package com.pritalix.auto.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cy.common.ui.fragment.RefreshFragment;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.NoticeInfo;
import com.pritalix.auto.ui.activity.todo.NoticeActivity;
import com.pritalix.auto.ui.activity.todo.NoticeWebActivity;

import org.junit.Test;

/** Notices: the banner on the todo tab, the notice page and the full list. */
public class NoticesTest extends TodoTab {

    @Test
    public void theBannerOpensANoticeAndItsPageTheFullList() {
        openTodoTab();
        // The banner's ids arrive asynchronously after the tab opens, so the test polls until all
        // three are in before it checks visibility and order.
        waitFor(() -> todo.banner.noticeIds.size() == 3);
        assertEquals(View.VISIBLE, todo.banner.banner.getVisibility());
        assertEquals("[N1, N2, N3]", todo.banner.noticeIds.toString());
        // A tap on the first picture opens its page for this user.
        ViewPager pager = (ViewPager) todo.banner.banner.getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        pager.getChildAt(0).performClick();
        NoticeWebActivity web = next(NoticeWebActivity.class);
        assertEquals("公告", text(web, R.id.tv_title));
        // The page URL is the server's base URL plus notice.html, with the notice id and the
        // signed-in user's id (U1001) as query parameters.
        assertEquals(server.baseUrl() + "notice.html?id=N1&userId=U1001", shadowOf(web.webView).getLastLoadedUrl());

        // 全部公告: every notice, newest first, read ones told apart.
        assertEquals("全部公告", text(web, R.id.tv_title_right));
        click(web, R.id.fl_right_container);
        NoticeActivity notices = next(NoticeActivity.class);
        RefreshFragment<NoticeInfo> list = list(notices);
        waitFor(() -> list.getData().size() == 3);
        assertEquals("春季保养节活动通知", list.getData().get(0).getTitle());
        // Row 0 is unread and row 1 is read. An unread title is drawn in main_text_color_40, and
        // after the tap row 0 must switch to main_text_color_gray.
        assertFalse(list.getData().get(0).isRead());
        assertTrue(list.getData().get(1).isRead());
        TextView title = list.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_cs_title);
        assertEquals(app.getColor(R.color.main_text_color_40), title.getCurrentTextColor());

        // Opening an unread notice marks it read and opens its page.
        tapRow(list, 0);
        // The read flag on the row's data has flipped by the time the tap's looper work is done,
        // before the notice page is taken from the started activities.
        assertTrue(list.getData().get(0).isRead());
        title = list.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_cs_title);
        assertEquals(app.getColor(R.color.main_text_color_gray), title.getCurrentTextColor());
        NoticeWebActivity page = next(NoticeWebActivity.class);
        assertEquals("公告", text(page, R.id.tv_title));
        assertEquals(server.baseUrl() + "notice.html?id=N1&userId=U1001", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void withoutNoticesTheBannerHides() {
        // The elements are removed from index 2 down to 0 so each index still exists. Removing
        // index 0 first would shift the rest, leaving remove(2) out of range on a two-element
        // array.
        server.state().getAsJsonArray("notices").remove(2);
        server.state().getAsJsonArray("notices").remove(1);
        server.state().getAsJsonArray("notices").remove(0);
        openTodoTab();
        waitFor(() -> todo.banner.banner.getVisibility() == View.GONE);
        assertTrue(todo.banner.noticeIds.isEmpty());
    }
}
