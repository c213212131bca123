/*
 * Drives the profile and feedback screens against the test server through helpers from
 * AccountTestBase: signUp, type, click, toast, waitToast and server. Most tests sign up a phone
 * number that no other test here uses, then build the activity with the extras it reads and
 * operate it by view id. Each test checks both the screen's reaction (toast, dialog, popup or
 * finishing) and the user now held by UserService. The server object exposes the bodies it
 * received and the codes it issued, so the tests can read them back instead of guessing.
 */
package com.syratix.chechengwang.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.TestBackend;
import com.syratix.chechengwang.repository.AreaRepository;
import com.syratix.chechengwang.repository.UserService;
import com.syratix.chechengwang.util.AppDataCache;
import com.syratix.commonlib.utils.PermissionUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfileFeedbackTest extends AccountTestBase {

    @Test
    public void changeNicknameAndPhone() {
        signUp("13900000021");
        ModifyNameActivity name = Robolectric.buildActivity(ModifyNameActivity.class, new Intent()
                .putExtra("PARAM_FROM", "FROM_PERSON_CENTER").putExtra("PARAM_NICK_NAME", "车友0021")).setup().get();
        // An empty nickname is refused on the device with the 1-16 character message. The toast is
        // read at once, with no wait, so no request is involved.
        type(name, R.id.nickname, "");
        click(name, R.id.save);
        assertEquals("请输入1-16个字符", toast());
        type(name, R.id.nickname, "江边客");
        click(name, R.id.save);
        // The screen finishes only after the save succeeds, so waiting on isFinishing orders the
        // nickname check after the round trip.
        TestBackend.waitFor(name::isFinishing);
        assertEquals("江边客", UserService.getUser().getNickname());

        ModifyPhoneNumActivity phone = Robolectric.buildActivity(ModifyPhoneNumActivity.class, new Intent()
                .putExtra("PARAM_PHONE_NUM", "13900000021")).setup().get();
        type(phone, R.id.phone_num, "13900000022");
        // A code is requested for the new number, not the current one.
        click(phone, R.id.check_code_tip);
        waitToast("验证码发送成功");
        // issuedCode reads back the code the server issued for this number under the "mbe_vcode"
        // type, so the test can enter the correct code.
        type(phone, R.id.check_code, server.issuedCode("13900000022", "mbe_vcode"));
        click(phone, R.id.confirm);
        TestBackend.waitFor(phone::isFinishing);
        assertEquals("13900000022", UserService.getUser().getMobile());
    }

    @Test
    public void setRegionAndGender() {
        signUp("13900000023");
        // The area tree is loaded synchronously with toBlocking().single() and stored in
        // AppDataCache before the activity is built.
        AppDataCache.setAreaInfo(new AreaRepository().loadAreaTree().toBlocking().single().data); // as App does at start
        PersonCenterActivity pc = Robolectric.buildActivity(PersonCenterActivity.class).setup().get();
        click(pc, R.id.modify_region);
        // Accepting the dialog keeps whatever it preselects. The region text and the area value
        // checked below follow from that default choice in the server's tree.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.waitFor(() -> "江南省临江市东湖区".equals(((TextView) pc.findViewById(R.id.region)).getText().toString()));
        assertEquals("111", UserService.getUser().getArea());

        click(pc, R.id.choose_gender);
        // click_two is the second option of the gender popup. Choosing it should show the matching
        // label and store sex 2.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.click_two).performClick();
        TestBackend.waitFor(() -> "女".equals(((TextView) pc.findViewById(R.id.gender)).getText().toString()));
        assertEquals(2, UserService.getUser().getSex());
    }

    @Test
    public void sendFeedbackAndEmptyContentIsRefused() {
        // There is no sign-up here, so feedback is sent while signed out.
        FeedbackActivity fb = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Submitting with no content is refused before any request, so the toast is read at once.
        click(fb, R.id.submit);
        assertEquals("请填写反馈内容", toast());
        type(fb, R.id.content, "希望增加夜间模式");
        type(fb, R.id.phone_num, "13900000031");
        click(fb, R.id.submit);
        TestBackend.waitFor(fb::isFinishing);
        // posted returns every addFeedback body the server has received, so the last entry is the
        // one this submission sent.
        JsonArray posted = server.posted("addFeedback");
        assertEquals("希望增加夜间模式", posted.get(posted.size() - 1).getAsJsonObject().get("content").getAsString());
        assertTrue("反馈成功".equals(toast()));
    }

    @Test
    public void avatarAsksForStorageThenTakesCropsAndUploadsAPhoto() {
        signUp("13900000024");
        PersonCenterActivity pc = Robolectric.buildActivity(PersonCenterActivity.class).setup().get();
        // Without permissions, the first tap only requests storage, with the request code from
        // PermissionUtil.
        click(pc, R.id.choose_head);
        assertEquals(PermissionUtil.REQUEST_PERMISSION_STORAGE, shadowOf(pc).getLastRequestedPermission().requestCode);

        // After storage and camera are granted on the activity, a second tap opens the source
        // popup, whose second option takes a photo.
        shadowOf(pc).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(pc, R.id.choose_head);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.click_two).performClick();
        Intent camera = shadowOf(pc).getNextStartedActivity();
        // The camera must be given a content: URI to write into, not a file: path.
        assertEquals("content", ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        // The camera result carries no data, and the activity then starts the crop step. The crop
        // result supplies a 200x200 bitmap under "data", which is what gets uploaded.
        shadowOf(pc).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(pc).getNextStartedActivity();
        shadowOf(pc).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        // The stored avatar address changes only after the upload completes. Exactly one upload
        // body is expected for one crop.
        TestBackend.waitFor(() -> UserService.getUser().getHead().contains("avatar-"));
        assertEquals(1, server.posted("uploadAvatar").size());
    }
}
