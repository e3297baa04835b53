/*
 * Exercises the binding, shared-file and search-history stores through their singleton SqlUtils,
 * each initialised on the test application before every test. Bindings are keyed by bindID: add
 * updates the row with that bindID, searchList orders rows by the sort field, and addList merges
 * downloads by bindID rather than by the uploader's ids. Shared files are filtered by share type,
 * with Hot meaning all of them. Search history keeps one row per keyword.
 */
package com.cyvidor.xycwhiteball.Bean.SQL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cyvidor.xycwhiteball.ShareAction.ShareTypeEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/**
 * The stores the screens rest on, through the SqlUtils as the app calls them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SqlUtilTest {
    /**
     * The singleton is fetched once, and open initialises it against each test's application.
     */
    private final BindBeanSqlUtil binds = BindBeanSqlUtil.getInstance();

    @Before
    public void open() {
        binds.initDbHelp(RuntimeEnvironment.getApplication());
        FileBeanSqlUtil.getInstance().initDbHelp(RuntimeEnvironment.getApplication());
        SearchBeanSqlUtil.getInstance().initDbHelp(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds a TOOL_WEB binding whose value URL ends in bindID, with progress 40 and the open flag
     * set. id may be null so that the store assigns one.
     */
    private static BindBean bind(Long id, String bindID, int sort) {
        ValueBean value = new ValueBean();
        value.setValue("https://example.com/" + bindID);
        value.setProgress(40);
        value.setOpen(true);
        return new BindBean(id, bindID, "name " + bindID, "icon", "TOOL_WEB", sort, "a" + bindID, 1, "1.0", value);
    }

    @Test
    public void bindingIsFoundUpdatedAndDeletedByBindID() {
        binds.add(bind(null, "web", 0));
        BindBean found = binds.searchByID("web");
        assertEquals("https://example.com/web", found.getMValueBean().getValue());
        assertEquals(40, found.getMValueBean().getProgress());
        assertTrue(found.getMValueBean().isOpen());

        found.setBindName("renamed");
        // Adding a binding whose bindID already exists rewrites that row instead of inserting a
        // second one.
        binds.add(found);
        assertEquals(1, binds.searchAll().size());
        assertEquals("renamed", binds.searchByID("web").getBindName());

        binds.delByID("web");
        assertNull(binds.searchByID("web"));
        // Unknown or deleted bindIDs give null rather than throwing.
        assertNull(binds.searchByID("never"));
    }

    @Test
    public void listFollowsTheSortField() {
        // The rows are inserted out of order, and searchList must return them by sort 0, 1, 2.
        binds.add(bind(null, "c", 2));
        binds.add(bind(null, "a", 0));
        binds.add(bind(null, "b", 1));
        List<BindBean> list = binds.searchList();
        assertEquals("a", list.get(0).getBindID());
        assertEquals("b", list.get(1).getBindID());
        assertEquals("c", list.get(2).getBindID());
    }

    @Test
    public void downloadedBindingsKeepOtherLocalRows() {
        binds.add(bind(null, "mine", 0));
        binds.add(bind(null, "shared", 1));
        long mine = binds.searchByID("mine").getId();
        long shared = binds.searchByID("shared").getId();
        // ids come from the uploader's database: one collides with a local row of another bindID
        BindBean download = bind(mine, "shared", 5);
        download.setBindName("downloaded");
        // The second download reuses shared's id under the new bindID "new", so it is inserted
        // with an id of its own, giving 3 rows.
        binds.addList(Arrays.asList(download, bind(shared, "new", 6)));

        assertEquals("name mine", binds.searchByID("mine").getBindName());
        assertEquals("downloaded", binds.searchByID("shared").getBindName());
        assertEquals(shared, (long) binds.searchByID("shared").getId());
        assertEquals(3, binds.searchAll().size());
    }

    /**
     * Builds a FileBean with only an id and a share type, the type stored as the enum's string.
     */
    private static FileBean share(String fileId, ShareTypeEnum type) {
        FileBean bean = new FileBean();
        bean.setFile_id(fileId);
        bean.setFile_share_type(type.toString());
        return bean;
    }

    @Test
    public void cachedSharesByTypeHotIsAll() {
        FileBeanSqlUtil files = FileBeanSqlUtil.getInstance();
        files.addList(Arrays.asList(share("1", ShareTypeEnum.TOOL), share("2", ShareTypeEnum.AI), share("3", ShareTypeEnum.TOOL)));
        // Re-adding file id 1 does not duplicate it, so TOOL still has 2 rows (ids 1 and 3).
        files.addList(Arrays.asList(share("1", ShareTypeEnum.TOOL)));
        assertEquals(2, files.searchByType(ShareTypeEnum.TOOL).size());
        // Hot is not a stored type: it returns every cached share, here 3, while Other has none.
        assertEquals(3, files.searchByType(ShareTypeEnum.Hot).size());
        assertEquals(0, files.searchByType(ShareTypeEnum.Other).size());

        // Deleting by TOOL removes only TOOL rows, leaving the AI one; deleting by Hot clears
        // every type.
        files.delAllByType(ShareTypeEnum.TOOL);
        assertEquals(0, files.searchByType(ShareTypeEnum.TOOL).size());
        assertEquals(1, files.searchByType(ShareTypeEnum.Hot).size());
        files.delAllByType(ShareTypeEnum.Hot);
        assertEquals(0, files.searchByType(ShareTypeEnum.AI).size());
    }

    @Test
    public void searchHistoryKeepsOneRowAKeywordDeletesAndClears() {
        SearchBeanSqlUtil history = SearchBeanSqlUtil.getInstance();
        // The repeated keyword keeps a single row, which holds the later time and comes after ocr.
        history.add(new SearchBean(null, "wifi", "2026-01-01 10:00:00"));
        history.add(new SearchBean(null, "ocr", "2026-01-01 10:01:00"));
        history.add(new SearchBean(null, "wifi", "2026-01-01 10:02:00"));
        List<SearchBean> all = history.searchAll();
        assertEquals(2, all.size());
        assertEquals("ocr", all.get(0).getKeyWord());
        assertEquals("2026-01-01 10:02:00", all.get(1).getTime());
        // delByID takes the keyword, not the numeric id.
        history.delByID("wifi");
        assertEquals(1, history.searchAll().size());
        history.delAll();
        assertEquals(0, history.searchAll().size());
    }
}
