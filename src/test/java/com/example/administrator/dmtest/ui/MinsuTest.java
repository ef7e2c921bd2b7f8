/*
 * Robolectric tests for the homestay screens: the style tabs of MinsuSelectFragment, the style
 * quiz in MinsuTestActivity, and TestResultActivity with its save and share actions. list finds
 * the style fragment that is not hidden, rowNames lays its RecyclerView out at full height and
 * reads the row names, and homestays filters the store by style and city in store order. Gallery
 * is a content provider registered under the MediaStore authority that records inserted rows for
 * the save tests to read. openResult makes the window visible and runs frames until the result
 * layout shows.
 */
package com.example.administrator.dmtest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.bean.HomeProjectBean;
import com.example.administrator.dmtest.bean.TestBean;
import com.example.administrator.dmtest.ui.activity.HomeProjectDetailActivity;
import com.example.administrator.dmtest.ui.activity.MinsuActivity;
import com.example.administrator.dmtest.ui.activity.MinsuTestActivity;
import com.example.administrator.dmtest.ui.activity.TestResultActivity;
import com.example.administrator.dmtest.ui.fragment.home.MinsuLookFragment;
import com.example.administrator.dmtest.ui.fragment.home.MinsuSelectFragment;
import com.example.administrator.dmtest.uti.DataUtil;
import com.example.administrator.dmtest.uti.PermissionConstant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

public class MinsuTest extends ScreenTest {

    private static MinsuActivity openMinsu() {
        return Robolectric.buildActivity(MinsuActivity.class).setup().get();
    }

