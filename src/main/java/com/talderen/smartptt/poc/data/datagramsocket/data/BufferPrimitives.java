/*
 * Reads and writes big-endian unsigned integers and single bits in byte arrays. Each operation
 * comes in two forms: one takes a fixed int offset, the other takes a Counter and advances it one
 * step per byte touched, so consecutive calls walk a buffer field by field as RTPPacket does. Bit
 * numbers are 1-based from the least significant bit.
 */
package com.talderen.smartptt.poc.data.datagramsocket.data;

public class BufferPrimitives {
    /**
     * numberBit 1 tests 0x01 and 8 tests 0x80; byte 0x90 with numberBit 5 gives (0x90 >> 4) & 1 =
     * 1, so true.
     */
    public static boolean getBit (byte[] buffer, int offset, byte numberBit){
        return ((toUnsignedByte(buffer[offset]) >> (numberBit - 1)) & 1) != 0;
    }

    public static byte[] GetBytes(byte[] buffer, int offset, int length){
        final byte[] Result = new byte[length];
        for(int i = offset, k = 0; k < length; i++, k++){
            Result[k] = buffer[i];
        }

        return Result;
    }

    public static int getUint16(byte[] buffer, int offset) {
        return (int) GetVarious(buffer, offset, 2);
    }

    public static long getUint32(byte[] buffer, int offset) {
        return GetVarious(buffer, offset, 4);
    }

    /**
     * Shifts each byte into the low end of the accumulator, most significant first: bytes 0x12
     * 0x34 with length 2 give 0x1234 = 4660.
     */
    public static long GetVarious(byte[] buffer, int offset, int length) {
        long ReturnValue = 0;
        for (int i = offset, k = 0; k < length; i++, k++) {
            ReturnValue = (ReturnValue << 8) | toUnsignedByte(buffer[i]);
        }

        return ReturnValue;
    }

    /**
     * The bit is only ORed in, so passing false leaves whatever bit is already there.
     */
    public static void setBit(byte[] buffer, int offset, int NumberBit, boolean value){
        buffer[offset] = (byte) ((value ? 1 : 0) << (NumberBit - 1) | buffer[offset]);
    }

    public static void setUint16(byte[] buffer, Counter offset, int data){
        setVarious(buffer, offset, data,2);
    }

    public static void setUint16(byte[] buffer, int offset, int data){
        setVarious(buffer, offset, data, 2);
    }

    public static void setUint32(byte[] buffer, int offset, long data){
        setVarious(buffer, offset, data, 4);
    }

    /**
     * Stores the low length bytes of data, most significant first: 0x1234 with length 2 writes
     * 0x12 then 0x34, and higher bytes of data are dropped.
     */
    public static void setVarious(byte[] buffer, int offset, long data, int length){
        for (int i = offset, k = 0; k < length; i++, k++) {
            int shift = (length - k - 1) * 8;
            buffer[i] = (byte) (data >> shift) ;
        }
    }


    public static byte[] GetBytes(byte[] buffer, Counter offset, int length){
        final byte[] Result = new byte[length];
        for(int k = 0; k < length; k++){
            Result[k] = buffer[offset.increment()];
        }

        return Result;
    }

    public static boolean getBit(byte[] buffer, Counter offset, byte numberBit){
        return ((toUnsignedByte(buffer[offset.increment()]) >> (numberBit - 1)) & 1) != 0;
    }

    public static int getUint16(byte[] buffer, Counter offset) {
        return (int)GetVarious(buffer, offset, 2);
    }

    public static long getUint32(byte[] buffer, Counter offset) {
        return GetVarious(buffer, offset, 4);
    }

    public static long GetVarious(byte[] buffer, Counter offset, int length) {
        long ReturnValue = 0;
        for (int k = 0; k < length; k++) {
            ReturnValue = (ReturnValue << 8) | toUnsignedByte(buffer[offset.increment()]);
        }
        return ReturnValue;
    }

    public static void setBit(byte[] buffer, Counter offset, int NumberBit, boolean value){
        // The left-hand index is taken before increment runs, so the same byte is read and written
        // and the Counter then moves on by one.
        buffer[offset.getIndex()] = (byte) (buffer[offset.increment()] | (((value) ? 1 : 0) << (NumberBit - 1)));
    }

    public static void setUint32(byte[] buffer, Counter offset, long data){
        setVarious(buffer, offset, data, 4);
    }

    public static void setVarious(byte[] buffer, Counter offset, long data, int length){
        for (int k = 0; k < length; k++) {
            int shift = (length - k - 1) * 8;
            buffer[offset.increment()] = (byte) (data >> shift);
        }
    }

    //轉成正整數
    static public int toUnsignedByte(final byte b) {
        // Masking keeps the low eight bits as a non-negative int, so (byte) 0xFF becomes 255
        // rather than -1.
        return b & 0xFF;
    }

    static public long toUnsignedLong(final int b) {

        // Widens without sign extension, so -1 becomes 4294967295.
        return b & 0xFFFFFFFFL;
    }
}
