/*
 * Listener that ItemtouchCallBack tells which row was swiped, and in which direction.
 */
package com.bradano.Adapt;

public interface ItemTouchHelperInterface {
    void onItemDismiss(int position, int flag);
    void onItemMove(int fromPosition, int toPosition);
}