    /** Lets the main looper run its frames (layout) and posted work for a while. */
    private static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The list of the style tab shown now. */
    private static RecyclerView list(AppCompatActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof MinsuSelectFragment)) continue;
            for (Fragment item : f.getChildFragmentManager().getFragments()) {
                // The style lists are child fragments of MinsuSelectFragment. The shown one is the
                // first that is not hidden.
                if (!item.isHidden()) return item.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no style list shown");
    }

    /** The names the shown list's rows show, top to bottom, laid out at full length. */
    private static List<String> rowNames(AppCompatActivity a) {
        // Runs pending looper work first, so adapter updates from a finished load are in the list
        // before it is measured.
        frames();
        RecyclerView rv = list(a);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) out.add(name.getText().toString());
        }
        return out;
    }

    private static List<String> homestays(String style, String city) {
        List<String> out = new ArrayList<>();
        // Filters on style, not on type, because the style tabs group homestays by style code.
        for (Store.Project p : server.store().projects) if (style.equals(p.style) && city.equals(p.cityCode)) out.add(p.name);
        return out;
    }

    @Test
    public void styleTabListsTheServersHomestaysOfItsStyleAndARowOpensIt() {
        AppCompatActivity a = openMinsu();
        waitFor(() -> rowNames(a).size() > 0);
        // The screen opens on style "501".
        assertEquals(homestays("501", "520100"), rowNames(a));

        View select = page(a, MinsuSelectFragment.class);
        // rb_jj switches both the page title and the list to style "502".
        click(select, R.id.rb_jj);
        assertEquals("极简·南弦探梅", ((TextView) select.findViewById(R.id.tv_title)).getText().toString());
        waitFor(() -> rowNames(a).equals(homestays("502", "520100")));

        list(a).getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(HomeProjectDetailActivity.class.getName(), next.getComponent().getClassName());
        // The first "502" homestay of this city is expected to be the store project with id 23.
        assertEquals(23, ((HomeProjectBean) next.getSerializableExtra("item")).getId());
    }

    @Test
    public void aRecreatedScreenShowsOneStyleList() {
        ActivityController<MinsuActivity> c = Robolectric.buildActivity(MinsuActivity.class).setup();
        waitFor(() -> rowNames(c.get()).size() > 0);
        // recreate() destroys the activity and builds it again from its saved state, fragments
        // included.
        c.recreate();
        frames();
        int shown = 0;
        for (Fragment f : c.get().getSupportFragmentManager().getFragments()) {
            if (!(f instanceof MinsuSelectFragment)) continue;
            // Counts every style fragment that is not hidden after the rebuild. Exactly one must
            // be left, or two lists would be showing at once.
            for (Fragment item : f.getChildFragmentManager().getFragments()) if (!item.isHidden()) shown++;
        }
        assertEquals(1, shown);
    }

    /** A finger drags the view's content up by 300 px. */
    private static void pullUp(View v) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() - 5;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y - 30 * i, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 300, 0));
    }

    private static View noData(AppCompatActivity a) {
        // The empty-state view sits two levels above the list.
        return ((View) list(a).getParent().getParent()).findViewById(R.id.ll_no_data);
    }

    @Test
    public void pullingUpLoadsTheLastPageAndAStyleWithNoneShowsTheEmptyState() {
        // Adds 12 style "506" homestays for the city, so the style spans at least two pages: 10
        // rows, then the rest after a pull-up.
        for (int i = 0; i < 12; i++) {
            Store.Project p = new Store.Project();
            p.id = 900 + i;
            p.supplieId = 114;
            p.type = "3";
            p.style = "506";
            p.cityCode = "520100";
            p.name = "惬住·测试" + i;
            p.imgUrl = "img/p/27.png";
            server.store().projects.add(p);
        }
        // Computed after the additions, so it holds the 12 new projects along with any "506"
        // homestays the store already had.
        List<String> all = homestays("506", "520100");
        AppCompatActivity a = openMinsu();
        click(page(a, MinsuSelectFragment.class), R.id.rb_qz);
        // The first page is the first ten in store order.
        waitFor(() -> rowNames(a).equals(all.subList(0, 10)));

        pullUp((View) list(a).getParent());
        // One pull-up is expected to bring all the remaining homestays of the style.
        waitFor(() -> rowNames(a).equals(all));

        DataUtil.setCityCode("520300");
        // A new screen reads the changed city code. Its first style has rows, so the empty state
        // stays hidden.
        AppCompatActivity zunyi = openMinsu();
        waitFor(() -> rowNames(zunyi).equals(homestays("501", "520300")));
        assertEquals(View.GONE, noData(zunyi).getVisibility());
        click(page(zunyi, MinsuSelectFragment.class), R.id.rb_jj);
        // Style "502" has no homestays for this city, so the empty state must show and the list
        // must be empty.
        waitFor(() -> noData(zunyi).getVisibility() == View.VISIBLE);
        assertTrue(rowNames(zunyi).isEmpty());
    }

    /** The page of the quiz that shows this question. */
    private static View questionPage(MinsuTestActivity quiz, String title) {
        ViewGroup pager = quiz.findViewById(R.id.view_pager);
        // Only the pages the pager has created are searched. The question is found by its title
        // text.
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView t = pager.getChildAt(i).findViewById(R.id.tv_title);
            if (title.equals(t.getText().toString())) return pager.getChildAt(i);
        }
        throw new AssertionError("question not shown: " + title);
    }

    /** Opens the result screen and lets its GIF play to the end. */
    private static TestResultActivity openResult(Intent intent) {
        TestResultActivity result = Robolectric.buildActivity(TestResultActivity.class, intent).setup().get();
        // Robolectric leaves an app window GONE, and a GIF runs only in a visible window: show it as the system does.
        ReflectionHelpers.callInstanceMethod(result.getWindow().getDecorView().getViewRootImpl(), "handleAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        View layout = result.findViewById(R.id.result_layout);
        // A 5 s wall-clock limit, so a GIF that never ends fails the test instead of hanging it.
        long end = System.currentTimeMillis() + 5000;
        // result_layout becomes visible only when the GIF has finished, so frames() runs until it
        // does.
        while (layout.getVisibility() != View.VISIBLE) {
            assertTrue("the GIF did not end", System.currentTimeMillis() < end);
            frames();
        }
        return result;
    }

    /** The placeholder pictures are one colour each. */
    private static int colour(Bitmap b) {
        return b.getPixel(0, 0);
    }

    private static int colourOf(int mipmap) {
        // The expected colour comes from decoding the same mipmap, so the test does not depend on
        // a fixed pixel value.
        return colour(BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), mipmap));
    }

    @Test
    public void answeringTheQuizReachesTheResultOfTheScoresBand() {
        // The result screen shows this nickname.
        DataUtil.setNickName("稻趣小农");
        MinsuActivity minsu = openMinsu();
        click(page(minsu, MinsuLookFragment.class), R.id.tv_test);
        MinsuTestActivity quiz = Robolectric.buildActivity(MinsuTestActivity.class, shadowOf(minsu).getNextStartedActivity()).setup().get();

        int score = 0;
        // Goes through the quiz model in its order, picks the third option of each question and
        // adds up that option's score.
        for (TestBean question : TestBean.getTestModel()) {
            frames();
            RecyclerView options = questionPage(quiz, question.title).findViewById(R.id.recyclerView);
            // Row 2 of the options list is the third option, matching index 2 in optionBeanList.
            options.getChildAt(2).performClick();
            score += question.optionBeanList.get(2).score;
            // tv_next moves to the next question. After the last one, the quiz finishes and opens
            // the result.
            click(quiz.getWindow().getDecorView(), R.id.tv_next);
        }
        // Picking every third option gives a total of 21 in the quiz model.
        assertEquals(21, score);
        assertTrue(quiz.isFinishing());
        Intent next = shadowOf(quiz).getNextStartedActivity();
        // The score is passed to the result screen as int extra "item".
        assertEquals(21, next.getIntExtra("item", 0));

        TestResultActivity result = openResult(next);
        assertEquals("稻趣小农", ((TextView) result.findViewById(R.id.tv_name)).getText().toString());
        waitFor(() -> ((ImageView) result.findViewById(R.id.result_img)).getDrawable() != null);
        Bitmap shown = ((BitmapDrawable) ((ImageView) result.findViewById(R.id.result_img)).getDrawable()).getBitmap();
        // A score of 21 must give the result3 picture. The colour check confirms that the right
        // placeholder was drawn.
        assertEquals(colourOf(R.mipmap.result3), colour(shown));
    }

    /**
     * The gallery as Android keeps it for an app that targets SDK 28: such an app names its own
     * file (_data), which Robolectric's media store refuses.
     */
    public static class Gallery extends ContentProvider {
        /**
         * Inserted rows in insert order, left package-visible so the tests can read them.
         */
        final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // The row id is the number of rows after the insert, so the first insert returns
            // uri/1.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only inserts are recorded. Queries, deletes and updates return nothing.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void savingTheResultWritesThePictureToTheGalleryAndSharingHandsItOn() {
        // Registers Gallery under the MediaStore authority, so the app's gallery insert lands in
        // it for this test.
        Gallery gallery = Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // Grants the image permissions up front, so saving goes ahead without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstant.PERMISSIONS_OF_IMAGE);
        // Score 30 opens the result screen directly.
        TestResultActivity result = openResult(new Intent(RuntimeEnvironment.getApplication(), TestResultActivity.class).putExtra("item", 30));
        // The saved picture is expected at Answer/code.jpg on external storage.
        File saved = new File(Environment.getExternalStorageDirectory(), "Answer/code.jpg");
        assertFalse(saved.exists());

        click(result.getWindow().getDecorView(), R.id.tv_save);

        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        // The written file must decode to the result_code picture's colour.
        assertEquals(colourOf(R.mipmap.result_code), colour(BitmapFactory.decodeFile(saved.getPath())));
        assertEquals(1, gallery.rows.size());
        // The gallery row's DATA column holds the saved file's absolute path.
        assertEquals(saved.getAbsolutePath(), gallery.rows.get(0).getAsString(MediaStore.Images.Media.DATA));

        click(result.getWindow().getDecorView(), R.id.tv_share);
        // The share click hands over the title, which is read back from OnekeyShare.lastTitle.
        assertEquals("民宿测试", OnekeyShare.lastTitle);
    }

    @Test
    public void aSaveThatCannotWriteThePictureSaysSoAndAddsNothingToTheGallery() throws Exception {
        Gallery gallery = Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstant.PERMISSIONS_OF_IMAGE);
        // A file where the folder goes, so the folder cannot be made.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Answer").createNewFile());
        // The screen is opened without a score. Saving only has to fail on the folder.
        TestResultActivity result = Robolectric.buildActivity(TestResultActivity.class).setup().get();
        click(result.getWindow().getDecorView(), R.id.tv_save);

        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        // A failed save must not add a gallery row.
        assertTrue(gallery.rows.isEmpty());
    }
}
