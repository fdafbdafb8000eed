package com.blogspot.solveno.sintetizadordevoz;

public class ShortByteSwap {


    // Swaps the high and low byte of a 16-bit value.
    public static short swapBytes(short x) {
        // The mask after >>> drops sign-extended bits, so 0xFF00 becomes 0x00FF.
        return (short)( ((x & 0xFF) << 8) | ((x >>> 8) & 0xFF) );
    }


    /**
     * Rewrites the given array itself.
     */
    public static void swapBytesInPlace(short[] data) {

        for (int i=0; i<data.length; i++) {
            data[i] = swapBytes( data[i] );
        }
    }

}
