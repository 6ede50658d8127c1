/*
 * Encodes one thread as a tag-1 message holding the name and importance fields. The frames follow
 * as a composite child, so they are written one after another inside this body with no wrapper of
 * their own.
 */
package com.crashlytics.android.core;

import com.crashlytics.android.core.internal.models.ThreadData;

import java.io.IOException;

final class ThreadMessage extends ProtoMessage {
  private final String name;

  private final int importance;

  public ThreadMessage(ThreadData thread, CompositeMessage frameCollection) {
    super(1, frameCollection);
    name = thread.name;
    importance = thread.importance;
  }

  @Override
  public int getFieldsSize() {
    int size = 0;
    // The name field is left out when it is null or empty, in both sizing and writing, while
    // importance is always included.
    if (hasName()) {
      size += ProtoWriter.computeBytesSize(1, ProtoBytes.copyFromUtf8(name));
    }
    return size + ProtoWriter.computeUInt32Size(2, importance);
  }

  @Override
  public void writeFields(ProtoWriter protoWriter) throws IOException {
    if (hasName()) {
      protoWriter.writeBytes(1, ProtoBytes.copyFromUtf8(name));
    }
    protoWriter.writeUInt32(2, importance);
  }

  private boolean hasName() {
    return name != null && name.length() > 0;
  }
}
