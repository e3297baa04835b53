/*
 * Checks the share market fragment inside BatMainActivity against the local share server. It
 * covers one tab per ShareTypeEnum value, paged lists of approved shares, the FileBeanSqlUtil
 * cache, refresh, load-more and download behind the agreement dialog. The page helper selects a
 * tab on the ViewPager, flushes child fragment transactions and finds the page fragment by the tag
 * FragmentPagerAdapter gives it, so tab order must follow enum order. Lists are counted from the
 * adapter, with -1 meaning no adapter, and network-bound expectations are polled with await.
 * Calling market() again opens a new screen, which shows what the cache keeps between screens.
 */
package com.cyvidor.xycwhiteball.ShareAction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.cyvidor.xycwhiteball.Activity.BatMainActivity;
import com.cyvidor.xycwhiteball.Bean.SQL.BindBean;
import com.cyvidor.xycwhiteball.Bean.SQL.BindBeanSqlUtil;
import com.cyvidor.xycwhiteball.Bean.SQL.FileBeanSqlUtil;
import com.cyvidor.xycwhiteball.R;
import com.cyvidor.xycwhiteball.Util.ImgUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youyi.tablayout.YYTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The share market: a tab per type, the list from cache else the server, refresh, load more to
 * the end, the empty view reloading, and download behind the agreement.
 */
public class ShareFragmentTest extends ShareTestBase {

