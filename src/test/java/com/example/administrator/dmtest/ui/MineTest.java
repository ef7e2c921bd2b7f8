/*
 * Robolectric tests for the Mine tab of MainActivity and the screens it leads to: the ad web page,
 * help, user info, settings, law, policy and the publish manager, checked against the stub
 * server's store. logIn copies a store user into DataUtil, so a test starts logged in without
 * going through the log-in screens. openMineTab taps the last bottom tab and returns
 * MineFragment's view. tab selects a page of a list screen's ViewPager and lays out its list after
 * the first load. logIn and tab are package-visible so other tests can use them, and withText
 * comes from ZoneTest.
 */
package com.example.administrator.dmtest.ui;

import static com.example.administrator.dmtest.ui.ZoneTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.ui.activity.AddSquareActivity;
import com.example.administrator.dmtest.ui.activity.FirstLoginActivity;
import com.example.administrator.dmtest.ui.activity.HelpActivity;
import com.example.administrator.dmtest.ui.activity.LawActivity;
import com.example.administrator.dmtest.ui.activity.MainActivity;
import com.example.administrator.dmtest.ui.activity.PublishManagerActivity;
import com.example.administrator.dmtest.ui.activity.PolicyActivity;
import com.example.administrator.dmtest.ui.activity.SettingActivity;
import com.example.administrator.dmtest.ui.activity.UserInfoActivity;
import com.example.administrator.dmtest.ui.fragment.mine.MineFragment;
import com.example.administrator.dmtest.uti.DataUtil;
import com.example.administrator.dmtest.web.MyAgentWebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Store;

public class MineTest extends ScreenTest {

    /** Stores the server's user as the log-in screens do. */
    static void logIn(Store.User u) {
        // The log-in flag comes first. Each field of the store user then goes to its DataUtil
        // setter, and the user's category is stored as the VIP value.
        DataUtil.setLogin(true);
        DataUtil.setUserId(u.id);
        DataUtil.setMemberId(u.memberId);
        DataUtil.setNickName(u.nname);
        DataUtil.setQm(u.qm);
        DataUtil.setSex(u.sex);
        DataUtil.setVip(u.category);
        DataUtil.setPhone(u.phone);
    }

    private static View openMineTab(MainActivity main) {
        RadioGroup tabs = main.findViewById(R.id.rg_tab);
        // Mine is the last button in the bottom tab group.
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        // Runs the posted fragment transaction, so MineFragment's view exists for page() to find.
        shadowOf(Looper.getMainLooper()).idle();
        return page(main, MineFragment.class);
    }

    private static String started(Activity activity) {
        // Each call takes one intent off the activity's started queue, so it must follow the click
        // whose intent it checks.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void mineTabShowsTheUserAndTheServerAdsWhoseTapOpensTheWebPage() {
        // User "2" is logged in before MainActivity is built, so the Mine header shows that user's
        // name and signature.
        logIn(server.store().user("2"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = openMineTab(main);

        assertEquals("山居客", ((TextView) mine.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("悠然见南山", ((TextView) mine.findViewById(R.id.tv_sign)).getText().toString());
        ViewPager ads = (ViewPager) ((ViewGroup) mine.findViewById(R.id.banner)).getChildAt(0);
        // Waits for the ads to arrive and for at least one page view to be created.
        waitFor(() -> ads.getAdapter() != null && ads.getChildCount() > 0);
        // The server is expected to return exactly two ads for this banner.
        assertEquals(2, ads.getAdapter().getCount());

        ads.getChildAt(0).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals("广告", web.getStringExtra("title"));
        // The ad's url is the server's base address followed by the page path.
        assertEquals(server.baseUrl() + "SKJR_TMS/page/ad6.html", web.getStringExtra("web_view_url"));
        // The web screen is built from the captured intent. It must show the title in its bar and
        // load that url into its WebView.
        MyAgentWebActivity page = Robolectric.buildActivity(MyAgentWebActivity.class, web).setup().get();
        assertEquals("广告", ((TextView) page.findViewById(R.id.tv_bar_title)).getText().toString());
        assertEquals(web.getStringExtra("web_view_url"), shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void entriesOpenTheirScreensAndTheHeadOpensLogInOrTheProfile() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = openMineTab(main);
        // shadow_view is the header area. While logged out it leads to log-in.
        click(mine, R.id.shadow_view);
        assertEquals(FirstLoginActivity.class.getName(), started(main));
        click(mine, R.id.item_help);
        assertEquals(HelpActivity.class.getName(), started(main));

        // The user logs in after the tab was built, and the same header then opens the profile. So
        // the header checks the log-in state at the time of the click.
        logIn(server.store().user("1"));
        click(mine, R.id.shadow_view);
        assertEquals(UserInfoActivity.class.getName(), started(main));
        click(mine, R.id.iv_setting);
        Intent next = shadowOf(main).getNextStartedActivity();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        // Settings entries are clicked through the decor view, which holds the whole window.
        click(setting.getWindow().getDecorView(), R.id.item_law);
        LawActivity law = Robolectric.buildActivity(LawActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        click(law.getWindow().getDecorView(), R.id.item_policy);
        assertEquals(PolicyActivity.class.getName(), started(law));
    }

    /** Tab i of a Mine list screen, laid out once its first page has arrived. */
    static RecyclerView tab(AppCompatActivity screen, int i) {
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // Selects page i so it becomes the current one before its view is used.
        pager.setCurrentItem(i);
        // Gets page i's fragment from the adapter to reach its view.
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView();
        // The refresh spinner stopping is taken to mean that the first page of the list has
        // arrived.
        waitFor(() -> !((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).isRefreshing());
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The width is fixed at 480 px and the height is unlimited, so every loaded row gets laid
        // out and withText can find it.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list;
    }

    @Test
    public void aSquarePostedInTheAppIsListedInItsAuthorsPostsAndNotInAnotherUsers() {
        logIn(server.store().user("2"));
        AddSquareActivity add = Robolectric.buildActivity(AddSquareActivity.class).setup().get();
        ((EditText) ((ViewGroup) add.findViewById(R.id.et_content)).getChildAt(0)).setText("雨后的稻田");
        // The post button is searched under the activity's content view.
        click(add.findViewById(android.R.id.content), R.id.iv_post);
        // Posting finishes the add screen, which marks that the square was sent.
        waitFor(add::isFinishing);

        PublishManagerActivity posts = Robolectric.buildActivity(PublishManagerActivity.class).setup().get();
        // The new square must show both in tab 3 and in tab 0 of its author's posts.
        assertNotNull(withText(tab(posts, 3), "雨后的稻田"));
        assertNotNull(withText(tab(posts, 0), "雨后的稻田"));
        logIn(server.store().user("1"));
        PublishManagerActivity others = Robolectric.buildActivity(PublishManagerActivity.class).setup().get();
        assertNull(withText(tab(others, 3), "雨后的稻田"));
        // Tab 1 for user 1 shows comment 6001. This proves the other user's lists did load, so the
        // absence above is not just an empty list.
        assertNotNull(withText(tab(others, 1), server.store().squareComment("6001").content));
    }
}
