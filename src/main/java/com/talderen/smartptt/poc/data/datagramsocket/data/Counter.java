package com.talderen.smartptt.poc.data.datagramsocket.data;

public final class Counter {
    private int _index;

    public int getIndex() {
        return _index;
    }

    /**
     * Post-increment: returns the current position, then moves past it.
     */
    public int increment(){
        return _index++;
    }

    /**
     * Adds to the index rather than replacing it, so callers use it to skip bytes.
     */
    public void setIndex(int value){
        _index += value;
    }
}
