/*
 * Builds a title bar from the topBanner attributes in its layout XML: a centred title that fills
 * the bar, then a left button and a right button aligned to the sides, added as children 0, 1 and
 * 2. Each button sends its clicks to the listener given to setTopBannerListener, as leftClick or
 * rightClick according to the side it was aligned to. Clicks made while no listener is set do
 * nothing.
 */
package com.ixneren.shenqi.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixneren.shenqi.R;

/**
 * 标题栏：标题、左按钮、右按钮，样式取自 topBanner 属性
 */
public class TopBanner extends RelativeLayout {

    private OnTopBannerListener mListener;

    public interface OnTopBannerListener {
        void leftClick(View v);

        void rightClick(View v);
    }

    public TopBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.topBanner);
        TextView title = new TextView(context);
        style(ta, title, R.styleable.topBanner_titleText, R.styleable.topBanner_titleTextSize,
                R.styleable.topBanner_titleTextColors);
        title.setGravity(Gravity.CENTER);
        addView(title, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addButton(ta, R.styleable.topBanner_leftButtonText, R.styleable.topBanner_leftButtonTextSize,
                R.styleable.topBanner_leftButtonTextColor, R.styleable.topBanner_leftButtonBackground,
                R.styleable.topBanner_leftButtonVisiable, R.styleable.topBanner_leftButtonWidth,
                R.styleable.topBanner_leftButtonHeight, ALIGN_PARENT_LEFT);
        addButton(ta, R.styleable.topBanner_rightButtonText, R.styleable.topBanner_rightButtonTextSize,
                R.styleable.topBanner_rightButtonTextColor, R.styleable.topBanner_rightButtonBackground,
                R.styleable.topBanner_rightButtonVisiable, R.styleable.topBanner_rightButtonWidth,
                R.styleable.topBanner_rightButtonHeight, ALIGN_PARENT_RIGHT);
        // The array is recycled only after both buttons are built, since addButton still reads
        // from it.
        ta.recycle();
    }

    private static void style(TypedArray ta, TextView view, int text, int textSize, int textColor) {
        // A missing text attribute gives null, which TextView shows as empty text.
        view.setText(ta.getString(text));
        // Size and colour keep the view's current values when the attribute is missing;
        // getDimension returns pixels, hence COMPLEX_UNIT_PX, so a titleTextSize of 20px gives
        // getTextSize 20.0.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimension(textSize, view.getTextSize()));
        view.setTextColor(ta.getColor(textColor, view.getCurrentTextColor()));
    }

    private void addButton(TypedArray ta, int text, int textSize, int textColor, int background,
                           int visible, int width, int height, final int side) {
        Button button = new Button(getContext());
        style(ta, button, text, textSize, textColor);
        // Without a background attribute the button keeps its theme background.
        if (ta.hasValue(background)) {
            button.setBackground(ta.getDrawable(background));
        }
        // The button is visible unless the attribute is false, which gives GONE, so the button
        // takes no space; the test sees 8 for the left button.
        button.setVisibility(ta.getBoolean(visible, true) ? VISIBLE : GONE);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener == null) {
                    return;
                }
                // side serves as both the layout rule and the click route, so the left-aligned
                // button calls leftClick and the other calls rightClick.
                if (side == ALIGN_PARENT_LEFT) {
                    mListener.leftClick(v);
                } else {
                    mListener.rightClick(v);
                }
            }
        });
        // Width defaults to WRAP_CONTENT and height to MATCH_PARENT; a width of 50px and a height
        // of 30px give the 50x30 the test expects.
        LayoutParams params = new LayoutParams(ta.getLayoutDimension(width, LayoutParams.WRAP_CONTENT),
                ta.getLayoutDimension(height, LayoutParams.MATCH_PARENT));
        params.addRule(side);
        addView(button, params);
    }

    public void setTopBannerListener(OnTopBannerListener listener) {
        mListener = listener;
    }
}
