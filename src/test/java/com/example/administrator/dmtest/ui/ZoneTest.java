/*
 * Robolectric tests for the Zone tab: the paged feed of squares, likes, sharing, the card menu and
 * the three post screens, all run against the test server whose Store each test reads and some
 * change. Before each test the user is logged in as "1" and storage and camera permissions are
 * granted. openFeed, feedPage, feed, feedIds and card find the feed list inside nested fragments
 * and lay out a card by square id; picture, noise and pick make image files and hand their paths
 * back as a picker result. Tests that add or remove squares do so while holding the Store's
 * monitor.
 */
package com.example.administrator.dmtest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.SquareTypeAdapter;
import com.example.administrator.dmtest.ui.activity.AddDailyActivity;
import com.example.administrator.dmtest.ui.activity.AddSquareActivity;
import com.example.administrator.dmtest.ui.activity.AddStyleActivity;
import com.example.administrator.dmtest.ui.activity.MainActivity;
import com.example.administrator.dmtest.ui.activity.ReportActivity;
import com.example.administrator.dmtest.ui.activity.SquareCollectActivity;
import com.example.administrator.dmtest.ui.dialog.SquareDialogFragment;
import com.example.administrator.dmtest.ui.fragment.zone.ZoneFragment;
import com.example.administrator.dmtest.ui.fragment.zone.ZoneHistoryFragment;
import com.example.administrator.dmtest.uti.DataUtil;
import com.example.administrator.dmtest.widget.TextViewVertical;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zgg.commonlibrary.utils.TimeUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;

import cn.sharesdk.onekeyshare.OnekeyShare;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.Almanac;
import stubserver.Store;

public class ZoneTest extends ScreenTest {
    /**
     * Picture files are created here and deleted by JUnit after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void logIn() {
        DataUtil.setLogin(true);
        DataUtil.setUserId("1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
    }

    /** MainActivity with its Zone tab tapped; the feed's first page has arrived. */
    static MainActivity openFeed() {
        // The Zone tab is found by its label "圈子"; the wait ends once the first page has at least
        // one item.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        withText(main.findViewById(R.id.rg_tab), "圈子").performClick();
        waitFor(() -> feed(main).getAdapter().getItemCount() > 0);
        return main;
    }

