/*
 * Carries one network state value for subscribers; getState returns what the constructor received.
 */
package com.tallatia.poloprintpro.event;

import com.tallatia.poloprintpro.util.NetWorkState;

public class NetworkEvent {
    NetWorkState state;

    public NetworkEvent(NetWorkState state) {
        this.state = state;
    }

    public NetWorkState getState() {
        return state;
    }
}
