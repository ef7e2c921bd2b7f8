/*
 * Drives the profile and account-security screens under Robolectric against the test server's
 * store. Each test then checks both the server-side user record and the values DataUtil keeps on
 * the device. The avatar test plants a generated JPEG behind a fake media-store provider, walks
 * the image picker by hand and feeds its result back, because activities built separately do not
 * pass results to each other. The binding test steps through the agreement check and the code
 * check in the order the screen applies them. The logout test goes through the confirm dialog.
 */
package com.example.administrator.dmtest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.ui.activity.AccountSecurityActivity;
import com.example.administrator.dmtest.ui.activity.FirstLoginActivity;
import com.example.administrator.dmtest.ui.activity.MainActivity;
import com.example.administrator.dmtest.ui.activity.ThirdBindActivity;
import com.example.administrator.dmtest.ui.activity.UserInfoActivity;
import com.example.administrator.dmtest.uti.DataUtil;
import com.example.administrator.dmtest.uti.PermissionConstant;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Random;

import javax.imageio.ImageIO;

import imagepicker.ImagePickerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

public class AccountTest extends ScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The device's media store, holding one picture. */
    public static class Pictures extends ContentProvider {
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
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

    /**
     * Reads the value of a profile row: the row is a ViewGroup whose second child is the TextView,
     * so a layout that moves the value away from index 1 breaks this.
     */
    private static String itemText(Activity activity, int id) {
        return ((TextView) ((ViewGroup) activity.findViewById(id)).getChildAt(1)).getText().toString();
    }

    /**
     * Accepts either a bare EditText or a row whose second child is the EditText, so both kinds of
     * field share one helper.
     */
    private static void type(Activity activity, int id, String text) {
        View view = activity.findViewById(id);
        EditText edit = view instanceof EditText ? (EditText) view : (EditText) ((ViewGroup) view).getChildAt(1);
        edit.setText(text);
    }

    @Test
    public void editingTheProfileUploadsTheCompressedAvatarAndSavesToServerAndStore() throws Exception {
        Store.User user = server.store().user("1");
        MineTest.logIn(user);
        File photo = folder.newFile("photo.jpg");
        // A 1600x1200 picture of random pixels compresses badly, so the JPEG stays large and the
        // later size check shows the app shrank it before uploading; seed 1 makes every run write
        // the same file.
        BufferedImage image = new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        for (int y = 0; y < 1200; y++) for (int x = 0; x < 1600; x++) image.setRGB(x, y, random.nextInt());
        ImageIO.write(image, "jpg", photo);
        Pictures.path = photo.getPath();
        // Registering under the media-store authority makes the picker's image query land on
        // Pictures.
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        // Without these grants the picker path would stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstant.PERMISSIONS_OF_IMAGE);

        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        View screen = info.getWindow().getDecorView();
        assertEquals("DM0001", itemText(info, R.id.item_id));
        assertEquals("男", itemText(info, R.id.item_sex));
        type(info, R.id.item_nick_name, "新昵称");
        type(info, R.id.item_sign, "新签名");
        click(screen, R.id.item_sex);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the second option, which the later checks expect to show as 女 and to be saved on
        // the server as sex 2.
        shadowOf(picker.getListView()).performItemClick(1);
        assertEquals("女", itemText(info, R.id.item_sex));

        click(screen, R.id.rl_head);
        // Tapping the avatar starts the picker for a result; the intent is taken from the shadow
        // so the picker can be built with the same extras.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        ImagePickerActivity gallery = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(1);
        // Two cells for the one picture in the provider; the tap goes to position 1.
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        // Hands the picker's result back to the profile screen by hand, since separately built
        // activities do not deliver results to each other.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());

        click(screen, R.id.tv_save);
        // Saving runs asynchronously; the success toast marks the point where the server and
        // DataUtil updates can be checked.
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The newest upload is the avatar. Its size below the original file's length shows
        // compression happened, and its URL must become the head URL both on the server and
        // locally.
        Store.Upload upload = server.store().uploads.get(server.store().uploads.size() - 1);
        assertTrue(upload.size < photo.length());
        assertEquals("新昵称", user.nname);
        assertEquals("2", user.sex);
        assertEquals("新签名", user.qm);
        assertEquals(upload.url, user.headurl);
        assertEquals("新昵称", DataUtil.getNickName());
        assertEquals("女", DataUtil.getSex());
        assertEquals("新签名", DataUtil.getQm());
        assertEquals(upload.url, DataUtil.getHeadUrl());
    }

    @Test
    public void bindingWechatRefusesAWrongCodeOrUntickedAgreementThenLogsIn() {
        MineTest.logIn(server.store().user("1"));
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        assertEquals("138****0000", itemText(security, R.id.item_phone));
        // Ticking the switch starts binding; the binding screen is queued later than the switch
        // change, so the test waits for it.
        security.<CompoundButton>findViewById(R.id.switch_wx).setChecked(true);
        waitFor(() -> shadowOf(security).peekNextStartedActivity() != null);
        Intent bind = shadowOf(security).getNextStartedActivity();
        assertEquals(ThirdBindActivity.class.getName(), bind.getComponent().getClassName());

        ThirdBindActivity third = Robolectric.buildActivity(ThirdBindActivity.class, bind).setup().get();
        View screen = third.getWindow().getDecorView();
        type(third, R.id.phoneNumber, "13800000000");
        // Asks the server for a code; the code is then read from the store's map keyed by phone
        // number, not from the screen.
        click(screen, R.id.resist_send_code);
        waitFor(() -> "获取成功".equals(ShadowToast.getTextOfLatestToast()));
        String code = server.store().thirdSmsCodes.get("13800000000");
        type(third, R.id.resist_edit_code, code);
        click(screen, R.id.register_confirm);
        // With a right code but the agreement unticked, the refusal comes at once without a wait,
        // so the agreement is checked before anything is sent.
        assertEquals("请先同意稻趣用户协议！", ShadowToast.getTextOfLatestToast());

        third.<CheckBox>findViewById(R.id.checkbox).setChecked(true);
        // A code with a leading zero cannot equal the stored one, so the server answers with the
        // wrong-code toast.
        type(third, R.id.resist_edit_code, "0" + code);
        click(screen, R.id.register_confirm);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(third, R.id.resist_edit_code, code);
        click(screen, R.id.register_confirm);
        // Success finishes the binding screen, opens the main screen, stores the WeChat ID on user
        // 1 and marks the binding locally; a fresh security screen then shows the switch disabled.
        waitFor(third::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());
        assertEquals("wechat_local_user", server.store().user("1").weixin);
        assertEquals("1", DataUtil.getUserId());
        assertTrue(DataUtil.isBindWx());
        AccountSecurityActivity again = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        assertFalse(again.findViewById(R.id.switch_wx).isEnabled());
    }

    @Test
    public void logOutClearsTheUserAndOpensLogIn() {
        MineTest.logIn(server.store().user("2"));
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        click(security.getWindow().getDecorView(), R.id.exit_login_btn);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The exit button lives in the dialog's own view tree, not the activity's.
        click(dialog.getWindow().getDecorView(), R.id.btn_exit);

        // Logging out clears the stored login flag and the nickname, finishes the security screen
        // and opens the first-login screen.
        assertFalse(DataUtil.isLogin());
        assertNull(DataUtil.getNickName());
        assertTrue(security.isFinishing());
        assertEquals(FirstLoginActivity.class.getName(), shadowOf(security).getNextStartedActivity().getComponent().getClassName());
    }
}
