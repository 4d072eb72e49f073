// Stand-in for the indoor-map SDK's LocalSearch (com.valrorio.meridian.search): a nearby search around a location.
package com.valrorio.meridian.search;

import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.location.MeridianLocation;

import java.util.Collections;

public class LocalSearch {
    public interface LocalSearchListener {
        void onSearchComplete(LocalSearchResponse response);

        void onSearchError(Throwable throwable);
    }

    private final LocalSearchListener listener;

    private LocalSearch(LocalSearchListener listener) {
        this.listener = listener;
    }

    /** No indoor search service runs on this host, so every search completes with no hits. */
    public void start() {
        if (listener != null) listener.onSearchComplete(new LocalSearchResponse(Collections.emptyList()));
    }

    public static class Builder {
        private LocalSearchListener listener;

        public Builder setApp(EditorKey app) {
            return this;
        }

        public Builder setLocation(MeridianLocation location) {
            return this;
        }

        public Builder setQuery(String query) {
            return this;
        }

        public Builder setLimit(int limit) {
            return this;
        }

        public Builder setListener(LocalSearchListener listener) {
            this.listener = listener;
            return this;
        }

        public LocalSearch build() {
            return new LocalSearch(listener);
        }
    }
}
