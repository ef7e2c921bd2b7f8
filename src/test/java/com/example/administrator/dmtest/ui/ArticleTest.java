/*
 * Walks the article screens against the test server's store: paging through a column's list,
 * publishing from the writing screen through its two-page publish dialog, and the checks that
 * refuse an incomplete article. Helpers build screens, lay out list rows in full so any position
 * can be read, answer the image picker by hand and find the publish and success dialogs. Several
 * tests change the shared store and read back its newest article or upload, so counts are taken
 * before an action and compared after. Each test starts logged in as user 1 with storage and
 * camera permissions granted.
 */
package com.example.administrator.dmtest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.bean.ArticleDetailBean;
import com.example.administrator.dmtest.ui.activity.SweetArticleWebActivity;
import com.example.administrator.dmtest.ui.activity.WriteArticleActivity;
import com.example.administrator.dmtest.ui.activity.ZoneArticleTypeActivity;
import com.example.administrator.dmtest.ui.dialog.PublishDialogFragment;
import com.example.administrator.dmtest.ui.fragment.zone.PublishArticleFragment;
import com.example.administrator.dmtest.ui.fragment.zone.PublishSpecialFragment;
import com.example.administrator.dmtest.ui.fragment.zone.ZoneHotFragment;
import com.example.administrator.dmtest.uti.DataUtil;
import com.example.richlib.view.ColorPickerView;
import com.example.richlib.view.RichEditor;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubserver.Store;

public class ArticleTest extends ScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void logIn() {
        // Sets the login flag and ID directly instead of going through the login screen; the
        // grants let the picker open without a permission prompt.
        DataUtil.setLogin(true);
        DataUtil.setUserId("1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
    }

