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
            int index = RandomUtil.getRandomNum(0, 9);
            assertTrue(index >= 0 && index <= 9);
        }
        // every value of a range that starts above zero is as likely as the others
        int[] counts = new int[11];
        for (int i = 0; i < 6000; i++) {
            counts[RandomUtil.getRandomNum(5, 10)]++;
        }
        for (int value = 5; value <= 10; value++) {
            assertTrue(counts[value] > 800 && counts[value] < 1200);
        }
        // a large set is drawn without running out of stack
        assertEquals(20000, RandomUtil.getRandomSet(20000, 20000).size());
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
