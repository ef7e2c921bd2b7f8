/*
 * Robolectric tests for the Home tab of MainActivity and the screens it opens: the More list,
 * merchant details, log-in, user info, the editor and homestays, all checked against the stub
 * server's store. frames advances the main looper in 100 ms steps, and drag makes pull-down and
 * pull-up gestures. shown finds the visible HomeProjectV2Fragment, while bannerNames and
 * marqueeNames read what its banner and marquee show. projects and names cap the expected lists at
 * ten entries, the most the Home page shows, and merchants returns the full list for the More
 * screen. The @After hook restores the city code and name, which the city-picking and no-merchants
 * tests change.
 */
package com.example.administrator.dmtest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.bean.HomeMoreResultBean;
import com.example.administrator.dmtest.bean.HomeProjectBean;
import com.example.administrator.dmtest.ui.activity.FirstLoginActivity;
import com.example.administrator.dmtest.ui.activity.HomeMoreActivity;
import com.example.administrator.dmtest.ui.activity.HomeMoreDetailActivity;
import com.example.administrator.dmtest.ui.activity.HomeProjectDetailActivity;
import com.example.administrator.dmtest.ui.activity.MainActivity;
import com.example.administrator.dmtest.ui.activity.MinsuActivity;
import com.example.administrator.dmtest.ui.activity.UserInfoActivity;
import com.example.administrator.dmtest.ui.activity.WriteArticleActivity;
import com.example.administrator.dmtest.ui.fragment.home.HomeFragment;
import com.example.administrator.dmtest.ui.fragment.home.HomeProjectV2Fragment;
import com.example.administrator.dmtest.uti.DataUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;

public class HomeTest extends ScreenTest {

    @After
    public void storedCityBack() {
        DataUtil.setCityCode("520100");
        DataUtil.setCityName("贵阳");
    }

