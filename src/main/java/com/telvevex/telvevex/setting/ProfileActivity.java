/*
 * Shows the member's profile screen from a JSON string passed in the launching intent's "respon"
 * extra, and reports the user's choice back to the caller. onCreate parses that JSON into fields,
 * reading different keys depending on whether Sort is "XE" or "GNU". It then binds the views and
 * decides from member_info_list which info rows stay visible before filling them in. Every exit
 * calls setResult(RESULT_OK) with the launching intent itself: the three menu rows add a "sort"
 * extra of "admin", "logout", "login" or "change_info", while the close button and back key add
 * none. A shared touch listener briefly flashes a pressed menu row's background.
 */
package com.telvevex.telvevex.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvevex.telvevex.QuickstartPreferences;
import com.telvevex.telvevex.R;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

public class ProfileActivity extends Activity {

    /**
     * Background given to a menu row on ACTION_DOWN in btnTouchListener; the row is reset to
     * "#ffffff" about 120 ms later.
     */
    String menu_color = "#ececec";
    String level;
    String point;
    String nick_name;
    boolean profile;
    String profile_link;
    String sync;
    String social_provider;
    String is_social;
    String member_info_list;
    /**
     * Starts false and is only set inside the XE or GNU branch, so for any other Sort the admin
     * row is hidden.
     */
    boolean is_admin = false;
    /**
     * Row visibility flags; onCreate resets each to false and then sets it from a substring match
     * on member_info_list.
     */
    boolean group_dis;
    boolean level_dis;
    boolean point_dis;
    boolean exp_dis;
    boolean mileage_dis;
    /**
     * Copied once when the activity object is created; every Sort branch in onCreate compares this
     * copy against "XE" or "GNU".
     */
    String Sort = QuickstartPreferences.Sort;
    String group;
    String experience;
    String experience_remain;
    String mileage;
    String now_login;
    String dis_mem_info;
    String exp;
    String exp_per;
    String exp_up;
    String build_sort;
    LinearLayout adminbtn;
    LinearLayout logoutbtn;
    LinearLayout modifybtn;
    LinearLayout groupbtn;
    LinearLayout levelbtn;
    LinearLayout pointbtn;
    LinearLayout expbtn;
    LinearLayout mileagebtn;
    LinearLayout div_group;
    LinearLayout div_level;
    LinearLayout div_point;
    LinearLayout div_exp;
    LinearLayout div_mileage;
    LinearLayout div_adminbtn;
    LinearLayout btn_close;
    Context context;
    /**
     * The launching intent, later handed back as the result intent, so the caller receives the
     * original extras plus any "sort" value added here.
     */
    Intent Back;
    LinearLayout cancelsyncbtn;
    ImageView id_profile;
    TextView id_x;
    TextView id_group;
    TextView id_group_i;
    TextView id_level;
    TextView id_level_i;
    TextView id_point;
    TextView id_point_i;
    TextView id_exp_i;
    TextView id_exp;
    TextView id_mileage;
    TextView id_mileage_i;
    TextView id_nickname;
    ImageView id_social;
    TextView logouttext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        context = this;

        /* 전달받은 respon값을 JSON parsing 해서 사용자의 프로필 정보를 가져온다 */
        Back = getIntent();
        String respon = Back.getStringExtra("respon");
        try {
            // A parse failure is caught below and only printed; fields assigned after the failing
            // point keep their defaults.
            JSONObject parent = new JSONObject(respon);
            // Every value is read as a string: a JSON boolean true reads as "true", and a missing
            // key reads as "".
            profile = Boolean.parseBoolean(parent.optString("profile"));
            profile_link = parent.optString("profile_link");
            sync = parent.optString("sync");
            nick_name = parent.optString("nick_name");
            now_login = parent.optString("now_login");

            // XE reads "xe_is_admin", experience, experience_remain, mileage, member_info_list and
            // "social_xe"; GNU instead reads "is_admin", exp, exp_per, exp_up, build_sort and
            // "social_gnu".
            if (Sort.equals("XE")) {
                is_admin = Boolean.parseBoolean(parent.optString("xe_is_admin"));
                experience = parent.optString("experience");
                experience_remain = parent.optString("experience_remain");
                mileage = parent.optString("mileage");
                member_info_list = parent.optString("member_info_list");
                is_social = parent.optString("social_xe");
            }

            if (Sort.equals("GNU")) {
                is_admin = Boolean.parseBoolean(parent.optString("is_admin"));
                exp = parent.optString("exp");
                exp_per = parent.optString("exp_per");
                exp_up = parent.optString("exp_up");
                dis_mem_info = parent.optString("dis_mem_info");
                build_sort = parent.optString("build_sort");
                is_social = parent.optString("social_gnu");
                // For GNU the visible-rows list is read from the same "dis_mem_info" key as
                // dis_mem_info above.
                member_info_list = parent.optString("dis_mem_info");
            }

            // These four keys are read the same way for either Sort value.
            group = parent.optString("group");
            level = parent.optString("level");
            point = parent.optString("point");
            social_provider = parent.optString("social_provider");
        } catch (Exception e) {
            e.printStackTrace();
        }

