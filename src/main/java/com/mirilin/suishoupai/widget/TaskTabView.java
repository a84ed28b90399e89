/*
 * Keeps a horizontal row of TabItemView tabs and an optional ViewPager in step by index.
 * setTabItemViews replaces the children, gives each tab weight 1 so the row splits evenly, and
 * wires each tap to move the pager (when one is set) and recolour the tabs. setUpWithViewPager
 * recolours the tabs on every page change. Both paths end in select, which reads tabItemViews, so
 * setTabItemViews must run before setUpWithViewPager and before any page change.
 */
package com.mirilin.suishoupai.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * A row of equal-width tabs bound to a ViewPager by position: tapping a tab shows its page, and
 * paging marks its tab as selected.
 */
public class TaskTabView extends LinearLayout {
    private List<TabItemView> tabItemViews;
    private ViewPager viewPager;

    public TaskTabView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public TaskTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabItemViews(List<TabItemView> tabItemViews) {
        this.tabItemViews = tabItemViews;
        removeAllViews();
        for (int i = 0; i < tabItemViews.size(); i++) {
            // An effectively final copy, so each listener captures its own index rather than the
            // loop variable.
            int position = i;
            TabItemView tab = tabItemViews.get(i);
            tab.setOnClickListener(v -> {
                if (viewPager != null) {
                    viewPager.setCurrentItem(position);
                }
                select(position);
            });
            // Width 0 with weight 1 gives every tab an equal share of the row; for example, four
            // tabs each take a quarter.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(0);
    }

    public void setUpWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Matches the highlight to the pager's current page when binding, since no page-change
        // event fires for the page already showing.
        select(viewPager.getCurrentItem());
    }

    /**
     * Marks only the tab at position as selected; a position outside the list leaves every tab
     * unselected.
     */
    private void select(int position) {
        for (int i = 0; i < tabItemViews.size(); i++) {
            tabItemViews.get(i).setSelectedState(i == position);
        }
    }

    /**
     * One tab: a title whose text and background colours (colour resources) follow the selection.
     */
    public static class TabItemView extends TextView {
        private final int titleColorNormal;
        private final int titleColorSelected;
        private final int bgColorNormal;
        private final int bgColorSelected;

        /**
         * The four ints are colour resource ids, resolved to colour values once here.
         */
        public TabItemView(Context context, String title, int titleColorNormalRes, int titleColorSelectedRes,
                           int bgColorNormalRes, int bgColorSelectedRes) {
            super(context);
            titleColorNormal = ContextCompat.getColor(context, titleColorNormalRes);
            titleColorSelected = ContextCompat.getColor(context, titleColorSelectedRes);
            bgColorNormal = ContextCompat.getColor(context, bgColorNormalRes);
            bgColorSelected = ContextCompat.getColor(context, bgColorSelectedRes);
            setText(title);
            setGravity(Gravity.CENTER);
            setSelectedState(false);
        }

        void setSelectedState(boolean selected) {
            setTextColor(selected ? titleColorSelected : titleColorNormal);
            setBackgroundColor(selected ? bgColorSelected : bgColorNormal);
        }
    }
}
