/*
 * Holds typed references to the views the settings layout must contain: a ScrollView root, 21
 * LinearLayouts, 19 TextViews, one ImageView and five SwitchCompat switches. Both inflate methods
 * build the view tree from R.layout.activity_setting and end in bind, while callers that already
 * have a root can call bind directly. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. As a result, a binding that gets
 * constructed never holds a null view, and its final fields stay fixed for its whole life.
 */
package com.telvevex.telvevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevex.telvevex.R;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot. The class is final and its constructor private, so every instance comes from bind, and
 * bind's null checks always run before a binding exists.
 */
public final class ActivitySettingBinding implements ViewBinding {
    /**
     * Kept private because getRoot exposes it. It is typed as ScrollView because bind casts the
     * root it is given to that type, so any other root type fails there with a ClassCastException.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Field names mirror the resource ids that bind looks up, with snake_case turned into
     * camelCase. For example, R.id.board_keyword_setting_btn becomes boardKeywordSettingBtn, while
     * R.id.accountbtn has no underscore and stays accountbtn.
     */
    @NonNull
    public final LinearLayout accountbtn;

    @NonNull
    public final LinearLayout boardKeywordSettingBtn;

    @NonNull
    public final LinearLayout boardSettingBtn;

    @NonNull
    public final LinearLayout btnClose;

    @NonNull
    public final LinearLayout defaultSettingBtn;

    @NonNull
    public final LinearLayout defaultbox;

    /**
     * deletedataS is a TextView bound from R.id.deletedata_s, where the trailing S comes from the
     * _s suffix. The similarly named deletedatabtn is a separate LinearLayout from
     * R.id.deletedatabtn.
     */
    @NonNull
    public final TextView deletedataS;

    @NonNull
    public final LinearLayout deletedatabtn;

    @NonNull
    public final TextView idMeminfo;

    @NonNull
    public final TextView idNickname;

    @NonNull
    public final TextView idNotifynum;

    /**
     * idProfile is the only ImageView in the binding. The leading id in the field name belongs to
     * the resource id itself, R.id.id_profile, and is not added by the binding.
     */
    @NonNull
    public final ImageView idProfile;

    @NonNull
    public final TextView idX;

    @NonNull
    public final LinearLayout marketingbox;

    @NonNull
    public final LinearLayout mynotibtn;

    @NonNull
    public final LinearLayout nicknamebox;

    @NonNull
    public final LinearLayout nowversionbtn;

    @NonNull
    public final LinearLayout optoutSettingBtn;

    @NonNull
    public final LinearLayout privacybtn;

    @NonNull
    public final LinearLayout pushallbtn;

    @NonNull
    public final LinearLayout ringtonebtn;

    @NonNull
    public final TextView ringtonetx;

    @NonNull
    public final LinearLayout shopKeywordSettingBtn;

    @NonNull
    public final LinearLayout shopSettingBtn;

    @NonNull
    public final LinearLayout shoppingbox;

    @NonNull
    public final LinearLayout soundvibbox;

    @NonNull
    public final LinearLayout subscribebox;

    @NonNull
    public final LinearLayout svsettingbtn;

    /**
     * The five SwitchCompat fields start here. bind requires each of their ids to resolve to a
     * SwitchCompat, otherwise the typed assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final SwitchCompat switchBoard;

    @NonNull
    public final SwitchCompat switchDefault;

    @NonNull
    public final SwitchCompat switchMarket;

    @NonNull
    public final SwitchCompat switchPushAll;

    @NonNull
    public final SwitchCompat switchShop;

    /**
     * The tx-prefixed fields are all TextViews, each bound from an id that starts with tx_. For
     * example, R.id.tx_accountbtn fills txAccountbtn.
     */
    @NonNull
    public final TextView txAccountbtn;

    @NonNull
    public final TextView txBoardbtn;

    @NonNull
    public final TextView txBoardkeyword;

    @NonNull
    public final TextView txMynotibtn1;

    @NonNull
    public final TextView txMynotibtn2;

    @NonNull
    public final TextView txNowversion;

    /**
     * Distinct from txNowversion above: this one comes from R.id.tx_nowversion_s, and the _s
     * suffix becomes the capital S.
     */
    @NonNull
    public final TextView txNowversionS;

