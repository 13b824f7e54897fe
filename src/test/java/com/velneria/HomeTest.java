/*
 * Exercises the home tab without a login: the article feed, the city ranking of garages and
 * mechanics, the brand filter, the new-energy list, search with its detail screens, the advert and
 * the embedded web pages. home() takes the app from the launcher through consent to the main
 * screen. When a city is given, it also enables location and feeds a Baidu location in that city
 * to TrackClient. The static helpers find fragments recursively, lay out list rows, pick recorded
 * starts by class and poll while moving the main looper's clock forward. setUp resets the app's
 * static double-tap guard, and tearDown stops TrackClient's client and clears its listeners,
 * because that singleton outlives each test.
 */
package com.velneria;

import static com.velneria.StartTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.location.BDLocation;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.map.utils.TrackClient;
import com.renvenix.golo3.general.blue.BleService;
import com.renvenix.golo3.general.control.UrlWebViewActivity;
import com.renvenix.golo3.general.control.WebViewEntity;
import com.velneria.activity.main.AdvertActivity;
import com.velneria.activity.main.FilterActivity;
import com.velneria.activity.main.HPFragment;
import com.velneria.activity.main.NewEnergyFragment;
import com.velneria.activity.main.RecommendXFragment;
import com.velneria.activity.main.SubscribeDetailActivity;
import com.velneria.activity.main.Top10Fragment;
import com.velneria.activity.main.detail.GarageDetailActivity;
import com.velneria.activity.main.detail.MechanicDetailActivity;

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
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.GoloServer;

