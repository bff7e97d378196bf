/*
 * Drives swipe handling for a card stack. Horizontal swipes are allowed only when the RecyclerView
 * uses CardLayoutManager. While a card is dragged it is tilted in proportion to how far it has
 * moved and hidden once it passes 1.7 swipe distances, and each frame reports progress to an
 * ItemTouchCallback. A finished swipe hands the item from items to that callback without removing
 * it. clearView then undoes the tilt and fade so recycled views look normal again.
 */
package com.pridarix.lormevio.reconfiguration.cardswipelayout;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import recycler.callback.ItemTouchCallback;

import java.util.List;
import java.util.Objects;

public class CardItemTouchHelperCallback<T> extends ItemTouchHelper.Callback {
   private final RecyclerView.Adapter adapter;
   /**
    * Read by adapter position in onSwiped, so it must be in the same order as the adapter's data.
    */
   private List<T> items;
   private ItemTouchCallback listener;
   /**
    * Checked through isItemViewSwipeEnabled; when false, ItemTouchHelper stops starting swipes
    * from its own gesture detection, but an explicit startSwipe call is not blocked by it.
    */
   private boolean swipeEnabled = true;

   public CardItemTouchHelperCallback(@NonNull RecyclerView.Adapter adapter, @NonNull List<T> items) {
      this.adapter = checkNotNull(adapter);
      this.items = checkNotNull(items);
   }

   public CardItemTouchHelperCallback(@NonNull RecyclerView.Adapter adapter, @NonNull List<T> items, ItemTouchCallback listener) {
      this.adapter = checkNotNull(adapter);
      this.items = checkNotNull(items);
      this.listener = listener;
   }

   /**
    * Fails fast with NullPointerException when either constructor receives a null adapter or list.
    */
   private <T> T checkNotNull(T reference) {
      return Objects.requireNonNull(reference);
   }

   @Override
   public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
      // The swiped card's touch listener is detached so it no longer reacts to touches as it
      // leaves.
      viewHolder.itemView.setOnTouchListener(null);
      // 取消监听器
      int layoutPosition = viewHolder.getBindingAdapterPosition();
      // The item is not removed here; the listener gets it. The bound check skips the callback
      // when the position is unknown or past the end of items.
      if (layoutPosition >= 0 && layoutPosition < items.size()){
         T remove = items.get(layoutPosition);
         if(listener!=null){
            // 通知 ItemTouchCallback 滑动事件
            listener.onItemMoved(viewHolder,remove,direction==ItemTouchHelper.LEFT?1:4);
         }
      }
      // Checked after the listener call, so if that call removed the last item, onClearView fires
      // during the same swipe.
      if (adapter.getItemCount() <= 0 && listener != null) {
         listener.onClearView();
      }
   }

   public void setSwipeEnabled(boolean enabled) {
      this.swipeEnabled = enabled;
   }

   /**
    * Returns the RecyclerView width times the swipe threshold. With ItemTouchHelper's default
    * threshold of 0.5 and a width of 1080, this gives 540 px.
    */
   private float getSwipeDistance(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      float width = recyclerView.getWidth();
      float threshold = getSwipeThreshold(viewHolder);
      return width * threshold;
   }

   @Override
   public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      super.clearView(recyclerView, viewHolder);
      // onChildDraw rotates and may hide the card, so rotation and alpha must be reset when the
      // view is released or reused.
      viewHolder.itemView.setRotation(0);
      viewHolder.itemView.setAlpha(1f);
   }

   public void setListener(ItemTouchCallback listener) {
      this.listener = listener;
   }

   @Override
   public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      // 判断是 非 CardLayoutManager 取消滑动
      if (!(recyclerView.getLayoutManager() instanceof CardLayoutManager)) {
         // Zero drag and swipe flags turn gestures off for any other layout manager.
         return makeMovementFlags(0, 0);
      }
      // Only left and right swipes are allowed, and dragging is off.
      return ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
   }

   @Override
   public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
      // Dragging to reorder is never enabled, so no move is ever accepted.
      return false;
   }

   @Override
   public boolean isItemViewSwipeEnabled() {
      return swipeEnabled;
   }

   @Override
   public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
      // The base implementation moves the view by dX and dY; the code below only adds rotation and
      // alpha.
      super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
      View itemView = viewHolder.itemView;
      switch (actionState) {
         case ItemTouchHelper.ACTION_STATE_SWIPE:
            // 是否超过有效区域
            float ratio = dX / getSwipeDistance(recyclerView, viewHolder);
            double swipeThreshold = 1.7;
            if (ratio <= -swipeThreshold || ratio >= swipeThreshold) {
               itemView.setAlpha(0f);
            }
            // 设置最大得旋转角度
            float maxRotation = 15f;
            // Clamping limits the tilt to ±15° no matter how far the card is dragged past one
            // swipe distance.
            if (ratio > 1f) {
               ratio = 1f;
            } else if (ratio < -1f) {
               ratio = -1f;
            }

            itemView.setRotation(ratio * maxRotation);
            // 回调监听
            if (listener != null) {
               // A ratio of exactly zero has no side, so UP is reported instead of LEFT or RIGHT.
               if (ratio != 0) {
                  int direction = ratio < 0 ? ItemTouchHelper.LEFT : ItemTouchHelper.RIGHT;
                  listener.onSwiping(viewHolder, ratio, direction);
               } else {
                  listener.onSwiping(viewHolder, ratio, ItemTouchHelper.UP);
               }
            }
            break;
      }
   }
}
