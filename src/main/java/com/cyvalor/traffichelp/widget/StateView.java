/*
 * A blank view that starts hidden (GONE). inject lays it over an activity's content area so that
 * it fills that area, optionally below a title-bar gap, and callers show it by changing its
 * visibility.
 */
package com.cyvalor.traffichelp.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 加载/空/重试状态占位视图，注入到页面内容区，默认隐藏
 */
public class StateView extends View {

    public StateView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    /**
     * @param hasTitleBar 为 true 时留出标题栏高度，显示时不盖住标题栏
     */
    public static StateView inject(Activity activity, boolean hasTitleBar) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        StateView stateView = new StateView(activity);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (hasTitleBar) {
            // 48 dp in pixels, truncated: at density 3.0 the margin is 144 px, at 1.5 it is 72.
            lp.topMargin = (int) (48 * activity.getResources().getDisplayMetrics().density);
        }
        content.addView(stateView, lp);
        return stateView;
    }
}
