/*
 * Binds the bottommenuicon layout, a ConstraintLayout holding seven Buttons and one ImageButton,
 * to final typed fields. Instances come only from bind, called directly or through either inflate
 * method. bind checks each id in turn and throws, naming the first one that is absent.
 */
package com.telvevex.telvevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevex.telvevex.R;

/**
 * getRoot returns the ConstraintLayout root, which the caller adds to a container unless inflate
 * attached it.
 */
public final class BottommenuiconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button menu1;

  @NonNull
  public final Button menu2;

  @NonNull
  public final Button menu3;

  @NonNull
  public final Button menu4;

  @NonNull
  public final Button menu5;

  @NonNull
  public final Button menu6;

  @NonNull
  public final Button menu7;

  @NonNull
  public final ImageButton menui1;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private BottommenuiconBinding(@NonNull ConstraintLayout rootView, @NonNull Button menu1,
      @NonNull Button menu2, @NonNull Button menu3, @NonNull Button menu4, @NonNull Button menu5,
      @NonNull Button menu6, @NonNull Button menu7, @NonNull ImageButton menui1) {
    this.rootView = rootView;
    this.menu1 = menu1;
    this.menu2 = menu2;
    this.menu3 = menu3;
    this.menu4 = menu4;
    this.menu5 = menu5;
    this.menu6 = menu6;
    this.menu7 = menu7;
    this.menui1 = menui1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottommenuiconBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no container LayoutParams and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottommenuiconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, so the layout's own root is returned;
    // a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.bottommenuicon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottommenuiconBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block skips the return and leaves id set to the view that was not found.
    missingId: {
      id = R.id.menu1;
      // A view with this id that is not a Button fails here with a ClassCastException, not with
      // the missing-view message.
      Button menu1 = ViewBindings.findChildViewById(rootView, id);
      if (menu1 == null) {
        break missingId;
      }

      id = R.id.menu2;
      Button menu2 = ViewBindings.findChildViewById(rootView, id);
      if (menu2 == null) {
        break missingId;
      }

      id = R.id.menu3;
      Button menu3 = ViewBindings.findChildViewById(rootView, id);
      if (menu3 == null) {
        break missingId;
      }

      id = R.id.menu4;
      Button menu4 = ViewBindings.findChildViewById(rootView, id);
      if (menu4 == null) {
        break missingId;
      }

      id = R.id.menu5;
      Button menu5 = ViewBindings.findChildViewById(rootView, id);
      if (menu5 == null) {
        break missingId;
      }

      id = R.id.menu6;
      Button menu6 = ViewBindings.findChildViewById(rootView, id);
      if (menu6 == null) {
        break missingId;
      }

      id = R.id.menu7;
      Button menu7 = ViewBindings.findChildViewById(rootView, id);
      if (menu7 == null) {
        break missingId;
      }

      id = R.id.menui1;
      ImageButton menui1 = ViewBindings.findChildViewById(rootView, id);
      if (menui1 == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the bound view is not a ConstraintLayout.
      return new BottommenuiconBinding((ConstraintLayout) rootView, menu1, menu2, menu3, menu4,
          menu5, menu6, menu7, menui1);
    }
    // getResourceName gives the readable package:type/entry name of the last id tried, which is
    // the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
