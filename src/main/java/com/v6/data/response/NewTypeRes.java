package com.v6.data.response;

/** A news type of the v6 feed's filter menu. */
public class NewTypeRes {

    public static class Data {
        public String id;
    public String name;
        /** Picked in the filter menu; never sent by the server. */
        public boolean localSelect;
    }
}
