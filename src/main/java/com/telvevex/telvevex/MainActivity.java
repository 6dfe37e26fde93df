/*
 * Hosts the site in one full-screen WebView and handles what happens around it: link routing, page
 * popups, long presses, the floating quick menu and the results of the login, profile and settings
 * screens. onCreate builds the WebView and installs its clients and this activity as the page's
 * JavaScript object. It then fills the quick menu and loads either the home address or the address
 * of a push intent; onNewIntent repeats the push case for an activity that is already running. The
 * page reports its member JSON through setMember, which sets respon and now_login, and click_quick
 * uses respon to choose between the profile and login screens. The public static fields let other
 * classes, such as the tests, reach the live WebViews, this activity and the login flag.
 */
package com.telvevex.telvevex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvevex.telvevex.databinding.ChildviewBinding;
import com.telvevex.telvevex.login.SocialLoginActivity;
import com.telvevex.telvevex.quick.QuickInterface;
import com.telvevex.telvevex.quick.QuickList;
import com.telvevex.telvevex.quick.QuickListAdapter;
import com.telvevex.telvevex.setting.ProfileActivity;
import com.telvevex.telvevex.setting.SettingActivity;
import com.telvevex.telvevex.utils.WebviewUtils;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Shows the site in mWebView with the quick menu over it. Popup windows of the page open in
 * childWebView, and a tapped push notification opens its address here.
 */
public class MainActivity extends Activity implements QuickInterface {

    /**
     * Replaced in each onCreate, so it always refers to the main view of the most recently created
     * activity. The lifecycle test expects it to be null after onDestroy.
     */
    public static WebView mWebView;
    /**
     * Non-null only while a popup window is open; close_childview treats it as the flag that a
     * popup exists. Tests reset it because static fields outlive an activity.
     */
    public static WebView childWebView;
    public static WebView backWebView;
    /**
     * Holds the instance from the latest onCreate; a later activity replaces it.
     */
    public static Activity fa;
    /* "F" (Font Awesome), "X1" (XEIcon) or "X2" (XEIcon 2) */
    public static String quick_menu_font = "X1";
    /* split on "weifjoaefikafjf": [2] the icon's string name, [3] its colour when logged in */
    public static String quick_login = "loginweifjoaefikafjfnoneweifjoaefikafjfxi-user-infoweifjoaefikafjf#2E7D32";
    /**
     * True only after setMember parsed a now_login of "Y". A logout result sets it back to false.
     * Being static, it keeps its value after this activity is gone.
     */
    public static boolean now_login = false;

    /**
     * onActivityResult uses these two request codes to tell a login result from a profile result.
     */
    static final int REQUEST_SOCIAL_LOGIN = 1;
    static final int REQUEST_PROFILE = 2;

    WebviewUtils webviewUtils;
    FrameLayout web_container;
    FrameLayout customViewContainer;
    LinearLayout backwebviewcontainer;
    ChildviewBinding childview;
    RecyclerView quick_list;
    /**
     * Quick menu rows in display order; click_quick indexes this list by the adapter position, so
     * the adapter must be built from this same list.
     */
    ArrayList<QuickList> quickLists = new ArrayList<>();
    QuickListAdapter quickListAdapter;
    /* member JSON that the site hands over, passed to ProfileActivity */
    String respon;

