// Stand-in for the indoor-map SDK (com.valrorio.meridian, not served): the source of a location fix.
package com.valrorio.meridian.location;

public class LocationProvider {
    public enum ProviderType { BEACON_PROVIDER, GPS_PROVIDER }

    private final ProviderType type;

    public LocationProvider(ProviderType type) {
        this.type = type;
    }

    public ProviderType getType() {
        return type;
    }
}
