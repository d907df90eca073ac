package com.ibm.as400.util.api;

/**
 * Stand-in for the console host's toolkit: a call to the managed system that failed.
 */
public class PlatformException extends Exception {
}