    @NonNull
    public final TextView txOptout;

    @NonNull
    public final TextView txPrivacybtn;

    @NonNull
    public final TextView txRingtone;

    @NonNull
    public final TextView txShopbtn;

    @NonNull
    public final TextView txShopkeyword;

    @NonNull
    public final TextView txSvsetting;

    /**
     * Takes the root plus 46 child views strictly by position. Many parameters share a type, so if
     * two LinearLayout or TextView arguments are swapped in bind's call, the code still compiles
     * but the fields point at the wrong views. Any change to this list must keep the call in bind
     * in the same order.
     */
    private ActivitySettingBinding(@NonNull ScrollView rootView, @NonNull LinearLayout accountbtn,
            @NonNull LinearLayout boardKeywordSettingBtn, @NonNull LinearLayout boardSettingBtn,
            @NonNull LinearLayout btnClose, @NonNull LinearLayout defaultSettingBtn,
            @NonNull LinearLayout defaultbox, @NonNull TextView deletedataS,
            @NonNull LinearLayout deletedatabtn, @NonNull TextView idMeminfo,
            @NonNull TextView idNickname, @NonNull TextView idNotifynum, @NonNull ImageView idProfile,
            @NonNull TextView idX, @NonNull LinearLayout marketingbox, @NonNull LinearLayout mynotibtn,
            @NonNull LinearLayout nicknamebox, @NonNull LinearLayout nowversionbtn,
            @NonNull LinearLayout optoutSettingBtn, @NonNull LinearLayout privacybtn,
            @NonNull LinearLayout pushallbtn, @NonNull LinearLayout ringtonebtn,
            @NonNull TextView ringtonetx, @NonNull LinearLayout shopKeywordSettingBtn,
            @NonNull LinearLayout shopSettingBtn, @NonNull LinearLayout shoppingbox,
            @NonNull LinearLayout soundvibbox, @NonNull LinearLayout subscribebox,
            @NonNull LinearLayout svsettingbtn, @NonNull SwitchCompat switchBoard,
            @NonNull SwitchCompat switchDefault, @NonNull SwitchCompat switchMarket,
            @NonNull SwitchCompat switchPushAll, @NonNull SwitchCompat switchShop,
            @NonNull TextView txAccountbtn, @NonNull TextView txBoardbtn,
            @NonNull TextView txBoardkeyword, @NonNull TextView txMynotibtn1,
            @NonNull TextView txMynotibtn2, @NonNull TextView txNowversion,
            @NonNull TextView txNowversionS, @NonNull TextView txOptout,
            @NonNull TextView txPrivacybtn, @NonNull TextView txRingtone,
            @NonNull TextView txShopbtn, @NonNull TextView txShopkeyword,
            @NonNull TextView txSvsetting) {
        this.rootView = rootView;
        this.accountbtn = accountbtn;
        this.boardKeywordSettingBtn = boardKeywordSettingBtn;
        this.boardSettingBtn = boardSettingBtn;
        this.btnClose = btnClose;
        this.defaultSettingBtn = defaultSettingBtn;
        this.defaultbox = defaultbox;
        this.deletedataS = deletedataS;
        this.deletedatabtn = deletedatabtn;
        this.idMeminfo = idMeminfo;
        this.idNickname = idNickname;
        this.idNotifynum = idNotifynum;
        this.idProfile = idProfile;
        this.idX = idX;
        this.marketingbox = marketingbox;
        this.mynotibtn = mynotibtn;
        this.nicknamebox = nicknamebox;
        this.nowversionbtn = nowversionbtn;
        this.optoutSettingBtn = optoutSettingBtn;
        this.privacybtn = privacybtn;
        this.pushallbtn = pushallbtn;
        this.ringtonebtn = ringtonebtn;
        this.ringtonetx = ringtonetx;
        this.shopKeywordSettingBtn = shopKeywordSettingBtn;
        this.shopSettingBtn = shopSettingBtn;
        this.shoppingbox = shoppingbox;
        this.soundvibbox = soundvibbox;
        this.subscribebox = subscribebox;
        this.svsettingbtn = svsettingbtn;
        this.switchBoard = switchBoard;
        this.switchDefault = switchDefault;
        this.switchMarket = switchMarket;
        this.switchPushAll = switchPushAll;
        this.switchShop = switchShop;
        this.txAccountbtn = txAccountbtn;
        this.txBoardbtn = txBoardbtn;
        this.txBoardkeyword = txBoardkeyword;
        this.txMynotibtn1 = txMynotibtn1;
        this.txMynotibtn2 = txMynotibtn2;
        this.txNowversion = txNowversion;
        this.txNowversionS = txNowversionS;
        this.txOptout = txOptout;
        this.txPrivacybtn = txPrivacybtn;
        this.txRingtone = txRingtone;
        this.txShopbtn = txShopbtn;
        this.txShopkeyword = txShopkeyword;
        this.txSvsetting = txSvsetting;
    }

