/*
 * A checked exception that takes a message and an optional cause, so callers must catch or declare
 * it.
 */
package com.lanvodex.ibdapp.exception;

public class UniqueConstraintException extends Exception {
    public UniqueConstraintException(String errorMessage) {
        super(errorMessage);
    }

    public UniqueConstraintException(String errorMessage, Throwable err) {
        super(errorMessage, err);
    }
}
