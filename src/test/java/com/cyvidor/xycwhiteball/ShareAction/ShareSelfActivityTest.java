/*
 * Checks ShareSelfActivity, this device's own shares. The activity is opened from the market's
 * title bar and then built from the intent that click started. It starts empty. After two uploads,
 * one approved and one not, a refresh lists both, so shares still awaiting review are included.
 * Deleting asks for confirmation, and a new activity afterwards lists one share, which shows the
 * deletion reached the server and not just the adapter.
 */
package com.cyvidor.xycwhiteball.ShareAction;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyvidor.xycwhiteball.Activity.BatMainActivity;
import com.cyvidor.xycwhiteball.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * My shares: pending ones too, delete only on confirm, refresh.
 */
public class ShareSelfActivityTest extends ShareTestBase {

    private static int shown(ShareSelfActivity activity) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
        // Returning -1 keeps the case with no adapter yet apart from an empty list.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    @SuppressWarnings("unchecked")
    private static View row(ShareSelfActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Creates and binds a holder for the position directly, so a row can be clicked without
        // relying on what the RecyclerView has laid out.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void ownSharesPendingIncludedDeletedOnConfirm() throws Exception {
        BatMainActivity main = Robolectric.buildActivity(BatMainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.id_menu_search);
        main.getSupportFragmentManager().executePendingTransactions();
        text(main.findViewById(R.id.id_title_bar), "我的").performClick();
        // Built from the intent the title button started, so any extras it carries reach the
        // activity.
        ShareSelfActivity activity = Robolectric.buildActivity(ShareSelfActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        await(() -> shown(activity) == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_empty).getVisibility());

        share("TOOL_OCR_RECT", ShareTypeEnum.TOOL, true);
        share("WxZxing", ShareTypeEnum.AI, false);
        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoRefresh();
        await(() -> shown(activity) == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.id_empty).getVisibility());

        View delete = row(activity, 1).findViewById(R.id.id_del);
        // Own rows show their delete button.
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Cancelling removes nothing, as the later count of one rather than zero confirms.
        idle();
        delete.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> shown(activity) == 1);
        // The positive button deletes, the list shrinks to one and a success toast follows.
        assertEquals("删除成功！", toast());

        ShareSelfActivity again = Robolectric.buildActivity(ShareSelfActivity.class).setup().get();
        // A new activity loads from the server again and still finds only one share.
        await(() -> shown(again) == 1);
    }
}
