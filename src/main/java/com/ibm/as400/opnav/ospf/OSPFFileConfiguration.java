/*
 * Splits the file text at ';' into statements and each statement at whitespace into words,
 * building a typed statement for the two interface names and a plain one for the rest;
 * getStatements then picks them out by name in file order.
 */
package com.ibm.as400.opnav.ospf;

import java.util.ArrayList;
import java.util.List;

/**
 * The routing server's configuration file: a list of statements "Name Keyword=Value ... ;".
 * OSPF_Interface and IPv6_OSPF_Interface statements become OSPF_INTERFACE and
 * IPv6_OSPF_INTERFACE entries; every other statement is kept as a plain OSPFStatement.
 */
public class OSPFFileConfiguration {

	private List<OSPFStatement> m_vStatements = new ArrayList<OSPFStatement>();

	public OSPFFileConfiguration(String sText) {
		// The -1 limit keeps trailing empty pieces. Example: "A x=1; B y=2; C" gives three pieces,
		// and only A and B are loaded.
		String[] asStatements = sText.split(";", -1);
		// The text after the last ';' has no end, so it is not loaded.
		for (int i = 0; i < asStatements.length - 1; i++) {
			String[] asWords = asStatements[i].trim().split("\\s+");
			if (asWords[0].equalsIgnoreCase("OSPF_Interface")) {
				m_vStatements.add(new OSPF_INTERFACE(asWords));
			} else if (asWords[0].equalsIgnoreCase("IPv6_OSPF_Interface")) {
				m_vStatements.add(new IPv6_OSPF_INTERFACE(asWords));
			} else if (!asWords[0].equals("")) {
				m_vStatements.add(new OSPFStatement(asWords));
			}
		}
	}

	/**
	 * The statements of that name, matched without case, in the file's order.
	 */
	public List<OSPFStatement> getStatements(String sName) {
		List<OSPFStatement> vStatements = new ArrayList<OSPFStatement>();
		for (OSPFStatement oStatement : m_vStatements) {
			if (oStatement.getName().equalsIgnoreCase(sName)) {
				vStatements.add(oStatement);
			}
		}
		return vStatements;
	}
}
