/*
 * Lays out RecyclerView items as a stack of cards centred on top of one another. At most four
 * positions (0–3) are shown. They are added from the highest position down, so position 0 is added
 * last and drawn on top. The manager also keeps the RecyclerView and its ItemTouchHelper so that a
 * touch listener can start a swipe as soon as a card is pressed.
 */
package com.pridarix.lormevio.reconfiguration.cardswipelayout;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class CardLayoutManager extends RecyclerView.LayoutManager {

   private RecyclerView recyclerView;
   private ItemTouchHelper itemTouchHelper;

   /**
    * Returns false so the touch is not consumed and other handlers still see it. v must be a
    * direct child of recyclerView for getChildViewHolder to resolve it.
    */
   private View.OnTouchListener touchListener = new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
         RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(v);
         // 按下时
         if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
            // 事件发生时
            itemTouchHelper.startSwipe(childViewHolder);
         }

         return false;
      }
   };

   public CardLayoutManager(@NonNull RecyclerView recyclerView, @NonNull ItemTouchHelper itemTouchHelper) {
      this.recyclerView = checkNotNull(recyclerView);
      this.itemTouchHelper = checkNotNull(itemTouchHelper);

   }

   @Override
   public RecyclerView.LayoutParams generateDefaultLayoutParams() {
      return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
               RecyclerView.LayoutParams.WRAP_CONTENT);
   }

   @Override
   public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
      // Every layout pass scraps all attached views and rebuilds the stack from scratch; the
      // manager does not scroll.
      detachAndScrapAttachedViews(recycler);
      int itemCount = getItemCount();
      // With 10 items this loop lays out positions 3, 2, 1, 0. With three or fewer items, the else
      // branch shows all of them in the same reversed order.
      if (itemCount > 3){
         View view;
         // 需要布局倒置，即绘制顺序和放置顺序相反
         // 由顶部往下布局
         for (int i = 3; i >= 0 ; i--) {
            // 获得需要绘制的View
            view = recycler.getViewForPosition(i);
            // 添加绘制
            addView(view);
            // 测量View 含 margin
            measureChildWithMargins(view, 0, 0);
            // 获得View 宽和高
            // 左上右下
            int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
            // Centres the card: in a 1080 px-wide list, a 900 px card gets widthSpace 180, so it
            // spans from 90 to 990.
            int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);
            layoutDecoratedWithMargins(view, widthSpace / 2, heightSpace / 2, widthSpace / 2 + getDecoratedMeasuredWidth(view), heightSpace / 2 + getDecoratedMeasuredHeight(view));
         }
      }else {
         View view;
         // 需要布局倒置，即绘制顺序和放置顺序相反
         // 由顶部往下布局
         for (int i = itemCount - 1; i >= 0 ; i--) {
            // 获得需要绘制的View
            view = recycler.getViewForPosition(i);
            // 添加绘制
            addView(view);
            // 测量View 含 margin
            measureChildWithMargins(view, 0, 0);
            // 获得View 宽和高
            // 左上右下
            int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
            int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);
            layoutDecoratedWithMargins(view, widthSpace / 2, heightSpace / 2, widthSpace / 2 + getDecoratedMeasuredWidth(view), heightSpace / 2 + getDecoratedMeasuredHeight(view));
         }
      }
   }


   private <T> T checkNotNull(T reference) {
      return Objects.requireNonNull(reference);
   }
}
