package com.cynetix.core.eventbus;

/**
 * An EventBus message: an event code (see EventConstant) and an optional payload.
 */
public class EventBusItem<T> {
    private final int eventType;
    /**
     * null when built with the code only.
     */
    private T eventObj;

    public EventBusItem(int eventType) {
        this.eventType = eventType;
    }

    public EventBusItem(int eventType, T eventObj) {
        this.eventType = eventType;
        this.eventObj = eventObj;
    }

    public int getEventType() {
        return eventType;
    }

    public T getEventObj() {
        return eventObj;
    }
}