    /**
     * Looks through the activity's top-level fragments for ZoneFragment, then through its child
     * fragments for the feed page, and fails with an AssertionError instead of returning null.
     */
    static ZoneHistoryFragment feedPage(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof ZoneFragment)) continue;
            for (Fragment p : f.getChildFragmentManager().getFragments()) {
                if (p instanceof ZoneHistoryFragment) return (ZoneHistoryFragment) p;
            }
        }
        throw new AssertionError("feed not shown");
    }

    static RecyclerView feed(MainActivity main) {
        return feedPage(main).getView().findViewById(R.id.recyclerView);
    }

    /**
     * Ids come out in adapter order, the order the feed shows, so tests compare them with expected
     * lists directly.
     */
    static List<String> feedIds(MainActivity main) {
        SquareTypeAdapter adapter = (SquareTypeAdapter) feed(main).getAdapter();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) ids.add(adapter.getItem(i).id);
        return ids;
    }

    /** The feed's card of that square, laid out. */
    static View card(MainActivity main, String id) {
        // The id must be in the feed: indexOf gives -1 otherwise and no holder exists for that
        // position.
        return row(feed(main), feedIds(main).indexOf(id));
    }

    static View row(RecyclerView rv, int position) {
        // A 480 px wide list with free height is laid out first, so a holder exists for any
        // position in range before it is looked up.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Depth-first: a view is checked before its children and children in order; returns the first
     * TextView whose whole text equals the string, or null.
     */
    static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A small picture file, as the picker hands back. */
    static String picture(TemporaryFolder folder) throws IOException {
        // The file gets the bytes decoded from the embedded Base64 string; each call makes a new
        // file with its own path.
        File f = folder.newFile();
        Files.write(f.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        return f.getPath();
    }

    /** Answers the picker that the activity opened last with these paths. */
    static void pick(Activity a, String... paths) {
        // Consumes the activity's next started intent, checks it targets the image picker, then
        // answers it with RESULT_OK and the paths under "select_result".
        Intent picker = shadowOf(a).getNextStartedActivity();
        assertEquals("imagepicker.ImagePickerActivity", picker.getComponent().getClassName());
        Intent data = new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(paths)));
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, data);
    }

    /** Taps "+" and the menu entry; the screen it starts, set up. */
    private static <T extends Activity> T startFromMenu(MainActivity main, String entry, Class<T> type) {
        // The "+" button opens a PopupWindow menu; the entry is matched by its exact text.
        click(feedPage(main).getView(), R.id.fb_add);
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        withText(menu, entry).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Keeps the square with the largest create_time; on a tie the later one in the list wins
     * because of >=, and an empty list gives null.
     */
    private Store.Square newest() {
        Store.Square last = null;
        for (Store.Square s : server.store().squares) if (last == null || s.create_time >= last.create_time) last = s;
        return last;
    }

    @Test
    public void feedListsTheSquaresNewestFirstLoadsTheNextPageAfterThemAndShowsTheLunarDate() {
        Store store = server.store();
        // Eight more squares are added so the feed needs a second page; each gets a distinct
        // create_time, the base plus i, so the order is fixed.
        synchronized (store) {
            for (int i = 1; i <= 8; i++) {
                Store.Square s = new Store.Square();
                s.id = "390" + i;
                s.create_user = "2";
                s.typeSquare = 2;
                s.content = "旧帖" + i;
                s.img = "";
                s.create_time = 1700000000000L + i;
                s.likedBy = new LinkedHashSet<>();
                store.squares.add(s);
            }
        }
        List<String> expected = new ArrayList<>();
        // Expected order: every square in the store, newest create_time first; the first page
        // holds its first 10 ids.
        List<Store.Square> all = new ArrayList<>(store.squares);
        all.sort((a, b) -> Long.compare(b.create_time, a.create_time));
        for (Store.Square s : all) expected.add(s.id);

        MainActivity main = openFeed();
        assertEquals(expected.subList(0, 10), feedIds(main));

        RecyclerView rv = feed(main);
        // Moving to the last shown row and idling the looper lets the pull-up below load more
        // rather than refresh.
        rv.scrollToPosition(9);
        shadowOf(main.getMainLooper()).idle();
        View refresh = feedPage(main).getView().findViewById(R.id.refreshLayout);
        // A drag from y 300 to 100, 200 px up, with event times 0 to 3 ms.
        float[] ys = {300, 200, 100, 100};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int k = 0; k < ys.length; k++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, k, actions[k], 100, ys[k], 0));
        }
        // One extra page must bring every remaining square for the count to match.
        waitFor(() -> feed(main).getAdapter().getItemCount() == expected.size());
        assertEquals(expected, feedIds(main));

        // The expected text is built from the Almanac for the date string of square 3001's
        // create_time; the card fills it in later, so the check waits.
        Map<String, Object> lunar = Almanac.lunar(LocalDate.parse(TimeUtils.dateToString(store.square("3001").create_time)));
        String day = "农历" + lunar.get("lunarmonth") + lunar.get("lunarday");
        waitFor(() -> day.equals(((TextView) card(main, "3001").findViewById(R.id.tv_lunar_day)).getText().toString()));
        assertEquals("今天在田里插秧，腰酸但很开心。", ((TextView) card(main, "3001").findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void aLikeCountsOnceForAUserAndTheCardSharesAndOpensTheCollections() {
        // Runs as user "2"; square 3003 already has one like from another user, so this like
        // brings the count to 2.
        DataUtil.setUserId("2");
        MainActivity main = openFeed();
        card(main, "3003").findViewById(R.id.fb_like).performClick();
        waitFor(() -> server.store().square("3003").likedBy.contains("2"));
        assertEquals(2, server.store().square("3003").likedBy.size());
        assertEquals("2", ((TextView) card(main, "3003").findViewById(R.id.tv_like)).getText().toString());

        SmartRefreshLayout refresh = feedPage(main).getView().findViewById(R.id.refreshLayout);
        // After a full reload from the server the count must still read 2.
        refresh.autoRefresh();
        waitFor(() -> !refresh.isRefreshing());
        assertEquals("2", ((TextView) card(main, "3003").findViewById(R.id.tv_like)).getText().toString());
        // Tapping the count withdraws the like: the store drops user "2" and the card reads 1.
        card(main, "3003").findViewById(R.id.tv_like).performClick();
        waitFor(() -> !server.store().square("3003").likedBy.contains("2"));
        assertEquals(1, server.store().square("3003").likedBy.size());
        assertEquals("1", ((TextView) card(main, "3003").findViewById(R.id.tv_like)).getText().toString());

        // OnekeyShare.showCount must rise by exactly one for one tap on the share button.
        int shares = OnekeyShare.showCount;
        card(main, "3003").findViewById(R.id.fb_share).performClick();
        assertEquals(shares + 1, OnekeyShare.showCount);

        // The collections screen receives the square's id as a string under "item".
        card(main, "3003").findViewById(R.id.fb_collect).performClick();
        Intent collect = shadowOf(main).getNextStartedActivity();
        assertEquals(SquareCollectActivity.class.getName(), collect.getComponent().getClassName());
        assertEquals("3003", collect.getStringExtra("item"));
    }

    @Test
    public void aDailyPostNeedsTextThenReachesTheServerAndTheFeed() {
        MainActivity main = openFeed();
        AddDailyActivity a = startFromMenu(main, "日常", AddDailyActivity.class);
        int before = server.store().squares.size();
        View root = a.findViewById(android.R.id.content);
        // Typed text alone is not content: posting before it is added shows "请输入内容" and adds no
        // square.
        type(root, R.id.et_content, "今天晒谷子");
        click(root, R.id.iv_post);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store().squares.size());

        // Tapping the title and then iv_add moves the typed text into the card's content view;
        // only then does posting go through.
        click(root, R.id.tv_title);
        click(root, R.id.iv_add);
        assertEquals("今天晒谷子", text(a, R.id.tv_content));
        click(root, R.id.iv_post);
        waitFor(a::isFinishing);
        // The new square is the newest in the store, of type 1, by user "1", and the feed reloads
        // with it on top.
        Store.Square s = newest();
        assertEquals("今天晒谷子", s.content);
        assertEquals(1, s.typeSquare);
        assertEquals("1", s.create_user);
        waitFor(() -> feedIds(main).get(0).equals(s.id));
    }

    @Test
    public void aSquareWithPicturesIsCompressedUploadedAndShown() throws IOException {
        MainActivity main = openFeed();
        AddSquareActivity a = startFromMenu(main, "心情", AddSquareActivity.class);
        View root = a.findViewById(android.R.id.content);
        assertEquals("心情", text(a, R.id.tv_title));
        // Posting with no text is refused with the content toast.
        click(root, R.id.iv_post);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        ((EditText) ((ViewGroup) a.findViewById(R.id.et_content)).getChildAt(0)).setText("田埂上的油菜花");
        // Row 0 of the picture list opens the picker; after two pictures are picked the list shows
        // three rows.
        RecyclerView pics = a.findViewById(R.id.recyclerView);
        row(pics, 0).performClick();
        pick(a, picture(folder), picture(folder));
        assertEquals(3, pics.getAdapter().getItemCount());
        int uploads = server.store().uploads.size();
        click(root, R.id.iv_post);
        waitFor(a::isFinishing);

        Store.Square s = newest();
        assertEquals("田埂上的油菜花", s.content);
        assertEquals(3, s.typeSquare);
        // Two pictures make two uploads, and img holds their URLs joined by commas; the new card's
        // own picture list shows both.
        String[] urls = s.img.split(",");
        assertEquals(2, urls.length);
        assertEquals(uploads + 2, server.store().uploads.size());
        assertTrue(urls[0].contains("SKJR_TMS/upload/"));
        waitFor(() -> feedIds(main).get(0).equals(s.id));
        assertEquals(2, ((RecyclerView) card(main, s.id).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aStyleCardTakesAChineseWordWithPinyinATitleAndAPicture() throws IOException {
        MainActivity main = openFeed();
        AddStyleActivity a = startFromMenu(main, "格调", AddStyleActivity.class);
        View root = a.findViewById(android.R.id.content);
        // Letters are dropped from the word field, so "ab稻田" keeps only "稻田"; iv_add then shows
        // the word with one pinyin syllable per line.
        click(root, R.id.rl_content);
        type(root, R.id.et_content, "ab稻田");
        assertEquals("稻田", text(a, R.id.et_content));
        click(root, R.id.iv_add);
        assertEquals("稻田", text(a, R.id.tv_content));
        assertEquals("dao\ntian", text(a, R.id.tv_pinyin));

        click(root, R.id.tv_title);
        // The title field keeps digits; TextViewVertical's getText is compared as a string
        // directly.
        type(root, R.id.et_content, "秋收2024");
        click(root, R.id.iv_add);
        assertEquals("秋收2024", ((TextViewVertical) a.findViewById(R.id.tv_title)).getText());
        // With word and title set but no picture, posting is refused with "请选择图片".
        click(root, R.id.iv_post);
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        click(root, R.id.ll_pic);
        pick(a, picture(folder));
        click(root, R.id.iv_post);
        waitFor(a::isFinishing);
        Store.Square s = newest();
        // The stored content joins word and title with a hyphen, the type is 4, and the picture's
        // URL lies under SKJR_TMS/upload/.
        assertEquals("稻田-秋收2024", s.content);
        assertEquals(4, s.typeSquare);
        assertTrue(s.img.contains("SKJR_TMS/upload/"));
        waitFor(() -> feedIds(main).get(0).equals(s.id));
        View c = card(main, s.id);
        assertEquals("稻田", ((TextView) c.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("秋收2024", ((TextViewVertical) c.findViewById(R.id.tv_title)).getText());
    }

    /**
     * Taps the card's bottom icon and idles the main looper so the dialog fragment is added; only
     * top-level fragments are searched.
     */
    private static View openMenu(MainActivity main, String id) {
        card(main, id).findViewById(R.id.iv_bottom).performClick();
        shadowOf(main.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SquareDialogFragment && f.isAdded()) return f.getView();
        }
        throw new AssertionError("no menu");
    }

    @Test
    public void theMenuCopiesReportsAndLetsOnlyTheAuthorDelete() {
        MainActivity main = openFeed();
        // The feed was loaded as user "1", but the menu opens as user "2", who did not write
        // square 3004, so delete is hidden.
        DataUtil.setUserId("2");
        View menu = openMenu(main, "3004");
        assertEquals(View.GONE, menu.findViewById(R.id.ll_delete).getVisibility());
        click(menu, R.id.tv_copy);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("民宿-山居·春雨楼", cm.getPrimaryClip().getItemAt(0).getText().toString());
        // The menu is opened again for the report; the chosen row index, 1, must match the index
        // into R.array.report_reason that the report stores.
        click(openMenu(main, "3004"), R.id.tv_report);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        row(report.findViewById(R.id.recyclerView), 1).performClick();
        click(report.findViewById(android.R.id.content), R.id.btn_submit);
        waitFor(report::isFinishing);
        Store.Report r = server.store().reports.get(server.store().reports.size() - 1);
        assertEquals("2 square 3004", r.userId + " " + r.type + " " + r.targetId);
        assertEquals(report.getResources().getStringArray(R.array.report_reason)[1], r.reason);

        // As author "1" the delete entry shows; deleting removes the square from the store and
        // then from the feed, which keeps its other squares.
        DataUtil.setUserId("1");
        menu = openMenu(main, "3004");
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ll_delete).getVisibility());
        click(menu, R.id.tv_delete);
        waitFor(() -> server.store().square("3004") == null);
        waitFor(() -> !feedIds(main).contains("3004"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(server.store().square("3004"));
        assertFalse(feedIds(main).isEmpty());
    }

    /** A noisy picture too big to be passed over by the compressor, named photo.png in dir. */
    private static String noise(File dir) throws IOException {
        // Seeding with the folder's name gives each folder different but repeatable pixels; OR
        // with 0xff000000 makes every pixel opaque.
        Random random = new Random(dir.getName().hashCode());
        int[] colors = new int[200 * 200];
        for (int i = 0; i < colors.length; i++) colors[i] = random.nextInt() | 0xff000000;
        // Every call writes a file of this same name, so two calls differ only in their folder.
        File f = new File(dir, "photo.png");
        try (OutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(colors, 200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /**
     * The two pictures share a file name but not content; the two uploads the post adds must
     * differ in bytes, so one did not replace the other.
     */
    @Test
    public void twoPicturesOfOneNameFromTwoFoldersUploadAsTwoPictures() throws IOException {
        AddSquareActivity a = startFromMenu(openFeed(), "心情", AddSquareActivity.class);
        ((EditText) ((ViewGroup) a.findViewById(R.id.et_content)).getChildAt(0)).setText("两张同名的照片");
        row(a.findViewById(R.id.recyclerView), 0).performClick();
        pick(a, noise(folder.newFolder("a")), noise(folder.newFolder("b")));
        int uploads = server.store().uploads.size();
        click(a.findViewById(android.R.id.content), R.id.iv_post);
        waitFor(a::isFinishing);
        List<Store.Upload> two = server.store().uploads.subList(uploads, uploads + 2);
        assertFalse(Arrays.equals(Files.readAllBytes(two.get(0).file.toPath()), Files.readAllBytes(two.get(1).file.toPath())));
    }

    /**
     * A holder first bound to the added daily square and then to 3001 must end up with 3001's
     * lunar date even when the added square's answer arrives last.
     */
    @Test
    public void aLateLunarAnswerForTheItemADailyCardShowedBeforeLeavesItsDateAlone() {
        Store.Square older = new Store.Square();
        older.id = "3901";
        older.create_user = "2";
        older.typeSquare = 1;
        older.content = "去年的日记";
        older.img = "";
        older.create_time = 1714000000000L;
        older.likedBy = new LinkedHashSet<>();
        synchronized (server.store()) {
            server.store().squares.add(older);
        }
        MainActivity main = openFeed();
        RecyclerView.ViewHolder holder = feed(main).findContainingViewHolder(card(main, "3001"));
        List<Runnable> requests = new ArrayList<>();
        // Work scheduled on RxJava's io scheduler is queued into requests instead of run, so the
        // test controls the order in which answers come back.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(requests::add));
        try {
            // Binding the same holder twice queues a request for each square; running the queue
            // backwards delivers 3901's answer after 3001's.
            feed(main).getAdapter().bindViewHolder(holder, feedIds(main).indexOf("3901"));
            feed(main).getAdapter().bindViewHolder(holder, feedIds(main).indexOf("3001"));
            for (int i = requests.size() - 1; i >= 0; i--) requests.get(i).run();
        } finally {
            RxJavaPlugins.reset();
            synchronized (server.store()) {
                server.store().squares.remove(older);
            }
        }
        // Idling the main looper runs what the answers posted to it before the holder's text is
        // read.
        shadowOf(main.getMainLooper()).idle();
        Map<String, Object> lunar = Almanac.lunar(LocalDate.parse(TimeUtils.dateToString(server.store().square("3001").create_time)));
        assertEquals("农历" + lunar.get("lunarmonth") + lunar.get("lunarday"), ((TextView) holder.itemView.findViewById(R.id.tv_lunar_day)).getText().toString());
    }
}
