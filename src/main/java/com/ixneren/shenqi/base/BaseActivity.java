/*
 * Template for the app's screens: onCreate sets the layout from getContentViewId, then calls
 * IniView, IniLister and IniData in that order, and the back key goes to thisFinish instead of the
 * default handling.
 */
package com.ixneren.shenqi.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * 设置布局后依次 IniView、IniLister、IniData；返回键调用 thisFinish
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getContentViewId returns Object and is cast here, so a subclass must return an Integer
        // layout id or this throws ClassCastException.
        setContentView((Integer) getContentViewId());
        IniView();
        IniLister();
        IniData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            thisFinish();
            // Consuming the back key skips the default finish, so the screen closes only if
            // thisFinish closes it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected abstract Object getContentViewId();

    protected abstract void IniView();

    protected abstract void IniLister();

    protected abstract void IniData();

    protected abstract void thisFinish();
}
