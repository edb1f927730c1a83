package com.prirarix.u9.exception;

/**
 * Unchecked, so it needs no throws clause; the message is held in its own field and passed to the
 * superclass, so getMessage reads it.
 */
public class AjaxException extends RuntimeException{

    private String msg;

    public AjaxException(String msg){
        super(msg);
        this.msg = msg;
    }
}
