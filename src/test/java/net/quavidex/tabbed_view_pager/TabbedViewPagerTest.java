/*
 * Robolectric test: selecting tab 2 should move the pager to page 2, and a fresh pager restored
 * from that saved state should report page 2 once its adapter is set.
 */
package net.quavidex.tabbed_view_pager;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.ContextThemeWrapper;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TabbedViewPagerTest {

    static class Pages extends TabbedViewPagerAdapter {
        public int getCount() { return 3; }
        public boolean isViewFromObject(View view, Object object) { return view == object; }
    }

    private TabbedViewPager create() {
        // The AppCompat theme wrapper supplies the theme TabLayout needs.
        return new TabbedViewPager(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat));
    }

    @Test
    public void tappedTabShowsItsPageAndSavedStateKeepsIt() {
        TabbedViewPager view = create();
        Pages pages = new Pages();
        view.setAdapter(pages);
        // This relies on setAdapter handing the pager's TabLayout to the adapter.
        pages.tabLayout.getTabAt(2).select();

        TabbedViewPager restored = create();
        // The one-element array lets the anonymous listener record the position, and -1 means
        // nothing was selected.
        final int[] selected = {-1};
        restored.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public void onPageSelected(int position) { selected[0] = position; }
        });
        // State is restored before the adapter exists, so the pager must hold position 2 until
        // setAdapter.
        restored.onRestoreInstanceState(view.onSaveInstanceState());
        restored.setAdapter(new Pages());
        assertEquals(2, selected[0]);
    }
}
