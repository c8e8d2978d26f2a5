/*
 * Hides strings by XOR-ing each character with a repeating key and wrapping the result in Android
 * Base64. encode does the XOR first and then the Base64 step, and decode undoes them in the
 * reverse order.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.tools;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base65 {

    public static final String DEFAULT_ENCODING="UTF-8";

    public static String encode(String message) {

        message = xorMessage(message,"");

        byte[] encode=new byte[0];
        try {
            // Base64.DEFAULT breaks long output into lines, and decode accepts that form.
            encode = Base64.encode(message.getBytes(DEFAULT_ENCODING),Base64.DEFAULT);
        } catch (UnsupportedEncodingException ignored) {

        }
        return new String(encode);

    }

    public static String decode(String message) {
        byte[] decode = Base64.decode(message,Base64.DEFAULT);
        String infoSt = xorMessage(new String(decode),"");
        return infoSt;
    }

    /**
     * The key repeats along the message, so with a two-character key, message index 2 uses keys[2
     * % 2] = keys[0]. A null message or key, or any exception, returns null.
     */
    public static String xorMessage(String message, String key) {
        try {

            if (message == null || key == null) return null;

            char[] keys = key.toCharArray();
            char[] mesg = message.toCharArray();

            int ml = mesg.length;
            int kl = keys.length;
            char[] newmsg = new char[ml];

            for (int i = 0; i < ml; i++) {
                newmsg[i] = (char) (mesg[i] ^ keys[i % kl]);
            }
            return new String(newmsg);
        } catch (Exception e) {
            return null;
        }
    }

}
