/*
 * Follows an app update from prompt to install. update shows an alert titled with the version. Its
 * positive button starts MutilDownloader with the package URL as the intent data. The test runs
 * that service itself. It checks that the file at the "outpath" extra holds OldShell.bytes(url),
 * and that the service then starts an ACTION_VIEW intent for that file with the package-archive
 * MIME type.
 */
package com.dalmevio.rentcustomer.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.dalmevio.rentcustomer.EallApplication;
import com.dalmevio.rentcustomer.LocalServers;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.OldShell;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UpdaterTest {
    @BeforeClass
    public static void servers() {
        LocalServers.api();
    }

    @Test
    public void updatePromptDownloadsThePackageAndOffersToInstallIt() throws Exception {
        EallApplication app = EallApplication.getInstance();
        String url = LocalServers.api().baseUrl() + "download/app.apk";
        app.update(url, "1.1");
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.update_title, "1.1"), shadowOf(prompt).getTitle().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the click posted to the main looper, so the service start is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(url, download.getDataString());
        // Robolectric records the service start but does not run it. Here the service is created
        // and handleIntent is called on the test thread, so the download has finished when the
        // call returns.
        MutilDownloader downloader = Robolectric.buildIntentService(MutilDownloader.class, download).create().handleIntent().get();
        File apk = new File(download.getStringExtra("outpath"));
        assertArrayEquals(OldShell.bytes(url), Files.readAllBytes(apk.toPath()));
        Intent install = shadowOf(downloader).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(apk), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
