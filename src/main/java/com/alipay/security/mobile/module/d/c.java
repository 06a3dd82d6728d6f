/*
 * Holds one b and calls its b() when run, so the upload runs on whatever thread runs this.
 */
package com.alipay.security.mobile.module.d;

// Runs a log upload on its own thread.
final class c implements Runnable
{
  private final b upload;

  c(b upload) {
    this.upload = upload;
  }

  @Override
  public void run() {
    this.upload.b();
  }
}
