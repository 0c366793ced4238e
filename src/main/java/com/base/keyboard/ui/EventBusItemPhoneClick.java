/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.base.keyboard.ui;

public class EventBusItemPhoneClick {
}
