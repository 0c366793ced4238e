package com.seldera.huafou.module.pojo;

/**
 * Result of the older invitation endpoint; only its success matters.
 */
public class InvateFriendPoJo {
}
