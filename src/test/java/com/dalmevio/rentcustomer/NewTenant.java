package com.dalmevio.rentcustomer;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalmevio.rentcustomer.newcode.component.SPManager;
import com.dalmevio.rentcustomer.newcode.ui.activity.LoginActivity;

import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A tenant for one test: a new phone registered on the local server, then logged in through the
 * login screen. {@link #call} sets up server state with the tenant's token.
 */
public final class NewTenant {
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 100000));
    public final String phone;
    private String token;

    private NewTenant(String phone) {
        this.phone = phone;
    }

    public static NewTenant registerAndLogIn() {
        NewTenant t = new NewTenant(String.format("1770%07d", NEXT.incrementAndGet() % 10000000));
        String key = t.call("customer/sendVerifyCode", "phone=" + t.phone).getString("verify_key");
        t.call("customer/register", "phone=" + t.phone + "&password=pass1234&verify_key=" + key
                + "&verify_code=" + LocalServers.api().lastSmsCode(t.phone));
        return logIn(t.phone, "pass1234");
    }

    /** Logs in through the login screen. */
    public static NewTenant logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("type", 2)).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        Wait.until(login::isFinishing);
        NewTenant t = new NewTenant(phone);
        t.token = (String) SPManager.getInstance().get("token", null);
        return t;
    }

    /** What the server holds for this tenant. */
    public JSONObject held() {
        return JSON.parseObject(LocalServers.api().account(phone));
    }

    /** GET path?query (with the tenant's token) on the local server; the answer's data, or AssertionError on a failed code. */
    public JSONObject call(String path, String query) {
        try {
            String q = query + (token == null ? "" : "&c_t=" + URLEncoder.encode(token, "UTF-8"));
            HttpURLConnection c = (HttpURLConnection) new URL(LocalServers.api().baseUrl() + path + "?" + q).openConnection();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            JSONObject answer = JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            if (answer.getIntValue("code") != 0) throw new AssertionError(path + ": " + answer);
            return answer.getJSONObject("data");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
