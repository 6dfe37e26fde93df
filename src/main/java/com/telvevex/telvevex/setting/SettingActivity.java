/*
 * Builds the settings screen from a view binding and writes each change straight to the default
 * SharedPreferences, with no separate save step. Switches store booleans, and keyword rows store
 * strings edited in a dialog. The sound dialog stores one boolean per key from a resource array,
 * and the ringtone row goes through Android's picker and back through onActivityResult. Each
 * control reads its stored value once in onCreate and saves every change after that.
 */
package com.telvevex.telvevex.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.preference.PreferenceManager;

import com.telvevex.telvevex.R;
import com.telvevex.telvevex.databinding.ActivitySettingBinding;
import com.telvevex.telvevex.databinding.InpuedittextBinding;

/**
 * Sets the preferences that MyFirebaseMessagingService and WebviewUtils read: the push master
 * switch, sound, vibration and the ringtone, the board and shop keyword filters with their
 * keywords, and the data clear request.
 */
public class SettingActivity extends Activity {

    /**
     * onActivityResult checks this request code to recognise the ringtone picker's answer.
     */
    static final int REQUEST_RINGTONE = 1;

    ActivitySettingBinding binding;
    SharedPreferences sp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The default preferences file, the same one MainActivity writes the provider keys into.
        sp = PreferenceManager.getDefaultSharedPreferences(this);

        // Missing keys read as false, so on a fresh install all three switches start off.
        setSwitch(binding.switchPushAll, "all_noti");
        setSwitch(binding.switchBoard, "choose_board_keyword");
        setSwitch(binding.switchShop, "youngcart_keyword");
        setKeyword(binding.boardKeywordSettingBtn, binding.txBoardkeyword, "notification_board_keyword_setting");
        setKeyword(binding.shopKeywordSettingBtn, binding.txShopkeyword, "notification_youngcart_keyword_setting");

        /* Each item shows and stores the boolean of its key in sound_vib_setting_val */
        binding.svsettingbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This array and the sound_vib_setting labels must have the same length and order,
                // because the tapped item which is stored under keys[which].
                final String[] keys = getResources().getStringArray(R.array.sound_vib_setting_val);
                boolean[] checked = new boolean[keys.length];
                for (int i = 0; i < keys.length; i++) {
                    // A key that was never stored shows as unchecked.
                    checked[i] = sp.getBoolean(keys[i], false);
                }
                new AlertDialog.Builder(SettingActivity.this)
                        .setTitle(R.string.soundsetting)
                        .setMultiChoiceItems(R.array.sound_vib_setting, checked, new DialogInterface.OnMultiChoiceClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                // Each tick is saved at once. OK only closes the dialog, and
                                // cancelling it does not undo ticks already made.
                                sp.edit().putBoolean(keys[which], isChecked).apply();
                            }
                        })
                        .setPositiveButton(R.string.ok, null)
                        .show();
            }
        });

        /* Android's picker, with the ringtone that the service would play preselected */
        showRingtone();
        binding.ringtonebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing stored, the default notification sound is preselected in the
                // picker.
                String ring = sp.getString("notifications_ringtone",
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString());
                // SHOW_SILENT false removes the silent entry, so the picker offers only sounds.
                startActivityForResult(new Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
                        .putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION)
                        .putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false)
                        .putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(ring)), REQUEST_RINGTONE);
            }
        });

        /* WebviewUtils.setUpWebViewDefaults reads it as a string */
        binding.deletedatabtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only stores the request; nothing is deleted at this point.
                sp.edit().putString("dataclear", "true").apply();
            }
        });

        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RINGTONE && resultCode == RESULT_OK) {
            // A null pick keeps both the stored ringtone and the shown title.
            Uri picked = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            if (picked != null) {
                sp.edit().putString("notifications_ringtone", picked.toString()).apply();
                showRingtone();
            }
        }
    }

    /* ringtonetx shows the title of the stored ringtone, where it can still be opened */
    private void showRingtone() {
        // When nothing is stored, or getRingtone returns null for the URI, the label keeps its
        // layout text.
        String ring = sp.getString("notifications_ringtone", null);
        Ringtone ringtone = ring == null ? null : RingtoneManager.getRingtone(this, Uri.parse(ring));
        if (ringtone != null) {
            binding.ringtonetx.setText(ringtone.getTitle(this));
        }
    }

    /* The switch shows the stored value and stores each change */
    private void setSwitch(SwitchCompat switchCompat, final String key) {
        // setChecked runs before the listener is attached, so showing the stored value writes
        // nothing back.
        switchCompat.setChecked(sp.getBoolean(key, false));
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sp.edit().putBoolean(key, isChecked).apply();
            }
        });
    }

    /* The row opens a dialog that edits the stored keywords; the text view shows them */
    private void setKeyword(View row, final TextView shown, final String key) {
        // When no keyword is stored, an empty string is shown.
        shown.setText(sp.getString(key, ""));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final InpuedittextBinding input = InpuedittextBinding.inflate(getLayoutInflater());
                input.toolEventPopupInput.setText(sp.getString(key, ""));
                new AlertDialog.Builder(SettingActivity.this)
                        .setTitle(R.string.keyword)
                        .setView(input.getRoot())
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String keyword = input.toolEventPopupInput.getText().toString();
                                // The text is stored exactly as typed, with no trimming or
                                // splitting. Cancel leaves both the stored value and the label
                                // unchanged.
                                sp.edit().putString(key, keyword).apply();
                                shown.setText(keyword);
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }
        });
    }
}
