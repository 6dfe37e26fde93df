/*
 * Shows a portrait social-login screen. Its provider buttons, spacing and skip button are set from
 * string flags in the default shared preferences and from static QuickstartPreferences settings.
 * onCreate reads the flags, shows the enabled provider rows and their separators, and then sizes
 * the top gap and separators from how many providers are shown. Every exit returns RESULT_OK on
 * the Intent that started the activity, with "act" and "data" extras naming the chosen provider or
 * the skip path, and then finishes. Back press either does the same with data "notlogin" or, in
 * "NM" mode, asks to close the whole task.
 */
package com.telvevex.telvevex.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.telvevex.telvevex.QuickstartPreferences;
import com.telvevex.telvevex.R;

public class SocialLoginActivity extends Activity {
    private static final String TAG = "SocialLoginActivity";

    Intent intent_back;
    Context context;
    FrameLayout login_framelayout;
    Button btn;
    String nologin;
    /**
     * Each flag is true only when the stored string parses as "true", ignoring case. A missing key
     * reads as "" and gives false, so a provider stays hidden unless it is enabled.
     */
    boolean social_naver, social_kakao, social_google, social_facebook, social_twitter, social_daum;

    TextView title;

    LinearLayout naver;
    LinearLayout kakao;
    LinearLayout facebook;
    LinearLayout twitter;
    LinearLayout google;
    LinearLayout daum;

    LinearLayout vsidetop;
    LinearLayout vside1, vside2, vside3, vside4, vside5;
    ImageView login_back;
    ImageView logo;

    /**
     * Copied from static QuickstartPreferences fields when the activity instance is built, so
     * later changes to those statics do not reach a screen that already exists.
     */
    boolean Login_use_background_image = QuickstartPreferences.Login_use_background_image;
    String Login_background_color = QuickstartPreferences.Login_background_color;

