/*
 * Drives the project detail screen under Robolectric against the StubServer started by ScreenTest,
 * and checks each result both on screen and in the server's Store. Before each test the user is
 * logged in as user 1. Each test opens the screen through open() and then clicks, types and waits
 * with ScreenTest's helpers while replies arrive. rowTexts() and collect() read what the comment
 * list actually renders, and commentTexts() reads what the store holds, so the two can be
 * compared. The buy and collect tests follow on into OrderActivity and CollectActivity to check
 * that the new records are listed for the acting user only.
 */
package com.example.administrator.dmtest.ui;

import static org.junit.Assert.assertEquals;
import static com.example.administrator.dmtest.ui.MineTest.tab;
import static com.example.administrator.dmtest.ui.ZoneTest.withText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.bean.HomeProjectBean;
import com.example.administrator.dmtest.ui.activity.CollectActivity;
import com.example.administrator.dmtest.ui.activity.HomeProjectDetailActivity;
import com.example.administrator.dmtest.ui.activity.OrderActivity;
import com.example.administrator.dmtest.ui.activity.ReportActivity;
import com.example.administrator.dmtest.ui.dialog.PayDialogFragment;
import com.example.administrator.dmtest.ui.fragment.pay.PayCountFragment;
import com.example.administrator.dmtest.ui.fragment.pay.PayModeFragment;
import com.example.administrator.dmtest.uti.DataUtil;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

public class ProjectDetailTest extends ScreenTest {

    /**
     * Tests that act as another user set the id again themselves. The store assertions expect "1"
     * as the commenter, liker and buyer.
     */
    @Before
    public void logIn() {
        DataUtil.setLogin(true);
        DataUtil.setUserId("1");
    }

