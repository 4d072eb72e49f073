package com.cyrozo.ixrodex.generated.callback;

/** A binding's load-more callback: hands the request to the binding with the source id it was made for. */
public final class OnLoadMoreListener implements com.v6.widget.recyclerView.OnLoadMoreListener {
    final Listener mListener;
    final int mSourceId;

    public OnLoadMoreListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onLoadMore() {
        mListener._internalCallbackOnLoadMore(mSourceId);
    }

    public interface Listener {
        void _internalCallbackOnLoadMore(int sourceId);
    }
}
