package com.alipay.security.mobile.module.d;

// Runs a log upload on its own thread.
final class c implements Runnable
{
  private final b a;

  c(b upload) {
    this.a = upload;
  }

  @Override
  public void run() {
    this.a.b();
  }
}
