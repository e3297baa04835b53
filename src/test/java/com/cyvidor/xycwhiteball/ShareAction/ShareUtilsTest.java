/*
 * Runs the ShareUtils singleton's share calls against the server that ShareTestBase provides, with
 * no activity screen under test. Each call reports through a callback, so every step stores the
 * callback's value in an AtomicReference and then waits with await until that value is non-null
 * before asserting. The first test depends on this order: share a file, check it, add a comment,
 * delete the comment, then look the file up by name. The second test gets an error reply first and
 * then stops the server.
 */
package com.cyvidor.xycwhiteball.ShareAction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyvidor.xycwhiteball.Activity.BatMainActivity;
import com.cyvidor.xycwhiteball.AD.MyApp;
import com.cyvidor.xycwhiteball.Bean.SQL.FileBean;
import com.cyvidor.xycwhiteball.ShareAction.Bean.SearchMsgListBeanRes;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The share calls with no screen: comments add, list and delete, search one, check; and the
 * server's and the network's errors.
 */
public class ShareUtilsTest extends ShareTestBase {

    /**
     * Returns the list that searchByType(type, 1, ...) hands back. A callback that passes a null
     * list leaves found unset, so the await condition is never met.
     */
    private static List<FileBean> byType(ShareTypeEnum type) throws Exception {
        AtomicReference<List<FileBean>> found = new AtomicReference<>();
        ShareUtils.getInstance().searchByType(type, 1, (success, msg, list) -> found.set(list));
        await(() -> found.get() != null);
        return found.get();
    }

    /**
     * Returns the comment list that searchMsgList gives for a file id. As in byType, a null list
     * from the callback does not satisfy the await.
     */
    private static List<SearchMsgListBeanRes.DataBean> comments(String fileId) throws Exception {
        AtomicReference<List<SearchMsgListBeanRes.DataBean>> found = new AtomicReference<>();
        ShareUtils.getInstance().searchMsgList(fileId, (success, msg, list) -> found.set(list));
        await(() -> found.get() != null);
        return found.get();
    }

    @Test
    public void checkCommentsAndSearchOne() throws Exception {
        Robolectric.buildActivity(BatMainActivity.class).setup();
        String fileId = share("TOOL_OCR_RECT", ShareTypeEnum.TOOL, false);
        // The id is built from the user's id and the shared name. For example, a user id u1 gives
        // u1_share_TOOL_OCR_RECT.baf.
        assertEquals(myId() + "_share_TOOL_OCR_RECT.baf", fileId);
        // A file that has been shared but not yet checked does not show up in a search by its
        // type.
        assertEquals(0, byType(ShareTypeEnum.TOOL).size());

        AtomicReference<String> checked = new AtomicReference<>();
        // Joining success and msg into one string lets a single assertion test both, so true plus
        // the server's message gives the expected text.
        ShareUtils.getInstance().checkShareFile(fileId, (success, msg) -> checked.set(success + msg));
        await(() -> checked.get() != null);
        assertEquals("true审核成功", checked.get());
        // Once the file is checked, it is listed under TOOL and also under Hot.
        assertEquals(1, byType(ShareTypeEnum.TOOL).size());
        assertEquals(1, byType(ShareTypeEnum.Hot).size());

        AtomicReference<String> added = new AtomicReference<>();
        // The 5 passed here comes back as comment_start on the stored comment.
        ShareUtils.getInstance().addMsg(MyApp.getContext(), fileId, "好用", 5, (success, msg) -> added.set(success + msg));
        await(() -> added.get() != null);
        assertEquals("true评论成功", added.get());
        List<SearchMsgListBeanRes.DataBean> list = comments(fileId);
        assertEquals(1, list.size());
        assertEquals("好用", list.get(0).getComment_msg());
        assertEquals(5, list.get(0).getComment_start());

        AtomicReference<Boolean> deleted = new AtomicReference<>();
        // The comment is deleted by the id that the comment search returned.
        ShareUtils.getInstance().delMsg(fileId, list.get(0).getComment_id(), (success, msg) -> deleted.set(success));
        await(() -> deleted.get() != null);
        assertTrue(deleted.get());
        assertEquals(0, comments(fileId).size());

        AtomicReference<FileBean> one = new AtomicReference<>();
        ShareUtils.getInstance().searchOneFile("TOOL_OCR_RECT", (success, msg, bean) -> one.set(bean));
        await(() -> one.get() != null);
        assertEquals(fileId, one.get().getFile_id());
    }

    @Test
    public void serverAndNetworkErrorsReachTheCaller() throws Exception {
        Robolectric.buildActivity(BatMainActivity.class).setup();
        AtomicReference<String> checked = new AtomicReference<>();
        // A file id the server does not know still calls the callback, with false and the server's
        // message.
        ShareUtils.getInstance().checkShareFile("nothing", (success, msg) -> checked.set(success + msg));
        await(() -> checked.get() != null);
        assertEquals("false文件不存在", checked.get());

        // With the server stopped, the request fails at the network, and the callback still runs
        // with success false. That lets await return instead of waiting.
        server.stop();
        AtomicReference<Boolean> failed = new AtomicReference<>();
        ShareUtils.getInstance().searchByType(ShareTypeEnum.AI, 1, (success, msg, list) -> failed.set(success));
        await(() -> failed.get() != null);
        assertFalse(failed.get());
    }
}
