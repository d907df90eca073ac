/*
 * Immutable pair built by OSPFStatement, eligible for DR_Neighbor words and not for
 * No_DR_Neighbor; toString gives the address, which OSPFInterfaceNeighborRouter_DB takes as router
 * ID.
 */
package com.ibm.as400.opnav.ospf;

/**
 * A neighbor router given in an interface statement: its address, and whether it is eligible to
 * become the designated router.
 */
public class OSPF_INTERFACE_NEIGHBOR {

	private String m_sAddress;
	private boolean m_bIsEligible;

	public OSPF_INTERFACE_NEIGHBOR(String sAddress, boolean bIsEligible) {
		m_sAddress = sAddress;
		m_bIsEligible = bIsEligible;
	}

	public boolean isEligible() {
		return m_bIsEligible;
	}

	public String toString() {
		return m_sAddress;
	}
}
