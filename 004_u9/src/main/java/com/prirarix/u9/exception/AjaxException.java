package com.prirarix.u9.exception;

/**
 * Unchecked, so it needs no throws clause; the message is held in its own field, not passed to the
 * superclass.
 */
public class AjaxException extends RuntimeException{

    private String msg;

    public AjaxException(String msg){
        this.msg = msg;
    }
}
