// Replacement for the Google Analytics hit builders, which no reachable registry serves: each builds
// the hit's parameters, its type under "t".
package com.google.android.gms.analytics;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class HitBuilders {

    public static class AppViewBuilder {
        public Map<String, String> build() {
            // Keys here lack the leading & of the real builders, as in "&t".
            return Collections.singletonMap("t", "screenview");
        }
    }

    public static class EventBuilder {
        private final Map<String, String> hit = new LinkedHashMap<>(Collections.singletonMap("t", "event"));

        public EventBuilder setCategory(String category) {
            hit.put("ec", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            hit.put("ea", action);
            return this;
        }

        public Map<String, String> build() {
            return new LinkedHashMap<>(hit);
        }
    }
}
