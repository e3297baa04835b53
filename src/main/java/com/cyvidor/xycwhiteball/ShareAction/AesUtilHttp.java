/*
 * Encrypts and decrypts strings with Triple DES (DESede) under a fixed key string, and builds
 * request signatures from a double MD5 hash. set3DesString turns text into UTF-8 bytes, encrypts
 * them through encryptMode and Base64-encodes the result; get3DesString undoes these steps through
 * decryptMode. Both cipher helpers build their 24-byte key with build3DesKey. Each public method
 * catches its errors and returns an empty string on failure or on empty input.
 */
package com.cyvidor.xycwhiteball.ShareAction;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AesUtilHttp {

    //加密key
    private static final String AesKey = "YOUR_3DES_KEY"; // 密钥

    //des加密方式
    private static final String Algorithm = "DESede";  //定义 加密算法

    //signkey
    private static final String signKey = "YOUR_SIGN_KEY";

    /**
     * 设置3Des加密内容
     *
     * @param signStr
     * @return
     */
    public static String set3DesString(String signStr) {

        try {
            if (!TextUtils.isEmpty(signStr)) {

                byte[] bytes = encryptMode(AesKey, signStr.getBytes("UTF-8"));

                // Base64.DEFAULT wraps lines at 76 characters and adds a trailing newline, so
                // receivers must accept those line breaks.
                String bs = Base64.encodeToString(bytes, Base64.DEFAULT);

                return bs;

            } else {

                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * 3Des解密
     *
     * @param signStr
     * @return
     */
    public static String get3DesString(String signStr) {

        try {

            if (!TextUtils.isEmpty(signStr)) {

                // A wrong key or corrupt input makes doFinal throw, and decryptMode returns null.
                // new String then throws, and the catch below returns an empty string.
                byte[] bs2 = decryptMode(AesKey, Base64.decode(signStr, Base64.DEFAULT));

                String sst = new String(bs2, "UTF-8");

                return sst;

            } else {

                return "";
            }

        } catch (Exception e) {

            e.printStackTrace();
            return "";

        }

    }

    //================================================http 可以使用的 des 请求加密
    // src为密钥字符串,key为要加密的数据
    private static byte[] encryptMode(String src, byte[] key) {

        // Any failure is logged and gives null, which the public callers turn into an empty
        // string.
        try {
            //生成密钥
            SecretKey secretKey = new SecretKeySpec(build3DesKey(src), Algorithm);
            //实例化加密类， 参数为 加密算法的类型

            Cipher c1 = Cipher.getInstance(Algorithm);
            //初始化密码为 加密模式
            c1.init(Cipher.ENCRYPT_MODE, secretKey);

            return c1.doFinal(key);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }


    private static byte[] decryptMode(String src, byte[] key) {

        try {

            //生成密钥
            SecretKey secretKey = new SecretKeySpec(build3DesKey(src), Algorithm);
            //实例化解密类， 参数为 加密算法的类型


            Cipher c1 = Cipher.getInstance(Algorithm);
            //初始化密码为 解密模式
            c1.init(Cipher.DECRYPT_MODE, secretKey);

            return c1.doFinal(key);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /*
     * 根据字符串生成密钥字节数组
     * @param keyStr 密钥字符串
     * @return
     * @throws UnsupportedEncodingException
     */
    private static byte[] build3DesKey(String keyStr) throws UnsupportedEncodingException {
        // The length is counted in UTF-8 bytes, not characters. A 10-byte key string fills bytes 0
        // to 9 and leaves 14 zero bytes; a 30-byte string is cut to its first 24 bytes.
        byte[] key = new byte[24];    //声明一个24位的字节数组，默认里面都是0
        byte[] temp = keyStr.getBytes("UTF-8"); //将字符串转成字节数组
        /*
         * 执行数组拷贝
         * System.arraycopy(源数组，从源数组哪里开始拷贝，目标数组，拷贝多少位)
         */
        if (key.length > temp.length) {
            //如果temp不够24位，则拷贝temp数组整个长度的内容到key数组中
            System.arraycopy(temp, 0, key, 0, temp.length);
        } else {
            //如果temp不少于24位，则拷贝temp数组24个长度的内容到key数组中
            System.arraycopy(temp, 0, key, 0, key.length);
        }
        return key;
    }


//================================================http 可以使用的 des 请求加密


//================================================sign 签名

    /**
     * 制作签名
     *
     * @param timeInt
     * @param orderStr
     * @param data
     * @return
     */
    public static String getSign(int timeInt, String orderStr, String data) {

        // The int is joined as decimal text. For example, 123, "a" and "b" hash "123ab", then the
        // hex digest plus signKey is hashed again.
        return strToMD5(strToMD5(timeInt + orderStr + data) + signKey);
    }


    /**
     * Md5
     *
     * @param strObj
     * @return
     */
    public static String strToMD5(String strObj) {
        String resultString = new String();

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");

            // getBytes() uses the platform default charset, so non-ASCII input is hashed in that
            // encoding.
            md.update(strObj.getBytes());

            byte[] ss = md.digest();


            // 十六进制显示处理

            StringBuffer buf = new StringBuffer("");

            for (int offset = 0; offset < ss.length; offset++) {

                // Java bytes are signed, so adding 256 maps -1 to 255 ("ff"). Values below 16 get
                // a leading zero, so 0x0A becomes "0a" and the digest is always 32 lowercase hex
                // characters.
                int i = ss[offset];

                if (i < 0)

                    i += 256;

                if (i < 16)

                    buf.append("0");

                buf.append(Integer.toHexString(i));

            }

            resultString = buf.toString();

        } catch (Exception e) {

            e.printStackTrace();

        }


        // Stays an empty string if hashing failed.
        return resultString;


    }

//================================================sign 签名

}
