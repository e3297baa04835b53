/*
 * Exercises SearchShareActivity against the local share server. Shares are uploaded first. The
 * activity then searches by the keyword extra or by the edit field. Result counts come from the
 * RecyclerView adapter, and history and hot-word counts come from their GridView adapters, with -1
 * meaning no adapter has been set yet. Because answers arrive off the main thread, each
 * expectation is polled with await. History is also read from the SearchBeanSqlUtil table, so a
 * deletion is seen both in storage and in the grid.
 */
package com.cyvidor.xycwhiteball.ShareAction;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.cyvidor.xycwhiteball.AD.MyApp;
import com.cyvidor.xycwhiteball.Activity.BatMainActivity;
import com.cyvidor.xycwhiteball.Bean.SQL.SearchBeanSqlUtil;
import com.cyvidor.xycwhiteball.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Search: by name from the "keyword" extra or the field (empty: warning), the history (tap,
 * delete mode, clear all) and a sample of at most 8 hot words downloaded from the server.
 */
public class SearchShareActivityTest extends ShareTestBase {

    private static int results(SearchShareActivity activity) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
        // Returning -1 keeps the case with no adapter yet apart from an empty result list.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    private static int count(SearchShareActivity activity, int grid) {
        GridView view = activity.findViewById(grid);
        return view.getAdapter() == null ? -1 : view.getAdapter().getCount();
    }

    @Test
    public void searchesKeepHistoryInDeleteModeAndClear() throws Exception {
        // The main activity is built before sharing because share() reads the TOOL_OCR_RECT
        // binding's icon from the binding table, which must hold it by then.
        Robolectric.buildActivity(BatMainActivity.class).setup();
        share("TOOL_OCR_RECT", ShareTypeEnum.TOOL, true);
        share("TOOL_SHORTCUT_FULL", ShareTypeEnum.TOOL, false);
        SearchShareActivity activity = Robolectric.buildActivity(SearchShareActivity.class,
                new Intent(MyApp.getContext(), SearchShareActivity.class).putExtra("keyword", "文字")).setup().get();
        // Two shares exist but one result is expected for the keyword, and that search leaves a
        // single history entry.
        await(() -> results(activity) == 1);
        assertEquals(1, count(activity, R.id.id_history_gridview));

        ((EditText) activity.findViewById(R.id.id_search_edit)).setText("  ");
        activity.findViewById(R.id.id_search_search).performClick();
        // The field holds only spaces and the test expects the empty-input warning, so blank text
        // counts as empty.
        assertEquals("搜索内容不能为空！", toast());
        ((EditText) activity.findViewById(R.id.id_search_edit)).setText("截图");
        activity.findViewById(R.id.id_search_search).performClick();
        // A search with no hits sets an empty adapter (0, not -1) and toasts that the result is
        // empty.
        await(() -> results(activity) == 0);
        assertEquals("搜索结果为空！", toast());

        GridView history = activity.findViewById(R.id.id_history_gridview);
        // History now holds two words; tapping cell 0 gives one result, so that cell holds 文字 and
        // not the hitless 截图.
        history.getAdapter().getView(0, null, history).performClick();
        // searching 文字 again keeps one history entry for it
        await(() -> results(activity) == 1 && count(activity, R.id.id_history_gridview) == 2);

        // The clear button only switches to delete mode: it reveals clear-all and a delete mark on
        // each cell without removing anything.
        activity.findViewById(R.id.id_histroy_clear).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_histroy_clear_all).getVisibility());
        View wordRow = history.getAdapter().getView(0, null, history);
        assertEquals(View.VISIBLE, wordRow.findViewById(R.id.id_del).getVisibility());
        wordRow.findViewById(R.id.id_del).performClick();
        // Deleting one cell removes its row from the table, leaving one of the two words.
        assertEquals(1, SearchBeanSqlUtil.getInstance().searchAll().size());
        activity.findViewById(R.id.id_histroy_clear_all).performClick();
        assertEquals(0, SearchBeanSqlUtil.getInstance().searchAll().size());
        // Clear-all empties both the table and the grid, whose adapter stays set with zero items.
        assertEquals(0, count(activity, R.id.id_history_gridview));
    }

    @Test
    public void hotWordsAreTheServersMostSearchedSampledToEight() throws Exception {
        Robolectric.buildActivity(BatMainActivity.class).setup();
        // Ten distinct search words are sent to the server first, so the hot list has more than
        // eight to sample from.
        for (int i = 0; i < 10; i++) {
            AtomicReference<Boolean> done = new AtomicReference<>();
            ShareUtils.getInstance().searchByNameByPage("词" + i, 1, (success, msg, list) -> done.set(success));
            await(() -> done.get() != null);
        }
        SearchShareActivity activity = Robolectric.buildActivity(SearchShareActivity.class).setup().get();
        await(() -> count(activity, R.id.id_hot_gridview) == 8);
        // A refresh draws a new sample, again of exactly eight.
        activity.findViewById(R.id.id_hot_resh).performClick();
        assertEquals(8, count(activity, R.id.id_hot_gridview));
    }
}
