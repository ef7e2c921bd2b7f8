/*
 * Checks how the app starts: the manifest's launcher intent, the main screen's tab titles and
 * first fragment, the bounce to login when no user ID is stored, and that services built by
 * ApiManager share one HTTP response cache.
 */
package com.example.administrator.dmtest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.api.ApiManager;
import com.example.administrator.dmtest.api.service.CommonApiService;
import com.example.administrator.dmtest.api.service.SquareApiService;
import com.example.administrator.dmtest.ui.activity.FirstLoginActivity;
import com.example.administrator.dmtest.ui.activity.MainActivity;
import com.example.administrator.dmtest.ui.fragment.home.HomeFragment;
import com.example.administrator.dmtest.uti.DataUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public class AppStartTest extends ScreenTest {

    @Test
    public void appStartsIntoMainActivity() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher must be MainActivity; the same intent then builds it.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        RadioGroup bar = main.findViewById(R.id.rg_tab);
        StringBuilder titles = new StringBuilder();
        // Appends every tab's text followed by a space, so the expected string ends in a space
        // too.
        for (int i = 0; i < bar.getChildCount(); i++) titles.append(((RadioButton) bar.getChildAt(i)).getText()).append(' ');
        assertEquals("首页 田园 圈子 甜点 我的 ", titles.toString());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof HomeFragment);
    }

    @Test
    public void askingForTheUserWhenNoneIsStoredClosesAllAndOpensLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertNull(DataUtil.getUserId());
        // Finding no user ID finishes the main screen, shows the login prompt and starts the
        // first-login screen.
        assertTrue(main.isFinishing());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FirstLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The response cache of the client behind a service that ApiManager made. */
    private static Cache cacheOf(Object service) throws Exception {
        // Services are dynamic proxies whose handler holds the Retrofit that made them in its
        // field this$0. That Retrofit's call factory is cast to OkHttpClient to read the cache, so
        // this helper depends on the handler's class layout.
        InvocationHandler handler = Proxy.getInvocationHandler(service);
        Field retrofit = handler.getClass().getDeclaredField("this$0");
        retrofit.setAccessible(true);
        return ((OkHttpClient) ((Retrofit) retrofit.get(handler)).callFactory()).cache();
    }

    @Test
    public void everyServiceSharesOneResponseCache() throws Exception {
        // assertSame demands the very same Cache object, not an equal one, so separate create
        // calls must end up on one cache.
        assertSame(cacheOf(ApiManager.getInstance().create(CommonApiService.class)),
                cacheOf(ApiManager.getInstance().create(SquareApiService.class)));
    }
}
