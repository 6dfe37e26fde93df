/*
 * Binds QuickList entries to rows of a RecyclerView quick menu, each row showing an icon-font
 * glyph and a text label. The icon font and glyph strings depend on the static
 * MainActivity.quick_menu_font. The login row also reads MainActivity.quick_login and now_login,
 * so these statics must be set before binding. The context captured in onCreateViewHolder is used
 * by onBindViewHolder to load fonts and resolve resource names. Taps go back by position through
 * the QuickInterface passed to the constructor.
 */
package com.telvevex.telvevex.quick;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvevex.telvevex.MainActivity;
import com.telvevex.telvevex.R;

import java.util.ArrayList;

public class QuickListAdapter extends RecyclerView.Adapter<QuickListAdapter.QuickListViewHolder> {


    /**
     * Receives click_quick with the bound position of each tapped row.
     */
    QuickInterface quickInterface;

    /**
     * Stored as passed in, not copied, so getItemCount reflects the caller's list as it is now.
     */
    private ArrayList<QuickList> mList;
    /**
     * Null until the first onCreateViewHolder. Binding relies on it being set there first.
     */
    private Context context;

    public QuickListAdapter(ArrayList<QuickList> mList, QuickInterface quickInterface) {

        this.mList = mList;
        this.quickInterface = quickInterface;
    }

