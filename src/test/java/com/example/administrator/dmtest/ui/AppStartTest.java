package com.example.administrator.dmtest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.ui.activity.FirstLoginActivity;
import com.example.administrator.dmtest.ui.activity.MainActivity;
import com.example.administrator.dmtest.ui.fragment.home.HomeFragment;
import com.example.administrator.dmtest.uti.DataUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AppStartTest extends ScreenTest {

    @Test
    public void appStartsIntoMainActivity() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        RadioGroup bar = main.findViewById(R.id.rg_tab);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < bar.getChildCount(); i++) titles.append(((RadioButton) bar.getChildAt(i)).getText()).append(' ');
        assertEquals("首页 田园 圈子 甜点 我的 ", titles.toString());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof HomeFragment);
    }

    @Test
    public void askingForTheUserWhenNoneIsStoredClosesAllAndOpensLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertNull(DataUtil.getUserId());
        assertTrue(main.isFinishing());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FirstLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
