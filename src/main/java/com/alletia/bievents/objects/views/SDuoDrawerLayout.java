package com.alletia.bievents.objects.views;

import android.content.Context;
import android.util.AttributeSet;

import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;

/**
 * The menu drawer of MenuActivity: a DuoDrawerLayout whose offset can be set from outside, so that a
 * slide that stops just short of 1 can be made a fully open drawer (isDrawerOpen()).
 */
public class SDuoDrawerLayout extends DuoDrawerLayout {

    public SDuoDrawerLayout(Context context) {
        super(context);
    }

    public SDuoDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SDuoDrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param offset 0 = closed, 1 = open
     */
    public void setDragOffset(int offset) {
        // Because the parameter is an int, no fractional offset can be passed; only the end
        // positions 0 and 1 can be requested.
        moveDrawerTo(offset);
    }
}
