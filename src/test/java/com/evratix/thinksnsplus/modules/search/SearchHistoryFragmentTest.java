/*
 * Checks the search history kept on the device through SearchHistoryBeanGreenDaoImpl, with no
 * server. Two goods-mode searches are saved, then SearchHistoryFragment for that mode is hosted in
 * a plain activity. The rows must list the latest search first, a tap must hand the row's text to
 * the click listener, and clearing must empty both the rows and the stored history.
 */
package com.evratix.thinksnsplus.modules.search;

import android.support.v4.app.FragmentActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.SearchModel;
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl;
import com.evratix.thinksnsplus.modules.search.history.SearchHistoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The search history kept on the device: the latest search first, a tap searches it again, the
 * clear button forgets them.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryFragmentTest {

    @Test
    public void thePastSearchesShowLatestFirstATapHandsThemOnAndClearForgetsThem() throws Exception {
        SearchHistoryBeanGreenDaoImpl history = new SearchHistoryBeanGreenDaoImpl(AppApplication.getInstance());
        history.saveSearchHistory("tea", SearchModel.HISTORY_MODE_GOODS.getValue());
        // A short pause separates the two saves in time, so cups is unambiguously the later
        // search.
        Thread.sleep(5);
        history.saveSearchHistory("cups", SearchModel.HISTORY_MODE_GOODS.getValue());

        SearchHistoryFragment fragment = SearchHistoryFragment.newInstance(SearchModel.HISTORY_MODE_GOODS);
        List<String> tapped = new ArrayList<>();
        // The listener is set before the fragment is attached; tapped records each text it is
        // handed.
        fragment.setHistoryCententClickListener(tapped::add);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs queued main-thread work so the history rows are built before they are read.
        ShadowLooper.idleMainLooper();

        LinearLayout rows = fragment.getView().findViewById(R.id.ll_history);
        assertEquals("cups", ((TextView) rows.getChildAt(0)).getText().toString());
        assertEquals("tea", ((TextView) rows.getChildAt(1)).getText().toString());
        // Row 1 is tea, so the listener must receive exactly tea and nothing else.
        rows.getChildAt(1).performClick();
        assertEquals("[tea]", tapped.toString());

        // Clearing must empty both the shown rows and the stored goods-mode history.
        fragment.getView().findViewById(R.id.tv_clear_history).performClick();
        assertEquals(0, rows.getChildCount());
        assertTrue(history.getSearchHistory(SearchModel.HISTORY_MODE_GOODS.getValue()).isEmpty());
    }
}
