/*
 * Base pager adapter that holds a TabLayout, set through setTabLayout, for subclasses to read.
 */
package net.quavidex.tabbed_view_pager;

import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;

public abstract class TabbedViewPagerAdapter extends PagerAdapter {

    protected TabLayout tabLayout;

    public void setTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }
}