    private static void frames() {
        // idleFor moves the looper's fake clock 100 ms ahead and runs every task that falls due in
        // that time, including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** A finger dragged over the view from y0 to y1: down pulls to refresh, up pulls to load more. */
    private static void drag(View v, float y0, float y1) {
        long t = SystemClock.uptimeMillis();
        // Four points: down at y0, a first move 20 px toward y1 (the sign gives the direction), a
        // move to y1, and the lift at y1. For example, drag(v, 100, 400) gives 100, 120, 400, 400.
        float[] ys = {y0, y0 + Math.signum(y1 - y0) * 20, y1, y1};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // x stays at 100 and the events are 10 ms apart, all starting from the same down time.
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, actions[i], 100, ys[i], 0);
            v.dispatchTouchEvent(e);
            // Each event goes back to the pool after dispatch, so repeated drags do not use up new
            // MotionEvents.
            e.recycle();
        }
        // Lets the refresh or load-more callbacks posted by the gesture run before the caller
        // checks the result.
        frames();
    }

    /** MainActivity, which opens on the Home tab. */
    private static MainActivity openHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the posted work left after setup, so the Home fragment and its first category page
        // exist before shown() looks for them.
        frames();
        return main;
    }

    /** The category page shown now. */
    private static View shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof HomeFragment)) continue;
            for (Fragment p : f.getChildFragmentManager().getFragments()) {
                // Only HomeProjectV2Fragment pages count, and of those only the one with its
                // user-visible hint set.
                if (p instanceof HomeProjectV2Fragment && p.getUserVisibleHint()) return p.getView();
            }
        }
        throw new AssertionError("no category shown");
    }

    /** The project names the banner's pages show in its caption, swiping through them. */
    private static List<String> bannerNames(View page) {
        ViewPager pages = (ViewPager) ((ViewGroup) page.findViewById(R.id.banner)).getChildAt(0);
        List<String> out = new ArrayList<>();
        // Before data arrives the pager has no adapter. This gives an empty list, which keeps the
        // callers' waitFor conditions false.
        int count = pages.getAdapter() == null ? 0 : pages.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            // Jumps to page i without animation. frames() then lets the page change update the
            // caption below the banner.
            pages.setCurrentItem(i, false);
            frames();
            // The caption is read from the category page, not from the pager, because the page
            // shows it for the current item.
            out.add(((TextView) page.findViewById(R.id.tv_scale)).getText().toString());
        }
        return out;
    }

    /** The merchant names the marquee cycles through. */
    private static List<String> marqueeNames(View page) {
        ViewGroup marquee = page.findViewById(R.id.marquee);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < marquee.getChildCount(); i++) {
            out.add(((TextView) marquee.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return out;
    }

    private static List<String> projects(String type, String city) {
        List<String> out = new ArrayList<>();
        for (Store.Project p : server.store().projects) if (type.equals(p.type) && city.equals(p.cityCode)) out.add(p.name);
        // The Home banner is expected to show at most ten projects. For example, 14 matches give
        // the first 10 in store order.
        return out.size() > 10 ? out.subList(0, 10) : out;
    }

    private static List<Store.Merchant> merchants(String type, String city) {
        List<Store.Merchant> out = new ArrayList<>();
        // Returns whole Merchant objects, so tests can check names, phone and address. The full
        // list is what the More screen should reach after paging.
        for (Store.Merchant m : server.store().merchants) if (type.equals(m.type) && city.equals(m.cityCode)) out.add(m);
        return out;
    }

    private static List<String> names(List<Store.Merchant> merchants) {
        List<String> out = new ArrayList<>();
        for (Store.Merchant m : merchants) out.add(m.sname);
        // The same cap of ten as projects, because the marquee is expected to hold at most ten
        // merchants.
        return out.size() > 10 ? out.subList(0, 10) : out;
    }

    @Test
    public void categoryListsTheStoredCitysProjectsAndMerchantsAndAPickedCityChangesThem() {
        MainActivity main = openHome();
        View page = shown(main);
        waitFor(() -> marqueeNames(page).size() > 0 && bannerNames(page).size() > 0);
        // The first category page's title is a fixed string.
        assertEquals("田园·守拙归", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(projects("1", "520100"), bannerNames(page));
        assertEquals(names(merchants("1", "520100")), marqueeNames(page));

        // The city icon opens an alert dialog that lists city names.
        click(page(main, HomeFragment.class), R.id.iv_city);
        ShadowAlertDialog cities = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The city is picked by its position among the dialog items. indexOf gives -1 if that name
        // is not offered.
        cities.clickOnItem(Arrays.asList(cities.getItems()).indexOf("杭州"));
        // Picking a city stores its code and name straight away, before any reload.
        assertEquals("101210101", DataUtil.getCityCode());
        assertEquals("杭州", DataUtil.getCityName());
        // A downward drag from 100 to 400 on the refresh layout starts a refresh, which reloads
        // the page for the new city.
        drag(page.findViewById(R.id.refreshLayout), 100, 400);
        waitFor(() -> bannerNames(page).equals(projects("1", "330100")));
        waitFor(() -> marqueeNames(page).equals(names(merchants("1", "330100"))));
    }

    @Test
    public void bannerOpensItsProjectAndTheMarqueeItsMerchant() {
        MainActivity main = openHome();
        View page = shown(main);
        waitFor(() -> marqueeNames(page).size() > 0 && bannerNames(page).size() > 0);

        ViewPager pages = (ViewPager) ((ViewGroup) page.findViewById(R.id.banner)).getChildAt(0);
        // Moves to the second banner page without animation, so it matches the second project.
        pages.setCurrentItem(1, false);
        frames();
        View current = null;
        // The pager keeps nearby pages as children. The page on screen is the one whose left edge
        // equals the pager's scroll position. If none matches, current stays null and the click
        // throws.
        for (int i = 0; i < pages.getChildCount(); i++) {
            View v = pages.getChildAt(i);
            if (v.getLeft() == pages.getScrollX()) current = v;
        }
        current.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeProjectDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Banner page 1 is expected to open the store's second project of type "1" for this city.
        assertEquals(projects("1", "520100").get(1), ((HomeProjectBean) detail.getSerializableExtra("item")).getName());

        ((ViewFlipper) page.findViewById(R.id.marquee)).getCurrentView().performClick();
        Intent merchant = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeMoreDetailActivity.class.getName(), merchant.getComponent().getClassName());
        assertEquals(merchants("1", "520100").get(0).sname, ((HomeMoreResultBean) merchant.getSerializableExtra("item")).getSname());
    }

    @Test
    public void moreListsTheCategorysMerchantsPageByPageAndARowOpensOne() {
        MainActivity main = openHome();
        View page = shown(main);
        // The "more" link on the first category page.
        click(page, R.id.tv_more);
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeMoreActivity.class.getName(), more.getComponent().getClassName());
        // The category is passed as int extra "type". It is 1 for the first category, and the 0
        // default shows that the extra is missing.
        assertEquals(1, more.getIntExtra("type", 0));

        // Robolectric records the intent without starting the activity, so the More screen is
        // built from that intent here.
        HomeMoreActivity list = Robolectric.buildActivity(HomeMoreActivity.class, more).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // The first page of merchants holds 10 items.
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        frames();
        // Scrolls to the bottom, so the upward drag that follows loads the next page instead of
        // being taken by the list.
        rv.scrollBy(0, 100000);
        drag(list.findViewById(R.id.refreshLayout), 400, 100);
        List<Store.Merchant> all = merchants("1", "520100");
        // After one load-more, the list is expected to hold every merchant of the category for
        // this city.
        waitFor(() -> rv.getAdapter().getItemCount() == all.size());
        assertEquals(View.GONE, list.findViewById(R.id.ll_no_data).getVisibility());

        // Back to the top, so after layout child 0 is the first merchant.
        rv.scrollToPosition(0);
        frames();
        rv.getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(HomeMoreDetailActivity.class.getName(), open.getComponent().getClassName());
        HomeMoreDetailActivity detail = Robolectric.buildActivity(HomeMoreDetailActivity.class, open).setup().get();
        Store.Merchant m = all.get(0);
        // The phone line can hold more than the number, so it only has to contain it. The wait
        // also covers the detail screen loading its data.
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_phone)).getText().toString().contains(m.phone));
        assertEquals(m.sname, ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        // The address view puts a fixed label before the merchant's location.
        assertEquals("地址：" + m.slocation, ((TextView) detail.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void aCityWithoutMerchantsShowsNoDataInMore() {
        // A city code the test expects to have no merchants of this type in the store.
        DataUtil.setCityCode("101010100");
        // The More screen is opened directly with category type 2, without going through
        // MainActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeMoreActivity.class).putExtra("type", 2);
        HomeMoreActivity list = Robolectric.buildActivity(HomeMoreActivity.class, intent).setup().get();
        waitFor(() -> list.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        // An empty answer must also end the refresh, not only show the no-data view.
        assertFalse(((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).isRefreshing());
    }

    @Test
    public void minsuTabOpensTheHomestays() {
        MainActivity main = openHome();
        List<View> titles = new ArrayList<>();
        // Collects the tab titles in depth-first order, which is their order in the tab bar.
        collectTitles(page(main, HomeFragment.class).findViewById(R.id.tab_layout), titles);
        // The sixth title (index 5) is expected to open the homestay screen instead of switching
        // pages.
        titles.get(5).performClick();
        frames();
        assertEquals(MinsuActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static void collectTitles(View v, List<View> out) {
        // The search does not go inside a title view, so nested views of a title are never
        // collected.
        if (v instanceof CommonPagerTitleView) out.add(v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTitles(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void avatarOpensLogInWhenLoggedOutAndUserInfoWhenLoggedIn() {
        MainActivity main = openHome();
        View home = page(main, HomeFragment.class);
        // DataUtil starts out logged out, so the avatar leads to log-in.
        click(home, R.id.iv_user_icon);
        assertEquals(FirstLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Only the log-in flag is set, and that alone changes where the avatar leads.
        DataUtil.setLogin(true);
        click(home, R.id.iv_user_icon);
        // User info is started for a result, so its intent is read from the for-result queue and
        // not from the plain started-activity queue.
        assertEquals(UserInfoActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void plusMenuWriteOpensTheEditor() {
        MainActivity main = openHome();
        click(page(main, HomeFragment.class), R.id.add_menu);
        // The plus button shows a PopupWindow. The application's shadow keeps the latest popup.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(menu.getContentView(), R.id.tv_write);
        assertEquals(WriteArticleActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Choosing an entry must also dismiss the menu.
        assertFalse(menu.isShowing());
    }
}
