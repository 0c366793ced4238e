package com.cynetix.core.eventbus;

/**
 * Posted by a later step of the phone login to close the phone-number screen.
 */
public class EventFinishPhoneActivity {
}
