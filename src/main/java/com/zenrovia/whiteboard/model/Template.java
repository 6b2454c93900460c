/*
 * Holds a template record read from the database through the no-arg constructor. setId is its only
 * setter, so the id can be assigned by the caller after mapping, while the other values are only
 * read.
 */
package com.zenrovia.whiteboard.model;

/**
 * A drawing template, as stored under the templates node of the realtime database; wbUrl links
 * its replayable board and usageCount counts the drawings started from it.
 */
public class Template {
    private String id;
    private String title;
    private String category;
    private String wbUrl;
    private long usageCount;

    public Template() {}

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getTitle() { return title; }

    public String getCategory() { return category; }

    public String getWbUrl() { return wbUrl; }

    public long getUsageCount() { return usageCount; }
}
