/*
 * Drives the square screens that are reached from the list opened by ZoneTest.openFeed, checking
 * results both on screen and in the StubServer's Store. The screens covered are the detail screen
 * with its comments and likes, adding a square to a new collection with an uploaded cover, the
 * collection grid, and a collection's own list of squares. Rows are found through ZoneTest's card,
 * row and withText helpers. The TemporaryFolder supplies the picture file that pick() returns to
 * the cover chooser. The last test puts a collection straight into the store and hooks a listener
 * onto SquareAdapter to see which row a click reports.
 */
package com.example.administrator.dmtest.ui;

import static com.example.administrator.dmtest.ui.ZoneTest.card;
import static com.example.administrator.dmtest.ui.ZoneTest.openFeed;
import static com.example.administrator.dmtest.ui.ZoneTest.pick;
import static com.example.administrator.dmtest.ui.ZoneTest.picture;
import static com.example.administrator.dmtest.ui.ZoneTest.row;
import static com.example.administrator.dmtest.ui.ZoneTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.bean.SquareBean;
import com.example.administrator.dmtest.adapter.SquareAdapter;
import com.example.administrator.dmtest.ui.activity.AddSquareCollectActivity;
import com.example.administrator.dmtest.ui.activity.CollectActivity;
import com.example.administrator.dmtest.ui.activity.MainActivity;
import com.example.administrator.dmtest.ui.activity.SquareCollectActivity;
import com.example.administrator.dmtest.ui.activity.SquareCollectItemActivity;
import com.example.administrator.dmtest.ui.activity.SquareCollectManageActivity;
import com.example.administrator.dmtest.ui.activity.SquareDetailActivity;
import com.example.administrator.dmtest.uti.DataUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;

