package com.pritalix.auto.model;

/**
 * A membership source (channel) offered at registration; selected is the local tick of the
 * multi-select dialog.
 */
public class SourceBean {

    private long id;
    private String channel;
    private boolean selected;

    public long getId() {
        return id;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
