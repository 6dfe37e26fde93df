/*
 * Drives QuickListAdapter under Robolectric by binding a short list and checking the bound
 * holder's glyph text, colours, divider and tap callback. Each test refills the shared list
 * through bind, while the static MainActivity fields quick_menu_font and now_login choose which
 * glyph and colour a row is expected to show. tearDown sets those statics to "X1" and false after
 * every test, so one test's settings do not carry into the next.
 */
package com.telvevex.telvevex.quick;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.telvevex.telvevex.MainActivity;
import com.telvevex.telvevex.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class QuickListAdapterTest {

    /**
     * Expected text colour for most row types; "write" rows, customize rows with their own colour
     * and a logged-in login row expect other colours.
     */
    static final int GREY = Color.parseColor("#5C5C5C");

    Context context;
    /**
     * Handed to the adapter once in setUp; bind clears and refills this same instance for each
     * case instead of building a new adapter.
     */
    ArrayList<QuickList> list = new ArrayList<>();
    /**
     * Written by the QuickInterface callback; -1 means no tap has been reported yet.
     */
    int clicked = -1;
    QuickListAdapter adapter;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        adapter = new QuickListAdapter(list, new QuickInterface() {
            @Override
            public void click_quick(int position) {
                clicked = position;
            }
        });
    }

    @After
    public void tearDown() {
        MainActivity.quick_menu_font = "X1";
        MainActivity.now_login = false;
    }

    /**
     * Builds two rows, the row under test labelled "row" and a trailing "finish" row, then binds
     * position 0, so the row under test is never the last one.
     */
    QuickListAdapter.QuickListViewHolder bind(String type, String icon, String color) {
        list.clear();
        list.add(new QuickList("row", "none", icon, color, type));
        list.add(new QuickList("last", "none", "none", "none", "finish"));
        // View type 0 is passed for every row, and a fresh FrameLayout serves as the parent the
        // holder's view is created for.
        QuickListAdapter.QuickListViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    /**
     * Checks that the icon shows the glyph string resource and that icon and label share the
     * expected text colour.
     */
    void assertRow(QuickListAdapter.QuickListViewHolder holder, int glyph, int color) {
        assertEquals(context.getString(glyph), holder.icon.getText().toString());
        assertEquals(color, holder.icon.getCurrentTextColor());
        assertEquals(color, holder.text.getCurrentTextColor());
    }

    @Test
    public void eachTypeDrawsTheGlyphOfTheChosenFont() {
        // Index f into fonts picks index f in each row's glyph array; for example f = 1 sets "X1"
        // and expects R.string.xi_cog for a "setting" row.
        String[] fonts = {"F", "X1", "X2"};
        // Each entry is {row type, glyphs for F, X1 and X2, expected colour}.
        Object[][] rows = {
                {"finish", new int[]{R.string.fa_power_off, R.string.xi_power_off, R.string.xi2_power_off}, GREY},
                {"setting", new int[]{R.string.fa_cog, R.string.xi_cog, R.string.xi2_cog}, GREY},
                {"write", new int[]{R.string.fa_pencil, R.string.xi_pencil_point, R.string.xi2_pen}, Color.parseColor("#E8334D")},
                {"share", new int[]{R.string.fa_share_alt, R.string.xi_share_alt, R.string.xi2_share_alt}, GREY},
                {"copyurl", new int[]{R.string.fa_link, R.string.xi_link, R.string.xi2_link}, GREY},
                {"share_kakao", new int[]{R.string.fa_comment, R.string.xi_kakaotalk, R.string.xi2_kakaotalk}, GREY},
                {"customize", new int[]{R.string.fa_share, R.string.xi_share2, R.string.xi2_share}, GREY},
                {"login", new int[]{R.string.fa_user, R.string.xi_user, R.string.xi2_user}, GREY},
        };
        for (int f = 0; f < fonts.length; f++) {
            MainActivity.quick_menu_font = fonts[f];
            for (Object[] row : rows) {
                // Icon and colour "none" make each type show its built-in glyph rather than a
                // custom one.
                QuickListAdapter.QuickListViewHolder holder = bind((String) row[0], "none", "none");
                assertEquals("row", holder.text.getText().toString());
                assertRow(holder, ((int[]) row[1])[f], (int) row[2]);
            }
        }
    }

    @Test
    public void customizeRowsTakeTheirOwnIconAndColour() {
        // Given icon "xi_crown" and colour "#1565C0", a customize row shows that named glyph and
        // colour instead of its default share glyph and grey.
        assertRow(bind("customize", "xi_crown", "#1565C0"), R.string.xi_crown, Color.parseColor("#1565C0"));
    }

    @Test
    public void loginRowFollowsNowLogin() {
        MainActivity.now_login = true;
        // quick_login holds fields joined by this literal separator; field 2 is a glyph name and
        // field 3 a colour string, which a login row is expected to use while now_login is true.
        String[] login = MainActivity.quick_login.split("weifjoaefikafjf");
        // Dashes become underscores to form a string resource name, so "a-b" would look up
        // R.string.a_b; getIdentifier returns 0 when no such resource exists.
        int glyph = context.getResources().getIdentifier(login[2].replaceAll("-", "_"), "string", context.getPackageName());
        assertRow(bind("login", "none", "none"), glyph, Color.parseColor(login[3]));

        MainActivity.now_login = false;
        // With now_login false the row expects the X1 user glyph in grey.
        assertRow(bind("login", "none", "none"), R.string.xi_user, GREY);
    }

    @Test
    public void dividerOnAllButTheLastRowAndTapsReportThePosition() {
        QuickListAdapter.QuickListViewHolder holder = bind("finish", "none", "none");
        assertEquals(View.VISIBLE, holder.layoutdivider.getVisibility());
        // Rebinding the same holder at position 1, the last of the two rows, is expected to hide
        // the divider.
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.layoutdivider.getVisibility());
        // The tap reports 1, the position the holder was last bound to, not the 0 it was first
        // bound to.
        holder.quickbox.performClick();
        assertEquals(1, clicked);
        assertEquals(2, adapter.getItemCount());
    }
}
