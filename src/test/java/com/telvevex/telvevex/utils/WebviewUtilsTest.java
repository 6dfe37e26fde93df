/*
 * Calls WebviewUtils methods against a freshly set-up MainActivity to check link routing, URL and
 * script loading, WebView defaults, the SSL error dialog and the long-press menu adapters. setUp
 * nulls the static MainActivity.childWebView before building the activity, and the loading test
 * reads the static MainActivity.mWebView, so these statics are shared state between the activity
 * and the helper. Activities the helper starts are read back from the activity's shadow instead of
 * being launched.
 */
package com.telvevex.telvevex.utils;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.telvevex.telvevex.MainActivity;
import com.telvevex.telvevex.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebviewUtilsTest {

    MainActivity activity;
    WebviewUtils utils;

    @Before
    public void setUp() {
        MainActivity.childWebView = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        utils = new WebviewUtils(activity);
    }

    @Test
    public void checkOutlinkComparesTheHostAndKeepsOAuthPagesIn() {
        // check_outlink returns true for an outside link: the site's host and its www form stay
        // inside, while another host is outside even when its path contains the site name.
        assertFalse(utils.check_outlink("https://telvevex.com/board", "telvevex.com"));
        assertFalse(utils.check_outlink("http://www.telvevex.com/board", "telvevex.com"));
        assertTrue(utils.check_outlink("https://example.org/telvevex.com", "telvevex.com"));
        // OAuth authorize pages on other hosts are also kept inside, while an ordinary search URL
        // containing "client" still counts as outside.
        assertFalse(utils.check_outlink("https://nid.naver.com/oauth2.0/authorize?client_id=x", "telvevex.com"));
        assertFalse(utils.check_outlink("https://api.twitter.com/oauth/authorize?oauth_token=t", "telvevex.com"));
        assertTrue(utils.check_outlink("https://www.google.com/search?q=client", "telvevex.com"));
    }

    @Test
    public void findMatchesAnyPattern() {
        // find is true when any pattern occurs in the URL; here the second pattern matches.
        ArrayList<String> patterns = new ArrayList<>(Arrays.asList("kakao", "naver"));
        assertTrue(utils.find(patterns, "https://m.naver.com/"));
        assertFalse(utils.find(patterns, "https://telvevex.com/"));
    }

    @Test
    public void specialLinksStartTheirAppTheMarketOrTheBrowser() {
        ShadowActivity shadow = shadowOf(activity);
        String scan = "intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end";

        // not installed: its market page
        assertTrue(utils.check_Special_link_url(scan));
        // With no launcher activity for that package, the package's market details page is opened.
        assertEquals("market://details?id=com.example.scanner", shadow.getNextStartedActivity().getDataString());

        // installed: the app itself
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.scanner";
        info.activityInfo.name = "com.example.scanner.Main";
        // Registering a launcher activity for the package makes the package count as installed.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.scanner"), info);
        assertTrue(utils.check_Special_link_url(scan));
        Intent started = shadow.getNextStartedActivity();
        assertEquals("zxing://scan/", started.getDataString());
        assertEquals("com.example.scanner", started.getPackage());

        assertTrue(utils.check_Special_link_url("market://details?id=com.kakao.talk"));
        assertEquals("market://details?id=com.kakao.talk", shadow.getNextStartedActivity().getDataString());

        // tel: links are passed on as ACTION_VIEW with the URI unchanged.
        assertTrue(utils.check_Special_link_url("tel:0101234"));
        started = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("tel:0101234", started.getDataString());
    }

    @Test
    public void specialLinksThatNoAppHandlesStartNothing() {
        // checkActivities(true) makes starting an unresolvable intent fail, so these calls pass
        // only if that failure is handled, true is still returned and nothing is recorded as
        // started.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(utils.check_Special_link_url("intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end"));
        assertTrue(utils.check_Special_link_url("market://details?id=com.kakao.talk"));
        assertTrue(utils.check_Special_link_url("unknownscheme:thing"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void javascriptUrlsAreEvaluatedAndOthersLoaded() {
        // In the Java literal each \\' is backslash-quote at runtime, which is expected to become
        // a plain quote, and javascript: URLs are evaluated rather than loaded.
        utils.wvloadurl("javascript:alert(\\'hi\\')");
        assertEquals("javascript:alert('hi')", shadowOf(MainActivity.mWebView).getLastEvaluatedJavascript());
        utils.evalJavascript("go(\\'x\\')");
        assertEquals("go('x')", shadowOf(MainActivity.mWebView).getLastEvaluatedJavascript());
        // Any other URL goes to loadUrl unchanged.
        utils.wvloadurl("https://telvevex.com/page");
        assertEquals("https://telvevex.com/page", shadowOf(MainActivity.mWebView).getLastLoadedUrl());
    }

    @Test
    public void defaultsKeepOutHttpScriptsAndDataclearClearsTheCacheOnce() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
        // After MainActivity setup the dataclear flag reads "false", so the first WebView keeps
        // its cache.
        assertEquals("false", sp.getString("dataclear", ""));
        WebView plain = new WebView(activity);
        utils.setUpWebViewDefaults(plain);
        assertFalse(shadowOf(plain).wasClearCacheCalled());
        // Defaults use mixed-content compatibility mode rather than always allowing http content.
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, plain.getSettings().getMixedContentMode());

        // A "true" flag clears the cache of the next WebView set up and resets the flag to
        // "false", leaving later setups nothing to act on.
        sp.edit().putString("dataclear", "true").apply();
        WebView cleared = new WebView(activity);
        utils.setUpWebViewDefaults(cleared);
        assertTrue(shadowOf(cleared).wasClearCacheCalled());
        assertEquals("false", sp.getString("dataclear", ""));
    }

    /**
     * Records in outcome[0] which of proceed or cancel the dialog calls.
     */
    SslErrorHandler handler(final String[] outcome) {
        return new SslErrorHandler() {
            @Override
            public void proceed() {
                outcome[0] = "proceed";
            }

            @Override
            public void cancel() {
                outcome[0] = "cancel";
            }
        };
    }

    @Test
    public void sslErrorMessageNamesTheErrorAndProceedsOrCancels() {
        // A throwaway certificate; the cases below change only the SslError code.
        SslCertificate certificate = new SslCertificate("CN=a", "CN=b", new Date(), new Date());
        String[] outcome = {null};

        utils.sslerrormessage(handler(outcome), new SslError(SslError.SSL_UNTRUSTED, certificate, "https://x/"), activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // For an untrusted error the message is ssl, ssle1 and ssl2 joined by single spaces.
        assertEquals(activity.getString(R.string.ssl) + " " + activity.getString(R.string.ssle1) + " "
                + activity.getString(R.string.ssl2), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cancel", outcome[0]);

        // An id mismatch names ssle3, and the positive button proceeds.
        utils.sslerrormessage(handler(outcome), new SslError(SslError.SSL_IDMISMATCH, certificate, "https://x/"), activity);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains(activity.getString(R.string.ssle3)));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("proceed", outcome[0]);

        // Cleared so the "cancel" below can only come from this third dialog.
        outcome[0] = null;
        utils.sslerrormessage(handler(outcome), new SslError(SslError.SSL_DATE_INVALID, certificate, "https://x/"), activity);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A date-invalid error is expected to contain the literal text "Certificate error.".
        assertTrue(shadowOf(dialog).getMessage().toString().contains("Certificate error."));
        // Cancelling the dialog without pressing a button also cancels the handler.
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cancel", outcome[0]);
    }

    void assertRow(ListAdapter adapter, int position, String title, int icon) {
        // A null convertView makes getView build a fresh row each time.
        View row = adapter.getView(position, null, new FrameLayout(activity));
        assertEquals(title, ((TextView) row.findViewById(R.id.title)).getText().toString());
        ImageView image = row.findViewById(R.id.icon);
        // The icon is compared by the resource id its drawable was created from.
        assertEquals(icon, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void longPressMenuRowsForLinksAndImages() {
        // Tag "a" gives open-link and copy-link rows, and "img" gives open-image and
        // download-image rows, two each.
        ListAdapter links = utils.get_listviewadapter("a");
        assertEquals(2, links.getCount());
        assertRow(links, 0, "Open link", R.drawable.open);
        assertRow(links, 1, "Copy link", R.drawable.copy);

        ListAdapter images = utils.get_listviewadapter("img");
        assertEquals(2, images.getCount());
        assertRow(images, 0, "Open image", R.drawable.open);
        assertRow(images, 1, "Download image", R.drawable.download);
    }
}
