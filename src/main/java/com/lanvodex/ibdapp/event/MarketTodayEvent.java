/*
 * An empty event type that carries no data, so only its class tells a receiver what happened.
 */
package com.lanvodex.ibdapp.event;

public class MarketTodayEvent {
}
