/*
 * Encodes one loaded binary image as a tag-4 message: base address and size as unsigned 64-bit
 * fields 1 and 2, then path and id as UTF-8 byte fields 3 and 4. The values are copied out of the
 * data model when the message is built.
 */
package com.crashlytics.android.core;

import com.crashlytics.android.core.internal.models.BinaryImageData;

import java.io.IOException;

final class BinaryImageMessage extends ProtoMessage {
  private final long baseAddress;
  private final long size;
  private final String path;
  private final String uuid;

  public BinaryImageMessage(BinaryImageData binaryImage) {
    super(4);
    baseAddress = binaryImage.baseAddress;
    size = binaryImage.size;
    path = binaryImage.path;
    uuid = binaryImage.id;
  }

  @Override
  public int getFieldsSize() {
    // This must list the same fields and encodings as writeFields, because the sum becomes the
    // length prefix written before those bytes.
    return ProtoWriter.computeUInt64Size(1, baseAddress)
      + ProtoWriter.computeUInt64Size(2, size)
      + ProtoWriter.computeBytesSize(3, ProtoBytes.copyFromUtf8(path))
      + ProtoWriter.computeBytesSize(4, ProtoBytes.copyFromUtf8(uuid));
  }

  @Override
  public void writeFields(ProtoWriter protoWriter) throws IOException {
    protoWriter.writeUInt64(1, baseAddress);
    protoWriter.writeUInt64(2, size);
    protoWriter.writeBytes(3, ProtoBytes.copyFromUtf8(path));
    protoWriter.writeBytes(4, ProtoBytes.copyFromUtf8(uuid));
  }
}
