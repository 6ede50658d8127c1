/*
 * Encodes one stack frame as a tag-3 message, with its address, symbol, file, offset and
 * importance as fields 1 through 5. The values are copied from the frame data when the message is
 * built.
 */
package com.crashlytics.android.core;

import com.crashlytics.android.core.internal.models.ThreadData.FrameData;

import java.io.IOException;

final class FrameMessage extends ProtoMessage {
  private final long address;
  private final String symbol;
  private final String file;
  private final long offset;
  private final int importance;

  public FrameMessage(FrameData frame) {
    super(3);
    address = frame.address;
    symbol = frame.symbol;
    file = frame.file;
    offset = frame.offset;
    importance = frame.importance;
  }

  @Override
  public int getFieldsSize() {
    // Address and offset use the unsigned 64-bit size and importance uses the 32-bit one. Each
    // term must agree with the matching write call, or the length prefix will not match the bytes
    // written.
    return ProtoWriter.computeUInt64Size(1, address)
      + ProtoWriter.computeBytesSize(2, ProtoBytes.copyFromUtf8(symbol))
      + ProtoWriter.computeBytesSize(3, ProtoBytes.copyFromUtf8(file))
      + ProtoWriter.computeUInt64Size(4, offset)
      + ProtoWriter.computeUInt32Size(5, importance);
  }

  @Override
  public void writeFields(ProtoWriter protoWriter) throws IOException {
    protoWriter.writeUInt64(1, address);
    protoWriter.writeBytes(2, ProtoBytes.copyFromUtf8(symbol));
    protoWriter.writeBytes(3, ProtoBytes.copyFromUtf8(file));
    protoWriter.writeUInt64(4, offset);
    protoWriter.writeUInt32(5, importance);
  }
}
