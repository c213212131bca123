package com.syratix.chechengwang.model;

/**
 * Class with no members, usable only as a marker type or instance.
 */
public class EmptyHolder {

}
