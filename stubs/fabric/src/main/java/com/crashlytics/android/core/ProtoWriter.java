// Stand-in for Crashlytics' protobuf writer (not served): writes protocol buffer wire format
// (varints, tags, fixed32 floats, length-delimited bytes) straight to an OutputStream; the static
// compute*Size methods give the exact number of bytes the matching write* method emits.
package com.crashlytics.android.core;

import java.io.IOException;
import java.io.OutputStream;

final class ProtoWriter {

    static final int WIRETYPE_VARINT = 0;
    static final int WIRETYPE_FIXED32 = 5;
    static final int WIRETYPE_LENGTH_DELIMITED = 2;

    /**
     * Each write goes straight to this stream, with no buffer and no flush method, unlike
     * protobuf's CodedOutputStream, which buffers its output and must be flushed before the bytes
     * reach the stream.
     */
    private final OutputStream out;

    ProtoWriter(OutputStream out) {
        this.out = out;
    }

    // ---- sizes ----

    /** Bytes of an int written as an unsigned 32-bit varint (1 to 5). */
    static int computeRawVarint32Size(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    /** Bytes of a long written as an unsigned 64-bit varint (1 to 10). */
    static int computeRawVarint64Size(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    static int computeTagSize(int fieldNumber) {
        return computeRawVarint32Size(fieldNumber << 3);
    }

    static int computeUInt32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + computeRawVarint32Size(value);
    }

    static int computeUInt64Size(int fieldNumber, long value) {
        return computeTagSize(fieldNumber) + computeRawVarint64Size(value);
    }

    static int computeSInt32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + computeRawVarint32Size(zigZag(value));
    }

    static int computeBoolSize(int fieldNumber, boolean value) {
        return computeTagSize(fieldNumber) + 1;
    }

    static int computeFloatSize(int fieldNumber, float value) {
        return computeTagSize(fieldNumber) + 4;
    }

    static int computeBytesSize(int fieldNumber, ProtoBytes value) {
        return computeTagSize(fieldNumber) + computeRawVarint32Size(value.size()) + value.size();
    }

    // ---- writes ----

    void writeTag(int fieldNumber, int wireType) throws IOException {
        writeRawVarint32((fieldNumber << 3) | wireType);
    }

    void writeRawVarint32(int value) throws IOException {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }

    void writeRawVarint64(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            out.write(((int) value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }

    void writeUInt32(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, WIRETYPE_VARINT);
        writeRawVarint32(value);
    }

    void writeUInt64(int fieldNumber, long value) throws IOException {
        writeTag(fieldNumber, WIRETYPE_VARINT);
        writeRawVarint64(value);
    }

    void writeSInt32(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, WIRETYPE_VARINT);
        writeRawVarint32(zigZag(value));
    }

    void writeBool(int fieldNumber, boolean value) throws IOException {
        writeTag(fieldNumber, WIRETYPE_VARINT);
        out.write(value ? 1 : 0);
    }

    void writeFloat(int fieldNumber, float value) throws IOException {
        writeTag(fieldNumber, WIRETYPE_FIXED32);
        int bits = Float.floatToRawIntBits(value);
        out.write(bits & 0xFF);
        out.write((bits >>> 8) & 0xFF);
        out.write((bits >>> 16) & 0xFF);
        out.write((bits >>> 24) & 0xFF);
    }

    void writeBytes(int fieldNumber, ProtoBytes value) throws IOException {
        writeTag(fieldNumber, WIRETYPE_LENGTH_DELIMITED);
        writeRawVarint32(value.size());
        out.write(value.bytes());
    }

    /** Maps signed to unsigned so small negative numbers stay short: 0, -1, 1, -2 become 0, 1, 2, 3. */
    private static int zigZag(int n) {
        return (n << 1) ^ (n >> 31);
    }
}
