/*
 * Starts SocialLoginActivity after storing "social_<provider>" preferences, which decide which
 * provider buttons show. Each test then checks visibility, layout heights, the result the activity
 * finishes with, or back-button handling. start() only adds preferences, so within a test earlier
 * choices stay in effect until cleared.
 */
package com.telvevex.telvevex.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.preference.PreferenceManager;

import com.telvevex.telvevex.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The social login screen, started as MainActivity starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginActivityTest {

    /**
     * start(PROVIDERS) turns on all six providers at once.
     */
    static final String[] PROVIDERS = {"naver", "kakao", "google", "facebook", "twitter", "daum"};
    SharedPreferences sp;

    @Before
    public void setUp() {
        sp = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    SocialLoginActivity start(String... providers) {
        for (String provider : providers) {
            // Each provider is enabled with the string "true";
            // providersAndSpacersShowPerPreference shows that "TRUE" also enables a provider while
            // "yes" does not.
            sp.edit().putString("social_" + provider, "true").apply();
        }
        // setup() runs the activity through create, start and resume, so its views are laid out as
        // on a real launch.
        return Robolectric.buildActivity(SocialLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SocialLoginActivity.class)).setup().get();
    }

    static int height(Activity activity, int id) {
        // Reads the height the activity sets in the view's layout params, not a measured size.
        return activity.findViewById(id).getLayoutParams().height;
    }

    static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void aProviderButtonReturnsItsName() {
        SocialLoginActivity activity = start("naver", "kakao");
        activity.findViewById(R.id.kakao).performClick();
        // A provider click finishes with RESULT_OK, "social" as act and the provider's name as
        // data.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("social", result.getStringExtra("act"));
        assertEquals("kakao", result.getStringExtra("data"));
    }

    @Test
    public void providersAndSpacersShowPerPreference() {
        sp.edit().putString("social_google", "TRUE").putString("social_twitter", "yes").apply();
        SocialLoginActivity activity = start("naver");
        assertEquals(View.VISIBLE, visibility(activity, R.id.naver));
        assertEquals(View.VISIBLE, visibility(activity, R.id.google));
        assertEquals(View.GONE, visibility(activity, R.id.twitter));
        assertEquals(View.GONE, visibility(activity, R.id.kakao));
        // naver above google: its spacer shows; google has nothing below it
        assertEquals(View.VISIBLE, visibility(activity, R.id.vertical_s3));
        assertEquals(View.GONE, visibility(activity, R.id.vertical_s2));
        assertEquals(View.GONE, visibility(activity, R.id.textView2));
        assertEquals(View.VISIBLE, visibility(activity, R.id.logo_login));
        assertEquals(View.GONE, visibility(activity, R.id.login_back));
    }

    @Test
    public void topGapAndSpacerHeightsFollowTheButtonCount() {
        // Zero buttons give a top gap of 40 and one button gives 100.
        assertEquals(40, height(start(), R.id.vertical_top));

        assertEquals(100, height(start("kakao"), R.id.vertical_top));

        // The kakao preference from the previous start would otherwise make this a three-button
        // case.
        sp.edit().clear().apply();
        SocialLoginActivity two = start("naver", "google");
        // Two buttons give a gap of 90 and spacers of 35.
        assertEquals(90, height(two, R.id.vertical_top));
        assertEquals(35, height(two, R.id.vertical_s3));
        assertEquals(35, height(two, R.id.vertical_s4));

        SocialLoginActivity all = start(PROVIDERS);
        // With all six providers the gap returns to 40, and all five spacers show at 13.
        assertEquals(40, height(all, R.id.vertical_top));
        for (int spacer : new int[]{R.id.vertical_s1, R.id.vertical_s2, R.id.vertical_s3, R.id.vertical_s4, R.id.vertical_s5}) {
            assertEquals(13, height(all, spacer));
            assertEquals(View.VISIBLE, visibility(all, spacer));
        }
    }

    @Test
    public void nologinHidesTheSkipButton() {
        SocialLoginActivity shown = start();
        assertEquals(View.VISIBLE, visibility(shown, R.id.not_login));
        shown.findViewById(R.id.not_login).performClick();
        // Skipping sets both act and data to "notlogin".
        assertEquals("notlogin", shadowOf(shown).getResultIntent().getStringExtra("act"));
        assertEquals("notlogin", shadowOf(shown).getResultIntent().getStringExtra("data"));

        // Both "N" and "NM" hide the skip button.
        for (String nologin : new String[]{"N", "NM"}) {
            sp.edit().putString("nologin", nologin).apply();
            assertEquals(View.GONE, visibility(start(), R.id.not_login));
        }
    }

    @Test
    public void backAsksBeforeQuittingWithNMElseReturnsNotlogin() {
        SocialLoginActivity plain = start();
        // Back without "nologin" finishes at once with data "notlogin" and no act extra.
        plain.onBackPressed();
        assertTrue(plain.isFinishing());
        assertEquals("notlogin", shadowOf(plain).getResultIntent().getStringExtra("data"));
        assertNull(shadowOf(plain).getResultIntent().getStringExtra("act"));

        sp.edit().putString("nologin", "NM").apply();
        SocialLoginActivity asking = start();
        // With "NM", back opens a really_quit dialog instead of finishing.
        asking.onBackPressed();
        assertFalse(asking.isFinishing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(asking.getString(R.string.really_quit), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs work posted by the dialog buttons before finishing is
        // checked; the negative button keeps the activity open and the positive one finishes it.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(asking.isFinishing());
        asking.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(asking.isFinishing());
    }
}
