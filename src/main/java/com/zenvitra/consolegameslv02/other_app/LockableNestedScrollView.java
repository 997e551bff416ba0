/*
 * Adds a switch to NestedScrollView. While scrollingEnabled is false, both touch entry points
 * return false, so drags neither scroll the view nor get intercepted from its children.
 */
package com.zenvitra.consolegameslv02.other_app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView the user cannot scroll while scrolling is disabled.
 */
public class LockableNestedScrollView extends NestedScrollView
{

    /**
     * Starts true, so the view scrolls until setScrollingEnabled(false) is called.
     */
    public boolean scrollingEnabled = true;

    public LockableNestedScrollView(Context context, AttributeSet attrs)
    {

        super(context, attrs);

    }

    public void setScrollingEnabled(boolean enabled)
    {

        scrollingEnabled = enabled;

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {

        return scrollingEnabled && super.onTouchEvent(ev);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {

        // The && short-circuits, so super is not called at all while the view is locked.
        return scrollingEnabled && super.onInterceptTouchEvent(ev);

    }

}