public class SquareTest extends ScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void logIn() {
        DataUtil.setLogin(true);
        DataUtil.setUserId("1");
        // Storage and camera permissions are granted up front, so screens that check them before
        // picking a picture can go ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    private static String textOf(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aPictureSquareOpensItsDetailWhereCommentsAndCommentLikesReachTheServer() {
        MainActivity main = openFeed();
        card(main, "3001").performClick();
        // Tapping card 3001 starts nothing, while card 3003 starts the detail screen with its
        // SquareBean under "item".
        assertNull(shadowOf(main).getNextStartedActivity());
        card(main, "3003").performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("3003", ((SquareBean) next.getSerializableExtra("item")).id);
        SquareDetailActivity a = Robolectric.buildActivity(SquareDetailActivity.class, next).setup().get();
        waitFor(() -> list(a).getAdapter().getItemCount() == 2);
        // Square 3003 has two comments and two pictures.
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.recyclerView_pic)).getAdapter().getItemCount());
        assertEquals("稻田边的小院，推荐给大家。", ZoneTest.text(a, R.id.tv_content));

        View root = a.findViewById(android.R.id.content);
        // Pressing the send icon with an empty box only shows a toast; the store still counts 2
        // comments.
        click(root, R.id.iv_comment);
        assertEquals("请填写评论", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.store().squareCommentCount("3003"));
        type(root, R.id.et_comment, "秋天再来");
        click(root, R.id.iv_comment);
        waitFor(() -> list(a).getAdapter().getItemCount() == 3);
        // The new comment is row 0, so the list shows the newest comment first, and both the list
        // and the store count 3.
        assertEquals("秋天再来", textOf(row(list(a), 0), R.id.tv_content));
        assertEquals(3, server.store().squareCommentCount("3003"));

        // Once the new comment sits at 0, the oldest of the three comments is at position 2.
        // Tapping that row must like comment 6001 for user 1 in the store.
        int older = 2;
        assertEquals("这个小院真好看。", textOf(row(list(a), older), R.id.tv_content));
        row(list(a), older).performClick();
        waitFor(() -> server.store().squareComment("6001").likedBy.contains("1"));
        waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));

        click(root, R.id.fb_like);
        // The wait ends once square 3003's likedBy no longer holds user 1.
        waitFor(() -> !server.store().square("3003").likedBy.contains("1"));
    }

    @Test
    public void aSquareGoesIntoANewCollectionWithAnUploadedCover() throws IOException {
        MainActivity main = openFeed();
        card(main, "3003").findViewById(R.id.fb_collect).performClick();
        SquareCollectActivity collect = Robolectric.buildActivity(SquareCollectActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // User 1 starts with one collection in the chooser. Saving with nothing chosen brings a
        // toast and does not finish the chooser.
        waitFor(() -> list(collect).getAdapter().getItemCount() == 1);
        View collectRoot = collect.findViewById(android.R.id.content);
        click(collectRoot, R.id.iv_select);
        assertEquals("请选择需要保存的收藏夹", ShadowToast.getTextOfLatestToast());

        click(collectRoot, R.id.rl_add);
        Intent add = shadowOf(collect).getNextStartedActivity();
        AddSquareCollectActivity a = Robolectric.buildActivity(AddSquareCollectActivity.class, add).setup().get();
        View root = a.findViewById(android.R.id.content);
        // The form is checked in order: a missing name is refused first, then a missing cover.
        click(root, R.id.iv_select);
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        type(root, R.id.et_name, "周末去处");
        type(root, R.id.et_content, "近郊的小院");
        click(root, R.id.iv_select);
        assertEquals("请选择封面", ShadowToast.getTextOfLatestToast());
        click(root, R.id.rl_add_pic);
        // After a picture is picked, the cover preview rl_pic becomes visible.
        pick(a, picture(folder));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_pic).getVisibility());
        // Submitting uploads the cover and creates the collection. The screen then finishes with
        // RESULT_OK, and the stored img holds the upload path.
        click(root, R.id.iv_select);
        waitFor(a::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Store.SquareCollection created = null;
        for (Store.SquareCollection c : server.store().collections) if ("周末去处".equals(c.title)) created = c;
        assertEquals("近郊的小院", created.content);
        assertTrue(created.img.contains("SKJR_TMS/upload/"));

        // Handing the add screen's result back to the chooser makes it reload, which brings the
        // list to two collections.
        shadowOf(collect).receiveResult(add, Activity.RESULT_OK, null);
        waitFor(() -> list(collect).getAdapter().getItemCount() == 2);
        // withText finds the title TextView, and its parent is the row that holds the cb_choice
        // box.
        View newRow = (View) withText(list(collect), "周末去处").getParent();
        newRow.findViewById(R.id.cb_choice).performClick();
        click(collectRoot, R.id.iv_select);
        waitFor(collect::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(collect).getResultCode());
        // Saving with the new collection ticked adds square 3003 to that collection's squareIds.
        assertTrue(created.squareIds.contains("3003"));
    }

    @Test
    public void myCollectionsLeadToTheGridWhoseCollectionListsItsSquaresNewestAddedFirst() {
        MainActivity main = openFeed();
        // Square 3004 is first added to the existing collection, so that collection holds a square
        // added during this test.
        card(main, "3004").findViewById(R.id.fb_collect).performClick();
        SquareCollectActivity collect = Robolectric.buildActivity(SquareCollectActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> list(collect).getAdapter().getItemCount() > 0);
        row(list(collect), 0);
        ((View) withText(list(collect), "想去的地方").getParent()).findViewById(R.id.cb_choice).performClick();
        click(collect.findViewById(android.R.id.content), R.id.iv_select);
        waitFor(collect::isFinishing);

        CollectActivity collects = Robolectric.buildActivity(CollectActivity.class).setup().get();
        click(collects.findViewById(android.R.id.content), R.id.tv_square_collect);
        SquareCollectManageActivity a = Robolectric.buildActivity(SquareCollectManageActivity.class, shadowOf(collects).getNextStartedActivity()).setup().get();
        // The expected tile count is the number of collections the store holds for user 1. It is
        // copied into the final count so the lambda can capture it.
        int mine = 0;
        for (Store.SquareCollection c : server.store().collections) if ("1".equals(c.userId)) mine++;
        int count = mine;
        waitFor(() -> list(a).getAdapter().getItemCount() == count);
        row(list(a), 0);
        View tile = (View) withText(list(a), "想去的地方").getParent();
        tile.performClick();
        Intent item = shadowOf(a).getNextStartedActivity();
        SquareCollectItemActivity items = Robolectric.buildActivity(SquareCollectItemActivity.class, item).setup().get();
        assertEquals("想去的地方", ZoneTest.text(items, R.id.tv_bar_title));
        waitFor(() -> list(items).getAdapter().getItemCount() == 2);
        // Square 3004 was added last, so it comes before 3003 in the list.
        assertEquals("3004", ((SquareAdapter) list(items).getAdapter()).getItem(0).id);
        assertEquals("3003", ((SquareAdapter) list(items).getAdapter()).getItem(1).id);
        assertEquals(View.GONE, items.findViewById(R.id.ll_no_data).getVisibility());

        DataUtil.setUserId("2");
        // The same intent is opened as user 2. The server refuses it, the toast is shown and
        // ll_no_data becomes visible.
        SquareCollectItemActivity others = Robolectric.buildActivity(SquareCollectItemActivity.class, item).setup().get();
        waitFor(() -> ShadowToast.showedToast("收藏夹不存在"));
        assertEquals(View.VISIBLE, others.findViewById(R.id.ll_no_data).getVisibility());
        DataUtil.setUserId("1");
        // User 1 is set back before the grid's add button is checked; that button opens
        // AddSquareCollectActivity.
        click(a.findViewById(android.R.id.content), R.id.iv_add);
        assertEquals(AddSquareCollectActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTapOnARowThatMovedUpAfterARemovalGivesThatRowsSquare() {
        Store.SquareCollection c = new Store.SquareCollection();
        c.id = "7901";
        c.userId = "1";
        c.title = "近郊";
        c.squareIds = new ArrayList<>(Arrays.asList("3002", "3001"));
        // The collection is added while holding the store's monitor, so the add does not
        // interleave with other code that synchronizes on the store.
        synchronized (server.store()) {
            server.store().collections.add(c);
        }
        SquareCollectItemActivity a = Robolectric.buildActivity(SquareCollectItemActivity.class,
                new Intent().putExtra("id", "7901").putExtra("title", "近郊")).setup().get();
        waitFor(() -> list(a).getAdapter().getItemCount() == 2);
        SquareAdapter adapter = (SquareAdapter) list(a).getAdapter();
        List<String> liked = new ArrayList<>();
        // The listener records only like clicks, as "position id".
        adapter.setSquareDealListener(new SquareAdapter.OnSquareDealListener() {
            public void onLabelClick(int position, SquareBean bean) {}
            public void onLikeClick(int position, SquareBean bean) { liked.add(position + " " + bean.id); }
            public void onMessageClick(SquareBean bean) {}
            public void onBottomClick(SquareBean bean) {}
            public void onShareClick(SquareBean bean) {}
        });
        // The list shows the last-added square first, so rows hold 3001 and then 3002. Removing
        // item 0 without a new layout leaves 3002 at adapter position 0. The click must therefore
        // report "0 3002", not the position 1 that the row was bound at.
        row(list(a), 1);
        adapter.getData().remove(0);
        adapter.notifyItemRemoved(0);
        row(list(a), 0).findViewById(R.id.tv_like).performClick();
        assertEquals("[0 3002]", liked.toString());
    }
}
