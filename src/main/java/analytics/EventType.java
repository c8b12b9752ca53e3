/*
 * Kinds of analytics event, each carrying a fixed number that getNumber reports separately from
 * the constant's ordinal.
 */
package analytics;

import common.NumberedEnum;

public enum EventType implements NumberedEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2),
    ;

    private final int number;

    EventType(int value) {
        this.number = value;
    }

    @Override
    public int getNumber() {
        return number;
    }
}
