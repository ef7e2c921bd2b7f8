/*
 * Robolectric tests that drive the sweet tab, a topic's article list, an article's web screen and
 * the report screen against the test server, then check both what the screens show and what the
 * server's Store recorded. Before each test the user is logged in as id "1". The helpers chain
 * together: openFirstArticleOf builds the topic screen from a bean, waits for its list to fill,
 * taps the first row through row() and builds whatever activity that tap started. Each started
 * intent is read with getNextStartedActivity right after its tap, so each assertion sees the
 * screen that tap opened.
 */
package com.example.administrator.dmtest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.bean.ArticleDetailBean;
import com.example.administrator.dmtest.bean.SweetArticleBean;
import com.example.administrator.dmtest.ui.activity.MainActivity;
import com.example.administrator.dmtest.ui.activity.ReportActivity;
import com.example.administrator.dmtest.ui.activity.SweetArticleDetailActivity;
import com.example.administrator.dmtest.ui.activity.SweetArticleWebActivity;
import com.example.administrator.dmtest.ui.fragment.sweet.SweetFragment;
import com.example.administrator.dmtest.uti.DataUtil;
import com.example.administrator.dmtest.web.MyAgentWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import stubserver.Store;

public class SweetTest extends ScreenTest {

    /**
     * Runs before every test; the id "1" set here is the one the like test expects to find in the
     * article's likedBy set.
     */
    @Before
    public void logIn() {
        DataUtil.setLogin(true);
        DataUtil.setUserId("1");
    }

