/*
 * Lists Baidu address suggestions, one per row: the suggestion's key is the row's title, and its
 * city followed directly by its district is the row's detail.
 */
package com.ixneren.shenqi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.ixneren.shenqi.R;

import java.util.List;

/**
 * 建议地址：名称，城市和区县
 */
public class AddrsAdapter extends ArrayAdapter<SuggestionResult.SuggestionInfo> {

    public AddrsAdapter(Context context, List<SuggestionResult.SuggestionInfo> list) {
        // Passing tv_title lets the base adapter inflate item_addr and find the text view it
        // fills; getView then overwrites that text with the key.
        super(context, R.layout.item_addr, R.id.tv_title, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base call either inflates a row or reuses convertView, so both text views are set on
        // every call to replace what a recycled row showed.
        View view = super.getView(position, convertView, parent);
        SuggestionResult.SuggestionInfo info = getItem(position);
        ((TextView) view.findViewById(R.id.tv_title)).setText(info.key);
        ((TextView) view.findViewById(R.id.tv_detail)).setText(info.city + info.district);
        return view;
    }
}
