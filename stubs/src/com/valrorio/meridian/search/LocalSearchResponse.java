// Stand-in for the indoor-map SDK's LocalSearchResponse (com.valrorio.meridian.search): the hits of a nearby search.
package com.valrorio.meridian.search;

import com.valrorio.meridian.editor.Placemark;

import java.util.List;

public class LocalSearchResponse {
    public static class Result {
        private final Placemark placemark;

        public Result(Placemark placemark) {
            this.placemark = placemark;
        }

        public Placemark getPlacemark() {
            return placemark;
        }
    }

    private final List<Result> results;

    public LocalSearchResponse(List<Result> results) {
        this.results = results;
    }

    public List<Result> getResults() {
        return results;
    }
}
