/*
 * One area as the toolkit loads it: the ID and authentication flag are fixed at construction, and
 * the interface list starts empty and is filled by the toolkit's linking loop.
 */
package com.ibm.as400.opnav.tcpipservers;

import java.util.List;
import java.util.Vector;

/**
 * A configured OSPF area: its ID, whether it authenticates with MD5 or a password, and the
 * interfaces attached to it.
 */
public class OSPFArea_DB {

	private String m_sAreaID;
	private boolean m_bIsAuthMD5orPassword;
	private List m_vInterfaces = new Vector();

	public OSPFArea_DB(String sAreaID, boolean bIsAuthMD5orPassword) {
		m_sAreaID = sAreaID;
		m_bIsAuthMD5orPassword = bIsAuthMD5orPassword;
	}

	public String getAreaID() {
		return m_sAreaID;
	}

	public List getInterfaces() {
		return m_vInterfaces;
	}

	public boolean isAuthenticationMD5orPassword() {
		return m_bIsAuthMD5orPassword;
	}
}
