package com.seldera.huafou.module.pojo;

/**
 * Result of an older write endpoint; only its success matters.
 */
public class FlagPoJo {
}
