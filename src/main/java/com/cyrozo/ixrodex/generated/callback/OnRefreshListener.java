package com.cyrozo.ixrodex.generated.callback;

/** A binding's refresh callback: hands the pull to the binding with the source id it was made for. */
public final class OnRefreshListener implements com.v6.widget.recyclerView.OnRefreshListener {
    final Listener mListener;
    final int mSourceId;

    public OnRefreshListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        mListener._internalCallbackOnRefresh(mSourceId);
    }

    public interface Listener {
        void _internalCallbackOnRefresh(int sourceId);
    }
}
