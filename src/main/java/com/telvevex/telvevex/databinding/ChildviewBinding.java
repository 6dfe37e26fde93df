/*
 * Binds the childview layout, a FrameLayout root with one LinearLayout and two TextViews, to final
 * fields. inflate hands the new root to bind, which checks each id in order and throws, naming the
 * first one that is absent.
 */
package com.telvevex.telvevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevex.telvevex.R;

public final class ChildviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field name keeps the capital letter of its id, Inf_Childwebview.
   */
  @NonNull
  public final LinearLayout InfChildwebview;

  @NonNull
  public final TextView closeBtdn2;

  @NonNull
  public final TextView customViewTitle;

  private ChildviewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout InfChildwebview,
      @NonNull TextView closeBtdn2, @NonNull TextView customViewTitle) {
    this.rootView = rootView;
    this.InfChildwebview = InfChildwebview;
    this.closeBtdn2 = closeBtdn2;
    this.customViewTitle = customViewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated unattached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that inflate returns this layout's root; if attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.childview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break here skips the return, and id keeps the id that failed, for example R.id.close_btdn2
    // if only that view is absent.
    missingId: {
      id = R.id.Inf_Childwebview;
      LinearLayout InfChildwebview = ViewBindings.findChildViewById(rootView, id);
      if (InfChildwebview == null) {
        break missingId;
      }

      id = R.id.close_btdn2;
      TextView closeBtdn2 = ViewBindings.findChildViewById(rootView, id);
      if (closeBtdn2 == null) {
        break missingId;
      }

      id = R.id.customViewTitle;
      TextView customViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (customViewTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, which fails with a ClassCastException if it is another
      // type.
      return new ChildviewBinding((FrameLayout) rootView, InfChildwebview, closeBtdn2,
          customViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
