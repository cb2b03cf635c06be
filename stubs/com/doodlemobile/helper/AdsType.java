// Stand-in for the ads SDK's ad networks.
package com.doodlemobile.helper;

public enum AdsType {
    Facebook,
    Admob
}
