package com.dalmevio.rentcustomer.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalmevio.rentcustomer.LocalServers;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.Wait;
import com.dalmevio.rentcustomer.stubserver.ApiServer;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Test helpers for the old shell: toasts the app lets through, the SMS login as a user does it,
 * texts on screen and answers of the local server.
 */
public final class OldShell {
    private OldShell() {
    }

    /** TipTool shows a toast only while the app's task is on top. */
    public static void showToasts() {
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app, SplashActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    /** Logs in on NewStyleLoginActivity: image code, SMS code, login button; returns the screen. */
    public static NewStyleLoginActivity login(String phone, Intent intent) {
        NewStyleLoginActivity a = loginScreen(intent);
        requestSms(a, phone, LocalServers.api().lastImageCode());
        Wait.until(() -> a.getString(R.string.new_login_send_very_code_success).equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.et_password, LocalServers.api().lastSmsCode(phone));
        a.findViewById(R.id.button_container).performClick();
        Wait.until(a::isFinishing);
        return a;
    }

    /** Opens the login screen and waits for the image code the server drew. */
    public static NewStyleLoginActivity loginScreen(Intent intent) {
        showToasts();
        ApiServer api = LocalServers.api();
        NewStyleLoginActivity a = Robolectric.buildActivity(NewStyleLoginActivity.class, intent).setup().get();
        ImageView captcha = (ImageView) a.findViewById(R.id.image_code);
        Wait.until(() -> api.lastImageCode() != null && ImageLoader.getInstance().getLoadingUriForView(captcha) == null
                && captcha.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) captcha.getDrawable()).getBitmap().getWidth() == 100);
        return a;
    }

    /** Types the phone and the image code and taps "get code"; the request leaves a second later. */
    public static void requestSms(NewStyleLoginActivity a, String phone, String imageCode) {
        type(a, R.id.et_account, phone);
        type(a, R.id.et_image_code, imageCode);
        a.findViewById(R.id.btn_verify_code).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static void type(android.app.Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Texts of the visible TextViews with this id under root. */
    public static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (root.getId() == id && root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    /** The first visible view under root whose text is this. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The "data" of the local server's answer to path (relative to its base URL). */
    public static JSONObject get(String path) {
        try (InputStream in = new URL(LocalServers.api().baseUrl() + path).openStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static byte[] bytes(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
