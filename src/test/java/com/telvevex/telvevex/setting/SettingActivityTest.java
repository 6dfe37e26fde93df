/*
 * Exercises SettingActivity's switches, keyword dialogs, data-clear button, sound and vibration
 * list and ringtone picker, checking each against the default SharedPreferences keys it shows or
 * writes. One test opens the screen as the quick menu does and then feeds pushes to
 * MyFirebaseMessagingService, showing that the stored switches and keyword decide whether a
 * notification lands on the "important" channel. The other tests seed preferences first and then
 * build the activity directly, so values stored before creation are what the screen shows.
 */
package com.telvevex.telvevex.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.telvevex.telvevex.MainActivity;
import com.telvevex.telvevex.MyFirebaseMessagingService;
import com.telvevex.telvevex.R;
import com.telvevex.telvevex.utils.WebviewUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    Context context;
    SharedPreferences sp;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Default preferences of the application, the same store SettingActivity, WebviewUtils and
        // the messaging service are checked against.
        sp = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /* Opened as the quick menu's setting row opens it */
    SettingActivity openFromQuickMenu() {
        // Setting up MainActivity then clicking fab opens the quick menu list.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.fab).performClick();
        RecyclerView quickList = main.findViewById(R.id.quick_list);
        // Forced measure and layout create the RecyclerView's row views so the loop below has
        // children to read.
        quickList.measure(0, 0);
        quickList.layout(0, 0, 600, 2000);
        for (int i = 0; i < quickList.getChildCount(); i++) {
            View row = quickList.getChildAt(i);
            // The settings row is found by its label matching action_settings, not by position.
            if (((TextView) row.findViewById(R.id.text)).getText().toString().equals(main.getString(R.string.action_settings))) {
                row.performClick();
            }
        }
        // The intent MainActivity started from that row is reused so SettingActivity is built from
        // the same extras.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    /**
     * Opens the keyword dialog from row, types keyword and presses button, then idles the main
     * looper so the dialog's handling has run before the caller checks preferences.
     */
    void editKeyword(SettingActivity activity, int row, String keyword, int button) {
        activity.findViewById(row).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = dialog.findViewById(R.id.toolEvent_popup_input);
        input.setText(keyword);
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Delivers one Document push with the given title and counts posted notifications on the
     * "important" channel; the count covers every notification posted so far, so the calls in the
     * first test expect 0, then 0, then 1.
     */
    int notifiedFor(String title) {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("type", "Document").addData("title", title).addData("content", "text")
                .addData("address", "/index.php").addData("image", "none").addData("profile_img", "none")
                .addData("pushstyle", "normal").addData("keypass", "k").addData("badge", "0").build());
        int important = 0;
        for (android.app.Notification n : shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications()) {
            important += n.getChannelId().equals("important") ? 1 : 0;
        }
        return important;
    }

    @Test
    public void switchesAndKeywordDecideWhatTheServiceNotifies() {
        SettingActivity activity = openFromQuickMenu();
        // With the switches as first found, a title containing the keyword is not notified as
        // important.
        assertEquals(0, notifiedFor("bitcoin news"));

        // Turning on push-all and the board switch and saving "bitcoin" as the board keyword makes
        // only matching titles important.
        activity.findViewById(R.id.switch_push_all).performClick();
        activity.findViewById(R.id.switch_board).performClick();
        editKeyword(activity, R.id.board_keyword_setting_btn, "bitcoin", AlertDialog.BUTTON_POSITIVE);

        assertEquals(0, notifiedFor("weather"));
        assertEquals(1, notifiedFor("bitcoin news"));
    }

    @Test
    public void switchesShowAndStoreTheirValues() {
        // Seeds all_noti and youngcart_keyword as true and leaves choose_board_keyword unset, so
        // push and shop start checked and board unchecked.
        sp.edit().putBoolean("all_noti", true).putBoolean("youngcart_keyword", true).apply();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SwitchCompat push = activity.findViewById(R.id.switch_push_all);
        SwitchCompat board = activity.findViewById(R.id.switch_board);
        SwitchCompat shop = activity.findViewById(R.id.switch_shop);
        assertTrue(push.isChecked());
        assertFalse(board.isChecked());
        assertTrue(shop.isChecked());

        // Each click flips its switch and stores the new value; each read's default is the
        // opposite of the expected value, so an unwritten key fails.
        push.performClick();
        board.performClick();
        shop.performClick();
        assertFalse(sp.getBoolean("all_noti", true));
        assertTrue(sp.getBoolean("choose_board_keyword", false));
        assertFalse(sp.getBoolean("youngcart_keyword", true));
    }

    @Test
    public void keywordDialogsStoreOnOkAndKeepOnCancel() {
        // A stored shop keyword is expected both in the label and prefilled in the dialog's input.
        sp.edit().putString("notification_youngcart_keyword_setting", "shoes").apply();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView shop = activity.findViewById(R.id.tx_shopkeyword);
        assertEquals("shoes", shop.getText().toString());

        activity.findViewById(R.id.shop_keyword_setting_btn).performClick();
        EditText input = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.toolEvent_popup_input);
        assertEquals("shoes", input.getText().toString());
        // This dialog is dismissed before editKeyword opens a new one, which getLatestAlertDialog
        // then returns.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // Comma-separated keywords are stored as typed, for example "bag,hat", and the label is
        // refreshed.
        editKeyword(activity, R.id.shop_keyword_setting_btn, "bag,hat", AlertDialog.BUTTON_POSITIVE);
        assertEquals("bag,hat", sp.getString("notification_youngcart_keyword_setting", ""));
        assertEquals("bag,hat", shop.getText().toString());

        // Cancel stores nothing: the board keyword key is never written and its label stays empty.
        editKeyword(activity, R.id.board_keyword_setting_btn, "ignored", AlertDialog.BUTTON_NEGATIVE);
        assertFalse(sp.contains("notification_board_keyword_setting"));
        assertEquals("", ((TextView) activity.findViewById(R.id.tx_boardkeyword)).getText().toString());
    }

    @Test
    public void dataClearButtonClearsTheCacheAtTheNextSetUpAndCloseFinishes() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The button records dataclear as "true"; the cache is cleared when setUpWebViewDefaults
        // next runs on a WebView.
        activity.findViewById(R.id.deletedatabtn).performClick();
        assertEquals("true", sp.getString("dataclear", ""));

        WebView webView = new WebView(context);
        new WebviewUtils(context).setUpWebViewDefaults(webView);
        assertTrue(shadowOf(webView).wasClearCacheCalled());

        activity.findViewById(R.id.btn_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void soundAndVibrationItemsShowAndStoreTheirValues() {
        sp.edit().putBoolean("sound", true).apply();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.svsettingbtn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView items = dialog.getListView();
        // measure and layout let the dialog's ListView report the checked state of its items.
        items.measure(0, 0);
        items.layout(0, 0, 600, 600);
        assertEquals("Sound", items.getAdapter().getItem(0));
        assertEquals("Vibration", items.getAdapter().getItem(1));
        // Checked states follow the seeded sound true and the unset vibration.
        assertTrue(items.isItemChecked(0));
        assertFalse(items.isItemChecked(1));

        // Each item click toggles its key: sound goes from true to false, vibration from unset to
        // true.
        shadowOf(dialog).clickOnItem(0);
        shadowOf(dialog).clickOnItem(1);
        assertFalse(sp.getBoolean("sound", true));
        assertTrue(sp.getBoolean("vibration", false));
    }

    /* A ringtone that Android can open; with no media store here, its title is the URI's last segment */
    Uri ringtone(String id) {
        Uri uri = Uri.parse("content://media/internal/audio/media/" + id);
        // An empty MediaInfo is enough for the shadow media player to accept this URI as a data
        // source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), new ShadowMediaPlayer.MediaInfo());
        return uri;
    }

    @Test
    public void ringtonePickerPreselectsTheStoredOneStoresAPickAndKeepsItOnCancel() {
        Uri stored = ringtone("7");
        sp.edit().putString("notifications_ringtone", stored.toString()).apply();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView shown = activity.findViewById(R.id.ringtonetx);
        assertEquals("7", shown.getText().toString());

        activity.findViewById(R.id.ringtonebtn).performClick();
        // The picker is launched for a result, for notification sounds, with the stored URI
        // preselected.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.getAction());
        assertEquals(RingtoneManager.TYPE_NOTIFICATION, picker.intent.getIntExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, 0));
        assertEquals(stored, picker.intent.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI));

        // A cancelled pick keeps the stored URI unchanged.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertEquals(stored.toString(), sp.getString("notifications_ringtone", ""));

        Uri picked = ringtone("9");
        // An OK result carrying EXTRA_RINGTONE_PICKED_URI replaces the stored URI and updates the
        // label to "9".
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, picked));
        assertEquals(picked.toString(), sp.getString("notifications_ringtone", ""));
        assertEquals("9", shown.getText().toString());
    }
}
