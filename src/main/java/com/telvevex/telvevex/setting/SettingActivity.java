package com.telvevex.telvevex.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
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
 * switch, the board and shop keyword filters with their keywords, and the data clear request.
 */
public class SettingActivity extends Activity {

    ActivitySettingBinding binding;
    SharedPreferences sp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        sp = PreferenceManager.getDefaultSharedPreferences(this);

        setSwitch(binding.switchPushAll, "all_noti");
        setSwitch(binding.switchBoard, "choose_board_keyword");
        setSwitch(binding.switchShop, "youngcart_keyword");
        setKeyword(binding.boardKeywordSettingBtn, binding.txBoardkeyword, "notification_board_keyword_setting");
        setKeyword(binding.shopKeywordSettingBtn, binding.txShopkeyword, "notification_youngcart_keyword_setting");

        /* WebviewUtils.setUpWebViewDefaults reads it as a string */
        binding.deletedatabtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    /* The switch shows the stored value and stores each change */
    private void setSwitch(SwitchCompat switchCompat, final String key) {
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
