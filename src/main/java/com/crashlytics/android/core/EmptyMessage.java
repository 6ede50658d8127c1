package com.crashlytics.android.core;

/**
 * Emits nothing from writeTo: no tag, no length and no fields.
 */
final class EmptyMessage extends ProtoMessage {

  public EmptyMessage() {
    super(0);
  }

  @Override
  public void writeTo(ProtoWriter protoWriter) {
    // Intentionally blank
  }
}
