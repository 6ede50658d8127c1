/*
 * Builds a tag-10 event message. Its body starts with the time (field 1) and the name (field 2),
 * then holds each child message in the order given. The inherited size counts those children in
 * the length prefix.
 */
package com.crashlytics.android.core;

import java.io.IOException;

final class EventHeaderMessage extends ProtoMessage {
  private final long time;
  private final String name;

  public EventHeaderMessage(long time, String name, ProtoMessage... messages) {
    super(10, messages);
    this.time = time;
    this.name = name;
  }

  @Override
  public int getFieldsSize() {
    return ProtoWriter.computeUInt64Size(1, time)
      + ProtoWriter.computeBytesSize(2, ProtoBytes.copyFromUtf8(name));
  }

  @Override
  public void writeFields(ProtoWriter protoWriter) throws IOException {
    protoWriter.writeUInt64(1, time);
    protoWriter.writeBytes(2, ProtoBytes.copyFromUtf8(name));
  }
}
