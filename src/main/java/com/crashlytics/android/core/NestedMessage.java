/*
 * Wraps already-encoded bytes as field 1 of a tag-6 message, so a prebuilt payload is embedded as
 * a single length-delimited field.
 */
package com.crashlytics.android.core;

import java.io.IOException;

final class NestedMessage extends ProtoMessage {
  ProtoBytes message;

  public NestedMessage(ProtoBytes message) {
    super(6);
    this.message = message;
  }

  @Override
  public int getFieldsSize() {
    return ProtoWriter.computeBytesSize(1, message);
  }

  @Override
  public void writeFields(ProtoWriter protoWriter) throws IOException {
    protoWriter.writeBytes(1, message);
  }
}
