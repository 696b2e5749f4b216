/*
 * An IOException whose message is also kept in a public final field.
 */
package app.policy5;

import java.io.IOException;

/**
 * 메시지를 필드로도 들고 있는 IOException.
 */
public final class CatalogIoException extends IOException {
    public final String message;

    public CatalogIoException(String message) {
        super(message);
        this.message = message;
    }
}
