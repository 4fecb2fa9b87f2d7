package com.lanvodex.ibdapp.event;

/**
 * Posted after the user's stock lists were reloaded; forceUpdate tells the news tabs to rebuild.
 */
public class UpdateNewsEvent {

    private final boolean forceUpdate;

    public UpdateNewsEvent(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
