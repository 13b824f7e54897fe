package com.velneria;

import static com.velneria.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvenix.golo.diagnostic.DiagnosticManager;
import com.renvenix.golo.diagnostic.logic.DiagnosticResourcesManager1;
import com.renvenix.golo.diagnostic.logic.DownLoadInfo;
import com.renvenix.golo.partner.wxapi.WXEntryActivity;
import com.renvenix.golo.partner.wxapi.WXManager;
import com.renvenix.golo3.R;
import com.renvenix.golo3.general.tools.PropertyListener;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.ActionsDevices;
import stubserver.ActionsDiag;
import stubserver.GoloServer;

/** Diagnosis resources and the diagnose app's update (software settings), the WeChat entry point. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DiagnosticTest {

    /** A dash cam (devices.json): its settings offer the diagnosis resources. */
    private static final String DASHCAM = "975550000401";

    /**
     * Assigned in setUp and replaced for every test, so requests recorded by one test are never
     * seen by another.
     */
    private GoloServer server;
    /**
     * Robolectric's application for this test, used for permission grants, recorded activity
     * starts and the app's file paths.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        // The UserInfoManager singleton outlives the test; without clearing its token the next
        // test would begin already logged in.
        com.renvenix.golo3.business.logic.login.UserInfoManager.getInstance().cleanToken();
        TestSupport.stop(server);
    }

    /** Launcher and consent, logged in with a car (auto code HONDA: no vehicle software) carrying the dash cam, main screen, the software settings. */
    private Activity settings() throws Exception {
        // Building the launcher shows the consent dialog. Agreeing lets the app ask for
        // config_service.urls, and the wait below holds off the login until that request has
        // reached the server.
        Activity guide = Robolectric.buildActivity(StartTest.launcher()).setup().get();
        StartTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), guide.getString(R.string.agree)).performClick();
        waitFor("the action table", () -> !server.received("config_service.urls").isEmpty());
        // The callback runs with the new user's id: it adds a car from the map and binds the dash
        // cam to the id that addCar returns.
        TestSupport.login(server, uid -> {
            Map<String, String> car = new LinkedHashMap<>();
            car.put("mine_car_plate_num", "粤B54321");
            car.put("auto_code", "HONDA");
            ActionsDevices.bindDevice(server, uid, ActionsDevices.addCar(server, uid, car), DASHCAM);
        });
        // The settings rows depend on the current car, so nothing is opened before VehicleLogic
        // has one.
        waitFor("the car list", () -> com.renvenix.golo3.business.logic.vehicle.VehicleLogic.getInstance().getCurrentCarCord() != null);
        // The main screen's car tab reads the car's device.
        Activity main = StartTest.follow(new Intent(Intent.ACTION_VIEW, Uri.parse("golo://home")));
        ((android.view.ViewGroup) main.findViewById(R.id.bottom_menu_layout)).getChildAt(1).performClick();
        // Waits until opening the car tab has loaded the dash cam into VehicleLogic, because the
        // settings screen offers the resources only for that device.
        waitFor("the dash cam", () -> com.renvenix.golo3.business.logic.vehicle.VehicleLogic.getInstance().getDevice(DASHCAM) != null);
        Activity settings = StartTest.follow(new Intent(Intent.ACTION_VIEW, Uri.parse("golo://launch_set")));
        Thread.sleep(1600); // rows ignore a tap within 1.5 s of the last one
        return settings;
    }

    /**
     * Reads the view ID in the list's first child and returns null when the list is empty, the
     * view is absent or it is not VISIBLE. A hidden error text therefore never matches an expected
     * string.
     */
    private static String rowText(RecyclerView list, int id) {
        View v = list.getChildCount() == 0 ? null : list.getChildAt(0).findViewById(id);
        return v != null && v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : null;
    }

    /** Opens the resource download list from the settings' row and waits for its EOBD row. */
    private Activity resourceScreen() throws Exception {
        Activity settings = settings();
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        MineTest.tapRow(settings, R.string.d_resource);
        // A one-element array lets the polling lambda hand the found intent back, since a lambda
        // can only capture effectively final locals.
        Intent[] link = new Intent[1];
        waitFor("golo://diagnostic_download", () -> {
            // Each poll drains every recorded start and keeps the one whose host is
            // diagnostic_download; other starts are passed over.
            for (Intent i; (i = shadowOf(settings).getNextStartedActivity()) != null; ) {
                if (i.getData() != null && "diagnostic_download".equals(i.getData().getHost())) link[0] = i;
            }
            return link[0] != null;
        });
        assertEquals("2", link[0].getData().getQueryParameter("flag")); // nothing is required before diagnosis
        Activity screen = StartTest.follow(link[0]);
        // The list holds a single row, for the EOBD package, once the screen has loaded it.
        waitFor("the EOBD row", () -> MineTest.find(screen.findViewById(R.id.content_layout), RecyclerView.class).getChildCount() == 1);
        return screen;
    }

    @Test
    public void resourceDownloadResumesAfterCutAndIsUnzipped() throws Exception {
        Activity screen = resourceScreen();
        RecyclerView list = MineTest.find(screen.findViewById(R.id.content_layout), RecyclerView.class);

        // The first download breaks off after 100 bytes: the row says so; tapping again resumes.
        server.store.put("diag.cut", 100);
        screen.findViewById(R.id.enter_diag).performClick();
        waitFor("the failed download", () -> "下载失败，请重试".equals(rowText(list, R.id.error_text)));
        Thread.sleep(1600);
        screen.findViewById(R.id.enter_diag).performClick();
        waitFor("the installed package", () -> screen.getString(R.string.d_completion).equals(rowText(list, R.id.status_text)));
        List<String> ranges = new ArrayList<>();
        // Collects the Range values of the breakpoint requests in the order they were sent. The
        // first must start at 0. For the second, only its difference from bytes=0- is checked,
        // which shows the retry continued from the bytes already held.
        for (Map<String, String> r : server.received("diagsoft_breakpoint_action")) if (r.get("range") != null) ranges.add(r.get("range"));
        assertEquals("bytes=0-", ranges.get(0));
        assertNotEquals("bytes=0-", ranges.get(1));

        // Version 10.21 unpacks into a folder V10.21 under the unzip root, then the serial, then
        // CR_VII/VEHICLES/EOBD.
        File dir = new File(DiagnosticManager.INSTANCE.getDbSdkUnZipPath(app) + DASHCAM + "/CR_VII/VEHICLES/EOBD/V10.21");
        // ActionsDiag.file gives the content the server packed for this serial, package, version,
        // file name and size. The unpacked EOBD.DAT must equal it byte for byte when read as
        // UTF-8.
        assertEquals(ActionsDiag.file(DASHCAM, "EOBD", "10.21", "EOBD.DAT", 120),
                new String(Files.readAllBytes(new File(dir, "EOBD.DAT").toPath()), StandardCharsets.UTF_8));
        // The INI file is written after the data file, so the test waits for it to have content
        // before reading it.
        waitFor("the device's ini", () -> new File(dir, "DPUSYS.INI").length() > 0);
        assertTrue(new String(Files.readAllBytes(new File(dir, "DPUSYS.INI").toPath()), StandardCharsets.UTF_8).contains("Version=10.21"));
        // The finished screen hides its button (flag 2); the download is gone.
        assertEquals(View.GONE, screen.findViewById(R.id.enter_diag).getVisibility());
        // After unpacking, the download folder is empty because the archive is removed.
        assertEquals(0, DiagnosticManager.INSTANCE.getDownloadFile(app).list().length);
    }

    @Test
    public void resourceThatDoesNotUnzipShowsFailureAndRetryFetchesIt() throws Exception {
        Activity screen = resourceScreen();
        RecyclerView list = MineTest.find(screen.findViewById(R.id.content_layout), RecyclerView.class);

        // A damaged download of the full size does not unpack: the row says so; tapping again fetches it anew.
        DownLoadInfo info = DiagnosticResourcesManager1.INSTANCE.getDownLoadInfoLists().get(0);
        // Fills the download path with zeros of exactly the expected size. The app then treats the
        // file as fully downloaded, and the unpack step fails on it.
        Files.write(new File(info.getDownLoadFilePath()).toPath(), new byte[(int) info.getSize()]);
        screen.findViewById(R.id.enter_diag).performClick();
        waitFor("the failed unpack", () -> "下载失败，请重试".equals(rowText(list, R.id.error_text)));
        Thread.sleep(1600);
        screen.findViewById(R.id.enter_diag).performClick();
        // The second tap fetches the package again instead of reusing the damaged file, and it
        // installs.
        waitFor("the installed package", () -> screen.getString(R.string.d_completion).equals(rowText(list, R.id.status_text)));
    }

    @Test
    public void diagnoseAppAbsentOffersServersNewerVersion() throws Exception {
        Activity settings = settings();
        MineTest.tapRow(settings, R.string.diagnose_feedback);
        // Polls until the latest dialog is showing and contains the find_new_version text; an
        // earlier dialog may still be the latest one.
        waitFor("the update offer", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && StartTest.findText(d.getWindow().getDecorView(), settings.getString(R.string.find_new_version)) != null;
        });
        View offer = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(StartTest.findText(offer, "版本:1.3.0\n更新内容:\nDiagnose feedback") != null);
        // The most recent version.latest query reports 0.0.0 as the installed version, because the
        // diagnose app is not on the phone.
        assertEquals("0.0.0", server.received("version.latest").get(server.received("version.latest").size() - 1).get("vision_no"));
        // Download: the package the release names is fetched and handed to the installer.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // The download goes to external storage, so the storage is reported as mounted before the
        // tap.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        StartTest.findText(offer, settings.getString(R.string.download)).performClick();
        Intent[] install = new Intent[1];
        // The installer is recognised by the APK MIME type on the started intent, not by its
        // component.
        waitFor("the installer", () -> {
            for (Intent i; (i = shadowOf(settings).getNextStartedActivity()) != null; ) {
                if ("application/vnd.android.package-archive".equals(i.getType())) install[0] = i;
            }
            return install[0] != null;
        });
        // The file handed to the installer is named after the offered release, version 1.3.0.
        assertEquals("golodiag-1.3.0.apk", install[0].getData().getLastPathSegment());
    }

    @Test
    public void weChatReplyIsHandedToWXManagerAndAForeignStateIsDenied() throws Exception {
        // Starting the launcher shows the consent dialog, which is dismissed without agreeing.
        Robolectric.buildActivity(StartTest.launcher()).setup();
        ShadowDialog.getLatestDialog().dismiss();
        Activity entry = StartTest.follow(new Intent(Intent.ACTION_VIEW, Uri.parse("golo://login")));
        StartTest.findText(entry.getWindow().getDecorView(), entry.getString(R.string.login)).performClick();
        Activity account = MineTest.next(entry);
        ((CheckBox) account.findViewById(R.id.agree_check_box)).setChecked(true);
        Thread.sleep(1600);
        account.findViewById(R.id.login_wx).performClick();
        // WeChat is not installed: the request is not sent.
        assertEquals(String.format(account.getString(R.string.no_install_app), "微信"), ShadowToast.getTextOfLatestToast());

        List<Object[]> handed = new ArrayList<>();
        // Records the args of every RECEIVE dispatch from the WXManager singleton.
        PropertyListener listener = (source, type, args) -> handed.add(args);
        WXManager.getInstance(app).addListener(listener, WXManager.RECEIVE);
        try {
            // A reply as WeChat sends it, claiming success for a request this app did not make.
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.code = "code-1";
            // This state does not match what the app would have sent, so the reply has to be
            // refused even though it reports ERR_OK.
            resp.state = "not-this-apps-state";
            Bundle bundle = new Bundle();
            // Serialises the response into the bundle form that the opensdk message channel
            // delivers to the app.
            resp.toBundle(bundle);
            bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
            MMessageActV2.Args args = new MMessageActV2.Args();
            args.targetPkgName = app.getPackageName();
            args.bundle = bundle;
            // Sends the bundle to this package through the SDK's channel. Robolectric records the
            // resulting activity start instead of running it, and the next line picks that start
            // up.
            MMessageActV2.send(app, args);
            Intent reply = shadowOf(app).getNextStartedActivity();
            assertEquals(WXEntryActivity.class.getName(), reply.getComponent().getClassName());
            // Creating WXEntryActivity with the reply makes it handle the response, after which it
            // finishes at once.
            Activity wx = Robolectric.buildActivity(WXEntryActivity.class, reply).setup().get();
            assertTrue(wx.isFinishing());
            // The toast carries wx_auth_failed and code=-4, which is the value of ERR_AUTH_DENIED
            // in BaseResp.ErrCode.
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith(wx.getString(com.renvenix.golo3.general.R.string.wx_auth_failed) + " code=-4"));
            // The reply reaches listeners exactly once. Its error code is turned into
            // ERR_AUTH_DENIED, while the received code passes through unchanged as the second
            // argument.
            assertEquals(1, handed.size());
            assertEquals(BaseResp.ErrCode.ERR_AUTH_DENIED, handed.get(0)[0]);
            assertEquals("code-1", handed.get(0)[1]);
        } finally {
            // Removed in finally so that the singleton holds no listener of this test if an
            // assertion fails.
            WXManager.getInstance(app).removeListener(listener);
        }
    }
}
