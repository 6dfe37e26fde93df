package com.telvevex.telvevex;

import android.graphics.Color;

/**
 * Build-time settings read directly across the app.
 */
public class QuickstartPreferences {
    //알람 색깔
    public static final int LED_color = Color.GREEN;
    //푸시 아이디 설정
    public static final int pushKey = 16642;

    public static final String masterpassword = "MASTER_PASSWORD_PLACEHOLDER";

    //로그인 시 구글 애드몹 시작시 등장하는 전면 광고 설정
    public static final boolean admob = false;
    public static final boolean notUseOtherBrowser = false;
    //보상형 광고 사용시
    public static final boolean rewardad = false;
    //전면 광고 사용시
    public static final boolean interstitial = false;
    public static final String URL_home = "https://telvevex.com/";
    //사이트 종류 - XE, GNU
    public static final String Sort = "XE";
    //intro 이미지 로고 사용유무
    public static final boolean Intro_use_logo = true;
    //intro 배경 이미지 사용유무
    public static final boolean Intro_use_background_image = false;
    //intro 배경 색상
    public static final String Intro_background_color = "#ffffff";
    //Login 이미지 로고 사용유무
    public static final boolean Login_use_logo = true;
    //Login 배경 이미지 사용유무
    public static final boolean Login_use_background_image = false;
    //Login 배경 색상
    public static final String Login_background_color = "#ffffff";
    public static final boolean Loading_use_background_image = false;
    public static final String Loading_background_color = "#ffffff";
    public static final boolean white_background = true;
    //사이트 소스 버전
    public static final int AppSourceVersion = 5;
    public static final String TAG = "AppCook";
    public static final String text_color_main = "#ffffff";

}
