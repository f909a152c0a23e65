// Stand-in for Google Analytics' hit builders: each builds a hit's parameters as a map.
package com.google.android.gms.analytics;

import java.util.Map;
import java.util.TreeMap;

public class HitBuilders {

    public static class EventBuilder {
        private final Map<String, String> params = new TreeMap<>(Map.of("t", "event"));

        public EventBuilder setCategory(String category) {
            params.put("ec", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            params.put("ea", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            params.put("el", label);
            return this;
        }

        /**
         * Returns its live map, unlike the library, whose build gives a new map each call.
         */
        public Map<String, String> build() {
            return params;
        }
    }

    public static class AppViewBuilder {
        public Map<String, String> build() {
            return Map.of("t", "screenview");
        }
    }
}
