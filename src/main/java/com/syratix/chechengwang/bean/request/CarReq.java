package com.syratix.chechengwang.bean.request;

/**
 * Holds one chexiId value, fixed at construction and readable through its getter.
 */
public class CarReq {

    private String chexiId;

    public CarReq(String chexiId) {
        this.chexiId = chexiId;
    }

    public String getChexiId() {
        return chexiId;
    }
}
