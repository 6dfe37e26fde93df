/*
 * Binds the inc_quick_list layout, whose LinearLayout root doubles as the quickbox field, to two
 * TextViews and a divider LinearLayout found beneath it. inflate creates the tree detached,
 * optionally adds it to a parent, then calls bind. bind checks the children in the order icon,
 * layoutdivider, text. It reports the first missing one by resource name in a
 * NullPointerException.
 */
package com.telvevex.telvevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevex.telvevex.R;

public final class IncQuickListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView icon;

  @NonNull
  public final LinearLayout layoutdivider;

  /**
   * Same object as rootView; bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout quickbox;

  @NonNull
  public final TextView text;

  private IncQuickListBinding(@NonNull LinearLayout rootView, @NonNull TextView icon,
      @NonNull LinearLayout layoutdivider, @NonNull LinearLayout quickbox, @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.layoutdivider = layoutdivider;
    this.quickbox = quickbox;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncQuickListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncQuickListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater derive layout params from it without
    // attaching, which is done separately below.
    View root = inflater.inflate(R.layout.inc_quick_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncQuickListBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched for, so the code after the labelled block knows which
    // child was absent.
    int id;
    missingId: {
      id = R.id.icon;
      TextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layoutdivider;
      LinearLayout layoutdivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutdivider == null) {
        break missingId;
      }

      // No lookup or null check here: quickbox is the root itself, so it is cast rather than
      // searched, and id keeps the previous value.
      LinearLayout quickBox = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new IncQuickListBinding((LinearLayout) rootView, icon, layoutdivider, quickBox, text);
    }
    // Only icon, layoutdivider or text can be named here, since quickbox is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
