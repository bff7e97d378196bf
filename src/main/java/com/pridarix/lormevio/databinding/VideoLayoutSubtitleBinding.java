/*
 * Wraps the video_layout_subtitle layout so callers get typed, non-null references to its 33 child
 * views and its RelativeLayout root, instead of looking each one up by id. Callers get an instance
 * from inflate, which builds the view tree and hands it to bind, or from bind directly on a tree
 * inflated elsewhere. bind resolves every child in a fixed order. It then either returns a fully
 * populated binding or throws, naming the first id it could not find. The only constructor call
 * comes after all 33 null checks, and every reference is a final field set once, so an instance
 * never holds a null view.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.SubtitleView;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.ExpandableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VideoLayoutSubtitleBinding implements ViewBinding {
  /**
   * The object bind received, cast to RelativeLayout and returned by getRoot; the public fields
   * below are children found by id under it, not the root itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final ProgressBar bottomProgressbar;

  @NonNull
  public final ConstraintLayout previewBottom;

  @NonNull
  public final ConstraintLayout previewChat;

  @NonNull
  public final TextView current;

  @NonNull
  public final EditText previewEditText;

  @NonNull
  public final TextView expandCollapse;

  @NonNull
  public final ExpandableTextView expandHomeHeaderPinFriends;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView previewGift;

  @NonNull
  public final CircleImageView previewHead;

  @NonNull
  public final ImageView previewReal;

  @NonNull
  public final ImageView previewZanIcon;

  @NonNull
  public final ImageView videoMore;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView lockScreen;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageView smallClose;

  @NonNull
  public final ImageView start;

  @NonNull
  public final SubtitleView subtitleView;

  @NonNull
  public final RelativeLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView previewButton;

  @NonNull
  public final TextView previewName;

  @NonNull
  public final TextView previewSend;

  @NonNull
  public final TextView previewTime;

  @NonNull
  public final TextView previewZan;

  private VideoLayoutSubtitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull ProgressBar bottomProgressbar,
      @NonNull ConstraintLayout previewBottom, @NonNull ConstraintLayout previewChat,
      @NonNull TextView current, @NonNull EditText previewEditText, @NonNull TextView expandCollapse,
      @NonNull ExpandableTextView expandHomeHeaderPinFriends, @NonNull TextView expandableText,
      @NonNull ImageView fullscreen, @NonNull ImageView previewGift,
      @NonNull CircleImageView previewHead, @NonNull ImageView previewReal,
      @NonNull ImageView previewZanIcon, @NonNull ImageView videoMore,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutTop,
      @NonNull ProgressBar loading, @NonNull ImageView lockScreen, @NonNull SeekBar progress,
      @NonNull ImageView smallClose, @NonNull ImageView start, @NonNull SubtitleView subtitleView,
      @NonNull RelativeLayout surfaceContainer, @NonNull RelativeLayout thumb,
      @NonNull TextView title, @NonNull TextView total, @NonNull TextView previewButton,
      @NonNull TextView previewName, @NonNull TextView previewSend, @NonNull TextView previewTime,
      @NonNull TextView previewZan) {
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.bottomProgressbar = bottomProgressbar;
    this.previewBottom = previewBottom;
    this.previewChat = previewChat;
    this.current = current;
    this.previewEditText = previewEditText;
    this.expandCollapse = expandCollapse;
    this.expandHomeHeaderPinFriends = expandHomeHeaderPinFriends;
    this.expandableText = expandableText;
    this.fullscreen = fullscreen;
    this.previewGift = previewGift;
    this.previewHead = previewHead;
    this.previewReal = previewReal;
    this.previewZanIcon = previewZanIcon;
    this.videoMore = videoMore;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.progress = progress;
    this.smallClose = smallClose;
    this.start = start;
    this.subtitleView = subtitleView;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.title = title;
    this.total = total;
    this.previewButton = previewButton;
    this.previewName = previewName;
    this.previewSend = previewSend;
    this.previewTime = previewTime;
    this.previewZan = previewZan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLayoutSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout parameters declared on the root are not turned into
    // LayoutParams, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLayoutSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams that match the parent's type, but
    // attachToRoot is always false, so the returned View is the layout's own root rather than
    // parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.video_layout_subtitle, parent, false);
    // When attachToParent is true, parent must be non-null or addView is called on null and throws
    // NullPointerException; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before binding, so if a required view is missing the exception
    // is thrown after the root is already attached.
    return bind(root);
  }

  /**
   * findChildViewById searches rootView's children and their descendants and returns null when
   * nothing matches. The root must be a RelativeLayout, but that cast only runs after all 33
   * lookups pass, so a missing id is reported before a wrong root type.
   */
  @NonNull
  public static VideoLayoutSubtitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; control can never
    // fall out of the block normally, because its last statement returns.
    missingId: {
      // Each id is stored in the shared variable before its lookup, so a null result leaves that
      // id for the error message. Example: if back exists but back_tiny does not, the break leaves
      // id as R.id.back_tiny, and the exception names that resource.
      id = R.id.back;
      // The result is typed by the variable it is assigned to, so a view with this id but of a
      // different class fails with ClassCastException here rather than with the missing-id
      // message.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_tiny;
      ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.bottom_progressbar;
      ProgressBar bottomProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressbar == null) {
        break missingId;
      }

      // Field names do not always mirror ids: ct_photo_preview_bottom is stored in previewBottom,
      // so search by id when tracing a field back to the layout.
      id = R.id.ct_photo_preview_bottom;
      ConstraintLayout previewBottom = ViewBindings.findChildViewById(rootView, id);
      if (previewBottom == null) {
        break missingId;
      }

      id = R.id.ct_photo_preview_chat;
      ConstraintLayout previewChat = ViewBindings.findChildViewById(rootView, id);
      if (previewChat == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.et_photo_preview;
      EditText previewEditText = ViewBindings.findChildViewById(rootView, id);
      if (previewEditText == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      TextView expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expand_home_header_pin_friends;
      ExpandableTextView expandHomeHeaderPinFriends = ViewBindings.findChildViewById(rootView, id);
      if (expandHomeHeaderPinFriends == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.iv_photo_preview_gift;
      ImageView previewGift = ViewBindings.findChildViewById(rootView, id);
      if (previewGift == null) {
        break missingId;
      }

      id = R.id.iv_photo_preview_head;
      CircleImageView previewHead = ViewBindings.findChildViewById(rootView, id);
      if (previewHead == null) {
        break missingId;
      }

      id = R.id.iv_photo_preview_real;
      ImageView previewReal = ViewBindings.findChildViewById(rootView, id);
      if (previewReal == null) {
        break missingId;
      }

      id = R.id.iv_pnoto_preview_zan;
      ImageView previewZanIcon = ViewBindings.findChildViewById(rootView, id);
      if (previewZanIcon == null) {
        break missingId;
      }

      id = R.id.iv_video_more;
      ImageView videoMore = ViewBindings.findChildViewById(rootView, id);
      if (videoMore == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lock_screen;
      ImageView lockScreen = ViewBindings.findChildViewById(rootView, id);
      if (lockScreen == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.small_close;
      ImageView smallClose = ViewBindings.findChildViewById(rootView, id);
      if (smallClose == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.sub_title_view;
      SubtitleView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.surface_container;
      RelativeLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_photo_preview_btn;
      TextView previewButton = ViewBindings.findChildViewById(rootView, id);
      if (previewButton == null) {
        break missingId;
      }

      id = R.id.tv_photo_preview_name;
      TextView previewName = ViewBindings.findChildViewById(rootView, id);
      if (previewName == null) {
        break missingId;
      }

      id = R.id.tv_photo_preview_send;
      TextView previewSend = ViewBindings.findChildViewById(rootView, id);
      if (previewSend == null) {
        break missingId;
      }

      id = R.id.tv_photo_preview_time;
      TextView previewTime = ViewBindings.findChildViewById(rootView, id);
      if (previewTime == null) {
        break missingId;
      }

      id = R.id.tv_photo_preview_zan;
      TextView previewZan = ViewBindings.findChildViewById(rootView, id);
      if (previewZan == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned non-null. The cast throws ClassCastException if
      // the layout root is not a RelativeLayout, and the arguments must stay in the constructor's
      // parameter order.
      return new VideoLayoutSubtitleBinding((RelativeLayout) rootView, back, backTiny,
          bottomProgressbar, previewBottom, previewChat, current, previewEditText, expandCollapse,
          expandHomeHeaderPinFriends, expandableText, fullscreen, previewGift, previewHead,
          previewReal, previewZanIcon, videoMore, layoutBottom, layoutTop, loading, lockScreen,
          progress, smallClose, start, subtitleView, surfaceContainer, thumb, title, total,
          previewButton, previewName, previewSend, previewTime, previewZan);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the message
    // identifies the view by name; for a missing back_tiny the name ends in id/back_tiny.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partially filled binding;
    // getResourceName either returns a name or throws, so concat always gets a string.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
