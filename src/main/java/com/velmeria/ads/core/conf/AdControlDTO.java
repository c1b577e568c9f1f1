package com.velmeria.ads.core.conf;

/**
 * One ad position's value: "type+chance" (type 0 none, 1 interstitial, 2 reward video), or for
 * NativeAdAlpha "alpha+iconSecs+bannerSecs".
 */
public class AdControlDTO {
    private final String value;

    public AdControlDTO(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
