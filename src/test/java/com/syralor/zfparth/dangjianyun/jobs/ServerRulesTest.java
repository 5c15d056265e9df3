/*
 * Checks server rules through the app's own RegisterModel, LoginModel and ImageHelper rather than
 * through their screens. Each call hands an Answer callback to the model and polls with
 * Jobs.waitFor until onDataLoaded or onDataNotAvailable marks it done, then the test reads its
 * data or message. The models are built on started activities, and the StubServer from setUp
 * supplies the SMS code and the upload address. Together the tests cover the SMS-gated password
 * reset, the message when the server is stopped, and an upload served back byte for byte.
 */
package com.syralor.zfparth.dangjianyun.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syralor.zfparth.common.app.Application;
import com.syralor.zfparth.dangjianyun.Jobs;
import com.syralor.zfparth.dangjianyun.activity.account.LoginActivity;
import com.syralor.zfparth.dangjianyun.activity.account.RetrievePasswordActivity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.account.LoginModel;
import com.syralor.zfparth.factory.data.Model.account.RegisterModel;
import com.syralor.zfparth.factory.data.helper.ImageHelper;
import com.syralor.zfparth.factory.model.api.User;
import com.syralor.zfparth.factory.model.api.account.LoginApi;
import com.syralor.zfparth.factory.model.api.account.RegisterApi;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/**
 * The server rules the account jobs rest on, through the app's own models. (A wrong password and a
 * wrong old password are shown by AccountJobsTest through their screens.)
 */
@RunWith(RobolectricTestRunner.class)
public class ServerRulesTest {
    /**
     * Used to read the last SMS code, stop the server and build the upload address.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Jobs.server();
    }

    @Test
    public void passwordIsResetOnlyAfterTheRightSmsCode() throws Exception {
        String phone = "13800000005";
        RegisterModel model = new RegisterModel(Jobs.start(RetrievePasswordActivity.class, null));
        // Before any SMS check the reset is refused with "请先验证手机号".
        assertEquals("请先验证手机号", call(cb -> model.registerPassword(new RegisterApi(phone, "x1"), cb)).msg);
        call(cb -> model.sendMsg(new LoginApi(phone), cb));
        String code = server.lastSmsCode(phone);
        // The wrong code is chosen so it never equals the real one: "111111" if the real code is
        // "000000", else "000000".
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertEquals("验证码错误", call(cb -> model.checkMsg(new LoginApi(phone, wrong), cb)).msg);
        assertEquals("请先验证手机号", call(cb -> model.registerPassword(new RegisterApi(phone, "x1"), cb)).msg);
        // Only the right code verifies the phone and lets the reset go through once.
        assertEquals(phone, call(cb -> model.checkMsg(new LoginApi(phone, code), cb)).data.getPhone());
        assertEquals(phone, call(cb -> model.registerPassword(new RegisterApi(phone, "x1"), cb)).data.getPhone());
        // a code serves one change only
        assertEquals("请先验证手机号", call(cb -> model.registerPassword(new RegisterApi(phone, "x2"), cb)).msg);
    }

    @Test
    public void unreachableServerGivesAMessage() throws Exception {
        LoginModel model = new LoginModel(Jobs.start(LoginActivity.class, null));
        // With the server stopped, login ends in the network-error message and no account is
        // saved.
        server.stop();
        Answer<User> answer = call(cb -> model.login(new LoginApi(Jobs.PHONE, Jobs.PASSWORD, "150"), cb));
        assertEquals("网络连接错误", answer.msg);
        assertFalse(Account.isLogin());
    }

    @Test
    public void uploadedImageIsServedBackAtItsAddress() throws Exception {
        File png = new File(Application.getCacheDirFile(), "portrait.png");
        // The file starts with the PNG signature plus four extra bytes, so the round trip compares
        // exact contents.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 1, 2, 3, 4};
        Files.write(png.toPath(), bytes);
        Answer<String> answer = new Answer<>();
        ImageHelper.uploadImage(png.getPath(), answer);
        Jobs.waitFor("upload", () -> answer.done);
        // The address must fall under the server's "files/" path; on failure the assertion shows
        // the address itself.
        assertTrue(answer.data, answer.data.startsWith(server.baseUrl() + "files/"));
        try (InputStream in = new URL(answer.data).openStream()) {
            assertArrayEquals(bytes, readAll(in));
        }
        // Qiniu's own upload-log server is not used while the app points at the stand-in.
        assertFalse(com.qiniu.android.collect.Config.isUpload);
    }

    /** What a model's callback got: data or a message. */
    private static class Answer<T> implements DataSource.Callback<T> {
        /**
         * volatile because the model may call back on another thread while waitFor polls; done is
         * written last, so a reader that sees done also sees data or msg.
         */
        volatile boolean done;
        volatile T data;
        volatile String msg;

        @Override
        public void onDataLoaded(T data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onDataNotAvailable(String msg) {
            this.msg = msg;
            done = true;
        }
    }

    /**
     * Lets a lambda pass the Answer on to any model method that takes a User callback.
     */
    private interface Call {
        void run(DataSource.Callback<User> callback);
    }

    /** Runs one model call and waits for its answer. */
    private static Answer<User> call(Call call) throws Exception {
        Answer<User> answer = new Answer<>();
        call.run(answer);
        Jobs.waitFor("answer", () -> answer.done);
        return answer;
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Copies until read reports the end of the stream with -1.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