/** The home tab, no login: the feed's pages, search, subscriptions and details, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

    /**
     * A fresh server from setUp for each test; tests read its recorded requests by action name.
     */
    private GoloServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // The app's double-tap guard (Utils.isTooWorryClick) still holds the last tap of an earlier test.
        java.lang.reflect.Field lastTap = com.renvenix.golo3.general.tools.Utils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.set(null, 0L);
    }

    @After
    public void tearDown() throws Exception {
        // TrackClient is a singleton: its client and the listeners registered by this test's
        // screens would otherwise receive locations in later tests.
        TrackClient.INSTANCE.stopClient();
        TrackClient.INSTANCE.clearLocationListeners();
        TestSupport.stop(server);
    }

    /** Launcher, consent, then the main screen on its first tab; the phone stands in CITY when one is given. */
    private FragmentActivity home(String city) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (city != null) {
            // Only a located test grants location and turns on the location and GPS providers, so
            // the location client has a provider to start on.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            shadowOf(lm).setLocationEnabled(true);
            shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        }
        // The system starts the manifest's providers with the process: blankj's one hands it this test's app.
        Robolectric.buildContentProvider(com.blankj.utilcode.util.UtilsFileProvider.class).create(app.getPackageManager()
                .resolveContentProvider("com.renvenix.golo.partner.utilcode.fileprovider", android.content.pm.PackageManager.GET_META_DATA));
        Activity guide = Robolectric.buildActivity(StartTest.launcher()).setup().get();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), guide.getString(R.string.agree)).performClick();
        await("the action table", () -> !server.received("config_service.urls").isEmpty());
        // Any bind the app makes to BleService gets the binder of a service created here, so the
        // bind connects under Robolectric.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleService.class),
                Robolectric.setupService(BleService.class).onBind(null));
        FragmentActivity main = (FragmentActivity) StartTest.follow(new Intent(Intent.ACTION_VIEW, Uri.parse("golo://home")));
        if (city != null) {
            // The location client waits on the platform's provider; its fix reaches the app's TrackClient.
            await("the location request", () -> true);
            // Calls TrackClient's callback directly, as if the location SDK had reported this
            // position.
            TrackClient.INSTANCE.onReceiveLocation(fixIn(city));
        }
        return main;
    }

    /** A fix in CITY as the Baidu location stand-in delivers it (its fields are the stand-in's own). */
    static BDLocation fixIn(String city) throws Exception {
        // BDLocation is filled through reflection on its private fields: an Address made from a
        // street line and the city, a GPS location type, coordinates 22.54/114.0 and a time
        // string.
        BDLocation fix = new BDLocation();
        java.lang.reflect.Constructor<com.baidu.location.Address> address = com.baidu.location.Address.class.getDeclaredConstructor(String.class, String.class);
        address.setAccessible(true);
        Object[][] fields = {{"address", address.newInstance(city + "中心路1号", city)}, {"locType", BDLocation.TypeGpsLocation},
                {"latitude", 22.54}, {"longitude", 114.0}, {"time", "2026-12-15 10:00:00"}};
        // Each pair names a declared field of BDLocation and the value it is set to.
        for (Object[] f : fields) {
            java.lang.reflect.Field field = BDLocation.class.getDeclaredField((String) f[0]);
            field.setAccessible(true);
            field.set(fix, f[1]);
        }
        return fix;
    }

    /** Waits while the app's clock runs on (its requests are posted with delays). */
    static void await(String what, BooleanSupplier condition) {
        // Every poll first moves the main looper 200 ms forward, so requests posted with a delay
        // fire while waitFor keeps asking.
        TestSupport.waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    /**
     * A depth-first search that returns the first fragment that is an instance of TYPE, so
     * subclasses match too. It descends only into the child managers of added fragments and
     * returns null if nothing matches.
     */
    static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            if (f.isAdded()) {
                T found = fragment(f.getChildFragmentManager(), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of view ID in row N of the list, scrolled into view. */
    static String rowText(RecyclerView rv, int n, int id) {
        View row = row(rv, n);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Scrolls to row N, runs the posted scroll, then forces a layout pass at a fixed 480×800 so
     * row N gets a bound holder. The assert names the row if it still has none.
     */
    static View row(RecyclerView rv, int n) {
        rv.scrollToPosition(n);
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(n);
        assertNotNull("row " + n + " is shown", holder);
        return holder.itemView;
    }

    /** The intent FROM started for a screen of TYPE (others it started meanwhile are passed over). */
    static Intent started(Activity from, Class<?> type) {
        // A one-element array so the polling lambda can store the match.
        Intent[] found = {null};
        await("opening " + type.getSimpleName(), () -> {
            // Stops draining once a match is found, so later starts stay queued for the next call.
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Counts adapter items rather than attached children, so rows off screen count too; a list
     * with no adapter counts 0.
     */
    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    @Test
    public void feedListsArticlesNewestFirstAndLikesOne() throws Exception {
        FragmentActivity main = home(null);
        RecommendXFragment feed = fragment(main.getSupportFragmentManager(), RecommendXFragment.class);
        assertNotNull(feed);
        RecyclerView rv = feed.requireView().findViewById(R.id.rv);
        await("the articles and the end-of-list footer", () -> count(rv) == 7);
        // Only the first article request is checked: it asks for page 1.
        Map<String, String> asked = server.received("golo.get_articles").get(0);
        assertEquals("1", asked.get("page"));
        assertEquals("冬季轮胎保养的五个要点", rowText(rv, 0, R.id.title_text_view));
        assertEquals("上月故障码排行", rowText(rv, 5, R.id.title_text_view));

        row(rv, 0).findViewById(R.id.ll_like).performClick();
        // The like count of the first article goes from the server's value to 11 once the vote is
        // accepted; the vote is sent with status 1.
        await("the like", () -> "11".equals(rowText(rv, 0, R.id.like_count_text_view)));
        assertEquals("1", server.received("golo.vote_article").get(0).get("status"));

        row(rv, 0).performClick();
        // Tapping the article row opens it in the web view screen.
        started(main, UrlWebViewActivity.class);
    }

    @Test
    public void faultRankingArticleOpensItsSubscriptionRankedByReports() throws Exception {
        FragmentActivity main = home(null);
        RecyclerView rv = fragment(main.getSupportFragmentManager(), RecommendXFragment.class).requireView().findViewById(R.id.rv);
        await("the articles and the end-of-list footer", () -> count(rv) == 7);
        // Row 5 is the fault-ranking article; it opens the subscription sub-a4 rather than a web
        // page.
        row(rv, 5).performClick();
        Intent open = started(main, SubscribeDetailActivity.class);
        assertEquals("sub-a4", open.getStringExtra("sub_id"));

        Activity detail = Robolectric.buildActivity(SubscribeDetailActivity.class, open).setup().get();
        RecyclerView faults = detail.findViewById(R.id.rv_car);
        // The subscription's three faults come back ranked, with P0300 in the first row.
        await("the faults", () -> count(faults) == 3);
        assertNotNull(findText(row(faults, 0), "P0300"));
    }

    @Test
    public void cityTabRanksTheLocatedCitysGaragesAndMechanics() throws Exception {
        FragmentActivity main = home("深圳市");
        Top10Fragment top = fragment(main.getSupportFragmentManager(), Top10Fragment.class);
        RecyclerView rv = top.requireView().findViewById(R.id.rv);
        await("the garages", () -> count(rv) == 3);
        // The first ranking request carries the city of the delivered location.
        assertEquals("深圳市", server.received("golo.repair_shop_rank").get(0).get("city"));
        assertEquals("福田快修", rowText(rv, 0, R.id.tv_name));

        // The mechanic button reuses the same list: it now holds 2 mechanics instead of 3 garages.
        top.requireView().findViewById(R.id.rb_top10_mechanic).performClick();
        await("the mechanics", () -> count(rv) == 2);
        assertNotNull(findText(row(rv, 0), "王师傅"));
    }

    @Test
    public void brandFilterRanksTheCitysGaragesOfThePickedBrand() throws Exception {
        // The car brand list the app saved on an earlier run (VehicleLogic.parseCarBrand).
        java.util.ArrayList<com.renvenix.golo3.business.interfaces.car.archives.model.CarSeries> brands = new java.util.ArrayList<>();
        for (String name : new String[]{"比亚迪", "丰田", "大众"}) {
            com.renvenix.golo3.business.interfaces.car.archives.model.CarSeries series = new com.renvenix.golo3.business.interfaces.car.archives.model.CarSeries();
            series.carSeriesName = name;
            brands.add(series);
        }
        com.renvenix.golo3.general.tools.SPUtils.getInstance("isSelectInterest").save("brand", brands);
        FragmentActivity main = home("深圳市");
        Top10Fragment top = fragment(main.getSupportFragmentManager(), Top10Fragment.class);
        RecyclerView rv = top.requireView().findViewById(R.id.rv);
        await("the garages", () -> count(rv) == 3);
        // The filter reads the saved brands 5 s after the page opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        top.requireView().findViewById(R.id.tv_filter).performClick();
        Thread.sleep(1600);
        // The filter opens a popup; its select2 entry opens a dialog listing the saved brands in
        // order, so row 1 is the second one.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.select2).performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        assertEquals("丰田", rowText(list, 1, R.id.tv_name));
        row(list, 1).performClick();
        await("the garages of the brand", () -> count(rv) == 2);
        // The second ranking request, sent after the pick, carries the brand, and the filter label
        // then shows it.
        assertEquals("丰田", server.received("golo.repair_shop_rank").get(1).get("brand"));
        assertEquals("南山汽修中心", rowText(rv, 0, R.id.tv_name));
        assertEquals("丰田", ((TextView) top.requireView().findViewById(R.id.tv_filter)).getText().toString());
    }

    @Test
    public void cityWithoutGaragesShowsNoData() throws Exception {
        FragmentActivity main = home("拉萨市");
        Top10Fragment top = fragment(main.getSupportFragmentManager(), Top10Fragment.class);
        // Waits for both the request and the no-data view. An empty answer leaves the list with 0
        // items and shows ll_no_data.
        await("the answer", () -> !server.received("golo.repair_shop_rank").isEmpty()
                && top.requireView().findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals("拉萨市", server.received("golo.repair_shop_rank").get(0).get("city"));
        assertEquals(0, count(top.requireView().findViewById(R.id.rv)));
    }

    @Test
    public void newEnergyTabListsTheCars() throws Exception {
        FragmentActivity main = home(null);
        NewEnergyFragment cars = fragment(main.getSupportFragmentManager(), NewEnergyFragment.class);
        RecyclerView rv = cars.requireView().findViewById(R.id.rv_car);
        await("the cars", () -> count(rv) == 3);
    }

    @Test
    public void searchFindsArticlesAndGaragesByKeyword() throws Exception {
        FragmentActivity main = home(null);
        HPFragment hp = fragment(main.getSupportFragmentManager(), HPFragment.class);
        hp.requireView().findViewById(R.id.rl_search).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("golo://launch_filter", open.getDataString());
        FilterActivity search = (FilterActivity) StartTest.follow(open);
        RecyclerView rv = search.findViewById(R.id.rv);
        EditText key = search.findViewById(R.id.et2);

        // An empty keyword asks nothing.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        // The empty search sent nothing, so this count is the index of the next article request.
        int before = server.received("golo.get_articles").size();

        // The search button drops a second tap within 1.5 s.
        Thread.sleep(1600);
        key.setText("冬季");
        search.findViewById(R.id.tv_search).performClick();
        await("the found articles and the footer", () -> count(rv) == 3);
        // The request at index before is the first one after the empty tap, and it carries the
        // typed keyword.
        assertEquals("冬季", server.received("golo.get_articles").get(before).get("keyword"));
        // A new keyword shows only its own articles, not those of the last search.
        Thread.sleep(1600);
        key.setText("刹车");
        search.findViewById(R.id.tv_search).performClick();
        // The count drops from 3 to 2, so the rows of the earlier keyword were replaced rather
        // than appended to.
        await("the article of the new keyword and the footer", () -> count(rv) == 2);

        // The tab layout's first child holds the tabs: index 1 is garages and index 2 is
        // mechanics.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) search.findViewById(R.id.tab_layout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        // Switching to garages sends one ranking request with the keyword still in the box, and
        // the server answers it with no data.
        await("the garages of the old keyword", () -> server.received("golo.repair_shop_rank").size() == 1
                && search.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        key.setText("丰田");
        Thread.sleep(1600);
        search.findViewById(R.id.tv_search).performClick();
        await("the found garages", () -> count(rv) == 2);
        // The garage search sends the keyword as the brand parameter of the ranking request.
        assertEquals("丰田", server.received("golo.repair_shop_rank").get(1).get("brand"));
        assertEquals("南山汽修中心", rowText(rv, 0, R.id.tv_name));
        // A keyword with a plus reaches the server as typed.
        key.setText("保养+洗车");
        Thread.sleep(1600);
        search.findViewById(R.id.tv_search).performClick();
        await("the garages asked for", () -> server.received("golo.repair_shop_rank").size() == 3);
        // The plus arrives unchanged, not turned into a space by form encoding.
        assertEquals("保养+洗车", server.received("golo.repair_shop_rank").get(2).get("brand"));

    }

    @Test
    public void foundGarageAndMechanicShowTheirDetailsAndHandNavigationToTheMapApp() throws Exception {
        FragmentActivity main = home(null);
        fragment(main.getSupportFragmentManager(), HPFragment.class).requireView().findViewById(R.id.rl_search).performClick();
        FilterActivity search = (FilterActivity) StartTest.follow(shadowOf(main).getNextStartedActivity());
        RecyclerView rv = search.findViewById(R.id.rv);
        ((EditText) search.findViewById(R.id.et2)).setText("比亚迪");
        search.findViewById(R.id.tv_search).performClick();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) search.findViewById(R.id.tab_layout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        await("the garage of the brand", () -> count(rv) == 1 && "南山汽修中心".equals(rowText(rv, 0, R.id.tv_name)));
        row(rv, 0).performClick();
        Activity garage = Robolectric.buildActivity(GarageDetailActivity.class, started(search, GarageDetailActivity.class)).setup().get();
        assertEquals("南山区科技园1号", ((TextView) garage.findViewById(R.id.tv_addr)).getText().toString());
        // Each of the garage's brands is listed on its own numbered line, followed by a count in
        // brackets.
        assertEquals("1、比亚迪（0）\n2、丰田（0）", ((TextView) garage.findViewById(R.id.tv_brands)).getText().toString());

        // With the Baidu map app on the phone, navigation goes to it, ending at the garage.
        android.content.pm.PackageInfo baidu = new android.content.pm.PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        baidu.applicationInfo = new android.content.pm.ApplicationInfo();
        baidu.applicationInfo.packageName = baidu.packageName;
        shadowOf(garage.getPackageManager()).installPackage(baidu);
        Thread.sleep(1600);
        garage.findViewById(R.id.iv_navigation).performClick();
        String navi = shadowOf(garage).getNextStartedActivity().getDataString();
        // The intent's data is a baidumap direction link whose destination is the garage's
        // coordinates, 22.53,113.93.
        assertTrue(navi, navi.startsWith("baidumap://map/direction?") && navi.contains("destination=latlng:22.53,113.93"));

        tabs.getChildAt(2).performClick();
        await("the mechanic of the brand", () -> count(rv) == 1);
        row(rv, 0).performClick();
        Activity mechanic = Robolectric.buildActivity(MechanicDetailActivity.class, started(search, MechanicDetailActivity.class)).setup().get();
        assertEquals("李师傅", ((TextView) mechanic.findViewById(R.id.tv_name)).getText().toString());
        // The mechanic page shows the service count from the search result.
        assertEquals("累计诊断服务：88单", ((TextView) mechanic.findViewById(R.id.tv_total)).getText().toString());
    }

    @Test
    public void closedSearchStoresNoLaterFix() throws Exception {
        FragmentActivity main = home("深圳市");
        shadowOf(Looper.getMainLooper()).idle();
        fragment(main.getSupportFragmentManager(), HPFragment.class).requireView().findViewById(R.id.rl_search).performClick();
        // The search screen is taken through its whole lifecycle to destroy before any later
        // location arrives.
        Robolectric.buildActivity(FilterActivity.class, shadowOf(main).getNextStartedActivity()).setup().pause().stop().destroy();
        // The search closed before the phone found itself; a later fix for another screen is not stored by it.
        com.renvenix.golo3.general.tools.SPUtils.getInstance("addr").remove("lat");
        TrackClient.INSTANCE.onReceiveLocation(fixIn("深圳市"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0.0, com.renvenix.golo3.general.tools.SPUtils.getInstance("addr").get("lat", 0.0), 0);
    }

    @Test
    public void mechanicWithoutALocationStillShowsTheirDetails() throws Exception {
        home(null);
        // A ranking entry with empty lat and lon, passed as the entityFromTop10 extra; the page
        // still opens and shows vin_ct as its total.
        String entity = "{\"vin_ct\":60,\"province\":\"广东省\",\"cx\":\"雅阁\",\"city\":\"深圳市\",\"golo_user_name\":\"陈师傅\",\"lon\":\"\","
                + "\"brand\":\"本田\",\"golo_user_id\":2003,\"lat\":\"\",\"golo_address\":\"天河区体育西路4号\",\"avatar\":\"\",\"brands\":[]}";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MechanicDetailActivity.class).putExtra("entityFromTop10", entity);
        Activity mechanic = Robolectric.buildActivity(MechanicDetailActivity.class, open).setup().get();
        assertEquals("累计诊断服务：60单", ((TextView) mechanic.findViewById(R.id.tv_total)).getText().toString());
    }

    @Test
    public void advertOfTheServerIsShownOnceAndOpensItsPage() throws Exception {
        // The advert has an empty image URL and a local asset page. It is put in server.store
        // before home() so the server returns it when the app starts.
        Map<String, Object> advert = new java.util.HashMap<>();
        advert.put("image_url", "");
        advert.put("adv_url", "file:///android_asset/advert.html");
        advert.put("title", "保养季");
        server.store.put("adverts", Collections.singletonList(advert));
        FragmentActivity main = home(null);
        Intent open = started(main, AdvertActivity.class);
        Activity shown = Robolectric.buildActivity(AdvertActivity.class, open).setup().get();
        // Tapping the image closes the advert and opens its adv_url in the web view screen.
        shown.findViewById(R.id.alert_image).performClick();
        assertTrue(shown.isFinishing());
        Intent page = started(shown, UrlWebViewActivity.class);
        assertEquals("file:///android_asset/advert.html", ((WebViewEntity) page.getSerializableExtra("entity")).getUrl());
    }

    /**
     * A depth-first search of the view tree that returns the first WebView found, or null.
     */
    static android.webkit.WebView webView(View view) {
        if (view instanceof android.webkit.WebView) return (android.webkit.WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void rentTabAndCicpLinkLoadTheirPages() throws Exception {
        FragmentActivity main = home(null);
        ViewPager pages = fragment(main.getSupportFragmentManager(), HPFragment.class).requireView().findViewById(R.id.view_pager);
        // Page 2 of the home pager holds RentFragment.
        pages.setCurrentItem(2);
        android.webkit.WebView rent = webView(fragment(main.getSupportFragmentManager(), com.velneria.activity.main.RentFragment.class).requireView());
        // Logged out, the page is asked to fetch its own token.
        await("the rent page", () -> String.valueOf(shadowOf(rent).getLastLoadedUrl()).endsWith("partner=4000016&neededToken=1"));

        // The link already has a query, so the app adds neededToken=1 with an ampersand; the
        // loaded URL must be the link plus &neededToken=1.
        String link = "file:///android_asset/cicp.html?hide_navbar=1&bg_color=112233";
        Activity cicp = StartTest.follow(new Intent(Intent.ACTION_VIEW, Uri.parse("golo://cicp_web")).putExtra("url", link).putExtra("title", "CICP"));
        await("the cicp page", () -> webView(cicp.getWindow().getDecorView()) != null
                && (link + "&neededToken=1").equals(shadowOf(webView(cicp.getWindow().getDecorView())).getLastLoadedUrl()));
    }
}
