package com.ibm.ui.framework;

/**
 * Stand-in for the console host's UI framework: what a data bean offers the host beyond its
 * fields. The beans here offer nothing more and answer null.
 */
public class Capabilities {
}