    private static View page(BatMainActivity activity, ShareTypeEnum type) {
        ((ViewPager) activity.findViewById(R.id.id_viewpager)).setCurrentItem(type.ordinal(), false);
        Fragment market = activity.getSupportFragmentManager().findFragmentById(R.id.id_main_framelayout);
        market.getChildFragmentManager().executePendingTransactions();
        idle();
        // FragmentPagerAdapter tags its pages as android:switcher:<pager id>:<position>, so this
        // finds the fragment for the chosen tab.
        return market.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.id_viewpager + ":" + type.ordinal()).getView();
    }

    private static int shown(View page) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter();
        // Returning -1 keeps the case with no adapter yet apart from an empty list.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    private static BatMainActivity market() {
        BatMainActivity activity = Robolectric.buildActivity(BatMainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.id_menu_search);
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity;
    }

    @Test
    public void listsLoadMoreRefreshAndDownload() throws Exception {
        Robolectric.buildActivity(BatMainActivity.class).setup();
        // Six new bindings b0 to b5 are shared approved into TOOL; with TOOL_OCR_RECT that makes
        // seven, while WxZxing goes to AI unapproved.
        for (int i = 0; i < 6; i++) {
            BindBeanSqlUtil.getInstance().add(new BindBean(null, "b" + i, "动作" + i,
                    null, "TOOL_WEB", 10 + i, "a", 1, "1.0", null));
            share("b" + i, ShareTypeEnum.TOOL, true);
        }
        share("TOOL_OCR_RECT", ShareTypeEnum.TOOL, true);
        share("WxZxing", ShareTypeEnum.AI, false);

        BatMainActivity activity = market();
        assertEquals(ShareTypeEnum.values().length, ((YYTabLayout) activity.findViewById(R.id.id_tablayout)).getTabCount());
        View tools = page(activity, ShareTypeEnum.TOOL);
        // The first page shows six of the seven TOOL shares, so a page holds six here and the
        // seventh must come from load-more.
        await(() -> shown(tools) == 6);
        // The AI tab holds only an unapproved share, so its empty view shows: only approved shares
        // are listed.
        assertEquals(View.VISIBLE, page(activity, ShareTypeEnum.AI).findViewById(R.id.id_empty).getVisibility());
        // The loaded first page is also written to the cache, six rows of type TOOL.
        assertEquals(6, FileBeanSqlUtil.getInstance().searchByType(ShareTypeEnum.TOOL).size());

        NestedScrollView scroll = tools.findViewById(R.id.id_netscrollview);
        // Scrolling far past the end triggers load-more, which fetches page 2 with the seventh
        // row.
        scroll.scrollTo(0, 100000);
        await(() -> shown(tools) == 7);
        scroll.scrollTo(0, 100000);
        // A second load-more finds nothing more, so the bottom tip shows that the end was reached.
        await(() -> tools.findViewById(R.id.id_bottom_tip).getVisibility() == View.VISIBLE);

        // a refresh forgets the cached rows of the type and starts again from page 1
        ((SmartRefreshLayout) tools.findViewById(R.id.refreshLayout)).autoRefresh();
        await(() -> shown(tools) == 6);
        // After the refresh the cache again holds only page 1's six rows.
        assertEquals(6, FileBeanSqlUtil.getInstance().searchByType(ShareTypeEnum.TOOL).size());
        scroll.scrollTo(0, 0);
        // Scrolling to the top first makes the next scroll to the bottom a fresh change that
        // triggers load-more again.
        scroll.scrollTo(0, 100000);
        await(() -> shown(tools) == 7);

        // cached rows come first, and loading more goes on after the cached pages
        View cached = page(market(), ShareTypeEnum.TOOL);
        // No await: the new screen shows all seven cached rows at once.
        assertEquals(7, shown(cached));
        ((NestedScrollView) cached.findViewById(R.id.id_netscrollview)).scrollTo(0, 100000);
        await(() -> cached.findViewById(R.id.id_bottom_tip).getVisibility() == View.VISIBLE);
        // Load-more after the cached pages finds nothing further, so the count stays at seven.
        assertEquals(7, shown(cached));
        // a further screen asks the server for nothing
        server.stop();
        // With the server stopped, the seven rows can only come from the cache.
        assertEquals(7, shown(page(market(), ShareTypeEnum.TOOL)));
    }

    /**
     * Native graphics make Bitmap pixels real, so the colour of the shown icon can be read back.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSharesPictureShowsAndItsDownloadButtonEndsTheRow() throws Exception {
        Robolectric.buildActivity(BatMainActivity.class).setup();
        BindBean ocr = BindBeanSqlUtil.getInstance().searchByID("TOOL_OCR_RECT");
        Bitmap red = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        // The binding's icon is replaced by a 16×16 red bitmap encoded through ImgUtil and saved
        // before sharing, so the market must show that picture.
        ocr.setBindIcon(ImgUtil.bitmapToString(red));
        BindBeanSqlUtil.getInstance().add(ocr);
        share("TOOL_OCR_RECT", ShareTypeEnum.TOOL, true);

        View tools = page(market(), ShareTypeEnum.TOOL);
        await(() -> shown(tools) == 1);
        RecyclerView list = tools.findViewById(R.id.recyclerView);
        ImageView icon = list.getChildAt(0).findViewById(R.id.auto_icon);
        await(() -> icon.getDrawable() != null);
        // The centre pixel (8, 8) must stay clearly red, with red above 200 and green below 60,
        // which allows for scaling and blending.
        int pixel = ImgUtil.drawableToBitamp(icon.getDrawable()).getPixel(8, 8);
        assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 60);
        View row = list.getChildAt(0);
        // The download button's right edge must equal the list width minus the row's right
        // padding, flush with the end of the row.
        assertEquals(list.getWidth() - row.getPaddingRight(), row.findViewById(R.id.id_down).getRight());
    }

    @Test
    public void emptyViewReloadsAndDownloadStoresTheBinding() throws Exception {
        BatMainActivity activity = market();
        View ai = page(activity, ShareTypeEnum.AI);
        // AI starts with its adapter set and no rows.
        await(() -> shown(ai) == 0);
        share("ZfbZxing", ShareTypeEnum.AI, true);
        // The binding is deleted locally after sharing, so the download below must create it
        // again.
        BindBeanSqlUtil.getInstance().delByID("ZfbZxing");
        // Clicking the empty view reloads the list, which now finds the approved share.
        ai.findViewById(R.id.id_empty).performClick();
        await(() -> shown(ai) == 1);

        RecyclerView list = ai.findViewById(R.id.recyclerView);
        // Creates and binds a holder for position 0 directly, so its download button can be
        // clicked without relying on what the list has laid out.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.id_down).performClick();
        Dialog agreement = ShadowDialog.getLatestDialog();
        // Confirming without the box ticked only toasts, and the binding is still absent.
        agreement.findViewById(R.id.tv_sure).performClick();
        assertEquals("请先勾选同意按钮才可继续！", toast());
        assertNull(BindBeanSqlUtil.getInstance().searchByID("ZfbZxing"));
        ((CheckBox) agreement.findViewById(R.id.id_checkbox)).setChecked(true);
        // a refused connection reports the failed download
        System.setProperty("stubs.http.base", "http://127.0.0.1:9");
        agreement.findViewById(R.id.tv_sure).performClick();
        await(() -> "下载失败!".equals(toast()));
        // Points back at the server for the retry, which then goes through a new agreement dialog.
        System.setProperty("stubs.http.base", server.base());
        row.itemView.findViewById(R.id.id_down).performClick();
        agreement = ShadowDialog.getLatestDialog();
        ((CheckBox) agreement.findViewById(R.id.id_checkbox)).setChecked(true);
        agreement.findViewById(R.id.tv_sure).performClick();
        // Success shows as the binding reappearing in BindBeanSqlUtil, with a name filled in.
        await(() -> BindBeanSqlUtil.getInstance().searchByID("ZfbZxing") != null);
        assertEquals("下载成功，请前往首页查看", toast());
        assertNotNull(BindBeanSqlUtil.getInstance().searchByID("ZfbZxing").getBindName());
    }
}