    /**
     * Returns the ScrollView that bind received as its root. This is the single top-level view of
     * the layout, the one to hand to a container or set as content.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. The returned tree is therefore detached, and its
     * root gets no layout params from any parent.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a non-null parent, the parent shapes the root's layout params during inflation.
     * attachToParent only decides whether the finished root is also added to that parent.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true. Attaching
        // is done below with a separate addView, so the inflater's return value is always the
        // layout's own root and never the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        // The root is added before bind runs. If bind then throws for a missing view, the root has
        // already been added to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths share bind's lookups, checks and error message, so there is one place
        // that decides whether the tree is complete.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds every required id, whether it was inflated here or
     * elsewhere. It returns only after all 46 lookups succeed and the root has been cast to
     * ScrollView.
     */
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the first missing view can be reported below.
        int id;
        // A break from this labeled block skips the return and jumps to the error path after it,
        // so the code after the block runs only when a lookup came back null. If every view up to
        // switch_default is found but switch_market is not, id equals R.id.switch_market at the
        // break and no later id is tried.
        missingId: {
            // The lookups run in the order the constructor takes its parameters. Only the first
            // absent id is reported, even if several are missing.
            id = R.id.accountbtn;
            // findChildViewById is generic in its return type, so assigning to a LinearLayout
            // inserts a cast. A view found under this id but of another type throws a
            // ClassCastException here rather than returning null.
            LinearLayout accountbtn = ViewBindings.findChildViewById(rootView, id);
            // A null result means no view with this id exists under rootView, and the break sends
            // control to the error path with id still holding R.id.accountbtn.
            if (accountbtn == null) {
                break missingId;
            }

            id = R.id.board_keyword_setting_btn;
            LinearLayout boardKeywordSettingBtn = ViewBindings.findChildViewById(rootView, id);
            if (boardKeywordSettingBtn == null) {
                break missingId;
            }

            id = R.id.board_setting_btn;
            LinearLayout boardSettingBtn = ViewBindings.findChildViewById(rootView, id);
            if (boardSettingBtn == null) {
                break missingId;
            }

            id = R.id.btn_close;
            LinearLayout btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.default_setting_btn;
            LinearLayout defaultSettingBtn = ViewBindings.findChildViewById(rootView, id);
            if (defaultSettingBtn == null) {
                break missingId;
            }

            id = R.id.defaultbox;
            LinearLayout defaultbox = ViewBindings.findChildViewById(rootView, id);
            if (defaultbox == null) {
                break missingId;
            }

            id = R.id.deletedata_s;
            TextView deletedataS = ViewBindings.findChildViewById(rootView, id);
            if (deletedataS == null) {
                break missingId;
            }

            id = R.id.deletedatabtn;
            LinearLayout deletedatabtn = ViewBindings.findChildViewById(rootView, id);
            if (deletedatabtn == null) {
                break missingId;
            }

            id = R.id.id_meminfo;
            TextView idMeminfo = ViewBindings.findChildViewById(rootView, id);
            if (idMeminfo == null) {
                break missingId;
            }

            id = R.id.id_nickname;
            TextView idNickname = ViewBindings.findChildViewById(rootView, id);
            if (idNickname == null) {
                break missingId;
            }

            id = R.id.id_notifynum;
            TextView idNotifynum = ViewBindings.findChildViewById(rootView, id);
            if (idNotifynum == null) {
                break missingId;
            }

            // The declared type at each lookup sets what the id must resolve to. R.id.id_profile
            // has to be an ImageView, unlike the id_ lookups around it, which are TextViews.
            id = R.id.id_profile;
            ImageView idProfile = ViewBindings.findChildViewById(rootView, id);
            if (idProfile == null) {
                break missingId;
            }

            id = R.id.id_x;
            TextView idX = ViewBindings.findChildViewById(rootView, id);
            if (idX == null) {
                break missingId;
            }

            id = R.id.marketingbox;
            LinearLayout marketingbox = ViewBindings.findChildViewById(rootView, id);
            if (marketingbox == null) {
                break missingId;
            }

            id = R.id.mynotibtn;
            LinearLayout mynotibtn = ViewBindings.findChildViewById(rootView, id);
            if (mynotibtn == null) {
                break missingId;
            }

            id = R.id.nicknamebox;
            LinearLayout nicknamebox = ViewBindings.findChildViewById(rootView, id);
            if (nicknamebox == null) {
                break missingId;
            }

            id = R.id.nowversionbtn;
            LinearLayout nowversionbtn = ViewBindings.findChildViewById(rootView, id);
            if (nowversionbtn == null) {
                break missingId;
            }

            id = R.id.optout_setting_btn;
            LinearLayout optoutSettingBtn = ViewBindings.findChildViewById(rootView, id);
            if (optoutSettingBtn == null) {
                break missingId;
            }

            id = R.id.privacybtn;
            LinearLayout privacybtn = ViewBindings.findChildViewById(rootView, id);
            if (privacybtn == null) {
                break missingId;
            }

            id = R.id.pushallbtn;
            LinearLayout pushallbtn = ViewBindings.findChildViewById(rootView, id);
            if (pushallbtn == null) {
                break missingId;
            }

            id = R.id.ringtonebtn;
            LinearLayout ringtonebtn = ViewBindings.findChildViewById(rootView, id);
            if (ringtonebtn == null) {
                break missingId;
            }

            id = R.id.ringtonetx;
            TextView ringtonetx = ViewBindings.findChildViewById(rootView, id);
            if (ringtonetx == null) {
                break missingId;
            }

            id = R.id.shop_keyword_setting_btn;
            LinearLayout shopKeywordSettingBtn = ViewBindings.findChildViewById(rootView, id);
            if (shopKeywordSettingBtn == null) {
                break missingId;
            }

            id = R.id.shop_setting_btn;
            LinearLayout shopSettingBtn = ViewBindings.findChildViewById(rootView, id);
            if (shopSettingBtn == null) {
                break missingId;
            }

            id = R.id.shoppingbox;
            LinearLayout shoppingbox = ViewBindings.findChildViewById(rootView, id);
            if (shoppingbox == null) {
                break missingId;
            }

            id = R.id.soundvibbox;
            LinearLayout soundvibbox = ViewBindings.findChildViewById(rootView, id);
            if (soundvibbox == null) {
                break missingId;
            }

            id = R.id.subscribebox;
            LinearLayout subscribebox = ViewBindings.findChildViewById(rootView, id);
            if (subscribebox == null) {
                break missingId;
            }

            id = R.id.svsettingbtn;
            LinearLayout svsettingbtn = ViewBindings.findChildViewById(rootView, id);
            if (svsettingbtn == null) {
                break missingId;
            }

            // From here the lookups switch to SwitchCompat, the androidx widget and not the
            // platform Switch. The layout must use that class, or a subclass of it, for these ids.
            id = R.id.switch_board;
            SwitchCompat switchBoard = ViewBindings.findChildViewById(rootView, id);
            if (switchBoard == null) {
                break missingId;
            }

            id = R.id.switch_default;
            SwitchCompat switchDefault = ViewBindings.findChildViewById(rootView, id);
            if (switchDefault == null) {
                break missingId;
            }

            id = R.id.switch_market;
            SwitchCompat switchMarket = ViewBindings.findChildViewById(rootView, id);
            if (switchMarket == null) {
                break missingId;
            }

            id = R.id.switch_push_all;
            SwitchCompat switchPushAll = ViewBindings.findChildViewById(rootView, id);
            if (switchPushAll == null) {
                break missingId;
            }

            id = R.id.switch_shop;
            SwitchCompat switchShop = ViewBindings.findChildViewById(rootView, id);
            if (switchShop == null) {
                break missingId;
            }

            id = R.id.tx_accountbtn;
            TextView txAccountbtn = ViewBindings.findChildViewById(rootView, id);
            if (txAccountbtn == null) {
                break missingId;
            }

            id = R.id.tx_boardbtn;
            TextView txBoardbtn = ViewBindings.findChildViewById(rootView, id);
            if (txBoardbtn == null) {
                break missingId;
            }

            id = R.id.tx_boardkeyword;
            TextView txBoardkeyword = ViewBindings.findChildViewById(rootView, id);
            if (txBoardkeyword == null) {
                break missingId;
            }

            id = R.id.tx_mynotibtn1;
            TextView txMynotibtn1 = ViewBindings.findChildViewById(rootView, id);
            if (txMynotibtn1 == null) {
                break missingId;
            }

            id = R.id.tx_mynotibtn2;
            TextView txMynotibtn2 = ViewBindings.findChildViewById(rootView, id);
            if (txMynotibtn2 == null) {
                break missingId;
            }

            id = R.id.tx_nowversion;
            TextView txNowversion = ViewBindings.findChildViewById(rootView, id);
            if (txNowversion == null) {
                break missingId;
            }

            id = R.id.tx_nowversion_s;
            TextView txNowversionS = ViewBindings.findChildViewById(rootView, id);
            if (txNowversionS == null) {
                break missingId;
            }

            id = R.id.tx_optout;
            TextView txOptout = ViewBindings.findChildViewById(rootView, id);
            if (txOptout == null) {
                break missingId;
            }

            id = R.id.tx_privacybtn;
            TextView txPrivacybtn = ViewBindings.findChildViewById(rootView, id);
            if (txPrivacybtn == null) {
                break missingId;
            }

            id = R.id.tx_ringtone;
            TextView txRingtone = ViewBindings.findChildViewById(rootView, id);
            if (txRingtone == null) {
                break missingId;
            }

            id = R.id.tx_shopbtn;
            TextView txShopbtn = ViewBindings.findChildViewById(rootView, id);
            if (txShopbtn == null) {
                break missingId;
            }

            id = R.id.tx_shopkeyword;
            TextView txShopkeyword = ViewBindings.findChildViewById(rootView, id);
            if (txShopkeyword == null) {
                break missingId;
            }

            // This is the last required view. Once it passes, every local holds a non-null view of
            // the declared type, and control falls through to the constructor call.
            id = R.id.tx_svsetting;
            TextView txSvsetting = ViewBindings.findChildViewById(rootView, id);
            if (txSvsetting == null) {
                break missingId;
            }

            // The ScrollView cast runs only after all children are found, so a missing child is
            // reported before a wrong root type would be. The argument list must match the
            // constructor's order exactly, because same-typed views can be swapped without any
            // compile error.
            return new ActivitySettingBinding((ScrollView) rootView, accountbtn,
                    boardKeywordSettingBtn, boardSettingBtn, btnClose, defaultSettingBtn, defaultbox,
                    deletedataS, deletedatabtn, idMeminfo, idNickname, idNotifynum, idProfile, idX,
                    marketingbox, mynotibtn, nicknamebox, nowversionbtn, optoutSettingBtn,
                    privacybtn, pushallbtn, ringtonebtn, ringtonetx, shopKeywordSettingBtn,
                    shopSettingBtn, shoppingbox, soundvibbox, subscribebox, svsettingbtn,
                    switchBoard, switchDefault, switchMarket, switchPushAll, switchShop,
                    txAccountbtn, txBoardbtn, txBoardkeyword, txMynotibtn1, txMynotibtn2, txNowversion,
                    txNowversionS, txOptout, txPrivacybtn, txRingtone, txShopbtn, txShopkeyword,
                    txSvsetting);
        }
        // Reached only by a break, so id holds the id of the lookup that failed. getResourceName
        // turns that integer back into its package:type/entry form for the message below.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name, for example "Missing required view with ID:
        // com.telvevex.telvevex:id/btn_close", which points straight at the layout entry that is
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
