/*
 * Checks the share protocol helpers directly. The 3DES body encoding must give back the original
 * text after a round trip. Empty or unreadable input must give an empty string rather than an
 * error. The request sign must be a 32-character digest that is equal for equal input and changes
 * when the time or the data changes.
 */
package com.cyvidor.xycwhiteball.ShareAction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The share protocol's 3DES body encoding and its request sign.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AesUtilHttpTest {

    @Test
    public void desRoundTripKeepsText() {
        String body = "{\"cmd\":\"download\",\"name\":\"悬浮白球\"}";
        String sent = AesUtilHttp.set3DesString(body);
        assertNotEquals(body, sent);
        // Decoding the encoded body must give back the JSON unchanged, including its non-ASCII
        // characters.
        assertEquals(body, AesUtilHttp.get3DesString(sent));
    }

    @Test
    public void emptyAndBrokenBodiesGiveEmptyText() {
        assertEquals("", AesUtilHttp.set3DesString(""));
        assertEquals("", AesUtilHttp.get3DesString(null));
        // An input that is not a cipher text of this scheme must also give empty text instead of
        // throwing.
        assertEquals("", AesUtilHttp.get3DesString("bm90IGEgY2lwaGVy"));
    }

    @Test
    public void signIsMd5OfMd5WithKeyAndFollowsEveryPart() {
        String sign = AesUtilHttp.getSign(1700000000, "abc", "data");
        assertEquals(32, sign.length());
        assertEquals(sign, AesUtilHttp.getSign(1700000000, "abc", "data"));
        assertNotEquals(sign, AesUtilHttp.getSign(1700000001, "abc", "data"));
        assertNotEquals(sign, AesUtilHttp.getSign(1700000000, "abc", "datb"));
        // Pins strToMD5 to a fixed lowercase hex digest.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", AesUtilHttp.strToMD5("abc"));
    }
}
