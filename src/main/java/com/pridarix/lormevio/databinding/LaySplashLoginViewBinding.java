/*
 * Binds the views of the lay_splash_login_view layout, including two libpag view types and an
 * included network-error layout. bind resolves the ids in order. For the include it finds the
 * container view and then passes it to ViewNetworkErrorBinding.bind, so the field holds a nested
 * binding, not a raw View. Unlike the sibling bindings, the root is cast to FrameLayout only in
 * the final constructor call, so every missing view is reported before a wrong root type is
 * detected. The first absent id is named in a NullPointerException.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

import org.libpag.PAGImageView;
import org.libpag.PAGView;

public final class LaySplashLoginViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final PAGImageView femalePagView;

  @NonNull
  public final PAGImageView malePagView;

  /**
   * This nested binding for the included layout gives typed access to the network-error views
   * through one field.
   */
  @NonNull
  public final ViewNetworkErrorBinding networkErrorBinding;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final LinearLayout pagContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView sexTitle;

  @NonNull
  public final TextView startedTitle;

  @NonNull
  public final TextView testServerText;

  /**
   * The parameters follow the order in which bind looks up the views, not the order in which the
   * fields are declared. Match positional arguments by name when adding a view.
   */
  private LaySplashLoginViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentView, @NonNull LinearLayout pagContainer,
      @NonNull ViewNetworkErrorBinding networkErrorBinding, @NonNull PAGView pagView,
      @NonNull PAGImageView femalePagView, @NonNull PAGImageView malePagView,
      @NonNull RecyclerView recyclerView, @NonNull TextView privacyText,
      @NonNull TextView sexTitle, @NonNull TextView startedTitle,
      @NonNull TextView testServerText) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.pagContainer = pagContainer;
    this.networkErrorBinding = networkErrorBinding;
    this.pagView = pagView;
    this.femalePagView = femalePagView;
    this.malePagView = malePagView;
    this.recyclerView = recyclerView;
    this.privacyText = privacyText;
    this.sexTitle = sexTitle;
    this.startedTitle = startedTitle;
    this.testServerText = testServerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaySplashLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaySplashLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return this layout's root. parent only
    // contributes LayoutParams here.
    View root = inflater.inflate(R.layout.lay_splash_login_view, parent, false);
    // Attaching requires a non-null parent, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaySplashLoginViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any break leaves id pointing at the lookup that returned null, and control moves to the
    // throw after the block.
    missingId: {
      id = R.id.llContentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.llPagView;
      LinearLayout pagContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagContainer == null) {
        break missingId;
      }

      id = R.id.networkError;
      // The include is found by its own id, the same as any other child. A null here means the
      // included layout is absent, and it is reported like any missing view.
      View networkError = ViewBindings.findChildViewById(rootView, id);
      if (networkError == null) {
        break missingId;
      }
      // Lookups inside the included layout are delegated to ViewNetworkErrorBinding.bind, which
      // receives the found container as its root.
      ViewNetworkErrorBinding networkErrorBinding = ViewNetworkErrorBinding.bind(networkError);

      id = R.id.pagView;
      // PAGView and PAGImageView come from libpag. The assignment's type must match the layout's
      // class for these ids, or it throws ClassCastException.
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.pagViewFemale;
      PAGImageView femalePagView = ViewBindings.findChildViewById(rootView, id);
      if (femalePagView == null) {
        break missingId;
      }

      id = R.id.pagViewMale;
      PAGImageView malePagView = ViewBindings.findChildViewById(rootView, id);
      if (malePagView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.tvSexTitle;
      TextView sexTitle = ViewBindings.findChildViewById(rootView, id);
      if (sexTitle == null) {
        break missingId;
      }

      id = R.id.tvStartedTitle;
      TextView startedTitle = ViewBindings.findChildViewById(rootView, id);
      if (startedTitle == null) {
        break missingId;
      }

      id = R.id.tvTestServer;
      TextView testServerText = ViewBindings.findChildViewById(rootView, id);
      if (testServerText == null) {
        break missingId;
      }

      // The root cast happens only here, after all eleven lookups succeed. A non-FrameLayout root
      // throws ClassCastException at this point. No separate rootFrame field exists in this
      // binding.
      return new LaySplashLoginViewBinding((FrameLayout) rootView, contentView, pagContainer,
          networkErrorBinding, pagView, femalePagView, malePagView, recyclerView, privacyText,
          sexTitle, startedTitle, testServerText);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
