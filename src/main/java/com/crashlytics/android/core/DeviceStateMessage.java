/*
 * Encodes a snapshot of device state as a tag-5 message with six fields: battery level, battery
 * velocity, proximity flag, orientation, disk used and RAM used. The constructor stores each value
 * as given, and the fields are final, so nothing changes them afterwards.
 */
package com.crashlytics.android.core;

import java.io.IOException;

final class DeviceStateMessage extends ProtoMessage {
  private final float batteryLevel;
  private final int batteryVelocity;
  private final boolean proximityOn;
  private final int orientation;
  private final long diskUsed;
  private final long ramUsed;

  public DeviceStateMessage(float batteryLevel, int batteryVelocity,
    boolean isProximityOn, int orientation, long diskUsed, long ramUsed) {
    super(5);
    this.batteryLevel = batteryLevel;
    this.batteryVelocity = batteryVelocity;
    this.proximityOn = isProximityOn;
    this.orientation = orientation;
    this.diskUsed = diskUsed;
    this.ramUsed = ramUsed;
  }

  @Override
  public int getFieldsSize() {
    // Each term must match the writer call for the same field in writeFields, since the total
    // becomes the body length prefix.
    return 0
      + ProtoWriter.computeFloatSize(1, batteryLevel)
      + ProtoWriter.computeSInt32Size(2, batteryVelocity)
      + ProtoWriter.computeBoolSize(3, proximityOn)
      + ProtoWriter.computeUInt32Size(4, orientation)
      + ProtoWriter.computeUInt64Size(5, diskUsed)
      + ProtoWriter.computeUInt64Size(6, ramUsed);
  }

  @Override
  public void writeFields(ProtoWriter protoWriter) throws IOException {
    protoWriter.writeFloat(1, batteryLevel);
    // Battery velocity goes through the signed 32-bit writer, while orientation uses the unsigned
    // one.
    protoWriter.writeSInt32(2, batteryVelocity);
    protoWriter.writeBool(3, proximityOn);
    protoWriter.writeUInt32(4, orientation);
    protoWriter.writeUInt64(5, diskUsed);
    protoWriter.writeUInt64(6, ramUsed);
  }
}
