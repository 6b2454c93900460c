/*
 * Holds one banner's display and targeting values as a plain bean. It has one private field per
 * value, a getter and setter for each, and no logic, so any filtering by version, time, streak or
 * impressions must be done by its callers. Fields that are never set keep Java defaults: null for
 * text, 0 for numbers and false for dismissible.
 */
package com.zenrovia.whiteboard.model;

public class BannerModel {
    private String id;
    private String templateId;
    private String title;
    private String subtitle;
    private String heroImageUrl;
    private String animation;
    private String ctaText;
    private String deeplink;
    private String experimentId;
    private String variant;
    private String status;
    private String bgColorStart;
    private String bgColorEnd;
    /**
     * This is held as a String, not a boolean, so callers must handle null and whatever text form
     * it arrives in.
     */
    private String isPremium;
    /**
     * Defaults to 0 when unset. Nothing here orders banners by it.
     */
    private int priority;
    private int minStreak;
    /**
     * The minimum and maximum app versions are plain ints with no check between them, so a maximum
     * below the minimum is stored as given.
     */
    private int minAppVersion;
    private int maxAppVersion;
    private int maxImpressions;
    /**
     * Defaults to 0. The value is kept in hours, unlike the millisecond time fields below.
     */
    private int cooldownHours;
    /**
     * Start and expiry are longs because epoch milliseconds overflow an int. An unset value of 0
     * is indistinguishable from the epoch itself.
     */
    private long startTimeMs;
    private long expiryTimeMs;
    /**
     * False unless set, so a banner read without this value is treated as not dismissible.
     */
    private boolean dismissible;

    // Getters
    public String getId() { return id; }
    public String getTemplateId() { return templateId; }
    public String getTitle() { return title; }
    public String getSubtitle() { return subtitle; }
    public String getHeroImageUrl() { return heroImageUrl; }
    public String getAnimation() { return animation; }
    public String getCtaText() { return ctaText; }
    public String getDeeplink() { return deeplink; }
    public String getExperimentId() { return experimentId; }
    public String getVariant() { return variant; }
    public String getStatus() { return status; }
    public String getBgColorStart() { return bgColorStart; }
    public String getBgColorEnd() { return bgColorEnd; }
    /**
     * Returns the raw string. It is not parsed into a boolean here.
     */
    public String getIsPremium() { return isPremium; }
    public int getPriority() { return priority; }
    public int getMinStreak() { return minStreak; }
    public int getMinAppVersion() { return minAppVersion; }
    public int getMaxAppVersion() { return maxAppVersion; }
    public int getMaxImpressions() { return maxImpressions; }
    public int getCooldownHours() { return cooldownHours; }
    public long getStartTimeMs() { return startTimeMs; }
    public long getExpiryTimeMs() { return expiryTimeMs; }
    public boolean isDismissible() { return dismissible; }

    // Setters
    public void setId(String id) { this.id = id; }
    /**
     * None of the setters validate their input: negative counts, empty strings or an expiry before
     * the start are all stored unchanged.
     */
    public void setTemplateId(String templateId) { this.templateId = templateId; }
    public void setTitle(String title) { this.title = title; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public void setHeroImageUrl(String heroImageUrl) { this.heroImageUrl = heroImageUrl; }
    public void setAnimation(String animation) { this.animation = animation; }
    public void setCtaText(String ctaText) { this.ctaText = ctaText; }
    public void setDeeplink(String deeplink) { this.deeplink = deeplink; }
    public void setExperimentId(String experimentId) { this.experimentId = experimentId; }
    public void setVariant(String variant) { this.variant = variant; }
    public void setStatus(String status) { this.status = status; }
    public void setBgColorStart(String bgColorStart) { this.bgColorStart = bgColorStart; }
    public void setBgColorEnd(String bgColorEnd) { this.bgColorEnd = bgColorEnd; }
    public void setIsPremium(String isPremium) { this.isPremium = isPremium; }
    public void setPriority(int priority) { this.priority = priority; }
    public void setMinStreak(int minStreak) { this.minStreak = minStreak; }
    public void setMinAppVersion(int minAppVersion) { this.minAppVersion = minAppVersion; }
    public void setMaxAppVersion(int maxAppVersion) { this.maxAppVersion = maxAppVersion; }
    public void setMaxImpressions(int maxImpressions) { this.maxImpressions = maxImpressions; }
    public void setCooldownHours(int cooldownHours) { this.cooldownHours = cooldownHours; }
    public void setStartTimeMs(long startTimeMs) { this.startTimeMs = startTimeMs; }
    public void setExpiryTimeMs(long expiryTimeMs) { this.expiryTimeMs = expiryTimeMs; }
    public void setDismissible(boolean dismissible) { this.dismissible = dismissible; }
}
