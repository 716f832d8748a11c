/*
 * Base screen that keeps itself in mActivity. After each setContentView by layout id, it sets the
 * height of the view from getStateView to the system status bar height. Subclasses send clicks
 * through MyClick to click with arg 0.
 */
package com.valretro.app.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public abstract class BaseActivity extends Activity {

    protected Activity mActivity;

    public Activity getMActivity() {
        return mActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // 状态栏占位高度
        View stateView = getStateView();
        if (stateView != null) {
            // Looks the height up among the framework's dimension resources. If it is not found,
            // the spacer gets 0. The spacer must already be in the inflated layout and have layout
            // params.
            int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
            stateView.getLayoutParams().height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        }
    }

    /**
     * 状态栏占位 View，没有返回 null
     */
    public abstract View getStateView();

    public abstract void click(View v, int arg);

    public class MyClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            click(v, 0);
        }
    }
}
