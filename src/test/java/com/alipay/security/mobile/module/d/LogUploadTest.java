/*
 * Checks b's upload against folders of dated logs: each run builds a folder, calls a() on a thread
 * in its own group, then waits for every thread in that group, since the upload itself may finish
 * on another thread. The checker lambda records every log it sees in the shared received list and
 * answers with the run's accept flag, so counts add up across the three runs in the one test.
 */
package com.alipay.security.mobile.module.d;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LogUploadTest
{
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private final List<String> received = Collections.synchronizedList(new ArrayList<String>());

    private File logs(String name) throws Exception {
        File dir = temp.newFolder(name);
        // Date names sort in time order, so 2026-12-15.log is the newest of the three.
        for (String day : new String[] {"2026-12-13", "2026-12-14", "2026-12-15"}) {
            Files.write(new File(dir, day + ".log").toPath(), ("error of " + day).getBytes());
        }
        return dir;
    }

    // Runs a() in a thread group of its own and waits, at most 10 s, until its threads have ended.
    private void upload(File dir, boolean accept) throws Exception {
        ThreadGroup group = new ThreadGroup(dir.getName());
        // add on a list always returns true, so the checker's answer is exactly accept.
        Thread caller = new Thread(group, () -> new b(dir.getPath(), log -> received.add(log) && accept).a());
        caller.start();
        caller.join();
        // Polls every 10 ms until the group has no live thread or 10 s have passed; activeCount is
        // an estimate, so the check below fails rather than hangs if a thread lingers.
        for (long end = System.currentTimeMillis() + 10000; group.activeCount() > 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        assertEquals(0, group.activeCount());
    }

    @Test
    public void newestLogGoesToTheCheckerAndLogsAreDeleted() throws Exception {
        File accepted = logs("accepted");
        upload(accepted, true);
        assertEquals(1, received.size());
        assertEquals("error of 2026-12-15", new JSONObject(received.get(0)).getString("error"));
        // Only the newest log reached the checker, yet an accepted upload leaves the folder empty,
        // the two older logs included.
        assertEquals(0, accepted.list().length);

        File refused = logs("refused");
        upload(refused, false);
        assertEquals(2, received.size());
        // A refused upload still removes the two older logs but keeps the newest for a later try.
        assertArrayEquals(new String[] {"2026-12-15.log"}, refused.list());

        upload(temp.newFolder("empty"), true);
        // An empty folder never calls the checker, so the count stays at 2.
        assertEquals(2, received.size());
        // Index 1 is the refused run's log, so the "type" field is present whether or not the
        // checker accepts.
        assertTrue(new JSONObject(received.get(1)).has("type"));
    }
}
