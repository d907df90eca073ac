/*
 * Typed, read-only view of an OSPF_Interface statement; each getter returns the keyword's raw
 * text, or "" when the statement lacks it, leaving any conversion to callers.
 */
package com.ibm.as400.opnav.ospf;

/**
 * An OSPF_Interface statement: an IPv4 OSPF interface. Each getter reads the keyword it names.
 */
public class OSPF_INTERFACE extends OSPFStatement {

	/**
	 * The statement's DR_Neighbor and No_DR_Neighbor words go to the inherited neighbor list, not
	 * to any getter here.
	 */
	public OSPF_INTERFACE(String[] asWords) {
		super(asWords);
	}

	public String getIP_address() {
		return getValue("IP_address");
	}

	public String getConnection_Profile() {
		return getValue("Connection_Profile");
	}

	public String getNon_Broadcast() {
		return getValue("Non_Broadcast");
	}

	public String getRouter_Priority() {
		return getValue("Router_Priority");
	}

	public String getAuthentication_Type() {
		return getValue("Authentication_Type");
	}

	public String getParallel_OSPF() {
		return getValue("Parallel_OSPF");
	}

	public String getDemand_Circuit() {
		return getValue("Demand_Circuit");
	}

	public String getAttached_To_Area() {
		return getValue("Attached_To_Area");
	}

	public String getRetransmission_Interval() {
		return getValue("Retransmission_Interval");
	}

	public String getTransmission_Delay() {
		return getValue("Transmission_Delay");
	}

	public String getHello_Interval() {
		return getValue("Hello_Interval");
	}

	public String getDB_Exchange_Interval() {
		return getValue("DB_Exchange_Interval");
	}

	public String getInactive_Router_Interval() {
		return getValue("Inactive_Router_Interval");
	}

	public String getCost0() {
		return getValue("Cost0");
	}

	public String getAuthentication_Key_ID() {
		return getValue("Authentication_Key_ID");
	}

	public String getAuthentication_Key() {
		// The key text is returned exactly as the file holds it.
		return getValue("Authentication_Key");
	}

	public String getPP_Poll_Interval() {
		return getValue("PP_Poll_Interval");
	}
}
