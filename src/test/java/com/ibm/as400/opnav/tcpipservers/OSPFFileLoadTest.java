package com.ibm.as400.opnav.tcpipservers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class OSPFFileLoadTest extends OSPFPanelFixture {

	/**
	 * Prepends AREAS so the areas the entries name exist, rebuilds the toolkit and returns its
	 * interfaces in the order read.
	 */
	List<OSPFInterface_DB> load(String sConf) throws Exception {
		configure(AREAS + sConf);
		return m_oToolkit.getInterfaces();
	}

	@Test
	public void ipv4EntryLoadsWithAuthenticationUsageAndNeighbors() throws Exception {
		// The password value maps to the display text Password, Hello_Interval to 15 in both row
		// and ITVHELLO, and each DR or No_DR neighbor to a router@interface key marked *YES or
		// *NO.
		OSPFInterface_DB oBean = load("OSPF_Interface IP_address=10.1.2.1 Attached_To_Area=0.0.0.2 cost0=4"
				+ " Hello_Interval=15 Authentication_Type=password Authentication_Key_ID=2 Authentication_Key=abcd1234"
				+ " Parallel_OSPF=Primary Non_Broadcast=Yes DR_Neighbor=10.1.2.3 No_DR_Neighbor=10.1.2.2 ;").get(0);
		assertEquals("Password", oBean.getAuthenticationType());
		assertEquals(15.0, oBean.getHelloInt(), 0);
		assertArrayEquals(new String[] {"10.1.2.1", "", "Yes", "Non-broadcast", "0.0.0.2", "4", "Primary", "15", "40", "40"},
				titles(oBean.asRowTable(1)));
		assertEquals("CHGOSPFIFC IFC('10.1.2.1') AREA('0.0.0.2') RETMSITV(5) TMSDLY(1) RTRPTY(1) ITVHELLO(15) DBEXCHTIMO(40) "
				+ "INACTTIMO(40) COST(4) IFCUSG(*PRIMARY) AUTHTYPE(*PASSWORD) AUTHVAL(2 'abcd1234') NBCLNK(*YES) NBCPOLLITV(120) "
				+ "NGHRTRL(('10.1.2.2' *NO), ('10.1.2.3' *YES)) ", oBean.getCmdForAction(3));
		assertEquals("[10.1.2.2@10.1.2.1, 10.1.2.3@10.1.2.1]", oBean.getNeighbors().keySet().toString());
		assertTrue(m_oToolkit.getArea("0.0.0.2", 4).getInterfaces().contains(oBean));
	}

	@Test
	public void profileEntryLoadsAsPPPAndMissingNumbersTakeTheDefaults() throws Exception {
		// A profile entry uses the profile as interface id and writes IFC(*PPPCNNPRF); absent
		// numbers take defaults such as ITVHELLO(10) and COST(1), and PP_Poll_Interval becomes
		// PTPPOLLITV(30).
		OSPFInterface_DB oBean = load("OSPF_Interface IP_address=10.1.4.1 Connection_Profile=DIALUP1"
				+ " Attached_To_Area=0.0.0.1 PP_Poll_Interval=30 ;").get(0);
		assertEquals("DIALUP1", oBean.getInterfaceID());
		assertEquals("CHGOSPFIFC IFC(*PPPCNNPRF) PPPCNNPRF(DIALUP1) AREA('0.0.0.1') RETMSITV(5) TMSDLY(1) RTRPTY(1) "
				+ "ITVHELLO(10) DBEXCHTIMO(40) INACTTIMO(40) COST(1) IFCUSG(*BACKUP) AUTHTYPE(*AREA) NBCLNK(*NO) "
				+ "NBCPOLLITV(120) SUBNET(*NO) PTPPOLLITV(30) DMDCCT(*NO) ", oBean.getCmdForAction(3));
	}

	@Test
	public void ipv6EntryLoadsWithInstanceCostAndArea() throws Exception {
		// An IPv6 entry gives version 6 and writes INSTANCE in place of the IPv4 authentication
		// and broadcast keywords.
		OSPFInterface_DB oBean = load("IPv6_OSPF_Interface IP_Address=fe80::1 Attached_To_Area=0.0.0.3 Instance=5"
				+ " Cost=9 ;").get(0);
		assertEquals(6, oBean.getInterfaceVersion());
		assertEquals("CHGOSPFIFC IFC('fe80::1') AREA('0.0.0.3') RETMSITV(5) TMSDLY(1) RTRPTY(1) ITVHELLO(10) DBEXCHTIMO(40) "
				+ "INACTTIMO(40) COST(9) IFCUSG(*BACKUP) INSTANCE(5) ", oBean.getCmdForAction(3));
	}

	@Test
	public void unknownOrUnendedStatementsDoNotStopTheOthers() throws Exception {
		List<OSPFInterface_DB> vBeans = load("RIP_Interface IP_address=10.1.1.1 ;\n"
				+ "OSPF_Interface IP_address=10.1.1.1 Attached_To_Area=0.0.0.1 ;\nOSPF_Interface IP_address=10.1.2.1");
		assertEquals(1, vBeans.size());
		assertEquals("10.1.1.1", vBeans.get(0).getInterfaceID());
		assertEquals("0.0.0.1 0.0.0.2", String.join(" ", m_oToolkit.getIPv4Areas()));
	}
}
