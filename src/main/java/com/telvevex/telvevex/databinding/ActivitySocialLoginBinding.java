/*
 * Binds the activity_social_login layout to typed, non-null view references, so callers reach its
 * views without their own findViewById calls. Callers get an instance from either inflate method,
 * which inflates the layout and hands the root to bind, or by calling bind on a root they already
 * hold. bind looks up each required id under the root in a fixed order. It either builds the
 * binding from all of them or throws on the first one that is absent. Once built, the instance
 * holds no other state, and its references never change because every field is final.
 */
package com.telvevex.telvevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevex.telvevex.R;

/**
 * Implements ViewBinding, so getRoot gives the view to pass to setContentView or add to a
 * container; the private constructor leaves bind as the only way to make an instance.
 */
public final class ActivitySocialLoginBinding implements ViewBinding {
  /**
   * The inflated or supplied root, which bind requires to be a LinearLayout; the same object is
   * also stored in the public parent field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout daum;

  @NonNull
  public final TextView daumtext;

  @NonNull
  public final LinearLayout facebook;

  @NonNull
  public final TextView facebooktext;

  @NonNull
  public final LinearLayout google;

  @NonNull
  public final TextView googletext;

  @NonNull
  public final ImageView imgDaum;

  @NonNull
  public final ImageView imgFacebook;

  @NonNull
  public final ImageView imgGoogle;

  @NonNull
  public final ImageView imgKakao;

  @NonNull
  public final ImageView imgNaver;

  @NonNull
  public final ImageView imgTwitter;

  @NonNull
  public final LinearLayout kakao;

  @NonNull
  public final TextView kakaotext;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final ImageView loginBack;

  @NonNull
  public final FrameLayout loginFramelayout;

  @NonNull
  public final ImageView logoLogin;

  @NonNull
  public final LinearLayout naver;

  @NonNull
  public final TextView navertext;

  @NonNull
  public final Button notLogin;

  /**
   * Refers to the same object as rootView, not a child found by id, so changes made through parent
   * act on the whole layout.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final LinearLayout snsloginlayout1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final LinearLayout twitter;

  @NonNull
  public final TextView twittertext;

  @NonNull
  public final LinearLayout verticalBottom;

  @NonNull
  public final LinearLayout verticalS1;

  @NonNull
  public final LinearLayout verticalS2;

  @NonNull
  public final LinearLayout verticalS3;

  @NonNull
  public final LinearLayout verticalS4;

  @NonNull
  public final LinearLayout verticalS5;

  @NonNull
  public final LinearLayout verticalTop;

  /**
   * Only stores the references it is given; all lookups and null checks happen in bind, which
   * passes the root as both rootView and parent.
   */
  private ActivitySocialLoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout daum,
      @NonNull TextView daumtext, @NonNull LinearLayout facebook, @NonNull TextView facebooktext,
      @NonNull LinearLayout google, @NonNull TextView googletext, @NonNull ImageView imgDaum,
      @NonNull ImageView imgFacebook, @NonNull ImageView imgGoogle, @NonNull ImageView imgKakao,
      @NonNull ImageView imgNaver, @NonNull ImageView imgTwitter, @NonNull LinearLayout kakao,
      @NonNull TextView kakaotext, @NonNull LinearLayout ll1, @NonNull ImageView loginBack,
      @NonNull FrameLayout loginFramelayout, @NonNull ImageView logoLogin,
      @NonNull LinearLayout naver, @NonNull TextView navertext, @NonNull Button notLogin,
      @NonNull LinearLayout parent, @NonNull LinearLayout snsloginlayout1,
      @NonNull TextView textView2, @NonNull LinearLayout twitter, @NonNull TextView twittertext,
      @NonNull LinearLayout verticalBottom, @NonNull LinearLayout verticalS1,
      @NonNull LinearLayout verticalS2, @NonNull LinearLayout verticalS3,
      @NonNull LinearLayout verticalS4, @NonNull LinearLayout verticalS5,
      @NonNull LinearLayout verticalTop) {
    this.rootView = rootView;
    this.daum = daum;
    this.daumtext = daumtext;
    this.facebook = facebook;
    this.facebooktext = facebooktext;
    this.google = google;
    this.googletext = googletext;
    this.imgDaum = imgDaum;
    this.imgFacebook = imgFacebook;
    this.imgGoogle = imgGoogle;
    this.imgKakao = imgKakao;
    this.imgNaver = imgNaver;
    this.imgTwitter = imgTwitter;
    this.kakao = kakao;
    this.kakaotext = kakaotext;
    this.ll1 = ll1;
    this.loginBack = loginBack;
    this.loginFramelayout = loginFramelayout;
    this.logoLogin = logoLogin;
    this.naver = naver;
    this.navertext = navertext;
    this.notLogin = notLogin;
    this.parent = parent;
    this.snsloginlayout1 = snsloginlayout1;
    this.textView2 = textView2;
    this.twitter = twitter;
    this.twittertext = twittertext;
    this.verticalBottom = verticalBottom;
    this.verticalS1 = verticalS1;
    this.verticalS2 = verticalS2;
    this.verticalS3 = verticalS3;
    this.verticalS4 = verticalS4;
    this.verticalS5 = verticalS5;
    this.verticalTop = verticalTop;
  }

  /**
   * Returns the outermost LinearLayout the binding was built from, not any of its children.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no LayoutParams from a
   * container, and the caller must add it somewhere, for example by passing getRoot to
   * setContentView.
   */
  @NonNull
  public static ActivitySocialLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a null parent and attachToParent
   * true, the addView call throws a NullPointerException.
   */
  @NonNull
  public static ActivitySocialLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
    // rather than parent, while parent, if given, still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_social_login, parent, false);
    // Attaching is done here by hand after inflation and appends the root as the last child of
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView and checks it for null right after the lookup.
   * rootView must be a LinearLayout, or the casts at the parent assignment and at construction
   * throw a ClassCastException. For example, if every id resolves except vertical_top, the block
   * is left at the last check and the exception names that id.
   */
  @NonNull
  public static ActivitySocialLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break out of this labeled block skips the return and falls through to the error path
    // below, with id still holding the id of the view that was not found.
    missingId: {
      // id is updated before each lookup so that, if the lookup fails, the error path can report
      // exactly which id was missing.
      id = R.id.daum;
      // A view with this id but of a different class fails with a ClassCastException at this
      // assignment instead of being reported as missing.
      LinearLayout daum = ViewBindings.findChildViewById(rootView, id);
      if (daum == null) {
        break missingId;
      }

      id = R.id.daumtext;
      TextView daumtext = ViewBindings.findChildViewById(rootView, id);
      if (daumtext == null) {
        break missingId;
      }

      id = R.id.facebook;
      LinearLayout facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.facebooktext;
      TextView facebooktext = ViewBindings.findChildViewById(rootView, id);
      if (facebooktext == null) {
        break missingId;
      }

      id = R.id.google;
      LinearLayout google = ViewBindings.findChildViewById(rootView, id);
      if (google == null) {
        break missingId;
      }

      id = R.id.googletext;
      TextView googletext = ViewBindings.findChildViewById(rootView, id);
      if (googletext == null) {
        break missingId;
      }

      id = R.id.img_daum;
      ImageView imgDaum = ViewBindings.findChildViewById(rootView, id);
      if (imgDaum == null) {
        break missingId;
      }

      id = R.id.img_facebook;
      ImageView imgFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imgFacebook == null) {
        break missingId;
      }

      id = R.id.img_google;
      ImageView imgGoogle = ViewBindings.findChildViewById(rootView, id);
      if (imgGoogle == null) {
        break missingId;
      }

      id = R.id.img_kakao;
      ImageView imgKakao = ViewBindings.findChildViewById(rootView, id);
      if (imgKakao == null) {
        break missingId;
      }

      id = R.id.img_naver;
      ImageView imgNaver = ViewBindings.findChildViewById(rootView, id);
      if (imgNaver == null) {
        break missingId;
      }

      id = R.id.img_twitter;
      ImageView imgTwitter = ViewBindings.findChildViewById(rootView, id);
      if (imgTwitter == null) {
        break missingId;
      }

      id = R.id.kakao;
      LinearLayout kakao = ViewBindings.findChildViewById(rootView, id);
      if (kakao == null) {
        break missingId;
      }

      id = R.id.kakaotext;
      TextView kakaotext = ViewBindings.findChildViewById(rootView, id);
      if (kakaotext == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.login_back;
      ImageView loginBack = ViewBindings.findChildViewById(rootView, id);
      if (loginBack == null) {
        break missingId;
      }

      id = R.id.login_framelayout;
      FrameLayout loginFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (loginFramelayout == null) {
        break missingId;
      }

      id = R.id.logo_login;
      ImageView logoLogin = ViewBindings.findChildViewById(rootView, id);
      if (logoLogin == null) {
        break missingId;
      }

      id = R.id.naver;
      LinearLayout naver = ViewBindings.findChildViewById(rootView, id);
      if (naver == null) {
        break missingId;
      }

      id = R.id.navertext;
      TextView navertext = ViewBindings.findChildViewById(rootView, id);
      if (navertext == null) {
        break missingId;
      }

      id = R.id.not_login;
      Button notLogin = ViewBindings.findChildViewById(rootView, id);
      if (notLogin == null) {
        break missingId;
      }

      // Needs no lookup or null check because the root itself is bound as parent; this cast also
      // fails if the root is not a LinearLayout.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.snsloginlayout1;
      LinearLayout snsloginlayout1 = ViewBindings.findChildViewById(rootView, id);
      if (snsloginlayout1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.twitter;
      LinearLayout twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      id = R.id.twittertext;
      TextView twittertext = ViewBindings.findChildViewById(rootView, id);
      if (twittertext == null) {
        break missingId;
      }

      id = R.id.vertical_bottom;
      LinearLayout verticalBottom = ViewBindings.findChildViewById(rootView, id);
      if (verticalBottom == null) {
        break missingId;
      }

      id = R.id.vertical_s1;
      LinearLayout verticalS1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalS1 == null) {
        break missingId;
      }

      id = R.id.vertical_s2;
      LinearLayout verticalS2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalS2 == null) {
        break missingId;
      }

      id = R.id.vertical_s3;
      LinearLayout verticalS3 = ViewBindings.findChildViewById(rootView, id);
      if (verticalS3 == null) {
        break missingId;
      }

      id = R.id.vertical_s4;
      LinearLayout verticalS4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalS4 == null) {
        break missingId;
      }

      id = R.id.vertical_s5;
      LinearLayout verticalS5 = ViewBindings.findChildViewById(rootView, id);
      if (verticalS5 == null) {
        break missingId;
      }

      id = R.id.vertical_top;
      LinearLayout verticalTop = ViewBindings.findChildViewById(rootView, id);
      if (verticalTop == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view, so each argument is non-null as the
      // constructor's annotations require.
      return new ActivitySocialLoginBinding((LinearLayout) rootView, daum, daumtext, facebook,
          facebooktext, google, googletext, imgDaum, imgFacebook, imgGoogle, imgKakao, imgNaver,
          imgTwitter, kakao, kakaotext, ll1, loginBack, loginFramelayout, logoLogin, naver,
          navertext, notLogin, parent, snsloginlayout1, textView2, twitter, twittertext,
          verticalBottom, verticalS1, verticalS2, verticalS3, verticalS4, verticalS5, verticalTop);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, so
    // construction stops at the first absent view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
