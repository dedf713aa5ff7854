package com.briravik.paxtimer.common.core;

/**
 * The timer's state. The names are saved in NBT and handed to computers.
 */
public enum Status {
    NOT_STARTED, STARTED, FINISHED
}
