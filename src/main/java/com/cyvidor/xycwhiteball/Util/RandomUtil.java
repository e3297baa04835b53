/*
 * Produces random integers in an inclusive range, random letter-and-digit strings, and sets of
 * distinct random integers. getRandomSet replaces the shared static set and then has putNum fill
 * it with draws from getRandomNum, so the set must be created before it is filled.
 */
package com.cyvidor.xycwhiteball.Util;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

/***
 *随机数工具类．
 */
public class RandomUtil {

     private static Set<Integer> integerSet;

    public  static  int getRandomNum(int start,int end){
        Random random = new Random();
        // Uniform over start..end, both included, so getRandomNum(0,9) gives 0..9.
        int num = random.nextInt(end - start + 1) + start;
        return num;
    }
    
    //参数length，表示生成几位随机数
    public  static  String getRandomString(int length) {
        
        Random random = new Random();
        
        String charStr = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuffer stringBuffer = new StringBuffer();
        for(int i = 0; i < length; i++) {
            // Each character is picked uniformly from the 62 in charStr, and a length of zero or
            // less returns an empty string.
            stringBuffer.append(charStr.charAt(random.nextInt(charStr.length())));
        }
        return stringBuffer.toString();
    }

    public static Set<Integer> getRandomSet(int length,int max){
         integerSet = new HashSet<>();
         putNum(length,max);

        return integerSet;
    }
    private static void putNum(int length,int max){
        // Needs length <= max, since only max distinct values 0..max-1 can be drawn.
        while(integerSet.size()<length) {
            int getNum = getRandomNum(0,max-1);
            // A value that is already in the set is discarded and another is drawn, so the set
            // holds only distinct values.
            if(!integerSet.contains(getNum)){
                integerSet.add(getNum);
            }
        }
    }
}
