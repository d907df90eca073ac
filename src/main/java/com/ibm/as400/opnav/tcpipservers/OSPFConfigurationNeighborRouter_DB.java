/*
 * Base neighbor bean with empty defaults; the fields are protected so a subclass's loader can fill
 * them, and the interface ID set later completes the neighbor's key.
 */
package com.ibm.as400.opnav.tcpipservers;

/**
 * A neighbor router of an OSPF interface: its router ID, whether it is eligible, and the ID of
 * the interface it is a neighbor on.
 */
public class OSPFConfigurationNeighborRouter_DB {

	protected String m_sRouterID = "";
	protected boolean m_bIsEligible = false;
	protected String m_sInterfaceID = "";

	public String getRouterID() {
		return m_sRouterID;
	}

	public boolean isIsEligible() {
		return m_bIsEligible;
	}

	public void setInterfaceID(String sVal) {
		m_sInterfaceID = sVal;
	}

	/**
	 * The key of this neighbor in its interface's neighbor map.
	 */
	public String getNeighborUniqueId() {
		// Before an interface ID is set, the key ends with the '@' and nothing after it.
		return OSPFAS400SystemToolkit.getNeighborUniqueId(m_sRouterID, m_sInterfaceID);
	}
}
