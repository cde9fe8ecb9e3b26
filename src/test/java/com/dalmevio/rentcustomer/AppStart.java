/*
 * Walks the real launch path in one manual test: it resolves the launcher activity from the
 * manifest, runs it and then the screen it starts. It then dumps the visible texts and renders the
 * main screen's view tree to a PNG file. print and collect do the text dump by a depth-first walk.
 * The native graphics mode lets the draw step produce real pixels.
 */
package com.dalmevio.rentcustomer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The start (not part of the suite): boots the real app under Robolectric against the local servers,
 * from the manifest's launcher, lets the welcome delay pass, prints what the main screen shows and
 * saves a screenshot as target/screenshot.png.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @BeforeClass
    public static void servers() {
        LocalServers.api();
    }

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        // Takes the first resolved launcher activity. The query is limited to the app's own
        // package, and an empty result fails here with an index error.
        String first = launchers.get(0).activityInfo.name;
        Activity welcome = Robolectric.buildActivity(Class.forName(first).asSubclass(Activity.class))
                .setup().get();
        System.out.println("Launcher: " + first);
        print(welcome);
        // 2100 ms of looper time lets the welcome screen's delayed navigation fire, so the next
        // line finds a started Intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        // The started Intent is passed on, so the main screen gets the same extras the welcome
        // screen gave it.
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // Gives the main screen's network loads time to finish before its texts are printed.
        Wait.settle(3000);
        System.out.println("Main screen: " + main.getClass().getName());
        print(main);
        View root = main.getWindow().getDecorView();
        // The decor view is not attached to a real window, so it is measured and laid out by hand
        // at 480x800 to match the bitmap's size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshot.png");
        // try-with-resources closes the stream even if compress throws; the path is relative to
        // the working directory.
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    private static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println(texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is not visible is skipped together with its whole subtree, so the dump lists
        // only what is on screen.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out; each kept text goes on its own indented line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
