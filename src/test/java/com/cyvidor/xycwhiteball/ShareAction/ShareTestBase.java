package com.cyvidor.xycwhiteball.ShareAction;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyvidor.xycwhiteball.AD.MyApp;
import com.cyvidor.xycwhiteball.AppTestBase;
import com.cyvidor.xycwhiteball.Bean.SQL.BindBeanSqlUtil;
import com.cyvidor.xycwhiteball.Util.PhoneUtil;

import org.junit.After;
import org.junit.Before;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import shareserver.ShareServer;

/**
 * Share-market tests: the share-server stand-in runs on loopback and the app is pointed at it.
 */
public abstract class ShareTestBase extends AppTestBase {
    protected ShareServer server;

    @Before
    public void startServer() throws Exception {
        server = ShareServer.start();
        System.setProperty("stubs.http.base", server.base());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (the server answers on okhttp's threads). */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            // also runs the frames that draw, lay out and report scrolling
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Shares the binding with its icon as this device, as the upload screen does, and, when approved, has it checked. */
    protected static String share(String bindID, ShareTypeEnum type, boolean approved) throws Exception {
        AtomicReference<String> fileId = new AtomicReference<>();
        String icon = BindBeanSqlUtil.getInstance().searchByID(bindID).getBindIcon();
        ShareUtils.getInstance().uploadShareFile(MyApp.getContext(), bindID, type.toString(), icon, "简介 " + bindID, "", 0,
                (success, msg, id) -> fileId.set(success ? id : "failed: " + msg));
        await(() -> fileId.get() != null);
        if (approved) {
            AtomicReference<Boolean> checked = new AtomicReference<>();
            ShareUtils.getInstance().checkShareFile(fileId.get(), (success, msg) -> checked.set(success));
            await(() -> checked.get() != null);
        }
        return fileId.get();
    }

    protected static String myId() {
        return PhoneUtil.getIMEI(MyApp.getContext());
    }
}
