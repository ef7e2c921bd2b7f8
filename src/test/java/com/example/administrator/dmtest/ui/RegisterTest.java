/*
 * Drives registration on FirstLoginActivity's RegisterFragment page against the StubServer, along
 * with the two other ways into and out of that screen. The main test gets a code for a phone,
 * reads that code from the server's store, submits it wrong once and then right, and checks that
 * the app is logged in as the newly stored user. The other tests follow the old login screen's
 * register button to the pager and open the agreement screen from the register page.
 */
package com.example.administrator.dmtest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.ui.activity.AgreementActivity;
import com.example.administrator.dmtest.ui.activity.FirstLoginActivity;
import com.example.administrator.dmtest.ui.activity.LoginActivity;
import com.example.administrator.dmtest.ui.activity.MainActivity;
import com.example.administrator.dmtest.ui.fragment.home.RegisterFragment;
import com.example.administrator.dmtest.uti.DataUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends ScreenTest {

    private ActivityController<FirstLoginActivity> openRegister() {
        // The value 1 under "item" matches the pager item that the old login screen's register
        // button leads to, as registerOnTheOldLoginScreenOpensTheRegisterTab checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FirstLoginActivity.class).putExtra("item", 1);
        return Robolectric.buildActivity(FirstLoginActivity.class, intent).setup();
    }

    @Test
    public void codeIsFetchedWrongCodeRefusedThenRegisteringLogsTheUserIn() throws Exception {
        ActivityController<FirstLoginActivity> controller = openRegister();
        FirstLoginActivity activity = controller.get();
        // The page is looked up through its fragment because pager pages share view ids. Searching
        // from the activity could reach another page's fields.
        View page = page(activity, RegisterFragment.class);
        String phone = "13700000001";
        type(page, R.id.et_name, phone);
        click(page, R.id.resist_send_code);
        waitFor(() -> "获取成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read from the store for this phone, so the test does not depend on any fixed
        // code.
        String code = server.store().smsCodes.get(phone);

        type(page, R.id.et_password, "abcdef");
        // Prefixing "0" gives a code that differs from the stored one whatever it is: for example,
        // "1234" becomes "01234".
        type(page, R.id.et_code, "0" + code);
        ((CheckBox) page.findViewById(R.id.checkbox)).setChecked(true);
        click(page, R.id.btn_register);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(page, R.id.et_code, code);
        click(page, R.id.btn_register);
        // A successful registration finishes the screen and starts MainActivity. DataUtil then
        // holds the phone number and the id of the newest user in the store.
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(phone, DataUtil.getPhone());
        assertEquals(server.store().users.get(server.store().users.size() - 1).id, DataUtil.getUserId());

        // The code's countdown ticks on after the screen is gone.
        controller.destroy();
        // Sleeping past one second and then idling runs any countdown tick that is still pending
        // against the destroyed screen, so a failure from it shows up within this test.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registerOnTheOldLoginScreenOpensTheRegisterTab() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.getWindow().getDecorView(), R.id.regiset_btn);

        Intent next = shadowOf(login).getNextStartedActivity();
        FirstLoginActivity first = Robolectric.buildActivity(FirstLoginActivity.class, next).setup().get();
        // The intent that LoginActivity started opens FirstLoginActivity on pager item 1.
        assertEquals(1, ((ViewPager) first.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void agreementShowsInTheTitleBarWhoseBackCloses() {
        FirstLoginActivity activity = openRegister().get();
        // The agreement link opens AgreementActivity. The test checks its title bar text, then
        // checks that its back button finishes the screen.
        click(page(activity, RegisterFragment.class), R.id.tv_agreement);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, next).setup().get();
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.tv_bar_title)).getText().toString());
        click(agreement.getWindow().getDecorView(), R.id.back);
        assertTrue(agreement.isFinishing());
    }
}
