package com.ixrotec.randomgirls.livvideocall.Real_Call;

/** One entry of the room server's answer; id holds the room settings as getroom decodes them. */
public class SSGCall_model {
    public String id;
}
