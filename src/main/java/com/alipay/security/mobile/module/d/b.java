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
  private File a = null;
  private com.alipay.security.mobile.module.http.v2.a b = null;

  public b(String logDirPath, com.alipay.security.mobile.module.http.v2.a checker)
  {
    this.a = new File(logDirPath);
    this.b = checker;
  }

  private static String a(String error) {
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
  final synchronized void b() { if (this.a == null) return;

    if ((!this.a.exists()) || (!this.a.isDirectory()) || (this.a.list().length == 0))
    {
      return;
    }

    List fileNameList = new ArrayList();
    for (String fileName : this.a.list()) {
      fileNameList.add(fileName);
    }

    Collections.sort(fileNameList);

    String file = (String)fileNameList.get(fileNameList.size() - 1);

    int i = fileNameList.size();

    Date today = Calendar.getInstance().getTime();

    SimpleDateFormat sdf = new SimpleDateFormat("");
    String todayStr = sdf.format(today);

    if (file.equals(todayStr + ".log")) {
      if (fileNameList.size() < 2) {
        return;
      }
      file = (String)fileNameList.get(fileNameList.size() - 2);
      i--;
    }

    String error = b_2.a(this.a.getAbsolutePath(), file);

    boolean delete = this.b.a(a(error));

    if (!delete) {
      i--;
    }

    for (int j = 0; j < i; j++) {
      String toDeleteFileName = (String)fileNameList.get(j);
      File toDeleteFile = new File(this.a, toDeleteFileName);
      toDeleteFile.delete();
    } }

  public final void a()
  {
    new Thread(new c(this)).start();
  }
}
