/*
 * Covers registration and login through their activities, with the real App as the application
 * class. The first test registers with the code the server issued, which signs the user in and
 * opens the nickname screen. It then logs out, logs back in with the same password and waits for
 * the push registration to be posted for that user. The second test checks each refusal: a wrong
 * code and a failed login need a server reply and are awaited, while a bad phone number and a
 * short password are refused locally and read at once.
 */
package com.syratix.chechengwang.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.TestBackend;
import com.syratix.chechengwang.base.App;
import com.syratix.chechengwang.repository.UserService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class RegisterLoginTest extends AccountTestBase {

    @Test
    public void registerWithTheIssuedCodeThenLogIn() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.phone_num, "13900000011");
        click(reg, R.id.check_code_tip);
        waitToast("验证码发送成功");
        type(reg, R.id.password, "abc123");
        type(reg, R.id.check_code, server.issuedCode("13900000011", "reg_vcode"));
        click(reg, R.id.register);
        // Registration signs the user in, so isLoggedIn turning true marks the end of the request.
        TestBackend.waitFor(UserService::isLoggedIn);
        assertEquals("13900000011", UserService.getUser().getMobile());
        // A new account is sent on to set its nickname.
        assertEquals(ModifyNameActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());

        UserService.logout();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phone_num, "13900000011");
        type(login, R.id.password, "abc123");
        click(login, R.id.login);
        TestBackend.waitFor(login::isFinishing);
        assertEquals("登录成功", toast());
        // A new account gets a default nickname made of 车友 and the last four digits of the phone
        // number: 13900000011 gives 车友0011.
        assertEquals("车友0011", UserService.getUser().getNickname());
        // JsonObject equality compares members, so contains matches only a posted body with
        // exactly these two properties and values: the device's push registration ID and the
        // logged-in user's uid.
        JsonObject bound = new JsonObject();
        bound.addProperty("regId", JPushInterface.getRegistrationID(login));
        bound.addProperty("userId", UserService.getUser().getUid());
        TestBackend.waitFor(() -> server.posted("pushDevice").contains(bound));
    }

    @Test
    public void wrongCodeBadPhoneShortPasswordAndWrongPasswordAreRefused() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.phone_num, "13900000012");
        click(reg, R.id.check_code_tip);
        waitToast("验证码发送成功");
        type(reg, R.id.password, "abc123");
        // This picks a code that is sure to differ from the issued one. If the server issued
        // "111111" the test types "222222", otherwise it types "111111".
        type(reg, R.id.check_code, "111111".equals(server.issuedCode("13900000012", "reg_vcode")) ? "222222" : "111111");
        click(reg, R.id.register);
        waitToast("验证码错误");

        // Ten digits starting with 2 are refused locally as a badly formed number, before the
        // password or code is looked at.
        type(reg, R.id.phone_num, "2390000001");
        click(reg, R.id.register);
        assertEquals("手机号码格式不正确", toast());
        type(reg, R.id.phone_num, "13900000012");
        // Three characters is below the six-character minimum, so the password is refused locally.
        type(reg, R.id.password, "abc");
        click(reg, R.id.register);
        assertEquals("密码长度不可小于6位", toast());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // This number and password are rejected by the server. The test waits for the toast and
        // then confirms that nobody is signed in.
        type(login, R.id.phone_num, "13800000001");
        type(login, R.id.password, "654321");
        click(login, R.id.login);
        waitToast("手机号或密码错误");
        assertTrue(!UserService.isLoggedIn());
    }
}
