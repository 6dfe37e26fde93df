/*
 * Tests drive MyFirebaseMessagingService under Robolectric by building a full data payload with
 * message(), optionally changing preferences or the etc field, handing it to receive(), and then
 * inspecting what the shadow NotificationManager holds. setUp turns the "all_noti" preference on
 * before each test, so messages post unless a test switches it off. Most checks count
 * notifications on the "important" channel through posted(). postedAfter and gnuPostedAfter take
 * the difference before and after one receive, so notifications left by earlier messages in the
 * same test don't affect the count.
 */
package com.telvevex.telvevex;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;

import androidx.preference.PreferenceManager;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Messages handed to the service as Firebase hands them: the service created as Android creates
 * it, then onMessageReceived with the data payload.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /**
     * Separator for the etc payload; etc() joins seven fields with it.
     */
    static final String SEP = "ab&#ba";

    Context context;
    SharedPreferences sp;
    NotificationManager manager;

    @Before
    public void setUp() {
        // All three fields are set here before each test and point at the one application's
        // preferences and notification manager.
        context = RuntimeEnvironment.getApplication();
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        manager = context.getSystemService(NotificationManager.class);
        // Master switch that the service checks; masterSwitchOffPostsNothing is the only test that
        // turns it off.
        sp.edit().putBoolean("all_noti", true).apply();
    }

    /**
     * Fills every key the tests rely on, so each test changes only the key under test. The address
     * is relative, so the tap intent shows how the service completes it. Both images are "none",
     * so no download happens, and "3" is the badge count that the tests later read back as an int.
     */
    static Map<String, String> message(String type, String title, String content) {
        Map<String, String> data = new HashMap<>();
        data.put("type", type);
        data.put("title", title);
        data.put("content", content);
        data.put("address", "/index.php?document_srl=5");
        data.put("image", "none");
        data.put("profile_img", "none");
        data.put("pushstyle", "big_text");
        data.put("ticker", "ticker");
        data.put("bottom_text", "bottom");
        data.put("etc", "");
        data.put("keypass", "kp");
        data.put("badge", "3");
        return data;
    }

    static Map<String, String> message() {
        return message("Document", "New post", "Hello there");
    }

    /**
     * Builds seven separated fields with field6 last, so etc("troll") ends with SEP followed by
     * "troll". Tests use that last field as the poster's nickname for muting and, under "GNU", as
     * the post kind.
     */
    static String etc(String field6) {
        return String.join(SEP, "0", "none", "big_text", "none", "4", "5", field6);
    }

    /* Hands the message to a service that Android creates, with the site kind that the build sets */
    static MyFirebaseMessagingService receive(Map<String, String> data, String sort) {
        // setupService runs the service's creation lifecycle first. Sort is assigned afterwards,
        // so the kind passed in overrides whatever value creation left.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.Sort = sort;
        // The sender address is needed only by RemoteMessage.Builder; only the data map matters to
        // the service here.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data).build());
        return service;
    }

    static MyFirebaseMessagingService receive(Map<String, String> data) {
        return receive(data, QuickstartPreferences.Sort);
    }

    /**
     * Only the "important" channel counts, so the badge notification on "forBadge" in
     * refreshBadgeStoresAndPostsTheCountThenCancelsIt leaves this list empty.
     */
    List<Notification> posted() {
        List<Notification> important = new ArrayList<>();
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if (notification.getChannelId().equals("important")) {
                important.add(notification);
            }
        }
        return important;
    }

    Notification titled(String title) {
        for (Notification notification : posted()) {
            if (title.equals(notification.extras.getString(Notification.EXTRA_TITLE))) {
                return notification;
            }
        }
        // Failing with the title names the missing notification in the test report.
        throw new AssertionError("no notification " + title);
    }

    /**
     * The result is 1 when the message posted a new notification and 0 when the service dropped
     * it.
     */
    int postedAfter(Map<String, String> data) {
        int before = posted().size();
        receive(data);
        return posted().size() - before;
    }

    @Test
    public void documentMessageNotifiesAndItsTapOpensThePage() {
        // Checks that the manifest registers this service for the Firebase messaging action; the
        // test expects it as the first match.
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName()), 0);
        assertEquals(MyFirebaseMessagingService.class.getName(), services.get(0).serviceInfo.name);

        receive(message());

        Notification notification = posted().get(0);
        assertEquals("New post", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Hello there", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.ic_stat_name, notification.getSmallIcon().getResId());
        PendingIntent tap = notification.contentIntent;
        Intent intent = shadowOf(tap).getSavedIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("push", intent.getStringExtra("sort"));
        // The relative address from message() comes back prefixed with the site base, while the
        // absolute address below passes through unchanged.
        assertEquals("https://telvevex.com/index.php?document_srl=5", intent.getStringExtra("address"));
        assertEquals("kp", intent.getStringExtra("keypass"));
        // The "3" from the payload is stored as an int preference.
        assertEquals(3, sp.getInt("badge", 0));

        Map<String, String> absolute = message("Document", "absolute", "c");
        absolute.put("address", "https://other.example/page");
        receive(absolute);
        assertEquals("https://other.example/page",
                shadowOf(titled("absolute").contentIntent).getSavedIntent().getStringExtra("address"));
    }

    @Test
    public void masterSwitchOffPostsNothing() {
        sp.edit().putBoolean("all_noti", false).apply();
        assertEquals(0, postedAfter(message()));
    }

    @Test
    public void keywordFilterOnDocumentsProductsAndMarket() {
        // With keyword filtering on, a Document matches on its title and a Product on its content.
        // A Market with no match is dropped, but a Comment posts even without a match.
        sp.edit().putBoolean("choose_board_keyword", true).putString("notification_board_keyword_setting", "bitcoin").apply();
        assertEquals(1, postedAfter(message("Document", "bitcoin rises", "text")));
        assertEquals(1, postedAfter(message("Product", "title", "all about bitcoin")));
        assertEquals(0, postedAfter(message("Market", "title", "nothing here")));
        assertEquals(1, postedAfter(message("Comment", "title", "nothing here")));

        // Keywords are a comma list, and one match is enough: "some btc" matches "btc".
        sp.edit().putString("notification_board_keyword_setting", "eth,btc").apply();
        assertEquals(1, postedAfter(message("Document", "title", "some btc")));
        assertEquals(0, postedAfter(message("Document", "title", "nothing")));

        sp.edit().putBoolean("choose_board_keyword", false).apply();
        assertEquals(1, postedAfter(message("Document", "title", "nothing")));
    }

    @Test
    public void keywordsMatchAsTextAcrossLines() {
        // "[event" has a bracket and sits on the second line of the content, so this checks
        // plain-text matching across a line break.
        sp.edit().putBoolean("choose_board_keyword", true).putString("notification_board_keyword_setting", "[event").apply();
        assertEquals(1, postedAfter(message("Document", "Hi", "first line\n[event on the second")));

        sp.edit().putBoolean("youngcart_keyword", true).putString("notification_youngcart_keyword_setting", "shoes,bag").apply();
        Map<String, String> post = message("Document", "Hi", "first line\n[event on the second");
        post.put("etc", etc("new_post"));
        receive(post, "GNU");
        Map<String, String> product = message("Document", "Hi", "first line\nred shoes");
        product.put("etc", etc("new_product"));
        receive(product, "GNU");
        // One notification comes from the first message and one from each "GNU" message. The
        // new_post message matches the board keyword, and the new_product message matches "shoes"
        // from the second, separate keyword list.
        assertEquals(3, posted().size());
    }

    @Test
    public void mutedNicknamesAndDeletionsNeverNotify() {
        // Nicknames come from the last etc field and are muted from a comma list; "troll" is the
        // second name in the list.
        sp.edit().putBoolean("choose_board_nick", true).putString("notification_board_nick_setting", "spammer,troll").apply();
        Map<String, String> muted = message();
        muted.put("etc", etc("troll"));
        assertEquals(0, postedAfter(muted));
        Map<String, String> other = message();
        other.put("etc", etc("friend"));
        assertEquals(1, postedAfter(other));

        // Replacing the list with "friend" now mutes the message that posted before.
        sp.edit().putString("notification_board_nick_setting", "friend").apply();
        assertEquals(0, postedAfter(other));

        // A Delete message posts nothing.
        Map<String, String> deleted = message("Delete", "title", "text");
        deleted.put("etc", etc("friend2"));
        assertEquals(0, postedAfter(deleted));
    }

    @Test
    public void refreshBadgeStoresAndPostsTheCountThenCancelsIt() throws Exception {
        // RefreshBadge stores the count but posts nothing on the "important" channel; the only
        // notification is on "forBadge" and carries the count as its number.
        receive(message("RefreshBadge", "t", "c"));
        assertEquals(3, sp.getInt("badge", 0));
        assertEquals(0, posted().size());
        Notification badge = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("forBadge", badge.getChannelId());
        assertEquals(3, badge.number);
        // The badge notification is cancelled later, so the loop polls for up to 60 × 50 ms, or
        // three seconds, before asserting it is gone.
        for (int i = 0; i < 60 && !shadowOf(manager).getAllNotifications().isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        // Preferences are cleared first, so the badge of 0 shows that a "clearance" message stores
        // no badge of its own.
        sp.edit().clear().apply();
        receive(message("clearance", "t", "c"));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        assertEquals(0, sp.getInt("badge", 0));
    }

    int gnuPostedAfter(String field6, String title) {
        Map<String, String> data = message("Document", title, "text");
        // A null field6 sends an etc value without any separator, which "GNU" drops (the null case
        // in gnuRulesOnEtcField6).
        data.put("etc", field6 == null ? "no separator" : etc(field6));
        int before = posted().size();
        receive(data, "GNU");
        return posted().size() - before;
    }

    @Test
    public void gnuRulesOnEtcField6() {
        // Under "GNU" with no filters, each of the three post kinds notifies.
        assertEquals(1, gnuPostedAfter("new_post", "any"));
        assertEquals(1, gnuPostedAfter("new_product", "any"));
        assertEquals(1, gnuPostedAfter("new_comment", "any"));
        assertEquals(0, gnuPostedAfter(null, "any"));

        sp.edit().putBoolean("choose_board_keyword", true).putString("notification_board_keyword_setting", "sale")
                .putBoolean("youngcart_keyword", true).putString("notification_youngcart_keyword_setting", "shoes,bag").apply();
        // new_post is matched against the board keyword and new_product against the second list.
        // "shoes" as a post and "sale" as a product are both dropped, while new_comment posts
        // regardless.
        assertEquals(1, gnuPostedAfter("new_post", "big sale"));
        assertEquals(0, gnuPostedAfter("new_post", "shoes"));
        assertEquals(1, gnuPostedAfter("new_product", "red shoes"));
        assertEquals(0, gnuPostedAfter("new_product", "sale"));
        assertEquals(1, gnuPostedAfter("new_comment", "anything"));
    }

    Notification styled(String style) {
        // Copies the payload with only pushstyle replaced. The title is the style name, so
        // titled(style) finds this message's notification among those from earlier calls.
        receive(message("Document", style, "text" + style).entrySet().stream().collect(
                java.util.stream.Collectors.toMap(Map.Entry::getKey, e -> e.getKey().equals("pushstyle") ? style : e.getValue())));
        return titled(style);
    }

    @Test
    public void pushStyles() {
        // Both "big_text" and an unknown style produce BigTextStyle, "big_picture" produces
        // BigPictureStyle, and "normal" sets no style template.
        assertEquals(Notification.BigTextStyle.class.getName(), styled("big_text").extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals(Notification.BigTextStyle.class.getName(), styled("unknown").extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals(Notification.BigPictureStyle.class.getName(), styled("big_picture").extras.getString(Notification.EXTRA_TEMPLATE));
        assertNull(styled("normal").extras.getString(Notification.EXTRA_TEMPLATE));
    }

    /* The pictures that the service hands to the notification (Android shrinks large icons further) */
    static Bitmap picture(MyFirebaseMessagingService service, String name) throws Exception {
        // The pictures are private fields of the service, read by name through reflection.
        java.lang.reflect.Field field = MyFirebaseMessagingService.class.getDeclaredField(name);
        field.setAccessible(true);
        return (Bitmap) field.get(service);
    }

    @Test
    public void imagesFromTheMessageOrTheLauncherIcon() throws Exception {
        Map<String, String> data = message();
        data.put("pushstyle", "big_picture");
        // With both images "none", each picture is the 96-pixel-wide fallback bitmap.
        MyFirebaseMessagingService plain = receive(data);
        assertEquals(96, picture(plain, "bmSmallPicture").getWidth());
        assertEquals(96, picture(plain, "bmBigPicture").getWidth());

        try (ImageServer server = new ImageServer()) {
            // ImageServer answers url(w, h) with an image of that size and records each request
            // path, as the last assertion shows.
            data.put("image", server.url(300, 200));
            data.put("profile_img", server.url(200, 100));
            MyFirebaseMessagingService pictured = receive(data);
            float density = context.getResources().getDisplayMetrics().density;
            // The profile picture is scaled to 64 × density / 200 of its pixels; at density 1.0
            // the 200 × 100 image becomes 64 × 32.
            assertEquals((int) (200 * density * 64f / 200), picture(pictured, "bmSmallPicture").getWidth());
            assertEquals((int) (100 * density * 64f / 200), picture(pictured, "bmSmallPicture").getHeight());
            // The big picture keeps its downloaded 300-pixel width.
            assertEquals(300, picture(pictured, "bmBigPicture").getWidth());
            // The message image is fetched before the profile image, and each is fetched once.
            assertEquals(java.util.Arrays.asList("/300x200.png", "/200x100.png"), server.requested);
        }
    }

    @Test
    public void withoutPushDuplicationEachMessageReplacesTheLast() {
        // With duplication off, every message posts under the single id
        // QuickstartPreferences.pushKey, so the second message replaces the first.
        sp.edit().putBoolean("push_duplication", false).apply();
        receive(message("Document", "first", "c"));
        receive(message("Document", "second", "c"));
        assertEquals(1, posted().size());
        Notification last = shadowOf(manager).getNotification(QuickstartPreferences.pushKey);
        assertNotNull(last);
        assertEquals("second", last.extras.getString(Notification.EXTRA_TITLE));
    }
}
