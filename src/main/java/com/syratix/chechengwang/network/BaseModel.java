package com.syratix.chechengwang.network;

/**
 * Envelope of every answer: code is RxHelper.CODE_SUCCESS on success, else msg tells why.
 */
public class BaseModel<T> {
    public int code;
    public String msg;
    public T data;
}
