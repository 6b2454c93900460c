/*
 * Holds carousel settings. An empty instance leaves them at 0, false and null, while defaultConfig
 * fills in usable values.
 */
package com.zenrovia.whiteboard.model;

public class CarouselConfig {
    private int autoScrollMs;
    private boolean showIndicators;
    private String layoutType;

    public CarouselConfig() {}

    /**
     * Gives a 5000 ms auto-scroll interval, visible indicators and the "horizontal_peek" layout,
     * and returns a fresh instance on each call.
     */
    public static CarouselConfig defaultConfig() {
        CarouselConfig config = new CarouselConfig();
        config.autoScrollMs = 5000;
        config.showIndicators = true;
        config.layoutType = "horizontal_peek";
        return config;
    }

    public int getAutoScrollMs() { return autoScrollMs; }
    public boolean isShowIndicators() { return showIndicators; }
    public String getLayoutType() { return layoutType; }

    public void setAutoScrollMs(int autoScrollMs) { this.autoScrollMs = autoScrollMs; }
    public void setShowIndicators(boolean showIndicators) { this.showIndicators = showIndicators; }
    public void setLayoutType(String layoutType) { this.layoutType = layoutType; }
}
