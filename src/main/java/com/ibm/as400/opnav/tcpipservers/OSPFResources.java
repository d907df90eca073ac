/*
 * Fetches a server text by key; ResourceBundle.getString throws MissingResourceException for a key
 * the bundle lacks.
 */
package com.ibm.as400.opnav.tcpipservers;

import com.ibm.as400.util.api.MRILoader;
import com.ibm.ccp.ICciContext;

import java.util.ResourceBundle;

/**
 * The server texts, read in the context's language from the bundle MRILoader.SERVERS names.
 */
public class OSPFResources {

	public static String getString(String sKey, ICciContext ctx) {
		return ResourceBundle.getBundle(MRILoader.SERVERS, ctx.getLocale()).getString(sKey);
	}
}
