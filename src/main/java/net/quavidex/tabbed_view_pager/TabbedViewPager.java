/*
 * A LinearLayout that inflates a tab strip and a pager from a layout resource, links them when an
 * adapter is supplied, and keeps the selected page across state save and restore. The restored
 * page index is applied only inside setAdapter, so restore must happen before the adapter is set
 * for the page to come back.
 */
package net.quavidex.tabbed_view_pager;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TabbedViewPager extends LinearLayout {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Page index written on save and restore and applied by setAdapter; it starts at 0.
     */
    private int currentPage;

    public TabbedViewPager(Context context) {
        super(context);
        init();
    }

    public TabbedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Read from the pager so the saved value matches the page currently shown.
        currentPage = viewPager.getCurrentItem();

        Bundle bundle = new Bundle();
        bundle.putParcelable("superState", super.onSaveInstanceState());
        bundle.putInt("currentPage", currentPage);

        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {

        // A state that is not a Bundle goes to super unchanged.
        if(state instanceof Bundle) {

            Bundle bundle = ((Bundle) state);

            currentPage = bundle.getInt("currentPage");

            // Unwraps the parent's own state so super receives what it saved.
            state = bundle.getParcelable("superState");
        }

        super.onRestoreInstanceState(state);
    }

    public void setAdapter(TabbedViewPagerAdapter adapter) {

        adapter.setTabLayout(tabLayout);

        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        viewPager.setCurrentItem(currentPage);
    }

    private void init() {
        // In the layout editor nothing is inflated, so both lookups below leave their fields null.
        if (!isInEditMode()) {
            inflate(getContext(), R.layout.tabbed_view_pager, this);
        }

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.tabbed_pager);
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener){
        // Guards against the null pager left by edit-mode init.
        if(viewPager == null) return;
        viewPager.addOnPageChangeListener(onPageChangeListener);
    }
}
