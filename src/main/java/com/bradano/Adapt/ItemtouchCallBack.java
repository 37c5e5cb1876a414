/*
 * Sets up RecyclerView touch handling so that rows can be dragged up or down and swiped left or
 * right. A drag never reorders anything, because onMove accepts no moves. A finished swipe passes
 * the row's adapter position and swipe direction to the ItemTouchHelperInterface given to the
 * constructor. While a swipe is in progress, onChildDraw paints a coloured band behind the row
 * with a text label; which label appears on a leftward swipe depends on mFlag.
 */
package com.bradano.Adapt;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemtouchCallBack extends ItemTouchHelper.Callback {
    ItemTouchHelperInterface mInterface;
    /**
     * mFlag为-1时左滑提示“还需要掌握”，否则提示“移至已掌握”
     * */
    private int mFlag;

    public ItemtouchCallBack(ItemTouchHelperInterface itemInterface, int flag) {
        mInterface = itemInterface;
        mFlag = flag;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        //侧滑事件
        int swipeflags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        //拖动
        int dragflags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;

        // makeMovementFlags packs both direction sets into the single int that ItemTouchHelper
        // reads.
        return makeMovementFlags(dragflags, swipeflags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        //不响应事件
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        //滑动事件
        mInterface.onItemDismiss(viewHolder.getAdapterPosition(), i);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        //不开启滑动事件
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        //长按拖拽
        return super.isLongPressDragEnabled();
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        String flag_text = "移至已掌握";
        // Any value of mFlag other than -1 keeps the default label.
        if(mFlag==-1){
            flag_text = "还需要掌握";
        }
        Paint mPaint = new Paint();
        //滑动状态必须手动处理否则无效果
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            View itemView = viewHolder.itemView;
            // This is the row's top edge, worked out as its bottom minus its height.
            int top = -itemView.getHeight()+itemView.getBottom();
            int right = itemView.getWidth();
            int bottom = itemView.getBottom();
            Paint p = new Paint();
            p.setColor(0XDEFFFFFF);
            p.setTextSize(40);
            // A positive dX is a rightward swipe. The band runs from the row's left edge to dX,
            // and the label sits 30 px from the left at the vertical middle.
            if (dX > 0) {
                mPaint.setColor(0XDEFFFF80);
                c.drawRect(itemView.getLeft(), top, dX, itemView.getBottom(), mPaint);
                c.drawText("标关注",30,top+(bottom-top)/2,p);
                // The row's translation is capped at 300 px. For example, dX 120 moves it 120,
                // while dX 450 moves it only 300.
                if (dX < 300) {
                    itemView.setTranslationX(dX);
                }else {
                    itemView.setTranslationX(300);
                }
            } else {
                mPaint.setColor(0XFF303F9F);
                // A negative dX is a leftward swipe. The band grows from the right edge by |dX|;
                // with width 1080 and dX -200 it covers x 880 to 1080. The label starts 300 px
                // left of the right edge.
                c.drawRect(right + dX, top, right, bottom, mPaint);
                c.drawText(flag_text,right-300,top+(bottom-top)/2,p);
            }
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        //设置侧滑的逃逸速度
        return 5f;
    }
}
