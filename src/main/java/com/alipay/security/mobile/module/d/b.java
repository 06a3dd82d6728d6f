/*
 * Keeps a log directory trimmed in the background: a() starts a thread with c(this). b() sends one
 * finished log, wrapped as JSON, to the checker and deletes the older files. The checker's answer
 * decides whether the sent file is deleted too.
 */
package com.alipay.security.mobile.module.d;

import com.alipay.security.mobile.module.a.b_2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public final class b
{
  private File logDir = null;
  private com.alipay.security.mobile.module.http.v2.a checker = null;

  public b(String logDirPath, com.alipay.security.mobile.module.http.v2.a checker)
  {
    this.logDir = new File(logDirPath);
    this.checker = checker;
  }

  /**
   * Puts the error under an "error" key beside a "type" key; returns an empty string if building
   * the JSON fails.
   */
  private static String errorJson(String error) {
    JSONObject json = new JSONObject();
    try {
      json.put("type", "");
      json.put("error", error);
    } catch (Exception e) {
      return "";
    }
    return json.toString();
  }

  // Hands the newest finished log to the checker and deletes the older logs;
  // that log is kept as well when the checker rejects it.
  final synchronized void b() { if (this.logDir == null) return;

    if ((!this.logDir.exists()) || (!this.logDir.isDirectory()) || (this.logDir.list().length == 0))
    {
      return;
    }

    List<String> fileNameList = new ArrayList<>();
    for (String fileName : this.logDir.list()) {
      fileNameList.add(fileName);
    }

    // File names are sorted as text, and the last one is taken as the newest.
    Collections.sort(fileNameList);

    String file = fileNameList.get(fileNameList.size() - 1);

    int i = fileNameList.size();

    Date today = Calendar.getInstance().getTime();

    SimpleDateFormat sdf = new SimpleDateFormat("");
    String todayStr = sdf.format(today);

    // Today's log may still be open, so the file before it is sent instead and i drops by one to
    // spare today's log.
    if (file.equals(todayStr + ".log")) {
      if (fileNameList.size() < 2) {
        return;
      }
      file = fileNameList.get(fileNameList.size() - 2);
      i--;
    }

    String error = b_2.a(this.logDir.getAbsolutePath(), file);

    boolean delete = this.checker.a(errorJson(error));

    if (!delete) {
      i--;
    }

    // Example: 5 files with today's last gives i = 4 and sends index 3; if the checker rejects it,
    // i = 3 and indices 0 to 2 are deleted.
    for (int j = 0; j < i; j++) {
      String toDeleteFileName = fileNameList.get(j);
      File toDeleteFile = new File(this.logDir, toDeleteFileName);
      toDeleteFile.delete();
    } }

  /**
   * b() is synchronized, so overlapping calls to a() run their cleanups one after another.
   */
  public final void a()
  {
    new Thread(new c(this)).start();
  }
}
