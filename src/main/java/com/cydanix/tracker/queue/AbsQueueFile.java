/*
 * A file-backed queue of byte arrays that can be added to, peeked, removed from and sized.
 */
package com.cydanix.tracker.queue;

import java.io.IOException;

public abstract class AbsQueueFile {

    public abstract boolean isEmpty();

    public abstract byte[] peek() throws IOException;

    public abstract void remove() throws IOException;

    public abstract void add(byte[] bytes) throws IOException;

    public abstract int size();
}
