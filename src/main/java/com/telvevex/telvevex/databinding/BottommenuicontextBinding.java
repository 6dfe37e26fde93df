/*
 * Binds the bottommenuicontext layout, a ConstraintLayout with five LinearLayouts and ten
 * TextViews in three sets numbered 1 to 5, to final typed fields. Either inflate method inflates
 * the layout and forwards the root to bind, and bind can also be used on a root obtained
 * elsewhere. bind resolves ids in declaration order, icon1 through text5. It stops at the first
 * absent id by throwing with that id's name, so it never returns a partly filled binding.
 */
package com.telvevex.telvevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevex.telvevex.R;

/**
 * getRoot exposes the ConstraintLayout root; every other field is a view found beneath it.
 */
public final class BottommenuicontextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView icon1;

  @NonNull
  public final TextView icon2;

  @NonNull
  public final TextView icon3;

  @NonNull
  public final TextView icon4;

  @NonNull
  public final TextView icon5;

  @NonNull
  public final LinearLayout menuc1;

  @NonNull
  public final LinearLayout menuc2;

  @NonNull
  public final LinearLayout menuc3;

  @NonNull
  public final LinearLayout menuc4;

  @NonNull
  public final LinearLayout menuc5;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  /**
   * Private; only bind calls it, after checking each of the fifteen child views for null.
   */
  private BottommenuicontextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView icon1,
      @NonNull TextView icon2, @NonNull TextView icon3, @NonNull TextView icon4,
      @NonNull TextView icon5, @NonNull LinearLayout menuc1, @NonNull LinearLayout menuc2,
      @NonNull LinearLayout menuc3, @NonNull LinearLayout menuc4, @NonNull LinearLayout menuc5,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView text4, @NonNull TextView text5) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.menuc1 = menuc1;
    this.menuc2 = menuc2;
    this.menuc3 = menuc3;
    this.menuc4 = menuc4;
    this.menuc5 = menuc5;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottommenuicontextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottommenuicontextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns this layout's own root, which bind
    // needs; attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.bottommenuicontext, parent, false);
    // Requires a non-null parent when attachToParent is true, since parent.addView would otherwise
    // throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottommenuicontextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block jumps past the return to the error path, where id holds
    // the id whose lookup returned null.
    missingId: {
      // Setting id before each lookup is what lets the error message name the failing view; for
      // example, if only text3 is absent, id is R.id.text3 when the block is left.
      id = R.id.icon1;
      // The result is assigned to a TextView, so a view with this id but of another class throws a
      // ClassCastException here rather than being reported missing.
      TextView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      TextView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      TextView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      TextView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon5;
      TextView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.menuc1;
      LinearLayout menuc1 = ViewBindings.findChildViewById(rootView, id);
      if (menuc1 == null) {
        break missingId;
      }

      id = R.id.menuc2;
      LinearLayout menuc2 = ViewBindings.findChildViewById(rootView, id);
      if (menuc2 == null) {
        break missingId;
      }

      id = R.id.menuc3;
      LinearLayout menuc3 = ViewBindings.findChildViewById(rootView, id);
      if (menuc3 == null) {
        break missingId;
      }

      id = R.id.menuc4;
      LinearLayout menuc4 = ViewBindings.findChildViewById(rootView, id);
      if (menuc4 == null) {
        break missingId;
      }

      id = R.id.menuc5;
      LinearLayout menuc5 = ViewBindings.findChildViewById(rootView, id);
      if (menuc5 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new BottommenuicontextBinding((ConstraintLayout) rootView, icon1, icon2, icon3, icon4,
          icon5, menuc1, menuc2, menuc3, menuc4, menuc5, text1, text2, text3, text4, text5);
    }
    // Converts the numeric id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException, so the failure shows up at binding time
    // rather than later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
