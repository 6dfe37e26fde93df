package com.telvevex.telvevex.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.telvevex.telvevex.MainActivity;
import com.telvevex.telvevex.R;

import java.util.ArrayList;

/**
 * WebView Utilities
 */
public class WebviewUtils {

    Context context;
    private Utils utils;

    /**
     * Constructor
     *
     * @param context to get resource
     */
    public WebviewUtils(Context context) {
        this.context = context;
        this.utils = new Utils(context);
    }

    /**
     * Pause all Webviews
     */
    public void pauseWebviews() {
        if (MainActivity.mWebView != null) {
            MainActivity.mWebView.onPause();
        }
        if (MainActivity.childWebView != null) {
            MainActivity.childWebView.onPause();
        }
        if (MainActivity.backWebView != null) {
            MainActivity.backWebView.onPause();
        }
    }

    /**
     * Resume all Webviews
     */
    public void resumeWebviews() {

        if (MainActivity.mWebView != null) {
            MainActivity.mWebView.onResume();
        }
        if (MainActivity.childWebView != null) {
            MainActivity.childWebView.onResume();
        }
        if (MainActivity.backWebView != null) {
            MainActivity.backWebView.onResume();
        }
    }


    /**
     * Destroy all Webviews
     */
    public void destroyWebviews(FrameLayout for_main_webview, LinearLayout for_childwebview, LinearLayout for_backwebview) {
        if (MainActivity.mWebView != null) {
            for_main_webview.removeAllViews();
            MainActivity.mWebView.destroy();
            MainActivity.mWebView = null;
        }
        if (MainActivity.childWebView != null) {
            for_childwebview.removeAllViews();
            MainActivity.childWebView.destroy();
            MainActivity.childWebView = null;
        }
        if (MainActivity.backWebView != null) {
            for_backwebview.removeAllViews();
            MainActivity.backWebView.destroy();
            MainActivity.backWebView = null;
        }
    }

