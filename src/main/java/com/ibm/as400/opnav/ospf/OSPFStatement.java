/*
 * Parses the words after a statement's name into a case-insensitive keyword map and a separate
 * ordered neighbor list; getValue reads the map.
 */
package com.ibm.as400.opnav.ospf;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

/**
 * One statement of the configuration file: its name and its Keyword=Value pairs, the keywords
 * matched without case. DR_Neighbor=address (eligible) and No_DR_Neighbor=address (not eligible)
 * may stand many times and are kept in order as the neighbor list.
 */
public class OSPFStatement {

	private String m_sName;
	private Map<String, String> m_htValues = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
	private List m_vNeighbors = new Vector();

	public OSPFStatement(String[] asWords) {
		m_sName = asWords[0];
		for (int i = 1; i < asWords.length; i++) {
			int iEquals = asWords[i].indexOf('=');
			// Words with no '=' or starting with '=' are ignored; the value is everything after
			// the first '=', so "a=b=c" gives keyword a the value "b=c".
			if (iEquals > 0) {
				String sKeyword = asWords[i].substring(0, iEquals);
				String sValue = asWords[i].substring(iEquals + 1);
				if (sKeyword.equalsIgnoreCase("DR_Neighbor") || sKeyword.equalsIgnoreCase("No_DR_Neighbor")) {
					m_vNeighbors.add(new OSPF_INTERFACE_NEIGHBOR(sValue, sKeyword.equalsIgnoreCase("DR_Neighbor")));
				} else {
					// A keyword given twice keeps its last value, while neighbor entries are all
					// kept, duplicates included.
					m_htValues.put(sKeyword, sValue);
				}
			}
		}
	}

	public String getName() {
		return m_sName;
	}

	/**
	 * The keyword's value, or "" when the statement has none.
	 */
	public String getValue(String sKeyword) {
		String sValue = m_htValues.get(sKeyword);
		return sValue == null ? "" : sValue;
	}

	public List getNeighborList() {
		return m_vNeighbors;
	}
}