    /** Opens the detail as the lists do: the list's item under "item". */
    private static HomeProjectDetailActivity open(int id, int supplieId) {
        // Only id and supplieId are set in the JSON, so every other field of the bean keeps its
        // default, and any text the screen shows must come from the server. For example, open(2,
        // 103) parses {"id":2,"supplieId":103}.
        HomeProjectBean item = new Gson().fromJson("{\"id\":" + id + ",\"supplieId\":" + supplieId + "}", HomeProjectBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeProjectDetailActivity.class).putExtra("item", item);
        // setup() takes the activity through create, start, resume and visible, so its views can
        // be looked up as soon as it returns.
        return Robolectric.buildActivity(HomeProjectDetailActivity.class, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RecyclerView comments(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    /** Lays the comment list out and returns the texts its rows show. */
    private static List<String> rowTexts(Activity a) {
        RecyclerView rv = comments(a);
        // The width is fixed at exactly 480 and the height is unspecified, so the RecyclerView
        // lays out a row for each adapter item instead of only those that fit a screen. Without
        // this pass the list can have no child rows, and collect() would find no texts.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        collect(rv, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // This is a depth-first walk: each TextView adds its text, and each ViewGroup's children
        // are visited in child order.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private static List<String> commentTexts(String projectId) {
        List<String> out = new ArrayList<>();
        // Only comments of kind "project" whose oid equals the id count, so comments on other
        // projects or on squares are left out.
        for (Store.Comment c : server.store().comments) if ("project".equals(c.kind) && projectId.equals(c.oid)) out.add(c.content);
        return out;
    }

    @Test
    public void projectOpenedFromItsItemShowsDetailMerchantAndComments() {
        Store.Project p = server.store().project("1");
        // The merchant is found through the project's supplieId turned into a string, which is the
        // same link open() passes to the screen.
        Store.Merchant m = server.store().merchant(String.valueOf(p.supplieId));
        HomeProjectDetailActivity a = open(p.id, p.supplieId);
        // Title, phone and comment count come from separate replies, so all three are awaited
        // before any field is asserted. Asserting earlier could read a half-filled screen.
        waitFor(() -> p.name.equals(text(a, R.id.tv_title)) && m.phone.equals(text(a, R.id.tv_phone))
                && comments(a).getAdapter().getItemCount() == 2);

        assertEquals(p.projj, text(a, R.id.tv_des));
        // The screen wraps proqm in dashes: a proqm of "abc" is shown as "-abc-".
        assertEquals("-" + p.proqm + "-", text(a, R.id.tv_content_title));
        assertEquals(p.tygs, text(a, R.id.tv_content));
        assertEquals(p.hjjs, text(a, R.id.tv_content3));
        assertEquals(m.sname, text(a, R.id.tv_sj_title));
        assertEquals(m.slocation, text(a, R.id.tv_address));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_content2).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.iv_content3).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_no_comment).getVisibility());
        // containsAll is used rather than equality because rowTexts also gathers the other texts
        // that each row shows.
        assertTrue(rowTexts(a).containsAll(commentTexts("1")));
    }

    @Test
    public void newCommentAppearsAndAnEmptyOneIsRefused() {
        HomeProjectDetailActivity a = open(2, 103);
        // Project 2 starts with a single comment in the store.
        waitFor(() -> comments(a).getAdapter().getItemCount() == 1);
        View root = a.findViewById(R.id.rl_root);
        click(root, R.id.tv_write_comment);

        // A send with the box untouched must not reach the server, so the store's call log must
        // hold no "xmcomment" entry.
        click(root, R.id.tv_send);
        assertFalse("an empty comment was sent", server.store().calls().contains("xmcomment"));
        // Three spaces are refused by the app with a toast, and the store still counts one
        // comment, so the text is trimmed before its emptiness is checked.
        type(root, R.id.et_comment, "   ");
        click(root, R.id.tv_send);
        waitFor(() -> "评论内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store().commentCount("project", "2"));

        type(root, R.id.et_comment, "傍晚在田埂上看了日落");
        click(root, R.id.tv_send);
        // A count of 2 is the earlier comment plus the new one, reloaded from the server.
        waitFor(() -> comments(a).getAdapter().getItemCount() == 2);
        assertEquals("添加评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(rowTexts(a).contains("傍晚在田埂上看了日落"));
        assertEquals("", text(a, R.id.et_comment));
        // The newest comment is the last entry in the store's list. Its userId comes from DataUtil
        // and its oid from the opened project.
        Store.Comment added = server.store().comments.get(server.store().comments.size() - 1);
        assertEquals("1", added.userId);
        assertEquals("2", added.oid);
    }

    @Test
    public void aCommentIsLikedOnceAndASecondLikeIsRefused() {
        HomeProjectDetailActivity a = open(1, 102);
        waitFor(() -> comments(a).getAdapter().getItemCount() == 2);
        // The returned texts are ignored: the call is made for its layout pass, so that
        // getChildAt(0) returns a row.
        rowTexts(a);
        comments(a).getChildAt(0).performClick();
        waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        int liked = 0;
        // Every comment liked by user 1 is counted. Exactly 1 shows that the tap liked a single
        // comment once.
        for (Store.Comment c : server.store().comments) if (c.likedBy.contains("1")) liked++;
        assertEquals(1, liked);

        comments(a).getChildAt(0).performClick();
        waitFor(() -> "您已经赞过这条评论了".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unknownProjectShowsTheServerMessageAndItsReportIsRefusedByTheServer() {
        HomeProjectDetailActivity a = open(999, 102);
        // Id 999 is not in the store, so the server's message is toasted and the title stays
        // empty.
        waitFor(() -> ShadowToast.showedToast("项目不存在"));
        assertEquals("", text(a, R.id.tv_title));

        click(a.findViewById(R.id.rl_root), R.id.iv_alert);
        // The report screen is built from the very intent the detail screen started. Its first
        // reason row is picked and then submitted.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), next.getComponent().getClassName());
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, next).setup().get();
        ZoneTest.row(report.findViewById(R.id.recyclerView), 0).performClick();
        click(report.findViewById(android.R.id.content), R.id.btn_submit);
        waitFor(() -> ShadowToast.showedToast("举报对象不存在"));
        // After the server refuses, the report screen is not finishing.
        assertFalse(report.isFinishing());
    }

    @Test
    public void buyingGoesThroughCountAndModeToAWeChatOrderListedUnpaidForTheBuyerOnly() {
        HomeProjectDetailActivity a = open(1, 102);
        click(a.findViewById(R.id.rl_root), R.id.btn_buy);
        PayDialogFragment dialog = null;
        // The dialog is found among the activity's own fragments, because btn_buy shows it without
        // waiting for a reply.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof PayDialogFragment) dialog = (PayDialogFragment) f;
        View page = dialog.getView();
        assertTrue(shown(dialog, PayCountFragment.class));

        // The first tv_buy swaps the count page for the mode page. No "getPayMap" call is made
        // yet; the server is only asked at the next step.
        click(page, R.id.tv_buy);
        assertTrue(shown(dialog, PayModeFragment.class));
        assertFalse(shown(dialog, PayCountFragment.class));
        assertFalse(server.store().calls().contains("getPayMap"));

        click(page, R.id.tv_buy);
        // This final copy exists so the lambda can capture the dialog, because dialog was
        // reassigned inside the loop.
        PayDialogFragment shownDialog = dialog;
        waitFor(() -> !shownDialog.isAdded());
        // The newest order in the store must be unpaid, hold payType "1" and belong to user 1.
        Store.Order order = server.store().orders().get(server.store().orders().size() - 1);
        assertEquals("1", order.payType);
        assertEquals("NOTPAY", order.status);
        assertEquals("1", order.userId);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The PayReq reached the WeChat SDK, which stops there: no WeChat app on this machine.
        boolean refused = false;
        // With |=, refused stays true once any log line from the SDK tag begins with "sendReq
        // failed".
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) refused |= item.msg.startsWith("sendReq failed");
        assertTrue(refused);

        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // The new unpaid order appears on tab 1 and not on tab 2. Tab 2 still lists an order the
        // store already held, so tab 2 is not simply empty.
        assertNotNull(withText(tab(orders, 1), order.orderNo));
        assertNull(withText(tab(orders, 2), order.orderNo));
        assertNotNull(withText(tab(orders, 2), "DM1714867200000100003"));
        // A rebuilt OrderActivity for user 2 does not list user 1's order.
        DataUtil.setUserId("2");
        assertNull(withText(tab(Robolectric.buildActivity(OrderActivity.class).setup().get(), 1), order.orderNo));
    }

    @Test
    public void aCollectedProjectIsListedUnderExperiencesForThatUserOnlyAndASecondCollectIsRefused() {
        // User 2 collects project 3 twice. The second click must bring the already-collected toast
        // instead of a second success.
        DataUtil.setUserId("2");
        HomeProjectDetailActivity a = open(3, 104);
        click(a.findViewById(R.id.rl_root), R.id.btn_collect);
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        click(a.findViewById(R.id.rl_root), R.id.btn_collect);
        waitFor(() -> "已经收藏过了".equals(ShadowToast.getTextOfLatestToast()));

        String name = server.store().project("3").name;
        // Tab 1 of CollectActivity lists the project name for user 2 but not for user 1.
        assertNotNull(withText(tab(Robolectric.buildActivity(CollectActivity.class).setup().get(), 1), name));
        DataUtil.setUserId("1");
        assertNull(withText(tab(Robolectric.buildActivity(CollectActivity.class).setup().get(), 1), name));
    }

    private static boolean shown(PayDialogFragment dialog, Class<? extends Fragment> type) {
        // The first fragment of the given type in the dialog's child manager decides the result:
        // it counts as shown when it is added and not hidden. If there is no fragment of that
        // type, the result is false.
        for (Fragment f : dialog.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.isAdded() && !f.isHidden();
        }
        return false;
    }
}
