// Baidu search SDK and server stand-in (README): the Places of the city (北京 or 北京市) whose
// name holds the keyword, or null, sent to the main thread.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.Place;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        for (Place place : Place.ALL) {
            if (place.city().startsWith(option.city) && place.name().contains(option.keyword)) {
                found.add(new SuggestionResult.SuggestionInfo(place.name(), place.city(), place.district()));
            }
        }
        SuggestionResult result = new SuggestionResult(found.isEmpty() ? null : found);
        return handler.post(() -> listener.onGetSuggestionResult(result));
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
