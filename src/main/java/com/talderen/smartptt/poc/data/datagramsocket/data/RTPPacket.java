/*
 * Holds the fields of an RTP packet and converts between them and wire bytes. Received data goes
 * through parse, directly or via the three-argument constructor, which copies the bytes, decodes
 * the header with a Counter walking through BufferPrimitives, and splits header from payload.
 * Outgoing packets are made by setting fields and calling build, which lays out a fresh header
 * followed by the payload in _Raw. Both paths refresh _Raw, _Header, the CSRC count and the length
 * fields, and Clone reparses _Raw.
 */
package com.talderen.smartptt.poc.data.datagramsocket.data;

public class RTPPacket {

    //Extension header
    private final int EXTENSION_HEADER_SIZE = 4;
    //Header size = 12
    private final int FIXED_HEADER_SIZE = 12;

    /**
     * Bit numbers in BufferPrimitives' 1-based order: 5 is 0x10, 6 is 0x20, 8 is 0x80 of a header
     * byte.
     */
    private final byte EXTENSION_INDEX = 5;
    private final byte PADDING_INDEX = 6;
    private final byte MARKER_INDEX = 8;
    /**
     * Empty arrays keep the getters from returning null before any build or parse.
     */
    private byte[] _Header = new byte[0];
    private byte[] _Payload = new byte[0];
    private byte[] _Raw = new byte[0];
    /**
     * Only its accessors touch this; neither parse nor build reads or writes it.
     */
    private int _AggregateId;
    private long[] _Csrc = new long[0];
    private int _CsrcCount;
    private boolean _Extension;
    private int _ExtensionLength;
    private short _ExtensionType;
    private int _HeaderLength;
    private boolean _Marker;
    private boolean _Padding;
    private int _PayloadLength;
    private int _PayloadType;
    private int _SequenceNumber;
    private long _Ssrc;
    private long _Timestamp;
    private int _Version = 2;

    /**
     * The third argument reaches parse as its exclusive end offset, so it equals a packet length
     * only when startIndex is 0.
     */
    public RTPPacket(byte[] InBuffer, int startIndex, int length) {
        parse(InBuffer, startIndex, length);
    }

    public RTPPacket() {
    }

    /**
     * _CsrcCount and both lengths are recomputed here from _Csrc and _Payload, which must be
     * non-null.
     */
    public void build() {
        // Header size includes four bytes per CSRC entry, so the writes below stay within the
        // header area.
        _HeaderLength = FIXED_HEADER_SIZE + _Csrc.length * 4 + (_Extension ? _ExtensionLength * 4 : 0);
        _PayloadLength = _Payload.length;

        _Raw = new byte[_HeaderLength + _PayloadLength];

        final Counter i = new Counter();

        _CsrcCount = _Csrc.length;

        // Version goes in the top two bits (2 gives 0x80), padding adds 0x20, extension 0x10, and
        // the CSRC count is ORed into the low bits, so it must be at most 15; increment then moves
        // to the second byte.
        _Raw[i.getIndex()] = (byte) (_Version << 6);
        BufferPrimitives.setBit(_Raw, i.getIndex(), 6, _Padding);
        BufferPrimitives.setBit(_Raw, i.getIndex(), 5, _Extension);
        _Raw[i.getIndex()] = (byte) (_Raw[i.increment()] | _CsrcCount);

        // Marker is 0x80 of the second byte and the payload type fills the low seven bits, so it
        // must not exceed 127.
        BufferPrimitives.setBit(_Raw, i.getIndex(), 8, _Marker);
        _Raw[i.getIndex()] = (byte) (_Raw[i.increment()] | _PayloadType);

        // The Counter is now at byte 2: sequence fills bytes 2-3, timestamp 4-7 and SSRC 8-11.
        BufferPrimitives.setUint16(_Raw, i, _SequenceNumber);
        BufferPrimitives.setUint32(_Raw, i, _Timestamp);
        BufferPrimitives.setUint32(_Raw, i, _Ssrc);

        for (int k = 0; k < _CsrcCount; k++)
            BufferPrimitives.setUint32(_Raw, i, _Csrc[k]);

        _Header = new byte[_HeaderLength];
        System.arraycopy(_Raw, 0, _Header, 0, _HeaderLength);

        // A 12-byte header and 160-byte payload give a 172-byte _Raw.
        System.arraycopy(_Payload, 0, _Raw, _HeaderLength, _PayloadLength);
    }

