/*
 * Groups several messages so they are written one after another, with no tag or length of their
 * own. Its size is the plain sum of the members' full sizes.
 */
package com.crashlytics.android.core;

import java.io.IOException;

final class CompositeMessage extends ProtoMessage {
  private final ProtoMessage[] messages;

  public CompositeMessage(ProtoMessage... messages) {
    super(0); // Not actually going to wrap this message
    this.messages = messages;
  }

  @Override
  public void writeTo(ProtoWriter protoWriter) throws IOException {
    for (ProtoMessage message : messages) {
      message.writeTo(protoWriter);
    }
  }

  @Override
  public int getSize() {
    int length = 0;
    for (ProtoMessage message : messages) {
      length += message.getSize();
    }
    return length;
  }
}
