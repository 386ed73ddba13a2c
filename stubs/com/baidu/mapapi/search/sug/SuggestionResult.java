// Baidu search SDK stand-in (README).
package com.baidu.mapapi.search.sug;

import java.util.List;

public class SuggestionResult {
    private final List<SuggestionInfo> suggestions;

    SuggestionResult(List<SuggestionInfo> suggestions) {
        this.suggestions = suggestions;
    }

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }

    /**
     * Unlike Baidu's, this carries no location or uid.
     */
    public static class SuggestionInfo {
        public final String key;
        public final String city;
        public final String district;

        SuggestionInfo(String key, String city, String district) {
            this.key = key;
            this.city = city;
            this.district = district;
        }
    }
}
