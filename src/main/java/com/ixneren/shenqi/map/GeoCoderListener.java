/*
 * Shows a reverse-geocoded address in the given TextView. A null result or any error code leaves
 * the text unchanged and shows a short toast instead.
 */
package com.ixneren.shenqi.map;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * 反地理编码：显示地址，出错时提示
 */
public class GeoCoderListener implements OnGetGeoCoderResultListener {

    private final Context mContext;
    private final TextView mTextView;

    public GeoCoderListener(Context context, TextView textView) {
        mContext = context;
        mTextView = textView;
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            // The toast ends with the error enum's name, such as RESULT_NOT_FOUND, or with a fixed
            // phrase when no result arrived.
            Toast.makeText(mContext, "未能找到地址：" + (result == null ? "无结果" : result.error),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        mTextView.setText(result.getAddress());
    }
}
