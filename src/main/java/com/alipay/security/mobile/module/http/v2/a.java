/*
 * One abstract method, so a lambda can implement it.
 */
package com.alipay.security.mobile.module.http.v2;

// The caller's log checker: true when it accepts the log.
public interface a
{
  boolean a(String log);
}
