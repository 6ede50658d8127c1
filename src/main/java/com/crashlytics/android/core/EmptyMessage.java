package com.crashlytics.android.core;

/**
 * Emits nothing from writeTo: no tag, no length and no fields, so it takes up no bytes.
 */
final class EmptyMessage extends ProtoMessage {

  public EmptyMessage() {
    super(0);
  }

  @Override
  public int getSize() {
    return 0;
  }

  @Override
  public void writeTo(ProtoWriter protoWriter) {
    // Intentionally blank
  }
}
