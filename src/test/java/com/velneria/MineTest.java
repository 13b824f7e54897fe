/*
 * Covers the mine tab and the screens it reaches: points and sign-in, profit and withdrawal,
 * orders, a car's QR code and valuation, its repair shop, privacy settings and feedback. The open
 * helper agrees to the consent, waits for the server's action table, and logs in through
 * TestSupport with an optional setup that seeds the new user (here a car with a bound device). It
 * keeps the returned uid, then opens a deep link. Tests put profits, withdrawals and orders into
 * server.store keyed by that uid, then compare what the screens show with sums of that data and
 * check which requests the server received. The static helpers tapRow, next, text, collect and
 * find walk screens by the intents they start and search view trees depth first; LoginTest uses
 * tapRow and next too. Native graphics mode renders real bitmaps, so the QR code can be decoded
 * and screenshots taken.
 */
package com.velneria;

import static com.velneria.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.baidu.location.BDLocation;
import com.renvenix.golo3.business.logic.map.utils.TrackClient;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.general.six.control.TabActivity;
import com.velneria.activity.main.SignInScoreDialog;
import com.velneria.activity.qrcode.CarQuotationActivity;
import com.velneria.activity.qrcode.CreateQuotationActivity;
import com.velneria.activity.order.ShopOrderFragment;
import com.velneria.activity.order.TradingRecordFragment;

import com.renvenix.golo3.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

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

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubserver.ActionsDevices;
import stubserver.GoloServer;

