/*
 * Receives Firebase data messages, filters them against the user's stored notification
 * preferences, and posts a system notification that opens MainActivity at the message's address.
 * onMessageReceived copies the payload into instance fields, then refreshes the launcher badge,
 * ignores the message, or, when the "all_noti" preference is on, runs the XE or GNU filter chosen
 * by QuickstartPreferences.Sort. A message that passes goes to DownImage, which updates the badge,
 * downloads the big picture and profile image through getBitmapfromUrl and calls sendNotification.
 * These steps share instance fields rather than parameters, so onMessageReceived must fill them
 * before DownImage runs.
 */
package com.telvevex.telvevex;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Payload values copied from the message data map; DownImage and sendNotification read them
     * directly, and DownImage may overwrite image, profile_img and pushstyle with fields taken
     * from etc.
     */
    String type;
    String title;
    String content;
    String address;
    String keypass;
    String image;
    String profile_img;
    String pushstyle;
    String ticker;
    String bottom_text;
    String etc;

    Context context;
    /**
     * Ringtone URI string from the "notifications_ringtone" preference, defaulting to the system
     * notification sound; it is played only in the pre-O branch of sendNotification.
     */
    String Ring;
    boolean sound;
    boolean vibration;
    /**
     * Sort selects the XE or GNU filtering branch; pushKey is the fixed notification id used when
     * pushes should replace one another.
     */
    String Sort = QuickstartPreferences.Sort;
    int pushKey = QuickstartPreferences.pushKey;
    int bmIcon;


    /**
     * Both start as the launcher icon in DownImage and are replaced only when a download succeeds.
     */
    private Bitmap bmBigPicture = null;
    private Bitmap bmSmallPicture = null;

    /**
     * Count taken from the payload and written both to the launcher badge and to the "badge"
     * preference.
     */
    int badge = 0;

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {

        context = this;
        type = remoteMessage.getData().get("type");
        title = remoteMessage.getData().get("title");
        content = remoteMessage.getData().get("content");
        address = remoteMessage.getData().get("address");
        image = remoteMessage.getData().get("image");
        profile_img = remoteMessage.getData().get("profile_img");
        pushstyle = remoteMessage.getData().get("pushstyle");
        ticker = remoteMessage.getData().get("ticker");
        bottom_text = remoteMessage.getData().get("bottom_text");
        etc = remoteMessage.getData().get("etc");
        keypass = remoteMessage.getData().get("keypass");
        // Every message is expected to carry a numeric "badge" entry; Integer.parseInt throws
        // NumberFormatException on a missing or non-numeric value.
        badge = Integer.parseInt(remoteMessage.getData().get("badge"));
        if (!address.startsWith("http")) {
            address = QuickstartPreferences.URL_home.substring(0, QuickstartPreferences.URL_home.indexOf("/", 8)) + address;
        }
        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        Ring = sharedPref.getString("notifications_ringtone", RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString());

        // RefreshBadge only updates the badge and shows nothing, clearance is consumed silently,
        // and every other type goes through the preference filters.
        switch (type) {
            case "RefreshBadge":
                setBadge(this, badge);
                sharedPref.edit().putInt("badge", badge).apply();
                break;
            case "clearance":
                break;
            default:
                // Nothing is shown unless the master "all_noti" switch is on, and it defaults to
                // off.
                if (sharedPref.getBoolean("all_noti", false)) {
                    if (Sort.equals("XE")) {
                        boolean isTargetContent = sharedPref.getBoolean("choose_board_keyword", false);
                        String keyword = sharedPref.getString("notification_board_keyword_setting", "").trim();
                        boolean mute_nick = sharedPref.getBoolean("choose_board_nick", false);
                        String nick = sharedPref.getString("notification_board_nick_setting", "").trim();
                        boolean notificate = true;

                        // Keyword filtering applies only to Document, Product and Market posts;
                        // once enabled with a non-empty keyword, such a post is shown only if some
                        // keyword occurs in its title or content.
                        if ((type.equals("Document") || type.equals("Product") || type.equals("Market")) && isTargetContent && !TextUtils.isEmpty(keyword)) {
                            notificate = false;
                            // Each keyword is matched as literal text. Entries are not
                            // trimmed after the split: "btc, eth" yields "btc" and " eth".
                            if (keyword.matches(".*,.*")) {
                                // matches(".*,.*") is true when the setting contains a comma;
                                // without one the whole setting is tested as a single keyword in
                                // the else branch.
                                String[] keywordList = keyword.split(",");
                                for (int i = 0; i < keywordList.length; i++) {
                                    if (content.contains(keywordList[i]))
                                        notificate = true;
                                    if (title.contains(keywordList[i]))
                                        notificate = true;
                                }
                            } else {
                                if (content.contains(keyword)) notificate = true;
                                if (title.contains(keyword)) notificate = true;
                            }
                        }

                        // The nickname mute runs after the keyword check and can veto it: a post
                        // whose author equals a listed nickname is dropped even when a keyword
                        // matched.
                        if (mute_nick && !TextUtils.isEmpty(nick)) {
                            // etc holds separator-joined fields; in this branch field 6 is the
                            // writer's nickname, so etc needs at least seven fields here.
                            String etcs[] = etc.split("ab&#ba");
                            String writerNick = etcs[6];
                            if (nick.matches(".*,.*")) {
                                String[] nickList = nick.split(",");
                                for (int i = 0; i < nickList.length; i++) {
                                    // Nicknames are compared exactly and case-sensitively, and
                                    // list entries are not trimmed, so the setting "a, b" mutes
                                    // "a" and " b".
                                    if (writerNick.equals(nickList[i])) {
                                        notificate = false;
                                    }
                                }
                            } else {
                                if (writerNick.equals(nick)) {
                                    notificate = false;
                                }
                            }
                        }
                        // In the XE branch a Delete message never notifies, whatever the filters
                        // decided.
                        if (type.equals("Delete")) {
                            notificate = false;
                        }

                        if (notificate)
                            DownImage();
                    }

                    // The GNU branch notifies only when etc contains the separator; field 6 then
                    // names the event kind, which picks the keyword setting to apply.
                    if (Sort.equals("GNU")) {
                        String keyword;

                        boolean isTargetContent = sharedPref.getBoolean("choose_board_keyword", false);
                        boolean notificate = false;
                        boolean mute_youngcart = sharedPref.getBoolean("youngcart_keyword", false);

                        if (etc != null && etc.matches(".*ab&#ba.*")) {
                            String[] etcs = etc.split("ab&#ba");
                            // new_post uses the board keyword setting; with keyword filtering off
                            // or an empty keyword, every new post notifies.
                            if (etcs.length > 6 && etcs[6].equals("new_post")) {
                                keyword = sharedPref.getString("notification_board_keyword_setting", "").trim();
                                if (isTargetContent && !TextUtils.isEmpty(keyword)) {
                                    notificate = false;
                                    if (keyword.matches(".*,.*")) {
                                        String[] keywordList = keyword.split(",");
                                        for (int i = 0; i < keywordList.length; i++) {
                                            if (content.contains(keywordList[i]))
                                                notificate = true;
                                            if (title.contains(keywordList[i]))
                                                notificate = true;
                                        }
                                    } else {
                                        if (content.contains(keyword)) notificate = true;
                                        if (title.contains(keyword)) notificate = true;
                                    }
                                    if (notificate) {
                                        DownImage();
                                    }
                                } else {
                                    DownImage();
                                }

                            } else if (etcs.length > 6 && etcs[6].equals("new_product")) {
                                // new_product uses its own switch "youngcart_keyword" and keyword
                                // setting, matched the same way as board keywords.
                                keyword = sharedPref.getString("notification_youngcart_keyword_setting", "").trim();
                                if (mute_youngcart && !TextUtils.isEmpty(keyword)) {
                                    notificate = false;
                                    if (keyword.matches(".*,.*")) {
                                        String[] keywordList = keyword.split(",");
                                        for (int i = 0; i < keywordList.length; i++) {
                                            if (content.contains(keywordList[i]))
                                                notificate = true;
                                            if (title.contains(keywordList[i]))
                                                notificate = true;
                                        }
                                    } else {
                                        if (content.contains(keyword))
                                            notificate = true;
                                        if (title.contains(keyword))
                                            notificate = true;
                                    }
                                    if (notificate) {
                                        DownImage();
                                    }
                                } else {
                                    DownImage();
                                }
                            } else {
                                // Any other event kind, and an etc with fewer than seven fields,
                                // notifies without filtering.
                                DownImage();
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * A notified message also sets the launcher badge to its count, as "RefreshBadge" does.
     */
    public void checkBadgeVersion() {
        setBadge(this, badge);
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("badge", badge).apply();
    }

    /**
     * Static so it can be used with any Context, not only from this service.
     */
    public static void setBadge(final Context context, final int count) {
        String launcherClassName;
        Log.v(TAG, String.valueOf(count));
        // On Android O and later the count is carried by a minimal notification on the "forBadge"
        // channel via setNumber, which the launcher reads; older versions send the
        // BADGE_COUNT_UPDATE broadcast naming this package's launcher activity instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Random id in 0..9999, so the temporary badge notification does not reuse one fixed
            // id.
            final int notiId = (int) (Math.random() * 10000.0);
            Intent notificationIntent = new Intent(context, MainActivity.class);
            PendingIntent contentIntent = PendingIntent.getActivity(context,
                    0, notificationIntent,
                    PendingIntent.FLAG_IMMUTABLE);
            final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = new NotificationCompat.Builder(context, "forBadge")
                    .setContentTitle(" ")
                    .setContentText(" ")
                    .setSmallIcon(R.drawable.ic_stat_name)
                    .setNumber(count).setContentIntent(contentIntent)
                    .setPriority(Notification.PRIORITY_MIN)
                    .setAutoCancel(true)
                    .build();
            manager.notify(notiId, notification);
            // Cancelling about one second later on a separate thread lets the launcher pick up the
            // number while the caller returns at once instead of sleeping.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    threadSleep(1000);
                    manager.cancel(notiId);
                }
            }).start();
        } else {
            launcherClassName = getLauncherClassName(context);
            // Without a launcher activity for this package no broadcast is sent.
            if (launcherClassName == null) return;
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", count);
            intent.putExtra("badge_count_package_name", context.getPackageName());
            intent.putExtra("badge_count_class_name", launcherClassName);
            context.sendBroadcast(intent);
        }
    }

    /**
     * Sleeps the given milliseconds; an interruption is only logged, so the following cancel
     * simply runs early.
     */
    private static void threadSleep(int timer) {
        try {
            Thread.sleep(timer);
        } catch (Exception e) {
            Log.d(TAG, "thread Exception!");
        }
    }

    /**
     * Queries every MAIN/LAUNCHER activity and returns the class name of the first whose package
     * equals this app's, ignoring case; returns null when none matches.
     */
    public static String getLauncherClassName(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resolveInfos) {
            String pkgName = resolveInfo.activityInfo.applicationInfo.packageName;
            if (pkgName.equalsIgnoreCase(context.getPackageName())) {
                return resolveInfo.activityInfo.name;
            }
        }
        return null;
    }

    /**
     * Runs only for messages that passed filtering: it sets the badge, reads the sound and
     * vibration switches (both default off), prepares both bitmaps and then posts the
     * notification. The downloads run synchronously, so sendNotification starts only after they
     * finish or fail.
     */
    private void DownImage() {
        checkBadgeVersion();
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        sound = sharedPref.getBoolean("sound", false);
        vibration = sharedPref.getBoolean("vibration", false);
        bmIcon = R.drawable.ic_stat_name;
        bmBigPicture = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        bmSmallPicture = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);


        // When either image or profile_img is missing from the payload, both are taken from etc
        // together with the style: field 1 is the profile image, 2 the push style and 3 the big
        // picture.
        if (image == null || profile_img == null) {
            if (etc != null && etc.matches(".*ab&#ba.*")) {
                String[] etcs = etc.split("ab&#ba");
                image = etcs[3];
                profile_img = etcs[1];
                pushstyle = etcs[2];
            }
        }
        // The value "none" skips a download and keeps the launcher icon bitmap.
        if (!image.equals("none")) {
            Bitmap big = getBitmapfromUrl(image);
            if (big != null) bmBigPicture = big;

        }
        if (!profile_img.equals("none")) {
            Bitmap temp = getBitmapfromUrl(profile_img);
            // keep the launcher icon when the profile image could not be loaded
            if (temp != null) {
                // scale the longer side to 64dp
                float densityFactor = this.getResources().getDisplayMetrics().density;
                float ratio;
                // With density 2.0 a 200x100 image is wider than tall, so ratio = 2.0 * 64 / 200 =
                // 0.64 and the result is 128x64 pixels.
                if (temp.getWidth() > temp.getHeight()) {
                    ratio = densityFactor * 64f / temp.getWidth();
                } else {
                    ratio = densityFactor * 64f / temp.getHeight();
                }
                int width = (int) (temp.getWidth() * ratio);
                int height = (int) (temp.getHeight() * ratio);
                // Filter false selects nearest-neighbour scaling.
                bmSmallPicture = Bitmap.createScaledBitmap(temp, width, height, false);
            }
        }
        sendNotification();
    }

    /**
     * Prefixes relative paths with URL_home's scheme and host, as the address. Returns null on any
     * exception, and also when the data cannot be decoded into a bitmap.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        Bitmap bitmap = null;
        if (!imageUrl.startsWith("http")) {
            imageUrl = QuickstartPreferences.URL_home.substring(0, QuickstartPreferences.URL_home.indexOf("/", 8)) + imageUrl;
        }
        try {
            URL url = new URL(imageUrl);
            // The request runs on the calling thread and blocks until the image has been read or
            // an exception is thrown.
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return bitmap;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    private void sendNotification() {
        Intent intent;

        // MainActivity receives sort "push" plus the address and keypass; FLAG_ACTIVITY_CLEAR_TOP
        // clears activities above an existing MainActivity instead of stacking another.
        intent = new Intent(this, MainActivity.class);


        intent.putExtra("sort", "push");
        intent.putExtra("address", address);
        intent.putExtra("keypass", keypass);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // push_duplication defaults to on, giving each push a random id in 0..9999 so
        // notifications stack; when off, every push on O and later uses pushKey and replaces the
        // previous one.
        boolean push_duplication = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("push_duplication", true);
        int pushid = pushKey;
        if (push_duplication) {
            pushid = (int) (Math.random() * 10000.0);
        }
        // The id doubles as the request code, so distinct pushes get distinct PendingIntents
        // rather than matching an earlier one that carries other extras.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, pushid, intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder mBuilder;
        NotificationManager mNotificationManager;

        mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        // On O and later the "important" channel controls sound, vibration and lights, so this
        // branch sets none of them; the big-text notification built first is the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification noti;
            noti = new NotificationCompat.Builder(this, "important")
                    .setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(bmIcon)
                    .setLargeIcon(bmSmallPicture)
                    .setTicker(ticker)
                    .setContentIntent(resultPendingIntent)
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(content)
                            .setSummaryText(bottom_text)
                            .setBigContentTitle(title))
                    .build();
            // A style other than "normal" or "big_picture", including "big_text", keeps the
            // big-text notification built above.
            switch (pushstyle) {
                case "normal":
                    noti = new NotificationCompat.Builder(this, "important")
                            .setContentTitle(title)
                            .setContentText(content)
                            .setSmallIcon(bmIcon)
                            .setLargeIcon(bmSmallPicture)
                            .setTicker(ticker)
                            .setContentIntent(resultPendingIntent)
                            .setAutoCancel(true)
                            .build();
                    break;
                case "big_picture":
                    noti = new NotificationCompat.Builder(this, "important")
                            .setContentTitle(title)
                            .setContentText(content)
                            .setSmallIcon(bmIcon)
                            .setLargeIcon(bmSmallPicture)
                            .setTicker(ticker)
                            .setContentIntent(resultPendingIntent)
                            .setAutoCancel(true)
                            .setStyle(new NotificationCompat.BigPictureStyle()
                                    .bigPicture(bmBigPicture)
                                    .setBigContentTitle(title)
                                    .setSummaryText(content))
                            .build();
                    break;
            }
            // Posted under pushid, so push_duplication takes effect only in this branch.
            mNotificationManager.notify(pushid, noti);
        } else {
            mBuilder = new NotificationCompat.Builder(this);
            // Each case sets a green LED blinking 700 ms on and 700 ms off, maximum priority and
            // an empty vibration pattern; sound and vibration are played manually after posting.
            switch (pushstyle) {
                case "normal":
                    mBuilder.setSmallIcon(bmIcon)
                            .setLargeIcon(bmSmallPicture)
                            .setContentTitle(title)
                            .setContentText(content)
                            .setTicker(ticker)
                            .setLights(QuickstartPreferences.LED_color, 700, 700)
                            .setAutoCancel(true)
                            .setContentIntent(resultPendingIntent);
                    mBuilder.setWhen(System.currentTimeMillis())
                            .setPriority(Notification.PRIORITY_MAX)
                            .setVibrate(new long[0]);
                    break;
                case "big_text":
                    mBuilder.setContentTitle(title)
                            .setContentText(content)
                            .setSmallIcon(bmIcon)
                            .setLargeIcon(bmSmallPicture)
                            .setTicker(ticker)
                            .setLights(QuickstartPreferences.LED_color, 700, 700)
                            .setContentIntent(resultPendingIntent)
                            .setAutoCancel(true);
                    mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(content).setSummaryText(bottom_text).setBigContentTitle(title));
                    mBuilder.setWhen(System.currentTimeMillis())
                            .setPriority(Notification.PRIORITY_MAX)
                            .setVibrate(new long[0]);
                    break;
                case "big_picture":
                    mBuilder.setContentTitle(title)
                            .setContentText(content)
                            .setSmallIcon(bmIcon)
                            .setLargeIcon(bmSmallPicture)
                            .setTicker(ticker)
                            .setLights(QuickstartPreferences.LED_color, 700, 700)
                            .setContentIntent(resultPendingIntent)
                            .setAutoCancel(true);
                    mBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bmBigPicture).setBigContentTitle(title).setSummaryText(content));
                    mBuilder.setWhen(System.currentTimeMillis())
                            .setPriority(Notification.PRIORITY_MAX)
                            .setVibrate(new long[0]);
                    break;
            }
            // Posted under pushKey in every case, so on older versions each push replaces the
            // previous notification regardless of push_duplication.
            mNotificationManager.notify(pushKey, mBuilder.build());
            AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // Playback follows the ringer mode: vibrate mode allows only a 500 ms vibration,
            // normal mode plays the chosen ringtone and vibrates when each switch is on, and
            // silent mode does neither.
            switch (am.getRingerMode()) {
                case AudioManager.RINGER_MODE_VIBRATE:
                    if (vibration) {
                        Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                        vibrator.vibrate(500);
                    }
                    break;
                case AudioManager.RINGER_MODE_NORMAL:
                    if (sound) {
                        Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), Uri.parse(Ring));
                        r.play();
                    }
                    if (vibration) {
                        Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                        vibrator.vibrate(500);
                    }
                    break;
            }
        }
    }

}
