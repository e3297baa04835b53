package com.cyvidor.xycwhiteball.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Set;

/**
 * The random helpers the hot-word sample and the ad chance rest on.
 */
public class RandomUtilTest {

    @Test
    public void numbersStayInRangeAndSetsAreDistinct() {
        for (int i = 0; i < 500; i++) {
            int n = RandomUtil.getRandomNum(1, 5);
            assertTrue(n >= 1 && n <= 5);
            int index = RandomUtil.getRandomNum(0, 10);
            assertTrue(index >= 0 && index < 10);
        }
        Set<Integer> sample = RandomUtil.getRandomSet(8, 8);
        assertEquals(8, sample.size());
        for (int index : sample) {
            assertTrue(index >= 0 && index < 8);
        }
        String text = RandomUtil.getRandomString(32);
        assertEquals(32, text.length());
        assertTrue(text.matches("[a-zA-Z0-9]+"));
    }
}
