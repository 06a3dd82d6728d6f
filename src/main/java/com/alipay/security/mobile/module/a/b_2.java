/*
 * Reads one file, named inside a directory, as text in the default charset; any failure, including
 * a null name, gives null.
 */
package com.alipay.security.mobile.module.a;

import java.io.File;
import java.nio.file.Files;

public final class b_2
{
  // The whole text of the file, null when it can't be read.
  public static String a(String dir, String fileName) {
    try {
      return new String(Files.readAllBytes(new File(dir, fileName).toPath()));
    } catch (Exception e) {
      return null;
    }
  }
}
