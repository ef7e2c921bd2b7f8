package com.example.administrator.dmtest.bean;

/**
 * EventBus event. Subscribers react to the event itself; the message ("close", or none) is only
 * carried along.
 */
public class EventBusMessage {

    private String message;

    public EventBusMessage() {
    }

    public EventBusMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