/** The mine tab and the screens it opens: points and sign-in, profit, orders, the car's QR code, valuation and repair shop, settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest {

    /**
     * Started in setUp and stopped in tearDown; tests also seed its store and register handlers on
     * it.
     */
    private GoloServer server;
    /**
     * Set by open to the id TestSupport.login returns; seeded server data is keyed by it.
     */
    private String uid;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        // The user manager and the track client are app-wide singletons, so the token and any
        // location listeners a screen left registered would otherwise reach the next test.
        com.renvenix.golo3.business.logic.login.UserInfoManager.getInstance().cleanToken();
        TrackClient.INSTANCE.clearLocationListeners();
        TestSupport.stop(server);
    }

    /** Launcher, consent and login, then the screen a deep link names. */
    private Activity open(String uri) throws Exception {
        // A setup that seeds nothing.
        return open(uri, user -> { });
    }

    private Activity open(String uri, TestSupport.Setup setup) throws Exception {
        Activity guide = Robolectric.buildActivity(StartTest.launcher()).setup().get();
        StartTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), guide.getString(R.string.agree)).performClick();
        // Login only starts once the app has fetched the action table that maps actions to server
        // addresses.
        waitFor("the action table", () -> !server.received("config_service.urls").isEmpty());
        uid = TestSupport.login(server, setup);
        return StartTest.follow(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    /** Taps the row showing the text (the listener sits on the row, not on its label). */
    static void tapRow(Activity activity, int text) {
        // The row's label is found by its string resource; assertNotNull names the missing row
        // instead of failing later with a null pointer.
        View view = StartTest.findText(activity.getWindow().getDecorView(), activity.getString(text));
        assertNotNull("no row " + activity.getString(text), view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    /** The screen the activity started last, opened. */
    static Activity next(Activity from) {
        // getNextStartedActivity removes the intent from the queue, so a second call sees the
        // activity started after it; the intent must name its class explicitly, while deep links
        // go through StartTest.follow.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Turned into an AssertionError so callers need not declare the checked exception.
            throw new AssertionError(e);
        }
    }

    /** Logged in, the main screen on its mine tab. */
    private Activity mineTab() throws Exception {
        Activity main = open("golo://home");
        ((ViewGroup) main.findViewById(R.id.bottom_menu_layout)).getChildAt(4).performClick();
        return main;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void signInOnMineTabEarnsPoints() throws Exception {
        Activity main = mineTab();
        // A new user starts with 0 points.
        waitFor("the points", () -> "0".equals(text(main, R.id.mine_score_value)));
        // The server names each user "u" followed by the uid.
        waitFor("the user's name", () -> ("u" + uid).equals(text(main, R.id.mine_name)));
        main.findViewById(R.id.mine_sign_in).performClick();
        waitFor("the sign-in dialog", () -> ShadowDialog.getLatestDialog() instanceof SignInScoreDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TestSupport.screenshot(dialog.getWindow().getDecorView(), "sign-in-points");
        // Today's point in dark text on the white dialog, and a word on its button.
        TextView today = dialog.findViewById(R.id.get_how_match_score_text);
        // The dialog announces one point for the day, formatted from the same string resource.
        assertEquals(main.getString(R.string.pre_day_get_score, 1f), today.getText().toString());
        // Luminance under 0.5 means a dark text color, readable on the white dialog.
        assertTrue(android.graphics.Color.luminance(today.getCurrentTextColor()) < 0.5f);
        assertTrue(((TextView) dialog.findViewById(R.id.know_text)).getText().length() > 0);
        dialog.findViewById(R.id.know_text).performClick();
        // Closing the dialog refreshes the mine tab, which now shows 1 point.
        waitFor("the new points", () -> "1".equals(text(main, R.id.mine_score_value)));
        assertTrue(!dialog.isShowing());

        // A second tap the same day earns nothing.
        main.findViewById(R.id.mine_sign_in).performClick();
        waitFor("the toast", () -> main.getString(R.string.mine_signed_in).equals(ShadowToast.getTextOfLatestToast()));
        // Still a single sign-in request, so the second tap was refused without asking the server.
        assertEquals(1, server.received("userinfo.set_sign_in").size());

        // The points page shows the account and the sign-in among its records.
        main.findViewById(R.id.mine_score).performClick();
        Activity points = StartTest.follow(shadowOf(main).getNextStartedActivity());
        waitFor("the points page", () -> "1".equals(text(points, R.id.score_count_text)));
        RecyclerView records = find(points.findViewById(R.id.score_list_layout), RecyclerView.class);
        // The page asks for its records 100 ms after the rules arrive.
        waitFor("the points records", () -> {
            // Idling inside the poll lets the page's 100 ms delayed request run; without it the
            // delay never passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return records.getAdapter() != null && records.getAdapter().getItemCount() == 1;
        });
    }

    @Test
    public void profitPageSumsProfitsLessWithdrawalsAndBadAmountsAreRefused() throws Exception {
        Activity main = open("golo://home");
        // Profit credited by other parties: 30 free, 20.5 still frozen; 7.25 already withdrawn.
        Map<String, List<Map<String, Object>>> profits = new ConcurrentHashMap<>();
        // One record with is_freeze 0 (30) and one with is_freeze 1 (20.5), each with its own
        // time.
        profits.put(uid, new ArrayList<>(Arrays.asList(record(1, 30, 0, 1700000000L), record(2, 20.5, 1, 1700100000L))));
        server.store.put("mine.profits", profits);
        Map<String, List<Map<String, Object>>> withdrawals = new ConcurrentHashMap<>();
        Map<String, Object> drawn = record(1, 7.25, 0, 1700200000L);
        // The withdrawal record carries a status of its own on top of the common fields.
        drawn.put("status", "successed");
        withdrawals.put(uid, new ArrayList<>(Arrays.asList(drawn)));
        server.store.put("mine.withdrawals", withdrawals);
        ((ViewGroup) main.findViewById(R.id.bottom_menu_layout)).getChildAt(4).performClick();
        // The mine tab shows the total credited, 30 + 20.5 = 50.5, with the withdrawal not
        // subtracted.
        waitFor("the profit", () -> "50.5".equals(text(main, R.id.mine_profit_value)));
        main.findViewById(R.id.mine_profit).performClick();
        Activity profit = StartTest.follow(shadowOf(main).getNextStartedActivity());
        // The withdrawable amount is 30 (not frozen) − 7.25 (withdrawn) = 22.75, shown in
        // profit_freeze_text.
        waitFor("the account", () -> text(profit, R.id.profit_freeze_text).contains("22.75"));
        assertTrue(text(profit, R.id.profit_text).contains("50.5"));
        // profit_unfreeze_text shows 20.5, the one record with is_freeze 1.
        assertTrue(text(profit, R.id.profit_unfreeze_text).contains("20.5"));
        RecyclerView list = find(profit.findViewById(R.id.profit_list), RecyclerView.class);
        waitFor("the profit records", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The withdrawable amount wraps under its word and shows whole in its row.
        TextView freeze = profit.findViewById(R.id.profit_freeze_text);
        // The amount's bottom within its parent's height means it is drawn whole, not clipped.
        assertTrue(freeze.getBottom() <= ((View) freeze.getParent()).getHeight());
        TestSupport.screenshot(profit, "profit");

        // Withdrawal: the withdrawable amount; applying with no amount typed is refused.
        profit.findViewById(R.id.withdrawal_text).performClick();
        Activity withdrawal = next(profit);
        waitFor("the withdrawable amount", () -> text(withdrawal, R.id.withdrawal_money_text).contains("22.75"));
        withdrawal.findViewById(R.id.apply_withdrawal_text).performClick();
        assertEquals(withdrawal.getString(R.string.pre_please_input_withdrawal_money), ShadowToast.getTextOfLatestToast());
        // More than the withdrawable amount, or less than the least one, is refused too.
        EditText amount = find(withdrawal.getWindow().getDecorView(), EditText.class);
        // 25 is more than the 22.75 that can be withdrawn.
        amount.setText("25");
        withdrawal.findViewById(R.id.apply_withdrawal_text).performClick();
        assertEquals(withdrawal.getString(R.string.pre_lt_withdrawal_money), ShadowToast.getTextOfLatestToast());
        // 5 passes the upper check but is under the least amount the screen accepts.
        amount.setText("5");
        withdrawal.findViewById(R.id.apply_withdrawal_text).performClick();
        assertEquals(withdrawal.getString(R.string.pre_gt_withdrawal_min_money), ShadowToast.getTextOfLatestToast());
        // None of the refused amounts reached the server.
        assertTrue(server.received("profit.apply_withdrawal").isEmpty());

        // The withdrawal records.
        withdrawal.findViewById(R.id.withdrawal_record_text).performClick();
        Activity records = next(withdrawal);
        RecyclerView recordList = find(records.getWindow().getDecorView(), RecyclerView.class);
        // The single withdrawal seeded above is listed.
        waitFor("the withdrawal record", () -> recordList.getAdapter() != null && recordList.getAdapter().getItemCount() == 1);
    }

    private static Map<String, Object> record(int id, double money, int frozen, long time) {
        // A LinkedHashMap keeps the fields in insertion order; is_freeze is 1 for frozen and 0 for
        // free money, as the profit test uses it.
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", id);
        r.put("money", money);
        r.put("is_freeze", frozen);
        r.put("createtime", time);
        r.put("memo", "record " + id);
        return r;
    }

    @Test
    public void ordersEntryListsVehicleControlOrdersAndShopOrders() throws Exception {
        Activity main = mineTab();
        // Vehicle control orders are types 22 and 26 in status 4; the unpaid one and the SIM order are not listed.
        Map<String, List<Map<String, Object>>> orders = new ConcurrentHashMap<>();
        orders.put(uid, new ArrayList<>(Arrays.asList(order("A1", 22, 4), order("A2", 22, 1), order("A3", 5, 4), order("A4", 26, 4))));
        server.store.put("mine.orders", orders);
        Map<String, List<Map<String, Object>>> shop = new ConcurrentHashMap<>();
        shop.put(uid, new ArrayList<>(Arrays.asList(order("S1", 0, 2))));
        server.store.put("mine.tech_orders", shop);
        main.findViewById(R.id.mine_orders).performClick();
        Activity tabs = StartTest.follow(shadowOf(main).getNextStartedActivity());
        // Of the four stored orders only A1 and A4 qualify, so the list has 2 rows.
        RecyclerView records = waitForList(tabs, TradingRecordFragment.class, 2);
        // A4 comes first although it was stored last; the first TextView of the row holds the
        // order number.
        assertEquals("A4", find(records.getChildAt(0), TextView.class).getText().toString());

        // The shop orders tab; an order without a detail page says so.
        ((TabActivity) tabs).viewPager.setCurrentItem(1);
        RecyclerView shopList = waitForList(tabs, ShopOrderFragment.class, 1);
        shopList.getChildAt(0).performClick();
        assertEquals(tabs.getString(R.string.pre_no_order_detail), ShadowToast.getTextOfLatestToast());
    }

    /** The user's car, with a device. */
    private void carWithDevice(String user) throws Exception {
        // Passed as a TestSupport.Setup, so the car exists before the app loads the user's
        // vehicles.
        Map<String, String> fields = new java.util.HashMap<>();
        fields.put("mine_car_plate_num", "A12345");
        fields.put("car_series_name", "Audi");
        fields.put("car_type_id", "A4");
        fields.put("car_brand_vin", "LFV2A28K5A3000001");
        // addCar returns the new car's id, to which the device with this serial number is bound.
        ActionsDevices.bindDevice(server, user, ActionsDevices.addCar(server, user, fields), "971690000101");
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> car(String user) {
        // The first car the server holds for the user, read back after the app changed it.
        return ((List<Map<String, Object>>) server.usersById.get(user).get("cars")).get(0);
    }

    /** The mine tab, my cars, the first car's page. */
    private Activity carPage(Activity main) throws Exception {
        // The app's vehicle list must be loaded first, or the cars screen could open empty.
        waitFor("the car", () -> VehicleLogic.getInstance().getCarCords() != null && !VehicleLogic.getInstance().getCarCords().isEmpty());
        ((ViewGroup) main.findViewById(R.id.bottom_menu_layout)).getChildAt(4).performClick();
        main.findViewById(R.id.mine_cars).performClick();
        Activity cars = StartTest.follow(shadowOf(main).getNextStartedActivity());
        RecyclerView list = find(cars.getWindow().getDecorView(), RecyclerView.class);
        waitFor("the car row", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        DevicesTest.row(list, 0).performClick();
        return next(cars);
    }

    @Test
    public void carQrCodeAndValuationWithoutPriceRefused() throws Exception {
        Activity car = carPage(open("golo://home", this::carWithDevice));
        assertEquals("VIN: LFV2A28K5A3000001", text(car, R.id.car_passenger_vin_text));
        TestSupport.screenshot(car, "car-detail");
        car.findViewById(0x205).performClick(); // the QR code tile (VehicleInfo1Activity.MENU_QR_CODE)
        Activity guide = StartTest.follow(shadowOf(car).getNextStartedActivity());
        // The guide screen is skipped through its quick-enter link to reach the QR screen.
        guide.findViewById(R.id.quick_enter_text).performClick();
        Activity qr = next(guide);
        // The QR code the server made for the car: the address of the car's inquiry page.
        ImageView image = qr.findViewById(R.id.qr_img);
        // A one-element array carries the decoded text out of the lambda.
        String[] decoded = new String[1];
        waitFor("the QR code", () -> {
            if (!(image.getDrawable() instanceof BitmapDrawable)) return false; // the placeholder shows meanwhile
            Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
            // Pixels are read as ARGB ints, the form RGBLuminanceSource takes.
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            try {
                decoded[0] = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
            } catch (com.google.zxing.ReaderException e) {
                // An image that is not yet decodable is treated as not ready, and the wait polls
                // again.
                return false;
            }
            return true;
        });
        TestSupport.screenshot(qr, "car_qr_code");
        assertTrue(TestSupport.apart(StartTest.findText(qr.getWindow().getDecorView(), "A12345"), qr.findViewById(R.id.title_right_layout)));
        // The decoded address is built from the server's base URL and the car's id, so it must
        // come from this server.
        assertEquals(server.baseUrl() + "/h5/inquiry?mine_car_id=" + car(uid).get("mine_car_id"), decoded[0]);

        // The valuation: none released yet, so the form; a price must be given.
        ((ViewGroup) qr.findViewById(R.id.title_right_layout)).getChildAt(0).performClick();
        Activity form = started(qr, CreateQuotationActivity.class);
        List<EditText> edits = new ArrayList<>();
        // collect walks the tree depth first, so the fields come in layout order: the first is the
        // mileage, the second the price.
        collect(form.getWindow().getDecorView(), EditText.class, edits);
        edits.get(0).setText("3.5");
        form.findViewById(R.id.bottom_text).performClick();
        // Mileage alone is refused with a toast asking for the fee.
        assertEquals("请输入费用", ShadowToast.getTextOfLatestToast());
        edits.get(1).setText("12.5");
        form.findViewById(R.id.bottom_text).performClick();
        Activity valuation = started(form, CarQuotationActivity.class);
        assertTrue(text(valuation, R.id.price_text).startsWith("12.5"));
        // Exactly one valuation sent, carrying the typed mileage and the bound device's serial
        // number.
        assertEquals(1, server.received("car_info.add_car_quotation").size());
        Map<String, String> sent = server.received("car_info.add_car_quotation").get(0);
        assertEquals("3.5", sent.get("mileage"));
        assertEquals("971690000101", sent.get("serial_no"));
    }

    @Test
    public void repairShopChosenNearbyIsBoundToTheCar() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Location permissions, location and GPS turned on, so the nearby screen asks for a
        // location instead of refusing.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Activity car = carPage(open("golo://home", this::carWithDevice));
        car.findViewById(0x107).performClick(); // my repair shop (VehicleInfo1Activity.MENU_MAINTENANCE_PLANT)
        Activity none = next(car);
        tapRow(none, R.string.pre_quick_add);
        Activity nearby = next(none);
        RecyclerView shops = find(nearby.getWindow().getDecorView(), RecyclerView.class);
        BDLocation fix = HomeTest.fixIn("深圳市");
        waitFor("the nearby shops", () -> {
            // A location is fed only while the list is empty, and again on each poll, since the
            // screen's listener may register after the first one.
            if (shops.getAdapter() == null) TrackClient.INSTANCE.onReceiveLocation(fix);
            // The server returns four shops around that location.
            return shops.getAdapter() != null && shops.getAdapter().getItemCount() == 4;
        });
        // The first row is the nearest shop.
        View nearest = DevicesTest.row(shops, 0);
        assertEquals("福田快修", ((TextView) nearest.findViewById(R.id.txt_shop_name)).getText().toString());
        nearest.performClick();
        Activity shop = next(nearby);
        waitFor("the shop", () -> shop.findViewById(R.id.action_btn).getVisibility() == View.VISIBLE);
        shop.findViewById(R.id.action_btn).performClick();
        // The action button opens a dialog whose bind option is chosen by its text.
        StartTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shop.getString(R.string.pre_bind_shop)).performClick();
        // showedToast looks through all toasts, so a later toast does not hide the success one.
        waitFor("the bind", () -> ShadowToast.showedToast(shop.getString(R.string.pre_bind_suc)));
        // The shop is saved as the car's pub_id both on the server and in the app's current car.
        assertEquals("福田快修", car(uid).get("pub_id"));
        assertEquals("福田快修", VehicleLogic.getInstance().getCurrentCarCord().getPub_id());
    }

    @Test
    public void closedNearbyShopsAskNoShopsOfALaterFix() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        Activity car = carPage(open("golo://home", this::carWithDevice));
        car.findViewById(0x107).performClick(); // my repair shop (VehicleInfo1Activity.MENU_MAINTENANCE_PLANT)
        Activity none = next(car);
        // The nearby shops opened and closed before the phone finds itself, then opened again.
        tapRow(none, R.string.pre_quick_add);
        // The first nearby screen is created and destroyed before any location arrives.
        Robolectric.buildActivity(com.velneria.activity.mine.NearByShopActivity.class, shadowOf(none).getNextStartedActivity()).setup().pause().stop().destroy();
        tapRow(none, R.string.pre_quick_add);
        RecyclerView shops = find(next(none).getWindow().getDecorView(), RecyclerView.class);
        // One location, delivered only after the second screen is open.
        TrackClient.INSTANCE.onReceiveLocation(HomeTest.fixIn("深圳市"));
        waitFor("the nearby shops", () -> shops.getAdapter() != null && shops.getAdapter().getItemCount() == 4);
        // One nearby request: the destroyed screen did not ask for shops when the location came.
        assertEquals(1, server.received("lbs.get_nearby_public").size());
    }

    @Test
    public void closedPrivacySettingsTakeNoLaterStatus() throws Exception {
        // A one-element array lets the test change the status the handler returns after it is
        // registered.
        String[] status = {"1"};
        server.on("golo.get_recommend_status", req -> java.util.Collections.singletonMap("status", status[0]));
        Activity settings = open("golo://launch_set");
        tapRow(settings, R.string.private_settings);
        org.robolectric.android.controller.ActivityController<com.velneria.activity.setting.activity.PrivateActivity> first =
                Robolectric.buildActivity(com.velneria.activity.setting.activity.PrivateActivity.class, shadowOf(settings).getNextStartedActivity()).setup();
        android.widget.CheckBox box = first.get().findViewById(R.id.cb);
        // Status "1" shows the box checked.
        waitFor("the first status", box::isChecked);
        first.pause().stop().destroy();
        // Switched off elsewhere; the screen opened again shows it, the closed one keeps what it showed.
        status[0] = "0";
        tapRow(settings, R.string.private_settings);
        Activity second = next(settings);
        // With status "0" the reopened screen hides ll2.
        waitFor("the second status", () -> second.findViewById(R.id.ll2).getVisibility() == View.GONE);
        // The destroyed screen's box still shows the first status.
        assertTrue(box.isChecked());
    }

    /** The screen of the type, once started (screens started meanwhile by others are passed over). */
    private static Activity started(Activity from, Class<? extends Activity> type) {
        waitFor(type.getSimpleName(), () -> {
            Intent intent = shadowOf(from).peekNextStartedActivity();
            if (intent == null) return false;
            // A matching intent is left in the queue so next opens it; one without a component or
            // of another class is popped and passed over.
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) return true;
            shadowOf(from).getNextStartedActivity();
            return false;
        });
        return next(from);
    }

    static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        // Visits the view before its children, so the list order follows the layout.
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, found);
        }
    }

    /** The list of the tab's fragment, once it shows the given number of rows. */
    private static RecyclerView waitForList(Activity activity, Class<? extends Fragment> tab, int rows) throws Exception {
        RecyclerView[] list = new RecyclerView[1];
        waitFor("the rows of " + tab.getSimpleName(), () -> {
            // The fragments are looked up again on each poll, since the pager may create them
            // late; the last matching fragment with a view wins.
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (tab.isInstance(f) && f.getView() != null) list[0] = find(f.getView(), RecyclerView.class);
            }
            // A child count above zero means the rows are laid out, so callers can use
            // getChildAt(0).
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == rows && list[0].getChildCount() > 0;
        });
        return list[0];
    }

    private static Map<String, Object> order(String no, int type, int status) {
        // Kept in insertion order; the type and status decide which orders the tab lists, as the
        // orders test relies on.
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("order_no", no);
        o.put("type", type);
        o.put("status", status);
        o.put("product_name", "product " + no);
        o.put("price", "99.00");
        o.put("created", 1700000000L);
        return o;
    }

    static <T extends View> T find(View view, Class<T> type) {
        // Depth first, the view itself included, returning the first match or null.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void emptyFeedbackIsRefusedAndASentOneIsListedInTheHistory() throws Exception {
        Activity settings = open("golo://launch_set");
        tapRow(settings, R.string.aboutsoftware);
        Activity about = next(settings);
        tapRow(about, R.string.help_feedbacks);
        Activity feedback = next(about);
        // Submitting with an empty text is refused before any request.
        feedback.findViewById(R.id.submit_text).performClick();
        assertEquals(feedback.getString(R.string.feedback_content_not_null), ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("feedback.add").isEmpty());

        // A text is sent, and the history lists it back.
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("The map is slow");
        feedback.findViewById(R.id.submit_text).performClick();
        waitFor("the sent toast", () -> feedback.getString(R.string.submit_success).equals(ShadowToast.getTextOfLatestToast()));

        // Feedback again, its history: the app's tab lists what was sent.
        tapRow(about, R.string.help_feedbacks);
        Activity again = next(about);
        again.findViewById(R.id.history_text).performClick();
        Activity history = next(again);
        // the first tab, the app's feedback
        RecyclerView list = find(((FragmentActivity) history).getSupportFragmentManager().getFragments().get(0).getView(), RecyclerView.class);
        // The history prefixes each entry with its number, starting at 1.
        waitFor("the sent feedback", () -> list.getChildCount() == 1 && StartTest.findText(list, "1.The map is slow") != null);
        TestSupport.screenshot(history, "feedback_history");
    }
}
