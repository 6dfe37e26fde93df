/*
 * Drives MainActivity under Robolectric the way Android would: it starts the activity through its
 * lifecycle and then plays the page's part. It does this by calling the WebView's installed
 * clients and listeners, the setMember JavaScript method and activity results directly. Assertions
 * read the last loaded address from the shadow WebView and the intents the activity started.
 * MainActivity keeps its WebViews, its instance and the login flag in static fields, so setUp
 * resets the ones that would otherwise carry over between tests. tapQuick finds rows by their
 * shown label, so these tests depend on the default-locale string resources.
 */
package com.telvevex.telvevex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvevex.telvevex.login.SocialLoginActivity;
import com.telvevex.telvevex.setting.ProfileActivity;
import com.telvevex.telvevex.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * MainActivity as Android starts it, with the page's part played by calling its clients.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Expected loads are built from the configured home address, so the tests follow whatever site
     * is configured.
     */
    static final String HOME = QuickstartPreferences.URL_home;
    /**
     * Shaped like the member JSON the page sends. MainActivity reads only now_login "Y" from it,
     * and the whole string must come back unchanged as the profile's respon extra.
     */
    static final String MEMBER = "{\"profile\":\"false\",\"profile_link\":\"\",\"sync\":\"Y\",\"nick_name\":\"tester\","
            + "\"now_login\":\"Y\",\"xe_is_admin\":\"true\",\"experience\":\"10\",\"experience_remain\":\"max\","
            + "\"mileage\":\"5\",\"member_info_list\":\"group,level\",\"social_xe\":\"false\",\"group\":\"members\","
            + "\"level\":\"3\",\"point\":\"100\",\"social_provider\":\"\"}";

    Context context;

    /**
     * Each launch sets mWebView and fa again, so only childWebView and now_login need resetting
     * here.
     */
    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        MainActivity.childWebView = null;
        MainActivity.now_login = false;
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, so the first load has already
     * happened when it returns.
     */
    ActivityController<MainActivity> start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /**
     * Uses the manifest's launcher intent, which is what a home screen tap sends.
     */
    MainActivity launch() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(launch).get();
    }

    /**
     * The address of the last loadUrl call on the current main WebView.
     */
    static String loaded() {
        return shadowOf(MainActivity.mWebView).getLastLoadedUrl();
    }

    @Test
    public void startFromLauncherLoadsSiteAndCreatesChannels() {
        MainActivity activity = launch();

        assertEquals(HOME, loaded());
        assertTrue(MainActivity.mWebView.getSettings().getJavaScriptEnabled());
        assertTrue(MainActivity.mWebView.getSettings().supportMultipleWindows());
        assertEquals(activity, MainActivity.fa);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // getNotificationChannel returns null for an id that was never created, so non-null
        // results prove onCreate created both channels.
        assertNotNull(manager.getNotificationChannel("important"));
        assertNotNull(manager.getNotificationChannel("forBadge"));
    }

    @Test
    public void lifecyclePausesResumesAndDestroysWebViews() {
        // An explicit intent without push extras, so the activity loads home.
        ActivityController<MainActivity> controller = start(new Intent(context, MainActivity.class));
        WebView webView = MainActivity.mWebView;
        controller.pause();
        assertTrue(shadowOf(webView).wasOnPauseCalled());
        controller.resume();
        assertTrue(shadowOf(webView).wasOnResumeCalled());
        // destroy is reached through pause and stop, the same order Android uses.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(webView).wasDestroyCalled());
        assertNull(MainActivity.mWebView);
    }

    @Test
    public void pushIntentLoadsItsAddressAtStartAndWhileRunning() {
        // keypass is not read by MainActivity; only sort and address decide what loads.
        Intent push = new Intent(context, MainActivity.class)
                .putExtra("sort", "push").putExtra("address", HOME + "index.php?document_srl=1").putExtra("keypass", "k");
        ActivityController<MainActivity> controller = start(push);
        assertEquals(HOME + "index.php?document_srl=1", loaded());

        controller.newIntent(new Intent(context, MainActivity.class)
                .putExtra("sort", "push").putExtra("address", HOME + "index.php?document_srl=2"));
        assertEquals(HOME + "index.php?document_srl=2", loaded());

        // An intent without sort leaves the page where it was.
        controller.newIntent(new Intent(context, MainActivity.class));
        assertEquals(HOME + "index.php?document_srl=2", loaded());
    }

    @Test
    public void linksGoToOtherAppsOrStayInTheWebView() {
        launch();
        ShadowWebView shadow = shadowOf(MainActivity.mWebView);
        ShadowActivity app = shadowOf(MainActivity.fa);

        // A site page and a sign-in provider's address both return false and stay in the WebView,
        // so no activity starts.
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(MainActivity.mWebView, HOME + "board/1"));
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(MainActivity.mWebView,
                "https://accounts.google.com/o/oauth2/auth?client_id=abc"));
        assertNull(app.getNextStartedActivity());

        // An outside page is handed to an ACTION_VIEW activity carrying its address.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(MainActivity.mWebView, "https://example.org/page"));
        Intent browser = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/page", browser.getDataString());

        // A non-http scheme is passed on to another app as well; here it is a store address.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(MainActivity.mWebView, "market://details?id=com.kakao.talk"));
        assertEquals("market://details?id=com.kakao.talk",
                app.getNextStartedActivity().getDataString());
        // Each true result above started exactly one activity, so nothing else remains queued.
        assertNull(app.getNextStartedActivity());
    }

    @Test
    public void sslErrorAsksThroughTheDialog() {
        launch();
        final boolean[] proceeded = {false};
        // Only proceed is overridden, to record that the dialog chose to continue.
        android.webkit.SslErrorHandler handler = new android.webkit.SslErrorHandler() {
            @Override
            public void proceed() {
                proceeded[0] = true;
            }
        };
        // An expired-certificate error with a dummy certificate; only the dialog's positive button
        // matters to this test.
        shadowOf(MainActivity.mWebView).getWebViewClient().onReceivedSslError(MainActivity.mWebView, handler,
                new android.net.http.SslError(android.net.http.SslError.SSL_EXPIRED,
                        new android.net.http.SslCertificate("CN=a", "CN=b", new java.util.Date(), new java.util.Date()), HOME));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog button delivers its click through a main-thread message, so the looper is
        // idled before proceed is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(proceeded[0]);
    }

    @Test
    public void popupWindowOpensInChildWebViewAndCloses() {
        MainActivity activity = launch();
        // A real WebView sends resultMsg with a WebViewTransport in obj; the main-looper handler
        // receives the message on sendToTarget.
        Message message = Message.obtain(new Handler(Looper.getMainLooper()));
        message.obj = MainActivity.mWebView.new WebViewTransport();

        assertTrue(shadowOf(MainActivity.mWebView).getWebChromeClient()
                .onCreateWindow(MainActivity.mWebView, false, true, message));
        WebView child = MainActivity.childWebView;
        assertNotNull(child);
        // The transport now holds the child WebView, which is how the page's new window gets its
        // view.
        assertEquals(child, ((WebView.WebViewTransport) message.obj).getWebView());
        assertTrue(child.getSettings().getJavaScriptEnabled());
        shadowOf(child).getWebChromeClient().onReceivedTitle(child, "Popup title");
        android.widget.TextView title = activity.findViewById(R.id.customViewTitle);
        assertEquals("Popup title", title.getText().toString());

        activity.findViewById(R.id.close_btdn2).performClick();
        assertNull(MainActivity.childWebView);
        assertTrue(shadowOf(child).wasDestroyCalled());
        // After close, the popup layout is no longer in the view tree.
        assertNull(activity.findViewById(R.id.customViewTitle));

        // the page closes the window itself
        Message second = Message.obtain(new Handler(Looper.getMainLooper()));
        second.obj = MainActivity.mWebView.new WebViewTransport();
        // A second popup shows that closing leaves a state in which a new popup can open.
        shadowOf(MainActivity.mWebView).getWebChromeClient().onCreateWindow(MainActivity.mWebView, false, true, second);
        WebView child2 = MainActivity.childWebView;
        // Stands in for the page calling window.close().
        shadowOf(child2).getWebChromeClient().onCloseWindow(child2);
        assertNull(MainActivity.childWebView);
    }

    @Test
    public void longPressOnLinkCopiesItAndOnImageDownloadsIt() {
        launch();
        WebView webView = MainActivity.mWebView;
        // Sets what getHitTestResult returns on the next long press.
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, HOME + "doc/5"));
        assertTrue(longPress(webView));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A link menu has two items: open and copy.
        assertEquals(2, dialog.getListView().getAdapter().getCount());
        assertEquals("Copy link", dialog.getListView().getAdapter().getItem(1));
        shadowOf(dialog).clickOnItem(1);
        ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
        assertEquals(HOME + "doc/5", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, HOME + "img/a.png"));
        longPress(webView);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Download image", dialog.getListView().getAdapter().getItem(1));
        shadowOf(dialog).clickOnItem(1);
        DownloadManager downloads = context.getSystemService(DownloadManager.class);
        // The shadow DownloadManager records enqueued requests instead of downloading anything.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(HOME + "img/a.png", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());

        // The image hit test is still set, so item 0 opens the image address in the main WebView.
        longPress(webView);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(HOME + "img/a.png", loaded());

        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.UNKNOWN_TYPE, null));
        // Any other hit type is not consumed by the listener.
        assertFalse(longPress(webView));
    }

    /* WebView hands a long press to its listener from the page's side */
    static boolean longPress(WebView webView) {
        // Calls the listener MainActivity installed directly, without going through touch events.
        return shadowOf(webView).getOnLongClickListener().onLongClick(webView);
    }

    /**
     * Opens the menu with the fab, then measures and lays out the list so RecyclerView creates
     * rows that tapQuick can find.
     */
    RecyclerView shownQuickMenu(Activity activity) {
        activity.findViewById(R.id.fab).performClick();
        RecyclerView quickList = activity.findViewById(R.id.quick_list);
        quickList.measure(0, 0);
        quickList.layout(0, 0, 600, 2000);
        return quickList;
    }

    /**
     * The test fails if no row on screen shows the given label.
     */
    void tapQuick(Activity activity, String label) {
        RecyclerView quickList = shownQuickMenu(activity);
        for (int i = 0; i < quickList.getChildCount(); i++) {
            android.view.View row = quickList.getChildAt(i);
            if (((android.widget.TextView) row.findViewById(R.id.text)).getText().toString().equals(label)) {
                // Clicking the row view reaches click_quick with that row's position.
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no quick menu row " + label);
    }

    @Test
    public void quickMenuRowsDoTheirTypesAction() {
        MainActivity activity = launch();
        ShadowActivity shadow = shadowOf(activity);
        // The eight rows match those added in onCreate. The second fab click closes the menu
        // again, so the first tapQuick's fab click opens it.
        assertEquals(8, shownQuickMenu(activity).getAdapter().getItemCount());
        activity.findViewById(R.id.fab).performClick();

        tapQuick(activity, "Write");
        assertEquals(HOME + "index.php?act=dispBoardWrite", loaded());
        // click_quick hid the menu, so the next tapQuick's fab click shows it again.
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.quick_list).getVisibility());
        tapQuick(activity, "Newest");
        assertEquals(HOME, loaded());

        tapQuick(activity, "Settings");
        assertEquals(SettingActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        tapQuick(activity, "Share");
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The main WebView is still at HOME here, so the shared text is HOME.
        assertEquals(HOME, share.getStringExtra(Intent.EXTRA_TEXT));

        tapQuick(activity, "Copy address");
        assertEquals(HOME, context.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());

        tapQuick(activity, "Share to KakaoTalk");
        Intent kakao = shadow.getNextStartedActivity();
        // Robolectric starts the package-limited send without throwing, so the store fallback is
        // not taken.
        assertEquals("com.kakao.talk", kakao.getPackage());
        assertEquals(HOME, kakao.getStringExtra(Intent.EXTRA_TEXT));

        tapQuick(activity, "My account");
        // No setMember call has happened yet, so respon is null and the login screen opens.
        ShadowActivity.IntentForResult login = shadow.getNextStartedActivityForResult();
        assertEquals(SocialLoginActivity.class.getName(), login.intent.getComponent().getClassName());

        tapQuick(activity, "Quit");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void memberJsonFromThePageOpensTheProfile() {
        MainActivity activity = launch();
        // Called directly, just as the page would call it through window.Android.
        activity.setMember(MEMBER);
        assertTrue(MainActivity.now_login);

        tapQuick(activity, "My account");
        ShadowActivity.IntentForResult profile = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ProfileActivity.class.getName(), profile.intent.getComponent().getClassName());
        // The JSON reaches the profile screen unchanged.
        assertEquals(MEMBER, profile.intent.getStringExtra("respon"));
    }

    /**
     * Delivers a RESULT_OK result to the activity as if the given screen had returned data.
     */
    void result(Activity activity, Class<? extends Activity> screen, Intent data) {
        Intent started = new Intent(context, screen);
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, data);
    }

    @Test
    public void freshInstallOffersAllSixProvidersAndOneLoadsItsLoginPage() {
        MainActivity activity = launch();
        tapQuick(activity, "My account");
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        // Starts the real login screen with the intent MainActivity sent, so it reads the provider
        // keys that onCreate stored.
        SocialLoginActivity screen = Robolectric.buildActivity(SocialLoginActivity.class, login.intent).setup().get();
        for (int provider : new int[]{R.id.naver, R.id.kakao, R.id.google, R.id.facebook, R.id.twitter, R.id.daum}) {
            assertEquals(android.view.View.VISIBLE, screen.findViewById(provider).getVisibility());
        }
        screen.findViewById(R.id.naver).performClick();
        // Hands the login screen's own result code and intent back to the activity, the same path
        // Android takes.
        shadowOf(activity).receiveResult(login.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Sort is not GNU here, so the chosen provider loads the second of the two address forms.
        assertEquals(HOME + "index.php?act=dispSocialloginConnectSns&service=naver", loaded());

        tapQuick(activity, "My account");
        login = shadowOf(activity).getNextStartedActivityForResult();
        // act is not "social", so the result is ignored and the page stays where it was.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK,
                new Intent().putExtra("act", "notlogin").putExtra("data", "notlogin"));
        assertEquals(HOME + "index.php?act=dispSocialloginConnectSns&service=naver", loaded());
    }

    @Test
    public void profileResultsLogOutLogInOrLoadTheirPages() {
        MainActivity activity = launch();
        activity.setMember(MEMBER);
        // A session cookie that the logout result is expected to remove.
        android.webkit.CookieManager.getInstance().setCookie(HOME, "PHPSESSID=1");

        String[][] pages = {
                {"change_info", HOME + "index.php?act=dispMemberModifyInfo"},
                {"admin", HOME + "index.php?module=admin"},
        };
        for (String[] page : pages) {
            tapQuick(activity, "My account");
            Intent sent = shadowOf(activity).getNextStartedActivityForResult().intent;
            // new Intent(sent) copies the started intent and adds the sort that the profile screen
            // would return.
            shadowOf(activity).receiveResult(sent, Activity.RESULT_OK, new Intent(sent).putExtra("sort", page[0]));
            assertEquals(page[1], loaded());
        }

        tapQuick(activity, "My account");
        Intent sent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The result has no sort extra, so nothing loads and the admin page stays.
        shadowOf(activity).receiveResult(sent, Activity.RESULT_OK, new Intent(sent));
        assertEquals(HOME + "index.php?module=admin", loaded());

        tapQuick(activity, "My account");
        sent = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(sent, Activity.RESULT_OK, new Intent(sent).putExtra("sort", "logout"));
        assertFalse(MainActivity.now_login);
        assertEquals(HOME, loaded());
        // getCookie returns null once the address has no cookies left.
        assertNull(android.webkit.CookieManager.getInstance().getCookie(HOME));

        tapQuick(activity, "My account");
        sent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // "login" from the profile screen opens the social login screen again.
        shadowOf(activity).receiveResult(sent, Activity.RESULT_OK, new Intent(sent).putExtra("sort", "login"));
        assertEquals(SocialLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
