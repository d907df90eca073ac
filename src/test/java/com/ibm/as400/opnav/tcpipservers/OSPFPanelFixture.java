/*
 * Base for the OSPF panel tests, building a managed system, a configuration toolkit and panel
 * beans opened as the host opens them. configure writes SYSTEM to a temporary file for a
 * ManagedSystem and builds a toolkit over it and the given configuration text. open then gives a
 * new interface bean that context, system and toolkit, so configure must run first. Standard error
 * is captured before each test and restored after it, so messages the panels show without throwing
 * can be checked.
 */
package com.ibm.as400.opnav.tcpipservers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.as400.opnav.ospf.OSPFFileConfiguration;
import com.ibm.ccp.ICciContext;
import com.ibm.ccp.ManagedSystem;
import com.ibm.ui.framework.IllegalUserDataException;
import com.ibm.ui.framework.ItemDescriptor;
import com.ibm.ui.framework.UserTaskManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;

/**
 * The OSPF panels' test fixture: a managed system, a configuration, panels opened as the host
 * does, and the messages shown on standard error.
 */
public abstract class OSPFPanelFixture {

	static final String SYSTEM = "interface 10.1.1.1 LAN1 Broadcast 4\ninterface 10.1.2.1 LAN2 Non-broadcast 4\n"
			+ "interface fe80::1 LAN6 Non-broadcast 6\nprofile DIALUP1\nprofile DIALUP2\n";
	/**
	 * The first IPv4 area has no authentication and the second has a password; there is no
	 * backbone until a test appends one.
	 */
	static final String AREAS = "Area Area_Number=0.0.0.1 Authentication_Type=None ;\n"
			+ "Area Area_Number=0.0.0.2 Authentication_Type=Password ;\nIPv6_Area Area_Number=0.0.0.3 ;\n";

	ICciContext m_ctx;
	ManagedSystem m_oSystem;
	OSPFAS400SystemToolkit m_oToolkit;
	UserTaskManager m_utm;
	/**
	 * New with each test instance and never reset within a test, so contains checks see every
	 * message the test caused.
	 */
	ByteArrayOutputStream m_oErr = new ByteArrayOutputStream();
	/**
	 * Taken when the fixture is built, before catchMessages swaps the stream.
	 */
	PrintStream m_oOldErr = System.err;

	@Before
	public void catchMessages() {
		System.setErr(new PrintStream(m_oErr, true));
	}

	@After
	public void restoreMessages() {
		System.setErr(m_oOldErr);
	}

	void configure(String sConf) throws Exception {
		Path oFile = Files.createTempFile("system", ".txt");
		Files.writeString(oFile, SYSTEM);
		// Every call makes a new system, context and toolkit, so a test can reconfigure partway
		// through.
		m_oSystem = new ManagedSystem(oFile);
		Files.delete(oFile);
		m_ctx = new ICciContext(Locale.ENGLISH, m_oSystem);
		m_oToolkit = new OSPFAS400SystemToolkit(m_oSystem, m_ctx, new OSPFFileConfiguration(sConf));
	}

	String text(String sKey) {
		return OSPFResources.getString(sKey, m_ctx);
	}

	/**
	 * Opens the panel for a new interface of that version as the host does.
	 */
	OSPFInterface_DB open(int iVersion) {
		OSPFInterface_DB oBean = new OSPFInterface_DB();
		oBean.setContext(m_ctx);
		oBean.setSystemObject(m_oSystem);
		oBean.setToolkit(m_oToolkit);
		oBean.setInterfaceVersion(iVersion);
		// The panel name comes from the version; m_utm is replaced, so only the latest panel's
		// states are readable.
		m_utm = new UserTaskManager("PS_OSPF_IFCIPV" + iVersion, null, oBean);
		// The bean holds the manager before invoke opens the panel.
		oBean.setUserTaskManager(m_utm);
		m_utm.invoke();
		return oBean;
	}

	void selectArea(int iVersion, int iRow) {
		String sTable = "PS_OSPF_IFCIPV" + iVersion + ".IDD_AREA_IDS_TABLE";
		// Picks a row by its first cell's name; rows follow AREAS order, so row 0 for version 4 is
		// 0.0.0.1.
		m_utm.setSelectedElementNames(sTable, new String[] {m_utm.getTableRows(sTable).get(iRow)[0].getName()});
	}

	static String[] titles(ItemDescriptor[] aoRow) {
		String[] asTitles = new String[aoRow.length];
		for (int i = 0; i < aoRow.length; i++) {
			asTitles[i] = aoRow[i].getTitle();
		}
		return asTitles;
	}

	static String firstTitles(List<ItemDescriptor[]> vRows) {
		String sTitles = "";
		for (ItemDescriptor[] aoRow : vRows) {
			// The titles are joined by spaces and the trailing one trimmed, so a table with no
			// rows gives "".
			sTitles += aoRow[0].getTitle() + " ";
		}
		return sTitles.trim();
	}

	/**
	 * Passes only if the setter throws for that failing element; a null element expects none to be
	 * named.
	 */
	void assertRefused(String sValue, String sElement, Setter oSetter) {
		try {
			oSetter.set(sValue);
			fail(sValue + " accepted");
		} catch (IllegalUserDataException e) {
			assertEquals(sElement, e.getFailingElement());
		}
	}

	interface Setter {
		void set(String sValue) throws IllegalUserDataException;
	}

	void assertVerifyRefused(OSPFInterface_DB oBean, String sText) {
		try {
			oBean.verifyChanges();
			fail("accepted");
		} catch (IllegalUserDataException e) {
			// When the exception carries no message, the text is looked for in the captured
			// standard error instead.
			String sShown = e.getMessage() == null ? m_oErr.toString() : e.getMessage();
			assertTrue(sShown, sShown.contains(sText));
		}
	}

}
