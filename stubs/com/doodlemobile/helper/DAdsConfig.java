// Stand-in for the ads SDK's configuration of one ad unit: its network and id.
package com.doodlemobile.helper;

public class DAdsConfig {

    public final AdsType type;
    public final String id;

    public DAdsConfig(AdsType type, String id) {
        this.type = type;
        this.id = id;
    }
}
