/*
 * Turns text into bytes in the platform's default charset.
 */
package com.alipay.security.mobile.module.a.a;

public final class a
{
  // The text's bytes as they are: the strings that c hands in stay hidden, so nothing decodes them.
  public static byte[] a(String str) {
    return str.getBytes();
  }
}
