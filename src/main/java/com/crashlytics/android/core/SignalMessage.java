/*
 * Encodes a signal as a tag-3 message. The signal name and code are UTF-8 byte fields 1 and 2, and
 * the fault address is unsigned 64-bit field 3.
 */
package com.crashlytics.android.core;

import com.crashlytics.android.core.internal.models.SignalData;

import java.io.IOException;

final class SignalMessage extends ProtoMessage {
  private final String signalName;

  private final String signalCode;

  private final long faultAddress;

  public SignalMessage(SignalData signal) {
    super(3);
    signalName = signal.name;
    signalCode = signal.code;
    faultAddress = signal.faultAddress;
  }

  @Override
  public int getFieldsSize() {
    // Field order and encodings here mirror writeFields, which keeps the length prefix equal to
    // the bytes written.
    return ProtoWriter.computeBytesSize(1, ProtoBytes.copyFromUtf8(signalName))
      + ProtoWriter.computeBytesSize(2, ProtoBytes.copyFromUtf8(signalCode))
      + ProtoWriter.computeUInt64Size(3, faultAddress);
  }

  @Override
  public void writeFields(ProtoWriter protoWriter) throws IOException {
    protoWriter.writeBytes(1, ProtoBytes.copyFromUtf8(signalName));
    protoWriter.writeBytes(2, ProtoBytes.copyFromUtf8(signalCode));
    protoWriter.writeUInt64(3, faultAddress);
  }
}
