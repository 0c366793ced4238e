/*
 * Empty utility class with no fields or methods.
 */
package com.base.keyboard.util;

public class SmsCodeUtil {
}
