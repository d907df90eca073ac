package com.ibm.as400.util.api;

/**
 * Stand-in for the console host's text loader: the names of the text bundles the plug-ins read.
 */
public class MRILoader {

	/**
	 * The bundle of the TCP/IP servers' texts (the IDS_ keys).
	 */
	public static final String SERVERS = "com.ibm.as400.opnav.tcpipservers.OSPFServerTexts";
}
