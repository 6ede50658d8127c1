/*
 * Encodes one custom key-value attribute as a tag-2 message, with the key as field 1 and the value
 * as field 2.
 */
package com.crashlytics.android.core;

import com.crashlytics.android.core.internal.models.CustomAttributeData;

import java.io.IOException;

final class CustomAttributeMessage extends ProtoMessage {
  private final String key;
  private final String value;

  public CustomAttributeMessage(CustomAttributeData attribute) {
    super(2);
    key = attribute.key;
    value = attribute.value;
  }

  @Override
  public int getFieldsSize() {
    // A null value is sized and written as an empty string in both methods, so the length prefix
    // still matches the bytes written.
    return ProtoWriter.computeBytesSize(1, ProtoBytes.copyFromUtf8(key))
      + ProtoWriter.computeBytesSize(2, ProtoBytes.copyFromUtf8(value == null ? "" : value));
  }

  @Override
  public void writeFields(ProtoWriter protoWriter) throws IOException {
    protoWriter.writeBytes(1, ProtoBytes.copyFromUtf8(key));
    protoWriter.writeBytes(2, ProtoBytes.copyFromUtf8(value == null ? "" : value));
  }
}
