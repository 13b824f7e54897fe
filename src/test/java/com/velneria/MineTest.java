package com.velneria;

import static com.velneria.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velneria.activity.main.SignInScoreDialog;

import com.renvenix.golo3.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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

import stubserver.GoloServer;

/** The mine tab and the screens it opens: points and sign-in, profit, settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest {

    private GoloServer server;
    private String uid;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        com.renvenix.golo3.business.logic.login.UserInfoManager.getInstance().cleanToken();
        TestSupport.stop(server);
    }

    /** Launcher, consent and login, then the screen a deep link names. */
    private Activity open(String uri) throws Exception {
        Activity guide = Robolectric.buildActivity(StartTest.launcher()).setup().get();
        StartTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), guide.getString(R.string.agree)).performClick();
        waitFor("the action table", () -> !server.received("config_service.urls").isEmpty());
        uid = TestSupport.login(server);
        return StartTest.follow(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    /** Taps the row showing the text (the listener sits on the row, not on its label). */
    static void tapRow(Activity activity, int text) {
        View view = StartTest.findText(activity.getWindow().getDecorView(), activity.getString(text));
        assertNotNull("no row " + activity.getString(text), view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    /** The screen the activity started last, opened. */
    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Logged in, the main screen on its mine tab. */
    private Activity mineTab() throws Exception {
        Activity main = open("golo://home");
        ((ViewGroup) main.findViewById(R.id.bottom_menu_layout)).getChildAt(4).performClick();
        return main;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void signInOnMineTabEarnsPoints() throws Exception {
        Activity main = mineTab();
        waitFor("the points", () -> "0".equals(text(main, R.id.mine_score_value)));
        main.findViewById(R.id.mine_sign_in).performClick();
        waitFor("the sign-in dialog", () -> ShadowDialog.getLatestDialog() instanceof SignInScoreDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.know_text).performClick();
        waitFor("the new points", () -> "1".equals(text(main, R.id.mine_score_value)));
        assertTrue(!dialog.isShowing());

        // A second tap the same day earns nothing.
        main.findViewById(R.id.mine_sign_in).performClick();
        waitFor("the toast", () -> main.getString(R.string.mine_signed_in).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.received("userinfo.set_sign_in").size());

        // The points page shows the account and the sign-in among its records.
        main.findViewById(R.id.mine_score).performClick();
        Activity points = StartTest.follow(shadowOf(main).getNextStartedActivity());
        waitFor("the points page", () -> "1".equals(text(points, R.id.score_count_text)));
        RecyclerView records = find(points.findViewById(R.id.score_list_layout), RecyclerView.class);
        // The page asks for its records 100 ms after the rules arrive.
        waitFor("the points records", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return records.getAdapter() != null && records.getAdapter().getItemCount() == 1;
        });
    }

    @Test
    public void profitPageSumsProfitsLessWithdrawalsAndEmptyAmountIsRefused() throws Exception {
        Activity main = open("golo://home");
        // Profit credited by other parties: 30 free, 20.5 still frozen; 10 already withdrawn.
        Map<String, List<Map<String, Object>>> profits = new ConcurrentHashMap<>();
        profits.put(uid, new ArrayList<>(Arrays.asList(record(1, 30, 0, 1700000000L), record(2, 20.5, 1, 1700100000L))));
        server.store.put("mine.profits", profits);
        Map<String, List<Map<String, Object>>> withdrawals = new ConcurrentHashMap<>();
        withdrawals.put(uid, new ArrayList<>(Arrays.asList(record(1, 10, 0, 1700200000L))));
        server.store.put("mine.withdrawals", withdrawals);
        ((ViewGroup) main.findViewById(R.id.bottom_menu_layout)).getChildAt(4).performClick();
        waitFor("the profit", () -> "50.5".equals(text(main, R.id.mine_profit_value)));
        main.findViewById(R.id.mine_profit).performClick();
        Activity profit = StartTest.follow(shadowOf(main).getNextStartedActivity());
        waitFor("the account", () -> text(profit, R.id.profit_freeze_text).contains("20.0"));
        assertTrue(text(profit, R.id.profit_text).contains("50.5"));
        assertTrue(text(profit, R.id.profit_unfreeze_text).contains("20.5"));
        RecyclerView list = find(profit.findViewById(R.id.profit_list), RecyclerView.class);
        waitFor("the profit records", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // Withdrawal: the withdrawable amount; applying with no amount typed is refused.
        profit.findViewById(R.id.withdrawal_text).performClick();
        Activity withdrawal = next(profit);
        waitFor("the withdrawable amount", () -> text(withdrawal, R.id.withdrawal_money_text).contains("20.0"));
        withdrawal.findViewById(R.id.apply_withdrawal_text).performClick();
        assertEquals(withdrawal.getString(R.string.pre_please_input_withdrawal_money), ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("profit.apply_withdrawal").isEmpty());
    }

    private static Map<String, Object> record(int id, double money, int frozen, long time) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", id);
        r.put("money", money);
        r.put("is_freeze", frozen);
        r.put("createtime", time);
        r.put("memo", "record " + id);
        return r;
    }

    static <T extends View> T find(View view, Class<T> type) {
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
    public void emptyFeedbackIsRefusedAndNotSent() throws Exception {
        Activity settings = open("golo://launch_set");
        tapRow(settings, R.string.aboutsoftware);
        Activity about = next(settings);
        tapRow(about, R.string.help_feedbacks);
        Activity feedback = next(about);
        feedback.findViewById(R.id.submit_text).performClick();
        assertEquals(feedback.getString(R.string.feedback_content_not_null), ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("feedback.add").isEmpty());
    }
}