        /* 앱의 각 요소를 가져온다 */
        id_profile = findViewById(R.id.id_profile);
        id_social = findViewById(R.id.id_social);
        id_x = findViewById(R.id.id_x);
        id_nickname = findViewById(R.id.id_nickname);
        id_group_i = findViewById(R.id.id_group_i);
        id_group = findViewById(R.id.id_group);
        id_level_i = findViewById(R.id.id_level_i);
        id_level = findViewById(R.id.id_level);
        id_point_i = findViewById(R.id.id_point_i);
        id_point = findViewById(R.id.id_point);
        logouttext = findViewById(R.id.logouttext);

        id_exp_i = findViewById(R.id.id_exp_i);
        id_exp = findViewById(R.id.id_exp);
        id_mileage_i = findViewById(R.id.id_mileage_i);
        id_mileage = findViewById(R.id.id_mileage);

        div_adminbtn = findViewById(R.id.div_adminbtn);
        levelbtn = findViewById(R.id.levelbtn);
        div_level = findViewById(R.id.div_level);
        groupbtn = findViewById(R.id.groupbtn);
        div_group = findViewById(R.id.div_group);
        pointbtn = findViewById(R.id.pointbtn);
        div_point = findViewById(R.id.div_point);
        btn_close = findViewById(R.id.btn_close);
        div_exp = findViewById(R.id.div_exp);
        expbtn = findViewById(R.id.expbtn);
        div_mileage = findViewById(R.id.div_mileage);
        mileagebtn = findViewById(R.id.mileagebtn);
        adminbtn = findViewById(R.id.adminbtn);
        logoutbtn = findViewById(R.id.logoutbtn);
        modifybtn = findViewById(R.id.modifybtn);

        /* 앱의 각 아이콘에 폰트를 적용한다 */
        Typeface xeicon = Typeface.createFromAsset(getAssets(), "fonts/xeicon.ttf");
        id_group_i.setTypeface(xeicon);
        id_x.setTypeface(xeicon);
        id_level_i.setTypeface(xeicon);
        id_exp_i.setTypeface(xeicon);
        id_mileage_i.setTypeface(xeicon);
        id_point_i.setTypeface(xeicon);

        id_x.setText(R.string.xi_arrow_left);
        id_group_i.setText(R.string.xi_user_info);
        id_level_i.setText(R.string.xi_badge);
        id_exp_i.setText(R.string.xi_crown);
        id_mileage_i.setText(R.string.xi_won);
        id_point_i.setText(R.string.xi_park);

