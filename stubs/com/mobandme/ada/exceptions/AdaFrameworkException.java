// Stand-in for the Ada Framework (com.mobandme.ada), which no package registry serves.
// Only what the spushnotifications module uses, written from its callers.
package com.mobandme.ada.exceptions;

public class AdaFrameworkException extends Exception {

    public AdaFrameworkException(String message) {
        super(message);
    }

    public AdaFrameworkException(Throwable cause) {
        super(cause);
    }
}
