/*
 * Blank test: text that is empty after trim() counts as blank.
 */
package com.alipay.security.mobile.module.a;

public final class a_2
{
  // True when the text is neither null nor blank.
  public static boolean c(String str) {
    return str != null && str.trim().length() > 0;
  }
}