    /** The hot columns page in a plain host. */
    private static AppCompatActivity hotColumns() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be clicked as soon as
        // this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ZoneHotFragment.newInstance()).commitNow();
        return host;
    }

    /** The tile's tap opens the column's list. */
    private static ZoneArticleTypeActivity openColumn(AppCompatActivity host, int tile) {
        click(host.findViewById(android.R.id.content), tile);
        // The tile's intent is reused to build the column screen with the same extras.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ZoneArticleTypeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ZoneArticleTypeActivity.class, next).setup().get();
    }

    /** The list laid out in full: the row at position. */
    private static View row(RecyclerView rv, int position) {
        // An exact width of 480 and an unspecified height let the list lay out every row, so
        // findViewHolderForAdapterPosition finds a holder for any position instead of null for
        // rows off screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Drags the list up at its end, as the user asks for the next page. */
    private static void pullUp(Activity a) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Scrolls to the last item and idles so the list sits at its end when the drag starts.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View layout = a.findViewById(R.id.refreshLayout);
        long now = SystemClock.uptimeMillis();
        // A press at y 400, moves to 380 and then 0, and a release at 0: a 400-pixel upward drag
        // at the layout's horizontal middle, all with the same timestamp.
        int[][] moves = {{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 380}, {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_UP, 0}};
        for (int[] m : moves) layout.dispatchTouchEvent(MotionEvent.obtain(now, now, m[0], layout.getWidth() / 2f, m[1], 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void aColumnListsItsArticlesPageByPageAndOpensOne() {
        AppCompatActivity host = hotColumns();
        click(host.findViewById(android.R.id.content), R.id.fb_add);
        assertEquals(WriteArticleActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        ZoneArticleTypeActivity a = openColumn(host, R.id.iv_pic1);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // The adapter holds one item more than the articles shown: 11 after the first page, 13
        // once all 12 column-1 articles are in, and 2 for a single article in the next test.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        pullUp(a);
        waitFor(() -> list.getAdapter().getItemCount() == 13);

        Set<String> expected = new HashSet<>();
        // Column 1 is type 1 in the store; the titles are compared as sets, so their order on
        // screen does not matter.
        for (Store.Article article : server.store().articles) if ("1".equals(article.type)) expected.add(article.title);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 12; i++) shown.add(text(row(list, i), R.id.tv_title));
        assertEquals(12, expected.size());
        assertEquals(expected, new HashSet<>(shown));
        assertEquals(View.GONE, a.findViewById(R.id.ll_no_data).getVisibility());

        // Tapping the fourth row opens the web view with the row's bean under the extra item,
        // whose ID must lead back to a column-1 article.
        row(list, 3).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SweetArticleWebActivity.class.getName(), next.getComponent().getClassName());
        ArticleDetailBean item = (ArticleDetailBean) next.getSerializableExtra("item");
        assertEquals(shown.get(3), item.getTitle());
        assertEquals("1", server.store().article(item.getId()).type);
    }

    @Test
    public void aColumnOfOneArticleShowsItAndAnEmptyColumnShowsItsEmptyView() {
        List<Store.Article> column4 = new ArrayList<>();
        for (Store.Article article : server.store().articles) if ("4".equals(article.type)) column4.add(article);
        // Column 4 is cut to one article, then to none, so both cases come from the store's own
        // contents; the removed articles are put back at the end for later tests.
        server.store().articles.remove(column4.get(0));
        ZoneArticleTypeActivity one = openColumn(hotColumns(), R.id.iv_pic4);
        waitFor(() -> ((RecyclerView) one.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        assertEquals(column4.get(1).title, text(row(one.findViewById(R.id.recyclerView), 0), R.id.tv_title));
        assertEquals(View.GONE, one.findViewById(R.id.ll_no_data).getVisibility());

        server.store().articles.remove(column4.get(1));
        ZoneArticleTypeActivity none = openColumn(hotColumns(), R.id.iv_pic4);
        waitFor(() -> none.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        server.store().articles.addAll(column4);
    }

    /** A small picture file, as the picker hands back. */
    private String picture() throws Exception {
        // Writes the bytes decoded from the fixed Base64 text into a fresh temporary file and
        // returns its path.
        java.io.File f = folder.newFile();
        java.nio.file.Files.write(f.toPath(), java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        return f.getPath();
    }

    /** Answers the picker that the activity opened last with this path. */
    private static void pick(Activity a, String path) {
        // The picker was started by the last tap; the result carries the chosen path under
        // select_result in a one-element list.
        Intent picker = shadowOf(a).getNextStartedActivity();
        assertEquals("imagepicker.ImagePickerActivity", picker.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
    }

    /** The writing screen with a cover, a title, a signature and a plain body. */
    private WriteArticleActivity write(String body) throws Exception {
        WriteArticleActivity a = Robolectric.buildActivity(WriteArticleActivity.class).setup().get();
        View screen = a.getWindow().getDecorView();
        // Tapping the cover area opens the picker, which pick answers with a fresh picture file,
        // so every article written here has a cover before submit.
        click(screen, R.id.rl_add_bg);
        pick(a, picture());
        type(screen, R.id.et_title, "稻田日记");
        type(screen, R.id.et_sign, "田埂上的风");
        a.<RichEditor>findViewById(R.id.re_main_editor).append(body);
        return a;
    }

    /** Submits: the cover is uploaded, then the publish dialog opens. */
    private static PublishDialogFragment submit(WriteArticleActivity a) {
        // The count taken before the tap shows that submit uploads exactly one file, the cover, by
        // the time the dialog appears.
        int uploads = server.store().uploads.size();
        click(a.getWindow().getDecorView(), R.id.iv_submit);
        waitFor(() -> dialog(a) != null);
        assertEquals(uploads + 1, server.store().uploads.size());
        return dialog(a);
    }

    /** The dialog's page of that type, brought to front. */
    private static View page(PublishDialogFragment dialog, Class<? extends Fragment> type) {
        ((ViewPager) dialog.getView().findViewById(R.id.viewpager)).setCurrentItem(type == PublishArticleFragment.class ? 0 : 1);
        // Idling lets the pager create the chosen page's fragment, which is then found among the
        // dialog's child fragments; the article page sits at index 0, and any other type means the
        // topic page at 1.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : dialog.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static PublishDialogFragment dialog(WriteArticleActivity a) {
        // Returns null until the dialog fragment has been added, which is the condition submit
        // waits on.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof PublishDialogFragment) return (PublishDialogFragment) f;
        return null;
    }

    /** Taps a row of the page's list (a category's radio button, or a topic). */
    private static void choose(View page, int position) {
        View row = row(page.findViewById(R.id.recyclerView), position);
        // Category rows are tapped on their radio button; topic rows have none, so the row itself
        // is tapped.
        View radio = row.findViewById(R.id.rb_title);
        (radio != null ? radio : row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Store.Article newestArticle() {
        // New articles are appended, so the last entry is the one just published.
        return server.store().articles.get(server.store().articles.size() - 1);
    }

    /** The success dialog, when it shows. */
    private static AlertDialog success() {
        // Only a showing dialog that contains the done button counts, so earlier closed dialogs
        // are skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.btn_success) != null) return (AlertDialog) d;
        return null;
    }

    /** The "done" button of the success dialog closes the writing screen. */
    private static void finishFromSuccessDialog(WriteArticleActivity a) {
        waitFor(() -> success() != null);
        success().findViewById(R.id.btn_success).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    private static void touch(View v, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // The event goes to the given x at the view's vertical middle.
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, v.getHeight() / 2f, 0));
    }

    @Test
    public void anArticleWithCoverFormattedBodyPictureAndCategoryIsPublishedAsHtml() throws Exception {
        WriteArticleActivity a = write("Rice ");
        View screen = a.getWindow().getDecorView();
        RichEditor editor = a.findViewById(R.id.re_main_editor);
        // Each toggle pair wraps only the text appended between its two taps, giving the b, i and
        // u tags in the expected HTML.
        click(screen, R.id.button_bold);
        editor.append("bold");
        click(screen, R.id.button_bold);
        click(screen, R.id.button_italic);
        editor.append("lean");
        click(screen, R.id.button_italic);
        click(screen, R.id.button_underline);
        editor.append("line");
        click(screen, R.id.button_underline);
        click(screen, R.id.button_text_color);
        // The colour panel needs a second of looper time to open; a press and release at the
        // picker's right edge then choose the colour that appears as #FF00FF in the HTML.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ColorPickerView picker = a.findViewById(R.id.cpv_main_color);
        touch(picker, MotionEvent.ACTION_DOWN, picker.getWidth());
        touch(picker, MotionEvent.ACTION_UP, picker.getWidth());
        editor.append("violet");
        click(screen, R.id.button_image);
        pick(a, picture());
        // The picked picture is uploaded before it is inserted, so the wait is on the img tag,
        // whose src must be the latest upload's URL.
        waitFor(() -> editor.getHtml().contains("<img"));
        String picture = server.store().uploads.get(server.store().uploads.size() - 1).url;
        String html = editor.getHtml();
        assertTrue(html, html.contains("Rice <b>bold</b><i>lean</i><u>line</u><span style=\"color:#FF00FF;\">violet</span><img src=\"" + picture + "\">"));

        View page = page(submit(a), PublishArticleFragment.class);
        // After submit the latest upload is the cover, which must become the article's fmtp field.
        String cover = server.store().uploads.get(server.store().uploads.size() - 1).url;
        // Position 1 on the category list publishes as type 2; in the next test position 2 gives
        // type 3.
        choose(page, 1);
        int before = server.store().articles.size();
        click(page, R.id.btn_publish);
        // Publishing is asynchronous; the wait ends once the store holds one more article than
        // before.
        waitFor(() -> server.store().articles.size() > before);
        Store.Article article = newestArticle();
        assertEquals(html, article.detial);
        assertEquals("2", article.type);
        assertEquals("田埂上的风", article.wzqm);
        assertEquals(cover, article.fmtp);
        assertEquals("1", article.uid);
        finishFromSuccessDialog(a);
    }

    @Test
    public void anArticleSentToATopicJoinsItAndTheUserStaysLoggedIn() throws Exception {
        WriteArticleActivity a = write("Topic body");
        PublishDialogFragment dialog = submit(a);
        choose(page(dialog, PublishArticleFragment.class), 2);
        View topicPage = page(dialog, PublishSpecialFragment.class);
        // The topic page loads 10 topics, and its third row must be topic 2003, which is then
        // chosen.
        waitFor(() -> ((RecyclerView) topicPage.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 10);
        Store.Topic topic = server.store().topic("2003");
        assertEquals(topic.ztname, text(row(topicPage.findViewById(R.id.recyclerView), 2), R.id.tv_title));
        choose(topicPage, 2);
        click(topicPage, R.id.btn_publish);
        waitFor(() -> success() != null);

        Store.Article article = newestArticle();
        // The body comes back as HTML; converting it to plain text and trimming must leave just
        // the typed words.
        assertEquals("Topic body", android.text.Html.fromHtml(article.detial).toString().trim());
        assertEquals("3", article.type);
        assertTrue(topic.wzids.contains(article.id));
        assertTrue(DataUtil.isLogin());
        assertEquals("1", DataUtil.getUserId());
        // After publishing, the login survives and DataUtil's article type is back to empty.
        assertEquals("", DataUtil.getArticleType());
        finishFromSuccessDialog(a);
    }

    @Test
    public void missingCoverCategoryOrTopicIsRefusedAndNothingIsSent() throws Exception {
        WriteArticleActivity bare = Robolectric.buildActivity(WriteArticleActivity.class).setup().get();
        int uploads = server.store().uploads.size();
        // With no cover, submit refuses at once and uploads nothing.
        click(bare.getWindow().getDecorView(), R.id.iv_submit);
        assertEquals("请选择封面", ShadowToast.getTextOfLatestToast());
        assertEquals(uploads, server.store().uploads.size());

        WriteArticleActivity a = write("Some words");
        int articles = server.store().articles.size();
        PublishDialogFragment dialog = submit(a);
        View articlePage = page(dialog, PublishArticleFragment.class);
        click(articlePage, R.id.btn_publish);
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
        // Tapping the same category twice clears it again, so publishing is still refused.
        choose(articlePage, 0);
        choose(articlePage, 0);
        // Resetting the toasts makes the next check see a new toast, not the one already shown.
        ShadowToast.reset();
        click(articlePage, R.id.btn_publish);
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());

        View topicPage = page(dialog, PublishSpecialFragment.class);
        waitFor(() -> ((RecyclerView) topicPage.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 10);
        click(topicPage, R.id.btn_publish);
        assertEquals("请选择需要投稿的专题", ShadowToast.getTextOfLatestToast());
        // A chosen topic without a category is still refused with the category message.
        choose(topicPage, 0);
        ShadowToast.reset();
        click(topicPage, R.id.btn_publish);
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
        // Idles half a second so any request that had been sent would reach the store before the
        // count is compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(articles, server.store().articles.size());
        assertNull(success());
        assertFalse(a.isFinishing());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void theColourPanelOpensToItsOwnHeight() {
        WriteArticleActivity a = Robolectric.buildActivity(WriteArticleActivity.class).setup().get();
        click(a.getWindow().getDecorView(), R.id.button_text_color);
        // Gives the panel's opening a second of looper time before its height is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The bar's 36dp and the panel's padding of 8dp above and below, 52dp at density 2.
        assertEquals(104, a.findViewById(R.id.ll_main_color).getLayoutParams().height);
    }

    @Test
    public void aClosedWritingScreenNoLongerTakesBusMessages() {
        ActivityController<WriteArticleActivity> screen = Robolectric.buildActivity(WriteArticleActivity.class).setup();
        // Destroying the screen must unregister it from the default bus.
        screen.destroy();
        assertFalse(EventBus.getDefault().isRegistered(screen.get()));
    }
}