    public int parse(byte[] InBuffer, int Offset, int EndOffset){
        if (InBuffer == null || Offset < 0 || EndOffset < Offset || EndOffset > InBuffer.length) {
            throw new IllegalArgumentException("Invalid RTP packet bounds");
        }

        final int Length = EndOffset - Offset;

        if (Length < FIXED_HEADER_SIZE) {
            throw new IllegalArgumentException("RTP packet is shorter than the fixed header");
        }
        // Raw is the copy the decoding reads; _Raw keeps the same bytes for getRaw and Clone.
        final byte[] Raw = new byte[Length];
        final Counter i = new Counter();

        _Raw = new byte[Length];

        System.arraycopy(InBuffer, Offset, _Raw, 0, Length);
        System.arraycopy(InBuffer, Offset, Raw, 0, Length);

        /* Parsing the version information */
        final byte Temp = Raw[i.getIndex()];

        // A first byte of 0x80 yields version 2.
        _Version = (Temp & 0xC0) >> 6;
        _Padding = BufferPrimitives.getBit(Raw, i.getIndex(), (byte) 6);
        _Extension = BufferPrimitives.getBit(Raw, i.getIndex(), (byte) 5);
        _CsrcCount = Raw[i.increment()] & 0x0F;
        _Marker = BufferPrimitives.getBit(Raw, i.getIndex(), (byte) 8);
        _PayloadType = Raw[i.increment()] & 0x7F;

        _SequenceNumber = BufferPrimitives.getUint16(Raw, i);
        _Timestamp = BufferPrimitives.getUint32(Raw, i);
        _Ssrc = BufferPrimitives.getUint32(Raw, i);

        // A CSRC count of 3 requires at least 12 + 12 = 24 bytes.
        if (Length < i.getIndex() + _CsrcCount * 4) {
            throw new IllegalArgumentException("RTP packet is shorter than its CSRC list");
        }

        _Csrc = new long[_CsrcCount];

        for (int k = 0; k < _CsrcCount; k++) {
            _Csrc[k] = BufferPrimitives.getUint32(Raw, i);
        }

        /* Reading the extension data */
        if (_Extension) {
            // Each check first confirms two bytes remain, and skips them only when both match.
            if (Length > i.getIndex() + 1 && Raw[i.getIndex()] == (byte) 0xBE && Raw[i.getIndex() + 1] == (byte) 0xDE) {
                i.skip(2);
            }

            if (Length > i.getIndex() + 1 && Raw[i.getIndex()] == (byte) 0x10 && Raw[i.getIndex() + 1] == (byte) 0x00) {
                i.skip(2);
            }

            // Six bytes must remain: two read as the extension length and four skipped after it.
            if (Length < i.getIndex() + 6) {
                throw new IllegalArgumentException("RTP packet is shorter than its extension header");
            }

            /* Extension header length field */
            _ExtensionLength = BufferPrimitives.getUint16(Raw, i);

            /* Skip 4 bytes after reading the _ExtensionLength */
            i.skip(4);
        } else {
            _ExtensionLength = 0;
        }

        // Everything after the Counter is payload, padding included: a 172-byte packet with no
        // CSRCs or extension gives a 12-byte header and 160-byte payload.
        _HeaderLength = i.getIndex();
        _PayloadLength = Length - i.getIndex();

        _Header = new byte[_HeaderLength];
        System.arraycopy(Raw, 0, _Header, 0, _HeaderLength);

        _Payload = BufferPrimitives.GetBytes(Raw, i, _PayloadLength);

        // GetBytes has moved the Counter to the end, so this equals the packet length.
        return i.getIndex();
    }

    /**
     * Needs a prior build or parse; on a fresh packet _Raw is empty and parse throws.
     */
    public RTPPacket Clone() {
        return new RTPPacket(_Raw, 0, _Raw.length);
    }

    public int getAggregateId() {
        return _AggregateId;
    }

    public long[] getCsrc() {
        return _Csrc;
    }

    public int getCsrcCount() {
        return _CsrcCount;
    }

    public boolean getExtension() {
        return _Extension;
    }

    public int getExtensionLength() {
        return _ExtensionLength;
    }

    public short getExtensionType() {
        return _ExtensionType;
    }

    public int getHeaderLength() {
        return _HeaderLength;
    }

    public boolean getMarker() {
        return _Marker;
    }

    public boolean getPadding() {
        return _Padding;
    }

    public byte[] getPayload() {
        return _Payload;
    }

    public int getPayloadLength() {
        return _PayloadLength;
    }

    public int getPayloadType() {
        return _PayloadType;
    }

    public byte[] getRaw() {
        return _Raw;
    }

    public int getSequenceNumber() {
        return _SequenceNumber;
    }

    public long getSsrc() {
        return _Ssrc;
    }

    public long getTimestamp() {
        return _Timestamp;
    }

    public int getVersion() {
        return _Version;
    }

    public void setAggregateId(int value) {
        _AggregateId = value;
    }

    public void setCsrc(long[] value) {
        _Csrc = value;
    }

    public void setExtension(boolean value) {
        _Extension = value;
    }

    public void setExtensionLength(int value) {
        _ExtensionLength = value;
    }

    public void setExtensionType(short value) {
        _ExtensionType = value;
    }

    public void setMarker(boolean value) {
        _Marker = value;
    }

    public void setPadding(boolean value) {
        _Padding = value;
    }

    public void setPayload(byte[] value) {
        _Payload = value;
    }

    public void setPayloadType(int value) {
        _PayloadType = value;
    }

    public void setSequenceNumber(int value) {
        _SequenceNumber = value;
    }

    public void setSsrc(long value) {
        _Ssrc = value;
    }

    public void setTimestamp(long value) {
        _Timestamp = value;
    }

    public void setVersion(int value) {
        _Version = value;
    }
}