    @Override
    public QuickListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inc_quick_list, parent, false);
        QuickListViewHolder quickListViewHolder = new QuickListViewHolder(view);
        // Captured here because the constructor receives no context.
        context = parent.getContext();
        return quickListViewHolder;
    }

    @Override
    public void onBindViewHolder(QuickListViewHolder holder, final int position) {

        String text = mList.get(position).getQuick();
        String icon = mList.get(position).getQuickIcon();
        String icon_color = mList.get(position).getQuickColor();
        String name = mList.get(position).getQuickType();

        holder.text.setText(text);

        // Font Awesome is the default typeface. "X2" and "X1" replace it with the matching XEIcon
        // font, and any other value keeps Font Awesome. Every bind loads the font from assets
        // again.
        Typeface fontAwesomeFont = Typeface.createFromAsset(
                context.getAssets(), "fonts/fontawesome.ttf");
        holder.icon.setTypeface(fontAwesomeFont);
        if (MainActivity.quick_menu_font.equals("X2")) {
            Typeface fontXW = Typeface.createFromAsset(context.getAssets(), "fonts/xeicon2.ttf");
            holder.icon.setTypeface(fontXW);
        } else if (MainActivity.quick_menu_font.equals("X1")) {
            Typeface fontXW = Typeface.createFromAsset(context.getAssets(), "fonts/xeicon.ttf");
            holder.icon.setTypeface(fontXW);
        }
        // Size 13 is set on every row before the switch, so rows such as share_kakao that set no
        // size of their own still get it.
        holder.text.setTextSize(13);
        holder.icon.setTextSize(13);

        // The divider is hidden only on the last row. The else branch resets it, because a
        // recycled holder may still carry GONE from an earlier last position.
        if (position == mList.size() - 1) {
            holder.layoutdivider.setVisibility(View.GONE);
        } else {
            holder.layoutdivider.setVisibility(View.VISIBLE);
        }

        // The type picks the row kind. For a type not listed here, only the label text is set; the
        // icon text and colour are not set.
        switch (name) {

            case "login":

                holder.icon.setTextSize(13);


                // Splits quick_login on a fixed separator string. Part 2 is a string resource name
                // and part 3 is a colour string passed to Color.parseColor.
                String[] loginParts = MainActivity.quick_login.split("weifjoaefikafjf");

                // Android resource names cannot contain hyphens, so "fa-user" becomes "fa_user"
                // before lookup.
                loginParts[2] = loginParts[2].replaceAll("-", "_");

                // When logged in, the glyph and colour come from quick_login. When logged out, a
                // user glyph for the current font is shown in grey #5C5C5C.
                if (MainActivity.now_login) {
                    int resid = context.getResources().getIdentifier(loginParts[2], "string", context.getPackageName());
                    holder.icon.setText(context.getResources().getString(resid));
                    holder.icon.setTextColor(Color.parseColor(loginParts[3]));
                    holder.text.setTextColor(Color.parseColor(loginParts[3]));
                } else {
                    // Each of the three font codes maps to its own string resource for the same
                    // glyph.
                    if (MainActivity.quick_menu_font.equals("X1")) {
                        holder.icon.setText(R.string.xi_user);
                    }
                    if (MainActivity.quick_menu_font.equals("X2")) {
                        holder.icon.setText(R.string.xi2_user);
                    }
                    if (MainActivity.quick_menu_font.equals("F")) {
                        holder.icon.setText(R.string.fa_user);
                    }
                    holder.icon.setTextColor(Color.parseColor("#5C5C5C"));
                    holder.text.setTextColor(Color.parseColor("#5C5C5C"));
                }

                break;
            case "customize":

                holder.icon.setTextSize(13);

                // "none" selects a share glyph for the current font. Any other value is taken as
                // the name of a string resource holding the glyph.
                if (icon.equals("none")) {
                    if (MainActivity.quick_menu_font.equals("X1")) {
                        holder.icon.setText(R.string.xi_share2);
                    }
                    if (MainActivity.quick_menu_font.equals("X2")) {
                        holder.icon.setText(R.string.xi2_share);
                    }
                    if (MainActivity.quick_menu_font.equals("F")) {
                        holder.icon.setText(R.string.fa_share);
                    }

                } else {
                    int resid = context.getResources().getIdentifier(icon, "string", context.getPackageName());
                    holder.icon.setText(context.getResources().getString(resid));
                }
                // "none" gives the shared grey. Otherwise the stored colour string tints both the
                // icon and the label.
                if (icon_color.equals("none")) {
                    holder.icon.setTextColor(Color.parseColor("#5C5C5C"));
                    holder.text.setTextColor(Color.parseColor("#5C5C5C"));
                } else {
                    holder.icon.setTextColor(Color.parseColor(icon_color));
                    holder.text.setTextColor(Color.parseColor(icon_color));
                }
                break;

            case "finish":

                holder.icon.setTextSize(13);
                if (MainActivity.quick_menu_font.equals("X1")) {
                    holder.icon.setText(R.string.xi_power_off);
                }
                if (MainActivity.quick_menu_font.equals("X2")) {
                    holder.icon.setText(R.string.xi2_power_off);
                }
                if (MainActivity.quick_menu_font.equals("F")) {
                    holder.icon.setText(R.string.fa_power_off);
                }

                holder.icon.setTextColor(Color.parseColor("#5C5C5C"));
                holder.text.setTextColor(Color.parseColor("#5C5C5C"));
                break;
            case "setting":

                holder.icon.setTextSize(13);
                if (MainActivity.quick_menu_font.equals("X1")) {
                    holder.icon.setText(R.string.xi_cog);
                }
                if (MainActivity.quick_menu_font.equals("X2")) {
                    holder.icon.setText(R.string.xi2_cog);
                }
                if (MainActivity.quick_menu_font.equals("F")) {
                    holder.icon.setText(R.string.fa_cog);
                }

                holder.icon.setTextColor(Color.parseColor("#5C5C5C"));
                holder.text.setTextColor(Color.parseColor("#5C5C5C"));
                break;
            case "write":

                holder.icon.setTextSize(13);
                if (MainActivity.quick_menu_font.equals("X1")) {
                    holder.icon.setText(R.string.xi_pencil_point);
                }
                if (MainActivity.quick_menu_font.equals("X2")) {
                    holder.icon.setText(R.string.xi2_pen);
                }
                if (MainActivity.quick_menu_font.equals("F")) {
                    holder.icon.setText(R.string.fa_pencil);
                }

                // Write is the only fixed row drawn in red, #E8334D, instead of grey.
                holder.icon.setTextColor(Color.parseColor("#E8334D"));
                holder.text.setTextColor(Color.parseColor("#E8334D"));

                break;

            case "share":

                holder.icon.setTextSize(13);
                if (MainActivity.quick_menu_font.equals("X1")) {
                    holder.icon.setText(R.string.xi_share_alt);
                }
                if (MainActivity.quick_menu_font.equals("X2")) {
                    holder.icon.setText(R.string.xi2_share_alt);
                }
                if (MainActivity.quick_menu_font.equals("F")) {
                    holder.icon.setText(R.string.fa_share_alt);
                }

                holder.icon.setTextColor(Color.parseColor("#5C5C5C"));
                holder.text.setTextColor(Color.parseColor("#5C5C5C"));

                break;
            case "copyurl":

                holder.icon.setTextSize(13);
                if (MainActivity.quick_menu_font.equals("X1")) {
                    holder.icon.setText(R.string.xi_link);
                }
                if (MainActivity.quick_menu_font.equals("X2")) {
                    holder.icon.setText(R.string.xi2_link);
                }
                if (MainActivity.quick_menu_font.equals("F")) {
                    holder.icon.setText(R.string.fa_link);
                }

                holder.icon.setTextColor(Color.parseColor("#5C5C5C"));
                holder.text.setTextColor(Color.parseColor("#5C5C5C"));

                break;
            case "share_kakao":

                if (MainActivity.quick_menu_font.equals("X1")) {
                    holder.icon.setText(R.string.xi_kakaotalk);
                }
                if (MainActivity.quick_menu_font.equals("X2")) {
                    holder.icon.setText(R.string.xi2_kakaotalk);
                }
                // With font code "F", this row uses the comment glyph.
                if (MainActivity.quick_menu_font.equals("F")) {
                    holder.icon.setText(R.string.fa_comment);
                }

                holder.icon.setTextColor(Color.parseColor("#5C5C5C"));
                holder.text.setTextColor(Color.parseColor("#5C5C5C"));

                break;


        }

        // The listener is replaced on every bind and captures this bind's position, so a tap
        // reports the position the row had when it was last bound.
        holder.quickbox.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        quickInterface.click_quick(position);
                    }
                });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Looks up the row's icon, label, clickable container and divider views once per inflated row.
     */
    public class QuickListViewHolder extends RecyclerView.ViewHolder {


        protected TextView text, icon;
        protected LinearLayout quickbox, layoutdivider;

        public QuickListViewHolder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.icon);
            this.text = view.findViewById(R.id.text);
            this.quickbox = view.findViewById(R.id.quickbox);
            this.layoutdivider = view.findViewById(R.id.layoutdivider);
        }
    }
}
