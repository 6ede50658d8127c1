/*
 * List item wrapping a top-level post, which ProfilePresenter builds from a non-reply contribution
 * as a Thread.
 */
package com.cydanix.library.ui.profile;

import com.appunite.rx.android.adapter.BaseAdapterItem;
import com.appunite.rx.internal.Objects;
import com.cydanix.api.model.discussion.Thread;

import java.io.Serializable;

import javax.annotation.Nonnull;

public class ThreadAdapterItem implements BaseAdapterItem, Serializable {

    private final Thread thread;

    public ThreadAdapterItem(Thread thread) {
        this.thread = thread;
    }

    public Thread getThread() {
        return thread;
    }

    @Override
    public long adapterId() {
        // Keyed by thread id, so a thread keeps its adapter id across reloads.
        return thread.getId().hashCode();
    }

    @Override
    public boolean matches(@Nonnull BaseAdapterItem item) {
        return item instanceof ThreadAdapterItem &&
                Objects.equal(thread.getId(),
                        ((ThreadAdapterItem) item).thread.getId());
    }

    @Override
    public boolean same(@Nonnull BaseAdapterItem item) {
        // The cast relies on the other item being a ThreadAdapterItem; content equality is judged
        // on the whole Thread.
        return
                Objects.equal(thread, ((ThreadAdapterItem) item).thread);
    }
}