    boolean Login_use_logo = QuickstartPreferences.Login_use_logo;
    /**
     * Fixed white colour applied to the title text.
     */
    String text_color_social = "#ffffff";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_login);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must be set before any getdp call, because getdp reads its resources through this field.
        context = this;

        // The launching Intent is reused as the result Intent, so any extras it arrived with go
        // back to the caller along with the ones added here.
        intent_back = getIntent();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // Written before the flags below are read. Each edit is committed separately with apply,
        // which is asynchronous.
        sp.edit().putString("another_activity", "true").apply();
        sp.edit().putString("another_activity_name", "LoginActivity_new").apply();
        // Empty when unset. "N" and "NM" are the only values the code tests for.
        nologin = sp.getString("nologin", "");
        social_naver = Boolean.parseBoolean(sp.getString("social_naver", ""));
        social_kakao = Boolean.parseBoolean(sp.getString("social_kakao", ""));
        social_google = Boolean.parseBoolean(sp.getString("social_google", ""));
        social_facebook = Boolean.parseBoolean(sp.getString("social_facebook", ""));
        social_twitter = Boolean.parseBoolean(sp.getString("social_twitter", ""));
        social_daum = Boolean.parseBoolean(sp.getString("social_daum", ""));

        btn = findViewById(R.id.not_login);
        naver = findViewById(R.id.naver);
        kakao = findViewById(R.id.kakao);
        facebook = findViewById(R.id.facebook);
        twitter = findViewById(R.id.twitter);
        google = findViewById(R.id.google);
        daum = findViewById(R.id.daum);

        title = findViewById(R.id.textView2);
        title.setTextColor(Color.parseColor(text_color_social));

        logo = findViewById(R.id.logo_login);

        vsidetop = findViewById(R.id.vertical_top);
        vside1 = findViewById(R.id.vertical_s1);
        vside5 = findViewById(R.id.vertical_s5);
        vside2 = findViewById(R.id.vertical_s2);
        vside3 = findViewById(R.id.vertical_s3);
        vside4 = findViewById(R.id.vertical_s4);
        login_back = findViewById(R.id.login_back);

        login_framelayout = findViewById(R.id.login_framelayout);
        // Without a background image, the frame takes the configured colour and the image view is
        // removed from the layout.
        if (!Login_use_background_image) {
            login_framelayout.setBackgroundColor(Color.parseColor(Login_background_color));
            login_back.setVisibility(View.GONE);
        }

        // number of visible social login buttons
        int buttonCount = 0;

        // Each block shows one provider and, when any of the other listed providers is also
        // enabled, one separator. buttonCount tallies the shown rows for the sizing below.
        if (social_naver) {
            if (social_facebook || social_twitter || social_google) {
                vside3.setVisibility(View.VISIBLE);
            }
            naver.setVisibility(View.VISIBLE);
            buttonCount++;
        }
        if (social_kakao) {
            if (social_facebook || social_twitter || social_google || social_naver) {
                vside4.setVisibility(View.VISIBLE);
            }
            kakao.setVisibility(View.VISIBLE);
            buttonCount++;
        }
        if (social_google) {
            if (social_facebook || social_twitter) {
                vside2.setVisibility(View.VISIBLE);
            }
            google.setVisibility(View.VISIBLE);
            buttonCount++;
        }
        if (social_facebook) {
            if (social_twitter) {
                vside1.setVisibility(View.VISIBLE);
            }
            facebook.setVisibility(View.VISIBLE);
            buttonCount++;
        }
        if (social_daum) {
            if (social_facebook || social_twitter || social_google || social_naver || social_kakao) {
                vside5.setVisibility(View.VISIBLE);
            }
            daum.setVisibility(View.VISIBLE);
            buttonCount++;
        }
        // Twitter shows no separator of its own. vside1 is shown by the facebook block when
        // twitter is also enabled.
        if (social_twitter) {
            twitter.setVisibility(View.VISIBLE);
            buttonCount++;
        }
        // With a logo configured, the text title is hidden and the logo image takes its place.
        if (Login_use_logo) {
            title.setVisibility(View.GONE);
            logo.setVisibility(View.VISIBLE);
        }

        // Fewer buttons push the list further down: one button gives 100dp and five give 60dp.
        // Zero or six buttons fall through to the 40dp default.
        int topGap = 40;

        if (buttonCount == 1) {
            topGap = 100;
        } else if (buttonCount == 2) {
            topGap = 90;
        } else if (buttonCount == 3) {
            topGap = 80;
        } else if (buttonCount == 4) {
            topGap = 70;
        } else if (buttonCount == 5) {
            topGap = 60;
        }
        // The dp value is converted to pixels and written into the view's existing layout params.
        vsidetop.getLayoutParams().height = getdp(topGap);

        // The spacer height follows (7 - buttonCount) * 7. For example, 2 buttons give 35dp and 5
        // buttons give 14dp. The formula is skipped for one button, where no spacer is visible, and
        // for six buttons, which get the fixed value below.
        int spacerHeight = (7 - buttonCount) * 7;
        // Empty branch: with one or six buttons, no formula height is applied.
        if (buttonCount == 1 || buttonCount == 6) {
        } else {
            // Heights are chosen by provider flag. Only the height changes here; visibility stays
            // as the blocks above set it.
            if (social_twitter) {
                vside1.getLayoutParams().height = getdp(spacerHeight);
            }
            if (social_facebook) {
                vside2.getLayoutParams().height = getdp(spacerHeight);
            }
            if (social_google) {
                vside3.getLayoutParams().height = getdp(spacerHeight);
            }
            if (social_naver) {
                vside4.getLayoutParams().height = getdp(spacerHeight);
            }
            if (social_daum) {
                vside5.getLayoutParams().height = getdp(spacerHeight);
            }
        }
        // Six buttons use a fixed 13dp here, where the formula would give (7 - 6) * 7 = 7dp.
        if (buttonCount == 6) {
            spacerHeight = 13;
            if (social_twitter) {
                vside1.getLayoutParams().height = getdp(spacerHeight);
            }
            if (social_facebook) {
                vside2.getLayoutParams().height = getdp(spacerHeight);
            }
            if (social_google) {
                vside3.getLayoutParams().height = getdp(spacerHeight);
            }
            if (social_naver) {
                vside4.getLayoutParams().height = getdp(spacerHeight);
            }
            if (social_daum) {
                vside5.getLayoutParams().height = getdp(spacerHeight);
            }
        }


        // Both "N" and "NM" remove the skip button. "NM" also changes how back press is handled.
        if (nologin.equals("N") || nologin.equals("NM")) {
            btn.setVisibility(View.GONE);
        }


        // Each provider row returns act "social" with data naming the provider, then closes this
        // screen.
        naver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent_back.putExtra("act", "social");
                intent_back.putExtra("data", "naver");
                setResult(RESULT_OK, intent_back);
                finish();

            }
        });
        kakao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent_back.putExtra("act", "social");
                intent_back.putExtra("data", "kakao");
                setResult(RESULT_OK, intent_back);
                finish();

            }
        });
        daum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent_back.putExtra("act", "social");
                intent_back.putExtra("data", "daum");
                setResult(RESULT_OK, intent_back);
                finish();

            }
        });
        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent_back.putExtra("act", "social");
                intent_back.putExtra("data", "facebook");
                setResult(RESULT_OK, intent_back);
                finish();

            }
        });
        twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent_back.putExtra("act", "social");
                intent_back.putExtra("data", "twitter");
                setResult(RESULT_OK, intent_back);
                finish();

            }
        });
        google.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent_back.putExtra("act", "social");
                intent_back.putExtra("data", "google");
                setResult(RESULT_OK, intent_back);
                finish();

            }
        });


        // The skip button returns "notlogin" as both act and data.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent_back.putExtra("act", "notlogin");
                intent_back.putExtra("data", "notlogin");
                setResult(RESULT_OK, intent_back);
                finish();
            }
        });

    }

    /**
     * Converts dp to pixels using the screen density and truncates toward zero. At density 2.0, 35
     * becomes 70; at 1.5, 35 becomes 52.
     */
    public int getdp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * Closes this activity and every activity below it in the same task. It is called from the
     * quit choice of the "NM" back dialog.
     */
    public void procfinish() {
        finishAffinity();
    }

    @Override
    public void onBackPressed() {
        // In "NM" mode, back press offers to quit the app instead of leaving the login screen.
        // Cancel dismisses the dialog and stays here.
        if (nologin.equals("NM")) {
            new AlertDialog.Builder(this)
                    .setIcon(R.mipmap.ic_launcher)
                    .setTitle(R.string.quit)
                    .setMessage(R.string.really_quit)
                    .setPositiveButton(R.string.quit, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {

                            procfinish();
                        }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        } else {
            // Returns data "notlogin" with RESULT_OK. Unlike the skip button it adds no "act"
            // extra, so the caller sees whatever act the launching intent held, if any.
            intent_back.putExtra("data", "notlogin");
            setResult(RESULT_OK, intent_back);
            finish();
        }

    }
}
