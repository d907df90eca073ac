/*
 * Loads one neighbor bean from a parsed neighbor entry; the setters attach context, system and
 * toolkit, and copyInto fills the inherited fields.
 */
package com.ibm.as400.opnav.tcpipservers;

import com.ibm.as400.opnav.ospf.OSPFFileConfiguration;
import com.ibm.as400.opnav.ospf.OSPF_INTERFACE_NEIGHBOR;
import com.ibm.ccp.ICciContext;
import com.ibm.ccp.ManagedSystem;

/**
 * A neighbor router loaded from an interface statement of the configuration file.
 */
public class OSPFInterfaceNeighborRouter_DB extends OSPFConfigurationNeighborRouter_DB {

	private ICciContext m_cciContext;
	private ManagedSystem m_systemObject;
	private OSPFAS400SystemToolkit m_oToolkit;

	public OSPFInterfaceNeighborRouter_DB() {
		super();
	}

	public void setContext(ICciContext oContext) {
		m_cciContext = oContext;
	}

	public void setSystemObject(ManagedSystem oSystem) {
		m_systemObject = oSystem;
	}

	public void setToolkit(OSPFAS400SystemToolkit oToolkit) {
		m_oToolkit = oToolkit;
	}

	/**
	 * The router ID and eligibility come from the entry, the interface from the interface's address.
	 */
	public void copyInto(OSPF_INTERFACE_NEIGHBOR oNeighbor, OSPFFileConfiguration oFile, String sIfcAddress,
			ICciContext oContext) {
		m_cciContext = oContext;
		m_sRouterID = oNeighbor.toString();
		m_bIsEligible = oNeighbor.isEligible();
		// Using the interface's address as interface ID makes the neighbor's key router@address,
		// so one router listed on two interfaces gets two keys. copyInto also replaces any context
		// set earlier.
		m_sInterfaceID = sIfcAddress;
	}
}
