/*
 * Keeps the whole queue in memory and mirrors it to disk after every add or remove, so reads never
 * touch the file. The constructor loads an existing file or creates an empty one, and every public
 * method synchronizes on the instance.
 */
package com.cydanix.tracker.queue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedList;

/**
 * A FIFO of byte arrays kept in a file, so queued entries outlive the process. The file holds
 * each entry as its length followed by its bytes; every change rewrites it through a temporary
 * file that then replaces it.
 */
public class QueueFile extends AbsQueueFile {

    private final File file;
    /**
     * After each successful write, this list and the file hold the same entries, oldest first.
     */
    private final LinkedList<byte[]> entries = new LinkedList<>();

    /**
     * Reads the entries already in the file; throws IOException when the file is corrupt.
     */
    public QueueFile(File file) throws IOException {
        this.file = file;
        if (file.exists()) {
            DataInputStream in = new DataInputStream(new FileInputStream(file));
            try {
                while (in.available() > 0) {
                    int length = in.readInt();
                    // A negative length, or one longer than the bytes left, means a damaged file;
                    // for example, a length of 10 with only 4 bytes left fails here.
                    if (length < 0 || length > in.available()) {
                        throw new IOException("Corrupt queue file " + file);
                    }
                    byte[] entry = new byte[length];
                    in.readFully(entry);
                    entries.add(entry);
                }
            } catch (EOFException e) {
                throw new IOException("Corrupt queue file " + file, e);
            } finally {
                in.close();
            }
        } else {
            // A missing file starts as an empty queue and is created on disk at once.
            write();
        }
    }

    @Override
    public synchronized boolean isEmpty() {
        return entries.isEmpty();
    }

    @Override
    public synchronized byte[] peek() throws IOException {
        // Returns null on an empty queue instead of throwing, and hands back the stored array
        // itself.
        return entries.peek();
    }

    @Override
    public synchronized void remove() throws IOException {
        if (entries.isEmpty()) {
            throw new IOException("Queue is empty");
        }
        entries.remove();
        write();
    }

    @Override
    public synchronized void add(byte[] bytes) throws IOException {
        entries.add(bytes);
        write();
    }

    @Override
    public synchronized int size() {
        return entries.size();
    }

    private void write() throws IOException {
        // Writing a sibling .tmp file and then renaming it over the queue file replaces the file
        // whole, so it is never left half-written.
        File temp = new File(file.getPath() + ".tmp");
        DataOutputStream out = new DataOutputStream(new FileOutputStream(temp));
        try {
            for (byte[] entry : entries) {
                out.writeInt(entry.length);
                out.write(entry);
            }
        } finally {
            out.close();
        }
        if (!temp.renameTo(file)) {
            throw new IOException("Could not write queue file " + file);
        }
    }
}
