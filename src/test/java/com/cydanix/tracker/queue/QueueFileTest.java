/*
 * Checks that QueueFile keeps its entries in the file itself: a fresh instance opened on the same
 * path reads back what an earlier one left there, oldest first, and a file with stray bytes
 * appended makes the constructor throw IOException. The instances share nothing in memory, only
 * the file.
 */
package com.cydanix.tracker.queue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The tracker's queue keeps unsent batches across restarts, oldest first, and reports a damaged
 * file so the tracker can start a new one.
 */
public class QueueFileTest {

    /**
     * A new empty folder for each test, removed afterwards, so both tests can use the name queue
     * without seeing each other's file.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void batchesOutliveTheProcessOldestFirst() throws IOException {
        File file = new File(folder.getRoot(), "queue");
        QueueFile queue = new QueueFile(file);
        queue.add("first".getBytes());
        queue.add("second".getBytes());
        queue.remove();
        queue.add("third".getBytes());

        // Trace: first and second are added, first is removed and third is added, so the reopened
        // file must hold second, then third.
        QueueFile reopened = new QueueFile(file);
        assertEquals(2, reopened.size());
        assertArrayEquals("second".getBytes(), reopened.peek());
        reopened.remove();
        assertArrayEquals("third".getBytes(), reopened.peek());
        reopened.remove();
        assertTrue(new QueueFile(file).isEmpty());
    }

    @Test
    public void aTruncatedFileIsReportedAsCorrupt() throws IOException {
        File file = new File(folder.getRoot(), "queue");
        new QueueFile(file).add("a batch of events".getBytes());
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            // Append mode keeps the stored batch and puts five stray bytes after it, so the
            // constructor on the next line must reject the file.
            out.write(new byte[]{0, 0, 0, 9, 1});
        }
        try {
            new QueueFile(file);
            fail("a truncated entry must not be read as a batch");
        } catch (IOException expected) {
            // WikiaTracker deletes the file and starts a new queue
        }
    }
}