    /**
     * The view with that id must be a TextView; a missing or other view makes the cast or call
     * throw.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    /** The row at position, laid out. */
    private static View row(RecyclerView rv, int position) {
        // An exact 480 px width and an unspecified height let the list lay out its rows without a
        // screen height limit, so a holder exists for the asked position; a position out of range
        // has no holder and the last line throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger drags the view's content up by 150 px and lets go. */
    private static void pullUp(View v) {
        // Every event shares the down time t and is stamped 20 ms after the one before; x stays at
        // 100.
        long t = SystemClock.uptimeMillis();
        float[] ys = {300, 280, 150, 150};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], 100, ys[i], 0));
    }

    /** Opens the topic's screen, taps its first article and opens what that tap starts. */
    private static SweetArticleWebActivity openFirstArticleOf(Store.Topic topic) {
        // Only id, ztjj and state are copied from the topic; the screen receives this bean under
        // the "item" extra.
        SweetArticleBean item = new SweetArticleBean();
        item.setId(topic.id);
        item.setZtjj(topic.ztjj);
        item.setState(topic.state);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SweetArticleDetailActivity.class).putExtra("item", item);
        SweetArticleDetailActivity detail = Robolectric.buildActivity(SweetArticleDetailActivity.class, intent).setup().get();
        // The list fills from the server asynchronously, so the check below waits for at least one
        // row.
        waitFor(() -> list(detail).getAdapter().getItemCount() > 0);
        assertEquals(topic.ztjj, text(detail, R.id.tv_content));
        row(list(detail), 0).performClick();
        // The started activity is built as SweetArticleWebActivity without checking its class
        // name, so the first article of each topic used here must open that screen.
        Intent next = shadowOf(detail).getNextStartedActivity();
        return Robolectric.buildActivity(SweetArticleWebActivity.class, next).setup().get();
    }

    /**
     * The tab is found by its label, not its position; page one must bring 11 topics and one
     * pull-up exactly one more.
     */
    @Test
    public void sweetTabListsTheTopicsLoadsTheNextPageAndOpensLinkOrArticles() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = main.findViewById(R.id.rg_tab);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if ("甜点".contentEquals(((RadioButton) tabs.getChildAt(i)).getText())) click(tabs.getChildAt(i), tabs.getChildAt(i).getId());
        }
        View page = page(main, SweetFragment.class);
        RecyclerView rv = page.findViewById(R.id.recyclerView);
        waitFor(() -> rv.getAdapter().getItemCount() == 11);
        assertEquals(View.GONE, page.findViewById(R.id.ll_no_data).getVisibility());
        assertEquals("专题1·稻田", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
        // Scrolling far past the end reaches the last row, so the pull-up below loads the next
        // page.
        rv.scrollBy(0, 100000);
        pullUp(page.findViewById(R.id.refreshLayout));
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        assertEquals("专题11·古村", ((TextView) row(rv, 10).findViewById(R.id.tv_title)).getText().toString());

        // Row 1 is a topic that opens a link, so it starts MyAgentWebActivity with its page URL
        // under the server's base URL; row 0 instead opens the topic's article list with id
        // "2001".
        row(rv, 1).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(MyAgentWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("专题2·渔歌", web.getStringExtra("title"));
        assertEquals(server.baseUrl() + "SKJR_TMS/page/zt2002.html", web.getStringExtra("web_view_url"));
        row(rv, 0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(SweetArticleDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2001", ((SweetArticleBean) detail.getSerializableExtra("item")).getId());
    }

    /**
     * The store's first article of topic "2001" is the one openFirstArticleOf opens, so its fields
     * are what the screen must show.
     */
    @Test
    public void articleOfATopicShowsItsBodyAndTakesALikeOnceAndANewComment() {
        Store.Article article = server.store().articlesOfTopic("2001").get(0);
        SweetArticleWebActivity a = openFirstArticleOf(server.store().topic("2001"));
        // The empty-comment view turning visible marks that the article and its empty comment list
        // have loaded.
        waitFor(() -> a.findViewById(R.id.tv_no_comment).getVisibility() == View.VISIBLE);
        assertEquals(article.title, text(a, R.id.tv_title));
        assertEquals(article.wzqm, text(a, R.id.tv_des));
        assertEquals(server.store().user(article.uid).nname, text(a, R.id.tv_share));
        assertTrue(text(a, R.id.richText).contains("清晨的雾从山谷里升起"));
        assertEquals("0", text(a, R.id.tv_like));

        View root = a.findViewById(R.id.ll_root);
        click(root, R.id.tv_like);
        waitFor(() -> ShadowToast.showedToast("文章点赞成功"));
        // The second tap must bring the "already liked" toast, and the store must still hold one
        // like, from user "1".
        click(root, R.id.tv_like);
        waitFor(() -> ShadowToast.showedToast("您已经赞过这篇文章了"));
        assertEquals(Collections.singleton("1"), article.likedBy);

        // Sending with an empty field must not reach the server: no "xmcomment" call may be
        // recorded.
        click(root, R.id.tv_send);
        assertFalse("an empty comment was sent", server.store().calls().contains("xmcomment"));
        type(root, R.id.et_comment, "雾里的稻田真好看");
        click(root, R.id.tv_send);
        // The comment list turns visible once it has a comment; it then holds exactly this one,
        // and the store counts one for the article.
        waitFor(() -> list(a).getVisibility() == View.VISIBLE);
        assertEquals(1, list(a).getAdapter().getItemCount());
        assertEquals("雾里的稻田真好看", ((TextView) row(list(a), 0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals(1, server.store().commentCount("article", article.id));
    }

    @Test
    public void reportFromTheMenuNeedsAReasonThenReachesTheServerAndCloses() {
        SweetArticleWebActivity article = openFirstArticleOf(server.store().topic("2003"));
        click(article.findViewById(R.id.ll_root), R.id.iv_menu);
        // The menu is a PopupWindow, taken as the latest one Robolectric saw.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_message).performClick();
        Intent next = shadowOf(article).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), next.getComponent().getClassName());

        ReportActivity a = Robolectric.buildActivity(ReportActivity.class, next).setup().get();
        View root = a.findViewById(android.R.id.content);
        // Without a chosen reason, submitting only shows a toast and the screen stays open.
        click(root, R.id.btn_submit);
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        // Tapping row 2 marks it with the viewColor background, which must be a ColorDrawable for
        // this check.
        row(list(a), 2).performClick();
        View chosen = row(list(a), 2).findViewById(R.id.ll_item);
        assertEquals(a.getResources().getColor(R.color.viewColor), ((ColorDrawable) chosen.getBackground()).getColor());
        assertEquals("违法违规", ((TextView) chosen.findViewById(R.id.tv_title)).getText().toString());
        click(root, R.id.btn_submit);
        waitFor(a::isFinishing);
        assertEquals("举报成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        // The newest report must be of type "article", for the id in the article screen's "item"
        // extra, with the chosen reason.
        Store.Report r = server.store().reports.get(server.store().reports.size() - 1);
        assertEquals("article", r.type);
        assertEquals(((ArticleDetailBean) article.getIntent().getSerializableExtra("item")).getId(), r.targetId);
        assertEquals("违法违规", r.reason);
    }
}
