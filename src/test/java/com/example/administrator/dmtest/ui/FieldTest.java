/*
 * Robolectric tests for the Field tab of MainActivity, checked against the stub server's store.
 * openField builds MainActivity and taps the tab whose text matches. list and rowNames then find
 * the visible category's RecyclerView inside FieldFragment's child fragments and lay it out at
 * full height, so every loaded row becomes a child view. projects filters the store in its own
 * order to give the expected names. The @After hook puts the stored city code back to "520100",
 * because the homestay test switches it to another city.
 */
package com.example.administrator.dmtest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.bean.HomeProjectBean;
import com.example.administrator.dmtest.ui.activity.HomeProjectDetailActivity;
import com.example.administrator.dmtest.ui.activity.MainActivity;
import com.example.administrator.dmtest.ui.fragment.field.FieldFragment;
import com.example.administrator.dmtest.uti.DataUtil;
import com.example.administrator.dmtest.web.MyAgentWebActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Almanac;
import stubserver.Store;

public class FieldTest extends ScreenTest {

    @After
    public void storedCityBack() {
        // JUnit runs @After methods even when the test failed, so the reset also happens after a
        // failed test.
        DataUtil.setCityCode("520100");
    }

    /** MainActivity with its Field tab tapped. */
    private static MainActivity openField() {
        // setup() drives the activity through its create, start and resume steps before any view
        // is looked up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // withText searches the tab group depth-first for a view with exactly this text. It
        // returns null when nothing matches, and this click would then throw.
        withText(main.findViewById(R.id.rg_tab), "田园").performClick();
        // Runs the work posted to the main looper, so the tab switch and FieldFragment's creation
        // finish before the caller looks for the fragment.
        shadowOf(main.getMainLooper()).idle();
        return main;
    }

    private static View withText(View v, String text) {
        // The match is on the whole text, not on a part of it. In a depth-first, parent-first walk
        // the first match wins.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // null means that no view in this subtree has the text, and the parent loop moves on to
        // the next child.
        return null;
    }

