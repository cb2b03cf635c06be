// Stand-in for the ads SDK's banner configuration; the game configures no banner.
package com.doodlemobile.helper;

public class BannerConfig {
}