        /* 뒤로가기 버튼을 동작시킨다 */
        btn_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Closing adds no "sort" extra, so the caller gets the launching intent back with
                // only its original extras.
                setResult(RESULT_OK, Back);
                finish();
                overridePendingTransition(R.anim.slide_right_back, R.anim.sliderightac);
            }
        });

        /* 보여줄 정보를 결정한다 */
        level_dis = false;
        exp_dis = false;
        group_dis = false;
        mileage_dis = false;
        point_dis = false;

        // String.matches must match the whole string, so the .* on each side turns every test into
        // a substring check; for example, a list "group,point" sets only group_dis and point_dis.
        if (member_info_list.matches(".*group.*")) {
            group_dis = true;
        }

        if (member_info_list.matches(".*level.*")) {
            level_dis = true;
        }

        if (member_info_list.matches(".*point.*")) {
            point_dis = true;
        }

        if (member_info_list.matches(".*experience.*")) {
            exp_dis = true;
        }

        // Any list containing "experience" also contains "exp", so this check alone already sets
        // exp_dis whenever the one above does.
        if (member_info_list.matches(".*exp.*")) {
            exp_dis = true;
        }

        if (member_info_list.matches(".*mileage.*")) {
            mileage_dis = true;
        }

        /* 프로필 이미지를 다운받아서 보여준다 */
        if (profile) {
            // Picasso loads the image in the background and sets it on id_profile when it arrives;
            // with profile false the layout's own image stays.
            Picasso.get().load(profile_link).into(id_profile);
        }

        // The social icon and the relogin label only change when sync is "Y". A provider outside
        // the six names leaves id_social's existing image but still makes it visible.
        if (sync.equals("Y")) {
            if (is_social.equals("true")) {
                if (social_provider.equals("naver")) {
                    id_social.setImageResource(R.drawable.naver);
                }
                if (social_provider.equals("daum")) {
                    id_social.setImageResource(R.drawable.daum);
                }
                if (social_provider.equals("kakao")) {
                    id_social.setImageResource(R.drawable.kakao);
                }
                if (social_provider.equals("facebook")) {
                    id_social.setImageResource(R.drawable.facebook);
                }
                if (social_provider.equals("google")) {
                    id_social.setImageResource(R.drawable.google);
                }
                if (social_provider.equals("twitter")) {
                    id_social.setImageResource(R.drawable.twitter);
                }
                id_social.setVisibility(View.VISIBLE);
            }
            // A synced member who is not currently logged in sees the relogin label, and the
            // logout click handler below then returns "login" instead of asking to log out.
            if (!now_login.equals("Y")) {
                logouttext.setText(R.string.relogin);
            }
        }

        id_nickname.setText(nick_name);

        /* 관리자 권한이 없는 경우 관리자 버튼을 없앤다 */
        if (!is_admin) {
            adminbtn.setVisibility(View.GONE);
            div_adminbtn.setVisibility(View.GONE);
        }

        if (Sort.equals("GNU")) {

            // Only GNU with build_sort "A" and exp shown folds experience into the level row. With
            // group "Member" and level "3", group becomes "Member  /  " plus the level label plus
            // " 3". Level becomes exp1 formatted with exp and then exp_per, followed by exp2, a
            // newline, and exp3 formatted with exp_up.
            if (build_sort.equals("A")) {
                if (exp_dis) {
                    group = group + "  /  " + getString(R.string.level) + " " + level;
                    level = String.format(getString(R.string.exp1), exp, exp_per);
                    level = level + getString(R.string.exp2);
                    level = level + "\n";
                    level = level + String.format(getString(R.string.exp3), exp_up);
                }
            }
        }

        /* 그룹 정보를 표시하거나 숨긴다 */
        if (group_dis) {
            id_group.setText(group);
        } else {
            groupbtn.setVisibility(View.GONE);
            div_group.setVisibility(View.GONE);
        }

        /* 레벨 정보를 표시하거나 숨긴다 */
        if (level_dis) {
            // XE prefixes the raw level with the level label; GNU shows level unchanged, which may
            // be the experience text built above.
            if (Sort.equals("XE")) {
                String levelText = getString(R.string.level) + " " + level;
                id_level.setText(levelText);
            }
            if (Sort.equals("GNU")) {
                id_level.setText(level);
            }
        } else {
            levelbtn.setVisibility(View.GONE);
            div_level.setVisibility(View.GONE);
        }

        /* 포인트 정보를 표시하거나 숨긴다 */
        if (point_dis) {
            id_point.setText(point);
        } else {
            pointbtn.setVisibility(View.GONE);
            div_point.setVisibility(View.GONE);
        }

        // The experience and mileage rows are only used for XE; for any other Sort both are hidden
        // whatever member_info_list contains.
        if (Sort.equals("XE")) {

            /* 경험치 정보를 표시하거나 숨긴다 */
            if (exp_dis) {
                // When experience_remain is "max" only experience is shown. Otherwise, for example
                // with experience "1500" and remain "300", the row shows "1500", a newline, and
                // exp3 formatted with "300".
                if (experience_remain.equals("max")) {
                    id_exp.setText(experience);
                } else {
                    String experienceText = experience + "\n" + String.format(getString(R.string.exp3), experience_remain);
                    id_exp.setText(experienceText);
                }
            } else {
                expbtn.setVisibility(View.GONE);
                div_exp.setVisibility(View.GONE);
            }
        } else {
            expbtn.setVisibility(View.GONE);
            div_exp.setVisibility(View.GONE);
        }

        if (Sort.equals("XE")) {

            /* 마일리지 정보를 표시하거나 숨긴다 */
            if (mileage_dis) {
                id_mileage.setText(mileage);
            } else {
                mileagebtn.setVisibility(View.GONE);
                div_mileage.setVisibility(View.GONE);
            }
        } else {
            mileagebtn.setVisibility(View.GONE);
            div_mileage.setVisibility(View.GONE);
        }

        /* 각 버튼의 터치 클릭 이벤트를 불러온다 */
        adminbtn.setOnTouchListener(btnTouchListener);
        logoutbtn.setOnTouchListener(btnTouchListener);
        modifybtn.setOnTouchListener(btnTouchListener);

        /* 관리자 메뉴 항목 연결 */
        adminbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Returns RESULT_OK with "sort" set to "admin". As with every exit here, the slide
                // animation is applied right after finish().
                Back.putExtra("sort", "admin");
                setResult(RESULT_OK, Back);
                finish();
                overridePendingTransition(R.anim.slide_right_back, R.anim.sliderightac);
            }
        });

        /* 로그아웃 항목 연결 */
        logoutbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // When now_login is "Y", logging out needs confirmation in a dialog; otherwise the
                // tap returns "login" at once with no dialog.
                if (now_login.equals("Y")) {
                    AlertDialog alertDialog = new AlertDialog.Builder(ProfileActivity.this).create();
                    alertDialog.setIcon(R.mipmap.ic_launcher);
                    alertDialog.setTitle(R.string.alert);
                    alertDialog.setMessage(getString(R.string.syncout));
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.go_logout),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Only the positive button returns "logout" and closes the
                                    // screen.
                                    Back.putExtra("sort", "logout");
                                    setResult(RESULT_OK, Back);
                                    finish();
                                    overridePendingTransition(R.anim.slide_right_back, R.anim.sliderightac);
                                }
                            });

                    // The negative button has no action; AlertDialog closes itself on a button
                    // press, so nothing is returned and the profile screen stays open.
                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });

                    // Skips showing the dialog while the activity is already finishing, since its
                    // window is going away.
                    if (!ProfileActivity.this.isFinishing()) {
                        alertDialog.show();
                    }
                } else {
                    Back.putExtra("sort", "login");
                    setResult(RESULT_OK, Back);
                    finish();
                    overridePendingTransition(R.anim.slide_right_back, R.anim.sliderightac);
                }
            }
        });

        /* 정보수정 항목 연결 */
        modifybtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Returns RESULT_OK with "sort" set to "change_info".
                Back.putExtra("sort", "change_info");
                setResult(RESULT_OK, Back);
                finish();
                overridePendingTransition(R.anim.slide_right_back, R.anim.sliderightac);
            }
        });
    }

    /* 각 버튼의 터치 클릭 이벤트를 함수화 시킨다 */
    private View.OnTouchListener btnTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Only ACTION_DOWN starts the flash. A new thread sleeps 120 ms and then posts the
            // reset to white back through runOnUiThread, because views may only be changed on the
            // UI thread.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                view.setBackgroundColor(Color.parseColor(menu_color));
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        threadSleep(120);
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                view.setBackgroundColor(Color.parseColor("#ffffff"));
                            }
                        });
                    }
                }).start();
            }
            // Returning false leaves the event unconsumed, so the view's own click handling still
            // runs and the click listeners fire.
            return false;
        }
    };

    /* Thread sleep 대체로 사용할 함수 */
    private void threadSleep(int time) {
        // Sleeps the calling thread. An interruption or any other exception is logged and
        // swallowed, so the caller simply continues early.
        try {
            Thread.sleep(time);
        } catch (Exception ignored) {
            Log.d("setting", "thread Exception!");
        }
    }

    /* 백버튼 누를시 동작을 알려준다 */
    @Override
    public void onBackPressed() {
        // The back key behaves like btn_close: it returns RESULT_OK with the launching intent and
        // adds no "sort" extra.
        setResult(RESULT_OK, Back);
        finish();
        overridePendingTransition(R.anim.slide_right_back, R.anim.sliderightac);
    }
}
