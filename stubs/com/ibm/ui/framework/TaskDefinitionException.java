package com.ibm.ui.framework;

/**
 * Stand-in for the console host's UI framework: a panel or element that the panel definition
 * does not hold.
 */
public class TaskDefinitionException extends RuntimeException {
}
