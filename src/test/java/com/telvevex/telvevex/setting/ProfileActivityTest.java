/*
 * Starts ProfileActivity with a member JSON record and a Sort value, then checks which rows, texts
 * and buttons it shows and what result it finishes with. member builds a baseline record that each
 * case edits with put or remove; start passes it as the "respon" extra and assigns Sort before
 * running the lifecycle. The XE and GNU sorts read different keys, such as member_info_list and
 * xe_is_admin for XE against dis_mem_info and is_admin for GNU.
 */
package com.telvevex.telvevex.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;
import com.telvevex.telvevex.ImageServer;
import com.telvevex.telvevex.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile screen, started as MainActivity starts it, with the member JSON in "respon".
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    /**
     * Baseline XE member: logged in and synced, not an admin, no profile image or social provider,
     * with the info list "group,level,point"; flags are passed as strings such as "true" and "Y".
     */
    static JSONObject member() throws Exception {
        return new JSONObject()
                .put("profile", "false").put("profile_link", "").put("sync", "Y").put("nick_name", "tester")
                .put("now_login", "Y").put("xe_is_admin", "false").put("experience", "120")
                .put("experience_remain", "30").put("mileage", "7000").put("member_info_list", "group,level,point")
                .put("social_xe", "false").put("group", "members").put("level", "3").put("point", "450")
                .put("social_provider", "");
    }

    static ProfileActivity start(JSONObject member, String sort) {
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("respon", member.toString()));
        // Assigned on the created but not yet set-up activity, so the value is in place before
        // setup runs onCreate, onStart and onResume.
        controller.get().Sort = sort;
        return controller.setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void rowsFollowMemberInfoListForXE() throws Exception {
        // With member_info_list "group,level,point" those three rows carry values, while
        // experience, mileage and admin rows stay hidden.
        ProfileActivity activity = start(member(), "XE");
        assertEquals("tester", text(activity, R.id.id_nickname));
        assertEquals("members", text(activity, R.id.id_group));
        assertEquals("Level 3", text(activity, R.id.id_level));
        assertEquals("450", text(activity, R.id.id_point));
        assertEquals(View.GONE, visibility(activity, R.id.expbtn));
        assertEquals(View.GONE, visibility(activity, R.id.mileagebtn));
        assertEquals(View.GONE, visibility(activity, R.id.adminbtn));
        assertEquals(View.GONE, visibility(activity, R.id.div_adminbtn));
        // id_x is expected to hold the xi_arrow_left glyph as its text.
        assertEquals(activity.getString(R.string.xi_arrow_left), text(activity, R.id.id_x));

        // Listing only experience and mileage hides the group row, and a string "true" admin flag
        // shows the admin row.
        ProfileActivity all = start(member().put("member_info_list", "experience,mileage").put("xe_is_admin", "true"), "XE");
        // Experience 120 with experience_remain 30 is expected as "120" plus a second line "30 to
        // the next level".
        assertEquals("120\n30 to the next level", text(all, R.id.id_exp));
        assertEquals("7000", text(all, R.id.id_mileage));
        assertEquals(View.GONE, visibility(all, R.id.groupbtn));
        assertEquals(View.VISIBLE, visibility(all, R.id.adminbtn));

        // The short name "exp" also selects the experience row, and an experience_remain of "max"
        // drops the second line, leaving just "120".
        ProfileActivity max = start(member().put("member_info_list", "exp").put("experience_remain", "max"), "XE");
        assertEquals("120", text(max, R.id.id_exp));

        // A JSON boolean true for xe_is_admin still counts as admin, and removing mileage leaves
        // the other rows filled; mileage is not in the default info list in any case.
        JSONObject loose = member().put("xe_is_admin", true);
        loose.remove("mileage");
        ProfileActivity flagged = start(loose, "XE");
        assertEquals(View.VISIBLE, visibility(flagged, R.id.adminbtn));
        assertEquals("450", text(flagged, R.id.id_point));
        assertEquals(View.GONE, visibility(flagged, R.id.mileagebtn));
    }

    @Test
    public void gnuKeysAndBuildSortA() throws Exception {
        // GNU keys: is_admin, exp, exp_per, exp_up and dis_mem_info; build_sort "A" merges group
        // and level into one row and puts the experience text in the level row.
        JSONObject gnu = member().put("is_admin", "true").put("exp", "80").put("exp_per", "40").put("exp_up", "120")
                .put("dis_mem_info", "group,level,exp").put("build_sort", "A").put("social_gnu", "false");
        ProfileActivity activity = start(gnu, "GNU");
        // Group and level are joined by two spaces, a slash and two spaces.
        assertEquals("members  /  Level 3", text(activity, R.id.id_group));
        // Built from exp 80, exp_per 40 and exp_up 120 as "Exp. 80 (40%) reached", then "120 to
        // the next level" on a new line.
        assertEquals("Exp. 80 (40%) reached\n120 to the next level", text(activity, R.id.id_level));
        // Even with exp listed, build "A" keeps the separate experience button hidden.
        assertEquals(View.GONE, visibility(activity, R.id.expbtn));
        assertEquals(View.GONE, visibility(activity, R.id.mileagebtn));
        assertEquals(View.VISIBLE, visibility(activity, R.id.adminbtn));

        // gnu is changed in place; build_sort "B" shows the plain group and a bare level number.
        ProfileActivity plain = start(gnu.put("build_sort", "B"), "GNU");
        assertEquals("members", text(plain, R.id.id_group));
        assertEquals("3", text(plain, R.id.id_level));
    }

    @Test
    public void socialIconAndReloginLabelWhenSynced() throws Exception {
        // social_xe "true" with a provider name shows the drawable of that name, and a logged-in
        // member sees the logout label.
        ProfileActivity social = start(member().put("social_xe", "true").put("social_provider", "kakao"), "XE");
        ImageView icon = social.findViewById(R.id.id_social);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(R.drawable.kakao, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(social.getString(R.string.logout), text(social, R.id.logouttext));

        // Logged out while synced, the social icon is hidden and the button reads relogin.
        ProfileActivity out = start(member().put("now_login", "N"), "XE");
        assertEquals(View.GONE, visibility(out, R.id.id_social));
        assertEquals(out.getString(R.string.relogin), text(out, R.id.logouttext));

        // With sync "N" the label stays logout even though now_login is "N".
        ProfileActivity unsynced = start(member().put("now_login", "N").put("sync", "N"), "XE");
        assertEquals(unsynced.getString(R.string.logout), text(unsynced, R.id.logouttext));
    }

    @Test
    public void logoutAsksFirstAndOtherRowsReturnTheirSort() throws Exception {
        ProfileActivity activity = start(member(), "XE");
        // A logged-in member is asked to confirm with the syncout message; the negative button
        // leaves the activity open.
        activity.findViewById(R.id.logoutbtn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.syncout), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the main looper's posted work so the button's handling has finished before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Confirming finishes the activity with sort "logout" in the result intent.
        assertEquals("logout", shadowOf(activity).getResultIntent().getStringExtra("sort"));

        ProfileActivity out = start(member().put("now_login", "N"), "XE");
        // Logged out, the same button returns sort "login" without any confirmation click.
        out.findViewById(R.id.logoutbtn).performClick();
        assertEquals("login", shadowOf(out).getResultIntent().getStringExtra("sort"));

        // rows[i] pairs with sorts[i]; xe_is_admin "true" makes the admin row visible so it can be
        // clicked.
        int[][] rows = {{R.id.modifybtn}, {R.id.adminbtn}};
        String[] sorts = {"change_info", "admin"};
        for (int i = 0; i < rows.length; i++) {
            ProfileActivity row = start(member().put("xe_is_admin", "true"), "XE");
            row.findViewById(rows[i][0]).performClick();
            assertEquals(sorts[i], shadowOf(row).getResultIntent().getStringExtra("sort"));
        }

        ProfileActivity closed = start(member(), "XE");
        // Close finishes with RESULT_OK and a result intent carrying no sort.
        closed.findViewById(R.id.btn_close).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(closed).getResultCode());
        assertNull(shadowOf(closed).getResultIntent().getStringExtra("sort"));
    }

    @Test
    public void profileImageLoadsThroughPicasso() throws Exception {
        // Picasso's content provider is set up by hand so Picasso has a context in this test.
        Robolectric.setupContentProvider(PicassoProvider.class);
        try (ImageServer server = new ImageServer()) {
            // ImageServer serves the image; url(40, 40) leads to the request path "/40x40.png"
            // checked at the end.
            ProfileActivity activity = start(member().put("profile", "true").put("profile_link", server.url(40, 40)), "XE");
            ImageView image = activity.findViewById(R.id.id_profile);
            // Polls up to 100 times, about 5 seconds of real sleep plus 250 ms of looper time per
            // round, until the drawable arrives.
            for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
                // Picasso's dispatcher batches its results for a moment of the clock
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
            }
            assertNotNull(image.getDrawable());
            assertEquals("/40x40.png", server.requested.get(0));
        }
    }
}
