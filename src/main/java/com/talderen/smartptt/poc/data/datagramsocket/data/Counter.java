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
     * Adds to the index, so callers use it to skip bytes.
     */
    public void skip(int count){
        _index += count;
    }
}
