/*
 * Typed, read-only view of an IPv6_OSPF_Interface statement: every getter returns the keyword's
 * text through OSPFStatement.getValue, so an absent keyword gives "" and no value is parsed here.
 */
package com.ibm.as400.opnav.ospf;

/**
 * An IPv6_OSPF_Interface statement: an IPv6 OSPF interface. Each getter reads the keyword it names.
 */
public class IPv6_OSPF_INTERFACE extends OSPFStatement {

	public IPv6_OSPF_INTERFACE(String[] asWords) {
		super(asWords);
	}

	public String getIP_Address() {
		// Keywords match without case, so this "IP_Address" and OSPF_INTERFACE's "IP_address" find
		// the same entry.
		return getValue("IP_Address");
	}

	public String getRouter_Priority() {
		return getValue("Router_Priority");
	}

	public String getParallel_OSPF() {
		return getValue("Parallel_OSPF");
	}

	public String getNon_Broadcast() {
		return getValue("Non_Broadcast");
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

	public String getCost() {
		return getValue("Cost");
	}

	public String getInstance() {
		return getValue("Instance");
	}
}