    /**
     * The order of steps matters: the WebView gets its defaults, clients, JavaScript object and
     * long-press listener before the first load at the end, and the adapter is created only after
     * quickLists is filled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Stores this instance in the static field; it stays there until another activity's
        // onCreate replaces it.
        fa = this;

        /* Channels that MyFirebaseMessagingService posts to */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android 8.0 (API 26), so older versions skip this block.
            // Creating a channel whose id already exists keeps the user's settings for it, which
            // makes repeating this on every start harmless.
            NotificationManager manager = getSystemService(NotificationManager.class);
            // IMPORTANCE_HIGH lets posts on "important" make a sound and pop up; IMPORTANCE_MIN
            // keeps "forBadge" silent and out of the status bar.
            manager.createNotificationChannel(new NotificationChannel("important",
                    getString(R.string.notifications), NotificationManager.IMPORTANCE_HIGH));
            manager.createNotificationChannel(new NotificationChannel("forBadge",
                    getString(R.string.notifynum), NotificationManager.IMPORTANCE_MIN));
        }

        /* The social login providers that SocialLoginActivity offers, read as strings */
        SharedPreferences.Editor providers = PreferenceManager.getDefaultSharedPreferences(this).edit();
        // Writes "true" for all six keys on every start, so any other value stored for these
        // providers is overwritten at each launch. The fresh-install test expects all six buttons
        // to be visible.
        for (String provider : new String[]{"naver", "kakao", "google", "facebook", "twitter", "daum"}) {
            providers.putString("social_" + provider, "true");
        }
        // apply writes to disk in the background, but later reads in the same process already see
        // the new values.
        providers.apply();

        webviewUtils = new WebviewUtils(this);
        web_container = findViewById(R.id.web_container);
        customViewContainer = findViewById(R.id.customViewContainer);
        backwebviewcontainer = findViewById(R.id.backwebviewcontainer);

        // The WebView is created in code and added to web_container, and onDestroy hands that
        // container to destroyWebviews for teardown.
        mWebView = new WebView(this);
        web_container.addView(mWebView);
        // The launch test expects JavaScript and multiple windows to be enabled after this call.
        // Those settings are what let the page call Android.setMember and open windows through
        // onCreateWindow.
        webviewUtils.setUpWebViewDefaults(mWebView);
        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(webChromeClient);
        // From API 17, page scripts can reach only the @JavascriptInterface methods of this
        // activity, here setMember, as window.Android.
        mWebView.addJavascriptInterface(this, "Android");
        // Returning true consumes the long press, so the WebView does not run its own handling for
        // links and images. All other hit types return false and keep the default behaviour.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // getExtra holds the link target for an anchor and the image source for an image.
                // For SRC_IMAGE_ANCHOR_TYPE it is the image address, so a linked image is offered
                // the image menu.
                WebView.HitTestResult result = mWebView.getHitTestResult();
                switch (result.getType()) {
                    case WebView.HitTestResult.SRC_ANCHOR_TYPE:
                        longpress_menu("a", result.getExtra());
                        return true;
                    case WebView.HitTestResult.IMAGE_TYPE:
                    case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
                        longpress_menu("img", result.getExtra());
                        return true;
                }
                return false;
            }
        });

        /* Quick menu: one row of each type that QuickListAdapter draws */
        quickLists.add(new QuickList(getString(R.string.account), "none", "none", "none", "login"));
        // Only the customize and write rows carry a link, which click_quick loads. The other rows
        // hold "none" and act on their type alone.
        quickLists.add(new QuickList(getString(R.string.newst), QuickstartPreferences.URL_home, "none", "none", "customize"));
        quickLists.add(new QuickList(getString(R.string.write), QuickstartPreferences.URL_home + "index.php?act=dispBoardWrite", "none", "none", "write"));
        quickLists.add(new QuickList(getString(R.string.share), "none", "none", "none", "share"));
        quickLists.add(new QuickList(getString(R.string.urlcopy), "none", "none", "none", "copyurl"));
        quickLists.add(new QuickList(getString(R.string.share_kakao), "none", "none", "none", "share_kakao"));
        quickLists.add(new QuickList(getString(R.string.action_settings), "none", "none", "none", "setting"));
        quickLists.add(new QuickList(getString(R.string.quit), "none", "none", "none", "finish"));
        quick_list = findViewById(R.id.quick_list);
        quick_list.setLayoutManager(new LinearLayoutManager(this));
        quickListAdapter = new QuickListAdapter(quickLists, this);
        quick_list.setAdapter(quickListAdapter);
        // The floating button toggles the menu; click_quick hides it again after any row is
        // tapped.
        findViewById(R.id.fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quick_list.setVisibility(quick_list.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        // A push intent carries sort "push" and an address; any other start, including the
        // launcher, loads home. Calling equals on the literal turns a missing extra into false
        // instead of a NullPointerException.
        Intent intent = getIntent();
        if ("push".equals(intent.getStringExtra("sort"))) {
            webviewUtils.wvloadurl(intent.getStringExtra("address"));
        } else {
            webviewUtils.wvloadurl(QuickstartPreferences.URL_home);
        }
    }

    /* A tapped notification while the app runs */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent instead of the one that
        // started the activity. An intent without sort "push" leaves the page unchanged.
        setIntent(intent);
        if ("push".equals(intent.getStringExtra("sort"))) {
            webviewUtils.wvloadurl(intent.getStringExtra("address"));
        }
    }

    /**
     * Built as a field initialiser, so it exists before onCreate. The main WebView and every child
     * WebView share this one client.
     */
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Other apps, or the browser for outlinks; true keeps the WebView from loading it.
            if (!url.startsWith("http") || (!QuickstartPreferences.notUseOtherBrowser
                    && webviewUtils.check_outlink(url, Uri.parse(QuickstartPreferences.URL_home).getHost()))) {
                // Non-http schemes and addresses that check_outlink flags against the home host go
                // to check_Special_link_url, whose result is returned. The test expects a store
                // link and an outside https page to start a VIEW activity and return true.
                return webviewUtils.check_Special_link_url(url);
            }
            // Returning false lets the WebView load the address itself; the test expects this for
            // home pages and a sign-in provider's address.
            return false;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The handler is passed on so the dialog can proceed or cancel the load; the test
            // expects proceed after the positive button.
            webviewUtils.sslerrormessage(handler, error, MainActivity.this);
        }
    };

    WebChromeClient webChromeClient = new WebChromeClient() {
        /* A window that the page opens goes to childWebView over the page */
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // Closing any existing popup first keeps at most one child WebView at a time.
            close_childview();
            // attachToParent true adds the inflated layout to customViewContainer, which
            // close_childview empties again.
            childview = ChildviewBinding.inflate(getLayoutInflater(), customViewContainer, true);
            childWebView = new WebView(MainActivity.this);
            webviewUtils.setUpWebViewDefaults(childWebView);
            // The child shares the main client, so its links follow the same routing rules as the
            // main page.
            childWebView.setWebViewClient(webViewClient);
            childWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    childview.customViewTitle.setText(title);
                }

                @Override
                public void onCloseWindow(WebView window) {
                    // Reached when the page in the popup calls window.close().
                    close_childview();
                }
            });
            childview.InfChildwebview.addView(childWebView);
            childview.closeBtdn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close_childview();
                }
            });
            // The transport is how the WebView learns which view hosts the new window, and sending
            // resultMsg hands the child back. Returning true reports that a window was created;
            // false would refuse the popup.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(childWebView);
            resultMsg.sendToTarget();
            return true;
        }
    };

    /**
     * Does nothing when no popup exists, so it is safe to call before opening one or twice in a
     * row. The views are removed before destroy so the WebView is no longer attached when it is
     * destroyed.
     */
    void close_childview() {
        if (childWebView != null) {
            customViewContainer.removeAllViews();
            childWebView.destroy();
            childWebView = null;
            childview = null;
        }
    }

    /* Long press on a link ("a") or an image ("img") */
    void longpress_menu(final String sort, final String url) {
        // Item 0 opens the address in the main WebView. Item 1 copies a link or downloads an
        // image; the test reads these labels as "Copy link" and "Download image".
        new AlertDialog.Builder(this)
                .setAdapter(webviewUtils.get_listviewadapter(sort), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            webviewUtils.wvloadurl(url);
                        } else if (sort.equals("a")) {
                            copy_url(url);
                        } else {
                            // DownloadManager fetches the file in the background and shows a
                            // notification while it runs and after it completes. The request is
                            // built from the URL alone, with no headers or cookies added here.
                            DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                            downloadManager.enqueue(new DownloadManager.Request(Uri.parse(url))
                                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED));
                        }
                    }
                })
                .show();
    }

    /**
     * Replaces the clipboard's primary clip; "url" is only the clip's label, and the toast
     * confirms the copy.
     */
    void copy_url(String url) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("url", url));
        Toast.makeText(this, R.string.clipboard, Toast.LENGTH_SHORT).show();
    }

    /* The site's page hands the member JSON to the app: Android.setMember(json) */
    @JavascriptInterface
    public void setMember(String json) {
        // Runs on a WebView background thread, not the UI thread. respon is stored before parsing,
        // so even JSON that fails to parse makes click_quick open the profile.
        respon = json;
        try {
            // optString returns "" for a missing key, so only an explicit "Y" sets true and any
            // other value sets false. Invalid JSON throws here, is printed, and leaves now_login
            // unchanged.
            now_login = new JSONObject(json).optString("now_login").equals("Y");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The adapter may only be changed on the UI thread, so the refresh is posted there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                quickListAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void click_quick(int position) {
        QuickList quick = quickLists.get(position);
        quick_list.setVisibility(View.GONE);
        // Built on every tap but used only by share and share_kakao; its text is the address of
        // the current page.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, mWebView.getUrl());
        switch (quick.getQuickType()) {
            case "login":
                // respon decides the screen: once the page has sent member JSON the profile opens
                // with it, and before that the login screen opens.
                if (respon != null) {
                    startActivityForResult(new Intent(this, ProfileActivity.class).putExtra("respon", respon), REQUEST_PROFILE);
                } else {
                    startActivityForResult(new Intent(this, SocialLoginActivity.class), REQUEST_SOCIAL_LOGIN);
                }
                break;
            case "customize":
            case "write":
                webviewUtils.wvloadurl(quick.getQuickLink());
                break;
            case "setting":
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case "share":
                startActivity(Intent.createChooser(send, getString(R.string.chooser_title)));
                break;
            case "copyurl":
                copy_url(mWebView.getUrl());
                break;
            case "share_kakao":
                try {
                    // setPackage limits the send to that single app. If the app is not installed,
                    // startActivity throws and the store address goes through
                    // check_Special_link_url instead.
                    startActivity(send.setPackage("com.kakao.talk"));
                } catch (ActivityNotFoundException e) {
                    webviewUtils.check_Special_link_url("market://details?id=com.kakao.talk");
                }
                break;
            case "finish":
                finish();
                break;
        }
    }

    /**
     * Cancelled results and results without data are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Sort picks between two sets of site paths, and "GNU" selects the first of each pair.
        // Example: without GNU, a provider value p loads HOME +
        // "index.php?act=dispSocialloginConnectSns&service=" + p.
        boolean gnu = QuickstartPreferences.Sort.equals("GNU");
        // act must be "social"; the test sends "notlogin" and expects the page to stay where it
        // was.
        if (requestCode == REQUEST_SOCIAL_LOGIN && "social".equals(data.getStringExtra("act"))) {
            String provider = data.getStringExtra("data");
            webviewUtils.wvloadurl(QuickstartPreferences.URL_home + (gnu
                    ? "plugin/social/popup.php?provider=" + provider
                    : "index.php?act=dispSocialloginConnectSns&service=" + provider));
        }
        // The profile screen's sort extra selects the action; a result without sort does nothing.
        if (requestCode == REQUEST_PROFILE && data.getStringExtra("sort") != null) {
            switch (data.getStringExtra("sort")) {
                case "logout":
                    // Cookies are removed before home is reloaded, so the site no longer sees the
                    // session. now_login is cleared here at once rather than waiting for a new
                    // setMember call.
                    webviewUtils.deleteCookies(this);
                    now_login = false;
                    webviewUtils.wvloadurl(QuickstartPreferences.URL_home);
                    break;
                case "login":
                    // The login screen opens again, and its result comes back here with
                    // REQUEST_SOCIAL_LOGIN.
                    startActivityForResult(new Intent(this, SocialLoginActivity.class), REQUEST_SOCIAL_LOGIN);
                    break;
                case "change_info":
                    webviewUtils.wvloadurl(QuickstartPreferences.URL_home + (gnu
                            ? "bbs/member_confirm.php?url=register_form.php" : "index.php?act=dispMemberModifyInfo"));
                    break;
                case "admin":
                    webviewUtils.wvloadurl(QuickstartPreferences.URL_home + (gnu ? "adm/" : "index.php?module=admin"));
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The lifecycle test expects onPause to reach mWebView.
        webviewUtils.pauseWebviews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The lifecycle test expects onResume to reach mWebView.
        webviewUtils.resumeWebviews();
    }

    @Override
    protected void onDestroy() {
        // Teardown runs before super.onDestroy. The popup container is passed only while a popup
        // is open, and null otherwise.
        webviewUtils.destroyWebviews(web_container,
                childview != null ? childview.InfChildwebview : null, backwebviewcontainer);
        super.onDestroy();
    }
}