    /** The list of the category page shown now. */
    private static RecyclerView list(MainActivity main) {
        // Only FieldFragment is searched. Its child fragments are the category pages.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof FieldFragment)) continue;
            for (Fragment p : f.getChildFragmentManager().getFragments()) {
                // The visible page is the first child whose user-visible hint is set. The pager is
                // expected to set this hint on the page it is showing.
                if (p.getUserVisibleHint()) return p.getView().findViewById(R.id.recyclerView);
            }
        }
        // Failing here tells the test that FieldFragment or its visible page does not exist yet.
        throw new AssertionError("no category shown");
    }

    /** The names of the shown list's rows, laid out at full length. */
    private static List<String> rowNames(MainActivity main) {
        RecyclerView rv = list(main);
        // The width is fixed at 480 px and the height is UNSPECIFIED, so the list is not cut off
        // by a screen height. Every row the adapter has bound gets laid out as a child.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.tv_name);
            // Children without tv_name are skipped, so only project rows are counted.
            if (name != null) out.add(name.getText().toString());
        }
        return out;
    }

    /** A finger drags the view's content up by 300 px and lets go. */
    private static void pullUp(View v) {
        long t = SystemClock.uptimeMillis();
        // The touch starts in the horizontal centre, 5 px above the bottom edge, so the whole 300
        // px drag stays inside the view's upper part.
        float x = v.getWidth() / 2f, y = v.getHeight() - 5;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 10 ms apart, each 30 px higher than the last: y-30, y-60, … y-300.
        for (int i = 1; i <= 10; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y - 30 * i, 0));
        // The finger lifts at the last move's point, 120 ms after the down event.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 300, 0));
    }

    private static List<String> projects(String type, String city) {
        List<String> out = new ArrayList<>();
        // Keeps the store's order, so a comparison with rowNames also checks that the screen lists
        // the projects in that order.
        for (Store.Project p : server.store().projects) if (type.equals(p.type) && city.equals(p.cityCode)) out.add(p.name);
        return out;
    }

    @Test
    public void weatherShowsTheTextWeatherJsonGivesForTheServicesValueAndTheDate() throws IOException {
        // weather.json is an array of objects with "key" and "value". It is read into a map from
        // each key to its text. The path is relative to the test's working directory.
        Map<String, String> texts = new HashMap<>();
        try (InputStreamReader in = new InputStreamReader(new FileInputStream("src/main/assets/weather.json"), StandardCharsets.UTF_8)) {
            List<Map<String, String>> entries = new Gson().fromJson(in, new TypeToken<List<Map<String, String>>>() {
            }.getType());
            for (Map<String, String> e : entries) texts.put(e.get("key"), e.get("value"));
        }
        // Every weather value the almanac can produce must have a text. Otherwise the comparison
        // below could pass with null on both sides or fail for the wrong reason.
        for (String wea : Almanac.WEATHER) assertNotNull("no text for " + wea, texts.get(wea));

        MainActivity main = openField();
        View page = page(main, FieldFragment.class);
        TextView weather = page.findViewById(R.id.tv_weather);
        waitFor(() -> weather.getText().length() > 0);
        LocalDate today = LocalDate.now();
        // The expected text is the JSON text for the almanac's weather on today's date for that
        // city name.
        assertEquals(texts.get(Almanac.weaFor(today, "贵阳")), weather.getText().toString());
        // The day is padded to two digits, e.g. the 5th shows as "05".
        assertEquals(String.format("%02d", today.getDayOfMonth()), ((TextView) page.findViewById(R.id.tv_day)).getText().toString());
        // The month array is zero-based, so March (month 3) reads index 2.
        String month = main.getResources().getStringArray(R.array.month)[today.getMonthValue() - 1];
        // The date line reads "/", then the month name, a space and the year.
        assertEquals("/" + month + " " + today.getYear(), ((TextView) page.findViewById(R.id.tv_date)).getText().toString());
    }

    @Test
    public void categoryListsItsProjectsPageByPageARowOpensItAndTheBannerOpensItsAd() {
        MainActivity main = openField();
        List<String> fields = projects("1", "520100");
        // The first page holds 10 rows, so the test waits until exactly ten are laid out.
        waitFor(() -> rowNames(main).size() == 10);
        assertEquals(fields.subList(0, 10), rowNames(main));

        RecyclerView rv = list(main);
        // Scrolls far past the end, so the list sits at its bottom before the pull-up gesture.
        rv.scrollBy(0, 100000);
        // The gesture goes to the list's parent, the view that reacts to pull-up.
        pullUp((View) rv.getParent());
        // One pull is expected to bring every remaining project. This needs the matching projects
        // to fit in the first page plus one more load.
        waitFor(() -> rowNames(main).size() == fields.size());
        assertEquals(fields, rowNames(main));

        // rowNames laid the list out from the top, so child 0 is the first project.
        rv.getChildAt(0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeProjectDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the project as a HomeProjectBean under the "item" extra.
        assertEquals(fields.get(0), ((HomeProjectBean) detail.getSerializableExtra("item")).getName());

        // The banner's first child is the view group that holds the ad pages.
        ViewGroup pages = (ViewGroup) ((ViewGroup) page(main, FieldFragment.class).findViewById(R.id.banner)).getChildAt(0);
        waitFor(() -> pages.getChildCount() > 0);
        pages.getChildAt(0).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(MyAgentWebActivity.class.getName(), web.getComponent().getClassName());
        // The expected ad is the store's first ad of type "1". Its relative url goes through
        // store.abs to get the full address passed to the web screen.
        Store.Ad ad = server.store().ads.stream().filter(a -> "1".equals(a.type)).findFirst().get();
        assertEquals(server.store().abs(ad.url), web.getStringExtra("web_view_url"));
    }

    @Test
    public void homestayTabListsHomestaysAndAnEmptyCategoryShowsItsEmptyState() {
        MainActivity main = openField();
        View tabs = page(main, FieldFragment.class).findViewById(R.id.tab_layout);
        // Waits for the first category to load before switching tabs, so the later wait sees the
        // homestay rows and not an early empty state.
        waitFor(() -> rowNames(main).size() > 0);
        ((View) withText(tabs, "民\n宿").getParent()).performClick();
        // Homestays are the projects of type "3".
        waitFor(() -> rowNames(main).equals(projects("3", "520100")));

        // The city is changed before a new MainActivity is built, so the new screen loads the
        // second city's projects.
        DataUtil.setCityCode("520300");
        MainActivity other = openField();
        waitFor(() -> rowNames(other).equals(projects("1", "520300")));
        ((View) withText(page(other, FieldFragment.class).findViewById(R.id.tab_layout), "农\n炊").getParent()).performClick();
        // The empty-state view is looked up two levels above the list, next to the list's
        // container.
        waitFor(() -> ((View) list(other).getParent().getParent()).findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, rowNames(other).size());
    }
}
