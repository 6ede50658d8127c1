package com.crashlytics.android.core;

import java.io.IOException;

/**
 * Base for a length-delimited message: tag, body length, own fields, then children in array order.
 */
abstract class ProtoMessage {
  private final int tag;
  private final ProtoMessage[] children;

  public ProtoMessage(int tag, ProtoMessage... children) {
    this.tag = tag;
    this.children = children == null ? ProtoConstants.EMPTY_MESSAGES : children;
  }

  /** Returns the number of bytes this proto would take up. */
  public int getSize() {
    int size = getBodySize();
    // Body of 10 bytes with tag 1 gives 10 + 1 length byte + 1 tag byte = 12. A 200-byte body
    // needs a 2-byte length.
    return size + ProtoWriter.computeRawVarint32Size(size) + ProtoWriter.computeTagSize(tag);
  }

  /** Returns the number of bytes only this proto's fields and children would take up. */
  public int getBodySize() {
    int size = getFieldsSize();
    for (ProtoMessage message : children) {
      size += message.getSize();
    }
    return size;
  }

  /** Returns the number of bytes this set of fields would take up. Override to populate. */
  public int getFieldsSize() {
    return 0;
  }

  /** Writes the proto. */
  public void writeTo(ProtoWriter protoWriter) throws IOException {
    // Wire type 2 means length-delimited. The length written next must equal the bytes that
    // follow.
    protoWriter.writeTag(tag, 2);
    protoWriter.writeRawVarint32(getBodySize());
    writeFields(protoWriter);
    for (ProtoMessage message : children) {
      message.writeTo(protoWriter);
    }
  }

  /** Writes the set of fields. Override to populate. */
  public void writeFields(ProtoWriter protoWriter) throws IOException {
    // Intentionally blank
  }
}
