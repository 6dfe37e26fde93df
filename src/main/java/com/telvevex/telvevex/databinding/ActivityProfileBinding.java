/*
 * Binds the child views of the activity_profile layout to typed final fields, so callers reach
 * them without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which hand the new root to bind, or call bind on a tree they already inflated. bind
 * resolves each required child by resource id in a fixed order. It builds the object only when
 * every lookup succeeds, and otherwise throws an exception that names the first absent id. Once
 * built, the instance never changes, and getRoot returns the LinearLayout at the top of the tree.
 */
package com.telvevex.telvevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevex.telvevex.R;

/**
 * Each public field holds one descendant of the root, typed by the variable bind assigns it to.
 * All fields are final and non-null once construction succeeds, so a holder may keep this object
 * for as long as it keeps the view tree.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the exact view handed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accountbtn;

  @NonNull
  public final LinearLayout adminbtn;

  @NonNull
  public final LinearLayout btnClose;

  @NonNull
  public final LinearLayout divAdminbtn;

  @NonNull
  public final LinearLayout divExp;

  @NonNull
  public final LinearLayout divGroup;

  @NonNull
  public final LinearLayout divLevel;

  @NonNull
  public final LinearLayout divMileage;

  @NonNull
  public final LinearLayout divPoint;

  @NonNull
  public final LinearLayout expbtn;

  @NonNull
  public final LinearLayout groupbtn;

  @NonNull
  public final ImageView idAdmin;

  @NonNull
  public final TextView idExp;

  @NonNull
  public final TextView idExpI;

  @NonNull
  public final TextView idGroup;

  @NonNull
  public final TextView idGroupI;

  @NonNull
  public final TextView idLevel;

  @NonNull
  public final TextView idLevelI;

  @NonNull
  public final TextView idMileage;

  @NonNull
  public final TextView idMileageI;

  @NonNull
  public final TextView idNickname;

  @NonNull
  public final TextView idPoint;

  @NonNull
  public final TextView idPointI;

  @NonNull
  public final ImageView idProfile;

  @NonNull
  public final ImageView idSocial;

  @NonNull
  public final TextView idX;

  @NonNull
  public final LinearLayout levelbtn;

  @NonNull
  public final LinearLayout logoutbtn;

  @NonNull
  public final TextView logouttext;

  @NonNull
  public final LinearLayout mileagebtn;

  @NonNull
  public final LinearLayout modifybtn;

  @NonNull
  public final LinearLayout pointbtn;

  /**
   * The constructor is private, so bind is the only way to create an instance, and every argument
   * has already passed its null check.
   */
  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout accountbtn,
      @NonNull LinearLayout adminbtn, @NonNull LinearLayout btnClose,
      @NonNull LinearLayout divAdminbtn, @NonNull LinearLayout divExp,
      @NonNull LinearLayout divGroup, @NonNull LinearLayout divLevel,
      @NonNull LinearLayout divMileage, @NonNull LinearLayout divPoint,
      @NonNull LinearLayout expbtn, @NonNull LinearLayout groupbtn, @NonNull ImageView idAdmin,
      @NonNull TextView idExp, @NonNull TextView idExpI, @NonNull TextView idGroup,
      @NonNull TextView idGroupI, @NonNull TextView idLevel, @NonNull TextView idLevelI,
      @NonNull TextView idMileage, @NonNull TextView idMileageI, @NonNull TextView idNickname,
      @NonNull TextView idPoint, @NonNull TextView idPointI, @NonNull ImageView idProfile,
      @NonNull ImageView idSocial, @NonNull TextView idX, @NonNull LinearLayout levelbtn,
      @NonNull LinearLayout logoutbtn, @NonNull TextView logouttext,
      @NonNull LinearLayout mileagebtn, @NonNull LinearLayout modifybtn,
      @NonNull LinearLayout pointbtn) {
    // These assignments only store references; no view is read, measured or changed here.
    this.rootView = rootView;
    this.accountbtn = accountbtn;
    this.adminbtn = adminbtn;
    this.btnClose = btnClose;
    this.divAdminbtn = divAdminbtn;
    this.divExp = divExp;
    this.divGroup = divGroup;
    this.divLevel = divLevel;
    this.divMileage = divMileage;
    this.divPoint = divPoint;
    this.expbtn = expbtn;
    this.groupbtn = groupbtn;
    this.idAdmin = idAdmin;
    this.idExp = idExp;
    this.idExpI = idExpI;
    this.idGroup = idGroup;
    this.idGroupI = idGroupI;
    this.idLevel = idLevel;
    this.idLevelI = idLevelI;
    this.idMileage = idMileage;
    this.idMileageI = idMileageI;
    this.idNickname = idNickname;
    this.idPoint = idPoint;
    this.idPointI = idPointI;
    this.idProfile = idProfile;
    this.idSocial = idSocial;
    this.idX = idX;
    this.levelbtn = levelbtn;
    this.logoutbtn = logoutbtn;
    this.logouttext = logouttext;
    this.mileagebtn = mileagebtn;
    this.modifybtn = modifybtn;
    this.pointbtn = pointbtn;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree is inflated detached. With no parent, the inflater
   * builds no layout params for the root element.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent. With true it would return parent instead, and bind would search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // A true attachToParent needs a non-null parent: the parameter may be null only when attaching
    // is false, and a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching before binding means the returned object already sits in parent when
    // attachToParent is true.
    return bind(root);
  }

  /**
   * bind does no inflating. It requires a tree whose root is a LinearLayout and which contains
   * every id looked up below.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id kept for the error below.
    int id;
    // The block runs straight through and returns on success; falling out of it is reached only by
    // a break, and `id` then holds the id that failed.
    missingId: {
      // Trace: if the layout lacks btn_close, the accountbtn and adminbtn lookups succeed, id
      // becomes R.id.btn_close, the lookup returns null, and the break leads to an error naming
      // btn_close.
      id = R.id.accountbtn;
      // ViewBindings.findChildViewById searches the views under rootView by id and returns null
      // when nothing matches, which the check below turns into a break.
      LinearLayout accountbtn = ViewBindings.findChildViewById(rootView, id);
      if (accountbtn == null) {
        break missingId;
      }

      id = R.id.adminbtn;
      LinearLayout adminbtn = ViewBindings.findChildViewById(rootView, id);
      if (adminbtn == null) {
        break missingId;
      }

      id = R.id.btn_close;
      LinearLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.div_adminbtn;
      LinearLayout divAdminbtn = ViewBindings.findChildViewById(rootView, id);
      if (divAdminbtn == null) {
        break missingId;
      }

      id = R.id.div_exp;
      LinearLayout divExp = ViewBindings.findChildViewById(rootView, id);
      if (divExp == null) {
        break missingId;
      }

      id = R.id.div_group;
      LinearLayout divGroup = ViewBindings.findChildViewById(rootView, id);
      if (divGroup == null) {
        break missingId;
      }

      id = R.id.div_level;
      LinearLayout divLevel = ViewBindings.findChildViewById(rootView, id);
      if (divLevel == null) {
        break missingId;
      }

      id = R.id.div_mileage;
      LinearLayout divMileage = ViewBindings.findChildViewById(rootView, id);
      if (divMileage == null) {
        break missingId;
      }

      id = R.id.div_point;
      LinearLayout divPoint = ViewBindings.findChildViewById(rootView, id);
      if (divPoint == null) {
        break missingId;
      }

      id = R.id.expbtn;
      LinearLayout expbtn = ViewBindings.findChildViewById(rootView, id);
      if (expbtn == null) {
        break missingId;
      }

      id = R.id.groupbtn;
      LinearLayout groupbtn = ViewBindings.findChildViewById(rootView, id);
      if (groupbtn == null) {
        break missingId;
      }

      // The declared type is inferred for the generic lookup, so a view of another class found at
      // this id fails with ClassCastException on assignment rather than with the missing-view
      // error.
      id = R.id.id_admin;
      ImageView idAdmin = ViewBindings.findChildViewById(rootView, id);
      if (idAdmin == null) {
        break missingId;
      }

      id = R.id.id_exp;
      TextView idExp = ViewBindings.findChildViewById(rootView, id);
      if (idExp == null) {
        break missingId;
      }

      id = R.id.id_exp_i;
      TextView idExpI = ViewBindings.findChildViewById(rootView, id);
      if (idExpI == null) {
        break missingId;
      }

      id = R.id.id_group;
      TextView idGroup = ViewBindings.findChildViewById(rootView, id);
      if (idGroup == null) {
        break missingId;
      }

      id = R.id.id_group_i;
      TextView idGroupI = ViewBindings.findChildViewById(rootView, id);
      if (idGroupI == null) {
        break missingId;
      }

      id = R.id.id_level;
      TextView idLevel = ViewBindings.findChildViewById(rootView, id);
      if (idLevel == null) {
        break missingId;
      }

      id = R.id.id_level_i;
      TextView idLevelI = ViewBindings.findChildViewById(rootView, id);
      if (idLevelI == null) {
        break missingId;
      }

      id = R.id.id_mileage;
      TextView idMileage = ViewBindings.findChildViewById(rootView, id);
      if (idMileage == null) {
        break missingId;
      }

      id = R.id.id_mileage_i;
      TextView idMileageI = ViewBindings.findChildViewById(rootView, id);
      if (idMileageI == null) {
        break missingId;
      }

      id = R.id.id_nickname;
      TextView idNickname = ViewBindings.findChildViewById(rootView, id);
      if (idNickname == null) {
        break missingId;
      }

      id = R.id.id_point;
      TextView idPoint = ViewBindings.findChildViewById(rootView, id);
      if (idPoint == null) {
        break missingId;
      }

      id = R.id.id_point_i;
      TextView idPointI = ViewBindings.findChildViewById(rootView, id);
      if (idPointI == null) {
        break missingId;
      }

      id = R.id.id_profile;
      ImageView idProfile = ViewBindings.findChildViewById(rootView, id);
      if (idProfile == null) {
        break missingId;
      }

      id = R.id.id_social;
      ImageView idSocial = ViewBindings.findChildViewById(rootView, id);
      if (idSocial == null) {
        break missingId;
      }

      // Each lookup sets id before searching; reordering these two lines would make the error name
      // the previous, present view.
      id = R.id.id_x;
      TextView idX = ViewBindings.findChildViewById(rootView, id);
      if (idX == null) {
        break missingId;
      }

      id = R.id.levelbtn;
      LinearLayout levelbtn = ViewBindings.findChildViewById(rootView, id);
      if (levelbtn == null) {
        break missingId;
      }

      id = R.id.logoutbtn;
      LinearLayout logoutbtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutbtn == null) {
        break missingId;
      }

      id = R.id.logouttext;
      TextView logouttext = ViewBindings.findChildViewById(rootView, id);
      if (logouttext == null) {
        break missingId;
      }

      id = R.id.mileagebtn;
      LinearLayout mileagebtn = ViewBindings.findChildViewById(rootView, id);
      if (mileagebtn == null) {
        break missingId;
      }

      id = R.id.modifybtn;
      LinearLayout modifybtn = ViewBindings.findChildViewById(rootView, id);
      if (modifybtn == null) {
        break missingId;
      }

      // The final lookup; reaching the return below means all thirty-two children resolved, with
      // the first null ending the search early.
      id = R.id.pointbtn;
      LinearLayout pointbtn = ViewBindings.findChildViewById(rootView, id);
      if (pointbtn == null) {
        break missingId;
      }

      // The cast applies only to the root and runs after all lookups. A root of another class
      // throws ClassCastException even though every child was found.
      return new ActivityProfileBinding((LinearLayout) rootView, accountbtn, adminbtn, btnClose,
          divAdminbtn, divExp, divGroup, divLevel, divMileage, divPoint, expbtn, groupbtn, idAdmin,
          idExp, idExpI, idGroup, idGroupI, idLevel, idLevelI, idMileage, idMileageI, idNickname,
          idPoint, idPointI, idProfile, idSocial, idX, levelbtn, logoutbtn, logouttext, mileagebtn,
          modifybtn, pointbtn);
    }
    // getResourceName returns the full package:type/entry form, which makes the message readable.
    // An id with no resource name would raise Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers handling a failed bind see an unchecked NullPointerException whose message carries
    // the missing id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
