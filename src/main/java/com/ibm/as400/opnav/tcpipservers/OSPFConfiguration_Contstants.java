package com.ibm.as400.opnav.tcpipservers;

/**
 * The type shared by the OSPF configuration beans.
 */
public interface OSPFConfiguration_Contstants {
}
