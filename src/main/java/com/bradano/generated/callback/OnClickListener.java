/*
 * Turns a View click into a call on a Listener, passing the sourceId fixed at construction so that
 * one Listener can tell several click sources apart.
 */
package com.bradano.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        // The clicked view is passed through unchanged along with the stored ID.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
    // callback receiver interface.
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
