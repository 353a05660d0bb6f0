/*
 * Wraps the text of an ErrorMessageDTO, copied once at construction; passing null throws
 * NullPointerException.
 */
package com.allador.android.entities;

import com.pelrevel.common.api.v2.ErrorMessageDTO;

public class ErrorMessage {
    private String message;

    public ErrorMessage(ErrorMessageDTO errorMessageDTO) {
        this.message = errorMessageDTO.getMessage();
    }

    public String getMessage() {
        return message;
    }
}
