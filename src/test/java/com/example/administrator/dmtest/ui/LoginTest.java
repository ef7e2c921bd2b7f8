/*
 * Robolectric tests of LoginFragment inside FirstLoginActivity against the stub server. @Before
 * builds a new activity for each test and finds the fragment's view. Each test then fills et_name
 * and et_password, taps btn_login, and checks the toasts, the progress dialog, what DataUtil
 * stored, and whether the screen finishes.
 */
package com.example.administrator.dmtest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.ui.activity.FirstLoginActivity;
import com.example.administrator.dmtest.ui.activity.MainActivity;
import com.example.administrator.dmtest.ui.fragment.home.LoginFragment;
import com.example.administrator.dmtest.uti.DataUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends ScreenTest {
    private FirstLoginActivity activity;
    private View page;

    @Before
    public void openLogin() {
        activity = Robolectric.buildActivity(FirstLoginActivity.class).setup().get();
        page = page(activity, LoginFragment.class);
    }

    @Test
    public void knownUserLogsInIsStoredAndMainOpens() {
        type(page, R.id.et_name, "13800000000");
        type(page, R.id.et_password, "123456");
        click(page, R.id.btn_login);
        // A successful log-in finishes the log-in screen. The check is polled because the answer
        // comes back through the stub server.
        waitFor(activity::isFinishing);

        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(DataUtil.isLogin());
        assertEquals("1", DataUtil.getUserId());
        assertEquals("稻趣小农", DataUtil.getNickName());
        assertEquals("13800000000", DataUtil.getPhone());
        // The password must not be stored. The assertion text is what a failure reports.
        assertNull("the password is kept", DataUtil.getPassword());
    }

    @Test
    public void emptyPhoneIsRefusedAndNothingIsSent() {
        click(page, R.id.btn_login);

        assertEquals("手机号不能为空！", ShadowToast.getTextOfLatestToast());
        // No dialog at all means no progress dialog opened, which the test takes to mean that no
        // request started.
        assertNull("a request started", ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusedLoginShowsTheServerMessageHidesProgressAndStoresNothing() {
        type(page, R.id.et_name, "13800000000");
        type(page, R.id.et_password, "wrong1");
        click(page, R.id.btn_login);
        waitFor(() -> ShadowToast.shownToastCount() > 0);

        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A progress dialog was opened for the request and must be hidden once the refusal
        // arrives.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(DataUtil.isLogin());
        // The log-in screen stays open after a refusal, so the user can try again.
        assertFalse(activity.isFinishing());
    }
}