    /**
     * Load URL (Web HTTP URL or Javascript Function)
     *
     * @param url url to load or javascript function to evaluate
     */
    public void wvloadurl(String url) {
        if (url.startsWith("javascript:")) {
            String jsString = url.replaceAll("\\\\", "");
            MainActivity.mWebView.evaluateJavascript(jsString, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    // For javascript callback (return value)
                }
            });
        } else {
            MainActivity.mWebView.loadUrl(url);
        }
    }

    /**
     * Delete All cookies of Webview
     *
     * @param context for Activity
     */
    public void deleteCookies(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    /**
     * Check whether it is an outlink
     *
     * @param url  URL to check outlink
     * @param host host part of website url
     * @return true if it is an outlink
     */
    public boolean check_outlink(String url, String host) {
        String url_host = "";
        if (url.startsWith("http://")) {
            url_host = url.replaceFirst("http://", "");
        } else if (url.startsWith("https://")) {
            url_host = url.replaceFirst("https://", "");
        }

        if (url_host.startsWith("www.")) {
            url_host = url_host.replaceFirst("www.", "");
        }

        boolean outlink = (!url_host.startsWith(host));

        if ((url_host.matches(".*google.*") || url_host.matches(".*daum.*") || url_host.matches(".*facebook.*") || url_host.matches(".*kakao.*") || url_host.matches(".*twitter.*") || url_host.matches(".*naver.*")) && (url.matches(".*client_id=.*") || url.matches(".*oauth_token=.*"))) {
            outlink = false;
        }
        return outlink;
    }

    /**
     * Find List<String> whether it contains specific string or not
     *
     * @param patterns patterns to check
     * @param find     string to find in lists
     * @return if it contains, return true
     */
    public boolean find(ArrayList<String> patterns, String find) {
        boolean found = false;
        for (String pattern : patterns) {
            if (find.matches(".*" + pattern + ".*")) {
                found = true;
            }
        }
        return found;
    }

    /**
     * Webview SSL Error
     *
     * @param mHandler  Handler for Error
     * @param error     Error message
     * @param mcontext(Acitivity) Context to get string
     */
    public void sslerrormessage(final SslErrorHandler mHandler, SslError error, Context mcontext) {

        String message = mcontext.getString(R.string.ssl);
        String errmsg = "";

        switch (error.getPrimaryError()) {
            case SslError.SSL_NOTYETVALID:
                errmsg = mcontext.getString(R.string.ssle4);
                break;
            case SslError.SSL_EXPIRED:
                errmsg = mcontext.getString(R.string.ssle2);
                break;
            case SslError.SSL_IDMISMATCH:
                errmsg = mcontext.getString(R.string.ssle3);
                break;
            case SslError.SSL_UNTRUSTED:
                errmsg = mcontext.getString(R.string.ssle1);
                break;
            default:
                errmsg = "Certificate error.";
                break;
        }
        message += " " + errmsg;
        message += " " + mcontext.getString(R.string.ssl2);

        utils.sendMessage(MainActivity.fa, message,
                mcontext.getString(R.string.go), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mHandler.proceed();
                    }
                }, mcontext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mHandler.cancel();
                    }
                }, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mHandler.cancel();
                    }
                });
    }

    /**
     * Webview longpress select menu listview - Get adapter for listview
     *
     * @param sort {'img' : for image / 'a' : for anchor}
     * @return Adapter for select menu
     */
    public ListAdapter get_listviewadapter(String sort) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        switch (audio.getRingerMode()) {
            case AudioManager.RINGER_MODE_NORMAL:
                Vibrator vv = (Vibrator) (context.getSystemService(Context.VIBRATOR_SERVICE));
                vv.vibrate(100);
                break;
            case AudioManager.RINGER_MODE_SILENT:
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                Vibrator v = (Vibrator) (context.getSystemService(Context.VIBRATOR_SERVICE));
                v.vibrate(100);
                break;
        }

        String[] items_a = context.getResources().getStringArray(R.array.select_longpress_a);
        String[] items_final = sort.equals("img") ? context.getResources().getStringArray(R.array.select_longpress_img) : items_a;

        return new ArrayAdapter<String>(context, R.layout.dialog_list_row, items_final) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {

                ViewHolder holder;
                LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                if (convertView == null) {
                    convertView = inflator.inflate(R.layout.dialog_list_row, null);
                    // Create a ViewHolder for the new row.
                    holder = new ViewHolder();
                    // Retrieve the widgets (1 TextView and 1 ImageView)
                    // in dialog_list_row.xml
                    holder.icon = convertView.findViewById(R.id.icon);
                    holder.title = convertView.findViewById(R.id.title);
                    // Mark our collection (the ViewHolder) with setTag()...
                    convertView.setTag(holder);
                } else {
                    // The view is recycled, so reuse its ViewHolder
                    // instead of calling findViewById() again.
                    holder = (ViewHolder) convertView.getTag();
                }

                Drawable drawable_for_listview = null;

                if (position == 0) {
                    drawable_for_listview = context.getResources().getDrawable(R.drawable.open);
                }  // open window.

                if (position == 1 && sort.equals("a")) {
                    drawable_for_listview = context.getResources().getDrawable(R.drawable.copy);

                } // copy link to clipboard.

                if (position == 1 && sort.equals("img")) {
                    drawable_for_listview = context.getResources().getDrawable(R.drawable.download);

                } //download image.

                holder.title.setText(items_final[position]);
                holder.icon.setImageDrawable(drawable_for_listview);
                return (convertView);
            }

            class ViewHolder {
                ImageView icon;
                TextView title;
            }
        };
    }

    /**
     * Default settings for all webviews
     *
     * @param webView webview to configure
     */
    public void setUpWebViewDefaults(WebView webView) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Check if data clear is requested.
        if (!sp.contains("dataclear")) {
            sp.edit().putString("dataclear", "false").apply(); //initial value
        } else {
            if (sp.getString("dataclear", "").equals("true")) {
                webView.clearCache(true);
                sp.edit().putString("dataclear", "false").apply();
            }
        }

        WebSettings settings = webView.getSettings();

        // Enable Javascript
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        // Set text size
        settings.setTextZoom(100);

        // Mixed content: HTTP images on HTTPS pages load, HTTP scripts don't
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Enable pinch to zoom without the zoom buttons
        settings.setBuiltInZoomControls(true);

        // Hide the zoom controls
        settings.setDisplayZoomControls(false);

        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setDefaultTextEncodingName("UTF-8");

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // allow popup.
        settings.setSupportMultipleWindows(true);
        //Always enable images
        settings.setLoadsImagesAutomatically(true);
        //Enable plugins
        settings.setPluginState(WebSettings.PluginState.ON);
        // Enable DOM storage API
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        // for third party cookies
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        // Allow media playback without a user gesture
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        // Report the network as available
        webView.setNetworkAvailable(true);
        // Overlay scrollbars on content
        webView.setVerticalScrollbarOverlay(true);
        webView.setHorizontalScrollbarOverlay(true);

    }

    public void evalJavascript(String url) {
        String jstring = url.replaceAll("\\\\", "");
        MainActivity.mWebView.evaluateJavascript(jstring, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {

            }
        });
    }

    public boolean check_Special_link_url(String url) {
        // another activity
        boolean load = true;
        if (url.startsWith("intent:")) {
            try {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                // Do not let web content target a specific component
                intent.setComponent(null);
                intent.setSelector(null);
                if (context.getPackageManager().getLaunchIntentForPackage(intent.getPackage()) != null) {
                    context.startActivity(intent);
                } else {
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                    marketIntent.setData(Uri.parse("market://details?id=" + intent.getPackage()));
                    context.startActivity(marketIntent);
                }
                load = true;

            } catch (Exception e) {
                load = true;
                e.printStackTrace();
                // Fall back to a plain view intent
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    context.startActivity(viewIntent);
                } catch (ActivityNotFoundException e2) {
                    e2.printStackTrace();
                }
            }
        } else if (url.startsWith("market:")) {
            try {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                // Do not let web content target a specific component
                intent.setComponent(null);
                intent.setSelector(null);
                context.startActivity(intent);
                load = true;

            } catch (Exception e) {
                load = true;
                e.printStackTrace();
                // Fall back to a plain view intent
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    context.startActivity(viewIntent);
                } catch (ActivityNotFoundException e2) {
                    e2.printStackTrace();
                }
            }
        } else {
            load = true;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        return load;
    }


}
