// Stand-in for the indoor-map SDK (com.valrorio.meridian, not served): a batch of marker changes committed to a map view.
package com.valrorio.meridian.maps;

import java.util.ArrayList;
import java.util.List;

public class Transaction {
    public enum Type { UPDATE, REMOVE }

    final Type type;
    final int animationDuration;
    final List<Marker> markers;

    private Transaction(Type type, int animationDuration, List<Marker> markers) {
        this.type = type;
        this.animationDuration = animationDuration;
        this.markers = markers;
    }

    public static class Builder {
        private Type type = Type.UPDATE;
        private int animationDuration;
        private final List<Marker> markers = new ArrayList<>();

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setAnimationDuration(int ms) {
            animationDuration = ms;
            return this;
        }

        public Builder addMarkers(List<? extends Marker> markers) {
            this.markers.addAll(markers);
            return this;
        }

        public Transaction build() {
            return new Transaction(type, animationDuration, new ArrayList<>(markers));
        }
    }
}
